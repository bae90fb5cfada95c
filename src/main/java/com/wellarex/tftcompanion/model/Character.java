package com.wellarex.tftcompanion.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.wellarex.tftcompanion.R;

import java.util.List;

/**
 * A champion, read from characters.json or from a compo in compositions.json. Two characters are
 * equal when their names are, so a compo champion finds its entry in the champion list.
 */
public class Character {
    private String name;
    private int cost;
    private List<Float> set;
    private boolean soon;
    private List<String> origin;
    private List<String> type;
    private List<String> objects;
    private List<String> defaultObjects;
    private String position;

    public String getName() {
        return name;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public List<Float> getSet() {
        return set;
    }

    public boolean isSoon() {
        return soon;
    }

    public List<String> getOrigin() {
        return origin;
    }

    public void setOrigin(List<String> origin) {
        this.origin = origin;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getObjects() {
        return objects;
    }

    public List<String> getDefaultObjects() {
        return defaultObjects;
    }

    public void setDefaultObjects(List<String> defaultObjects) {
        this.defaultObjects = defaultObjects;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Background of a champion cell, in the colour of its cost. Costs without a colour give null,
     * which leaves the cell without background.
     */
    public static Drawable getColorByCost(Context context, int cost) {
        int color;
        switch (cost) {
            case 1:
                color = R.color.lvl1;
                break;
            case 2:
                color = R.color.lvl2;
                break;
            case 3:
                color = R.color.lvl3;
                break;
            case 4:
                color = R.color.lvl4;
                break;
            case 5:
                color = R.color.lvl5;
                break;
            case 7:
                color = R.color.lvl7;
                break;
            default:
                return null;
        }
        return new ColorDrawable(context.getResources().getColor(color));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Character && name != null && name.equals(((Character) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}

package com.wellarex.tftcompanion.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A team composition from compositions.json. selected and expanded are screen state only: the
 * selected compo is saved whole through SharedPreferencesManager.
 */
public class Compo {
    private String name;
    private int tier;
    private List<Float> set;
    private List<String> traits;
    private List<Character> characters;
    // A compo may list no replacements
    private List<CompoReplacement> replacements = new ArrayList<>();
    private boolean selected;
    private boolean expanded;

    public String getName() {
        return name;
    }

    public int getTier() {
        return tier;
    }

    public List<Float> getSet() {
        return set;
    }

    public List<String> getTraits() {
        return traits;
    }

    public List<Character> getCharacters() {
        return characters;
    }

    public List<CompoReplacement> getReplacements() {
        return replacements;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

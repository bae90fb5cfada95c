/*
 * Orders characters by ascending cost, converting each getCost() value to a double so the order is
 * numeric; for example, cost 2 sorts before cost 10.
 */
package com.wellarex.tftcompanion.utils.comparators;

import android.content.Context;

import com.wellarex.tftcompanion.model.Character;

import java.util.Comparator;

public class SortCharactersCost implements Comparator<Character> {

    private Context mContext;

    public SortCharactersCost() {
    }

    public SortCharactersCost(Context context) {
        mContext = context;
    }

    @Override
    public int compare(Character o1, Character o2) {
        double cost1 = Double.valueOf(o1.getCost());
        double cost2 = Double.valueOf(o2.getCost());

        // Equal costs give 0, so a stable sort such as Collections.sort keeps their earlier order.
        if (cost1 < cost2) return -1;
        if (cost1 > cost2) return 1;
        return 0;
    }
}

/*
 * Orders compositions by ascending tier, with each getTier() value converted to a double, and uses
 * the name to order compositions of equal tier.
 */
package com.wellarex.tftcompanion.utils.comparators;

import android.content.Context;

import com.wellarex.tftcompanion.model.Compo;

import java.util.Comparator;

public class SortTiersCompos implements Comparator<Compo> {

    private Context mContext;

    public SortTiersCompos() {
    }

    public SortTiersCompos(Context context) {
        mContext = context;
    }

    @Override
    public int compare(Compo o1, Compo o2) {
        double tier1 = Double.valueOf(o1.getTier());
        double tier2 = Double.valueOf(o2.getTier());

        if (tier1 < tier2) return -1;
        if (tier1 > tier2) return 1;
        // Tie-break example: two tier-1 compositions named B and A come out as A then B, through
        // the name's own compareTo.
        if (tier1 == tier2) return o1.getName().compareTo(o2.getName());
        return 0;
    }
}

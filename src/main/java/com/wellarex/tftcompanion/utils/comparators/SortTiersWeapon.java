/*
 * Orders weapons by ascending tier, converting each getTier() value to a double; equal tiers
 * return 0 and keep their order under a stable sort.
 */
package com.wellarex.tftcompanion.utils.comparators;

import com.wellarex.tftcompanion.model.Weapon;

import java.util.Comparator;

public class SortTiersWeapon implements Comparator<Weapon> {

    @Override
    public int compare(Weapon o1, Weapon o2) {
        double tier1 = Double.valueOf(o1.getTier());
        double tier2 = Double.valueOf(o2.getTier());

        if (tier1 < tier2) return -1;
        if (tier1 > tier2) return 1;
        return 0;
    }
}

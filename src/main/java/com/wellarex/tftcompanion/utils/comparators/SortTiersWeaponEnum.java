/*
 * Orders WeaponEnum values by ascending tier, converted to a double so comparison is numeric: tier
 * 1 precedes tier 2, and equal tiers return 0.
 */
package com.wellarex.tftcompanion.utils.comparators;

import com.wellarex.tftcompanion.model.WeaponEnum;

import java.util.Comparator;

public class SortTiersWeaponEnum implements Comparator<WeaponEnum> {

    @Override
    public int compare(WeaponEnum o1, WeaponEnum o2) {
        double tier1 = Double.valueOf(o1.getTier());
        double tier2 = Double.valueOf(o2.getTier());

        if (tier1 < tier2) return -1;
        if (tier1 > tier2) return 1;
        return 0;
    }
}

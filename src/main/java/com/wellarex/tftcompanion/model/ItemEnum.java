/*
 * Enumerates the base items, each tied to its drawable resource id, with helpers to list them and
 * to detect repeats in a selection.
 */
package com.wellarex.tftcompanion.model;

import com.wellarex.tftcompanion.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum ItemEnum {
    BFSWORD(R.drawable.bfsword),
    CHAINVEST(R.drawable.chainvest),
    GIANTSBELT(R.drawable.giantsbelt),
    NEEDLESSLYLARGEROD(R.drawable.needlesslylargerod),
    NEGATRONCLOAK(R.drawable.negatroncloak),
    RECURVEBOW(R.drawable.recurvebow),
    SPATULA(R.drawable.spatula),
    TEAROFTHEGODDESS(R.drawable.tearofthegoddess),
    SPARRINGGLOVES(R.drawable.sparringgloves);

    private int resId;

    ItemEnum(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return this.resId;
    }

    public static List<ItemEnum> getItems() {
        // Returns a new mutable list in declaration order, so callers may add or remove entries.
        return new ArrayList<>(Arrays.asList(values()));
    }

    public static boolean containItemTwice(ItemEnum itemEnum, List<ItemEnum> list) {
        int count = 0;
        for (ItemEnum item : list) {
            if (item == itemEnum) {
                count++;
            }
        }
        // True for two or more matches, so three spatulas also returns true; an empty list returns
        // false.
        return count > 1;
    }
}

package com.wellarex.tftcompanion.model;

import java.util.List;

/**
 * An item from weapons.json. Base components have no combine; a combined item names its two
 * components there.
 */
public class Weapon {
    private String name;
    private int tier;
    private List<Float> set;
    private List<String> combine;

    public String getName() {
        return name;
    }

    public int getTier() {
        return tier;
    }

    public List<Float> getSet() {
        return set;
    }

    public List<String> getCombine() {
        return combine;
    }
}

package com.wellarex.tftcompanion.utils;

import java.util.Locale;

public class StringHelper {

    /**
     * Lower-cases and keeps only letters and digits, so "Titan's Resolve" and TITANSRESOLVE both
     * give "titansresolve", the name of its drawable and strings.
     */
    public static String formatLowerCase(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }
}

/*
 * Holds app-wide settings: the private preferences file and entry names used by
 * SharedPreferencesManager, the build flavor names, and a set number.
 */
package com.wellarex.tftcompanion.utils;

public class Constants {

    //Shared Preferences Names
    public static final String SHARED_PREFERENCES = "shared_preferences";
    public static final String SHARED_COMPO = "shared_compo";

    // Flavors
    public static String FLAVOR_DEV = "dev";
    public static String FLAVOR_PROD = "prod";
    public static String FLAVOR_PROD_AD_FREE = "prod_ad_free";

    public static float CURRENT_SET = 5.5f;

}

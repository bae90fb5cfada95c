package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's MobileAds, which no registry here serves: no ad service is started. */
public class MobileAds {

    public static void initialize(Context context) {
    }
}

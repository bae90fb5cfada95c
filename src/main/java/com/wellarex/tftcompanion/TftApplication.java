/*
 * Initializes process-wide state when the app starts: it stores the application context and a
 * SharedPreferencesManager in static fields, then starts Firebase and the Mobile Ads SDK.
 */
package com.wellarex.tftcompanion;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.wellarex.tftcompanion.utils.SharedPreferencesManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

public class TftApplication extends MultiDexApplication {
    private static Context context;
    protected static SharedPreferencesManager mSharedPreferencesManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static getters return null until this onCreate has run, so callers such as
        // ModelHelper depend on it running first.
        context = getApplicationContext();
        mSharedPreferencesManager = new SharedPreferencesManager(getBaseContext());
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferencesManager getSharedPreferencesManager() {
        return mSharedPreferencesManager;
    }
}

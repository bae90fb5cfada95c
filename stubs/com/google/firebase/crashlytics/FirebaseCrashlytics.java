package com.google.firebase.crashlytics;

import android.util.Log;

/** Stand-in for FirebaseCrashlytics, which no registry here serves: exceptions are logged, not sent. */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Recorded exception", throwable);
    }
}

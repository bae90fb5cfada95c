package com.wellarex.tftcompanion;

public final class BuildConfig {
    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String APPLICATION_ID = "com.wellarex.tftcompanion";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String ENV = "prod";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 2110;
    public static final String VERSION_NAME = "2.1.10";
}

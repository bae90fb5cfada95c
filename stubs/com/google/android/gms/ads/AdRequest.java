package com.google.android.gms.ads;

/** Stand-in for AdMob's AdRequest, which no registry here serves: a request that asks for nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

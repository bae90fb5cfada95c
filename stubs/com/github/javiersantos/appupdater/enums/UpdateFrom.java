package com.github.javiersantos.appupdater.enums;

/** Stand-in for AppUpdater's UpdateFrom, which no registry here serves. */
public enum UpdateFrom {
    GOOGLE_PLAY
}

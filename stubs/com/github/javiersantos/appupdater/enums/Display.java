package com.github.javiersantos.appupdater.enums;

/** Stand-in for AppUpdater's Display, which no registry here serves. */
public enum Display {
    DIALOG
}

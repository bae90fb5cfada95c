package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Stand-in for the AppUpdater library, which no registry here serves. Its store is a stand-in
 * too: it knows no newer version unless a test's own call to setStoreVersion gives one. Only a
 * version newer than the installed one shows the update dialog.
 */
public class AppUpdater {

    private static String sStoreVersion;

    private Context mContext;
    private String mTitle, mContent, mUpdate, mDismiss, mDoNotShowAgain;

    public AppUpdater(Context context) {
        mContext = context;
    }

    public static void setStoreVersion(String version) {
        sStoreVersion = version;
    }

    /**
     * The display argument is ignored here and a dialog is always built, whereas the library
     * chooses a dialog, snackbar or notification by it.
     */
    public AppUpdater setDisplay(Display display) {
        return this;
    }

    /**
     * The source argument is ignored here, whereas the library uses it to choose where it looks
     * for a newer version.
     */
    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        mTitle = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        mContent = content;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        mUpdate = text;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        mDismiss = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        mDoNotShowAgain = text;
        return this;
    }

    public void start() {
        final String packageName = mContext.getPackageName();
        final SharedPreferences prefs = mContext.getSharedPreferences("appupdater", Context.MODE_PRIVATE);
        String installed;
        try {
            installed = mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (sStoreVersion == null || !isNewer(sStoreVersion, installed) || prefs.getBoolean("do_not_show_again", false)) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mContent)
                .setPositiveButton(mUpdate, (dialog, which) -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))))
                .setNegativeButton(mDismiss, null)
                .setNeutralButton(mDoNotShowAgain, (dialog, which) -> prefs.edit().putBoolean("do_not_show_again", true).apply())
                .show();
    }

    private static boolean isNewer(String candidate, String installed) {
        String[] a = candidate.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}

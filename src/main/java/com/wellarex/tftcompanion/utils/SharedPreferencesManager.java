/*
 * Persists objects as Gson JSON strings in one private preferences file, with typed shortcuts for
 * the single Compo kept under SHARED_COMPO. Writes serialize the object and commit with apply(),
 * which updates memory at once and writes to disk in the background. Reads check the key first and
 * return null when it is absent; otherwise they deserialize to the type the caller passes.
 */
package com.wellarex.tftcompanion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellarex.tftcompanion.model.Compo;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SharedPreferencesManager {


    private Context mContext;

    public final SharedPreferences mSharedPreferences;

    public SharedPreferencesManager(Context context) {
        mContext = context;
        mSharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    public Compo getCompo() {
        return getSavedObjectFromPreference(Constants.SHARED_COMPO, Compo.class);
    }

    public void setCompo(Compo compo) {
        saveObjectToSharedPreference(Constants.SHARED_COMPO, compo);
    }

    /**
     * Wipes every key in the file, so a later getCompo returns null.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

    public void saveObjectToSharedPreference(String preferenceKey, Object o) {
        String json = new Gson().toJson(o);
        mSharedPreferences.edit().putString(preferenceKey, json).apply();
    }

    /**
     * T is inferred at the call site, so the Type passed must match it, as getCompo does with
     * Compo.class; a mismatch surfaces only when the caller uses the result.
     */
    public <T> T getSavedObjectFromPreference(String preferenceKey, Type type) {
        if (mSharedPreferences.contains(preferenceKey)) {
            Gson gson = new Gson();
            String json = mSharedPreferences.getString(preferenceKey, "");
            return gson.fromJson(json, type);
        }
        return null;
    }

}

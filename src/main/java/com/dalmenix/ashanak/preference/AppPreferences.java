/*
 * Stores app-level settings in a private SharedPreferences file, reached through one instance
 * created lazily from the first context passed in. Language, the first-run flag and arbitrary
 * keyed booleans and strings share that one file. Objects are saved as Gson JSON strings. Missing
 * values fall back to fixed defaults: the device language, false, or an empty string.
 */
package com.dalmenix.ashanak.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Locale;

public class AppPreferences implements AppPrefHelper {
    private static AppPreferences appPreferencesHelper;
    /**
     * This file name differs from the one MainPreferences uses, so the two classes keep separate
     * data even where they share key names.
     */
    private static final String PREF = "PREF_UMRAH";
    private static final String LANGUAGE = "LANG";
    private static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    private final SharedPreferences mPrefs;

    private AppPreferences(final Context context) {
        this.mPrefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /**
     * Only the first context is used; later calls return the existing instance and ignore their
     * argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (appPreferencesHelper == null) {
            appPreferencesHelper = new AppPreferences(context);
        }
        return appPreferencesHelper;
    }
    @Override
    public void clearApp() {
        this.mPrefs.edit().clear().apply();
    }

    public String getLanguage() {
        // With no saved value, the device locale's language code is returned, for example "en" on
        // an English device.
        return this.mPrefs.getString(LANGUAGE, Locale.getDefault().getLanguage());
    }
    @Override
    public void setLanguage(String language) {
        // commit writes synchronously, so the new language is on disk once this returns, whereas
        // the other setters use asynchronous apply.
        this.mPrefs.edit().putString(LANGUAGE, language).commit();
    }

    public boolean getBoolean(String key) {
        return this.mPrefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean val) {
        this.mPrefs.edit().putBoolean(key, val).apply();
    }

    public void setString(String key, String val) {
        this.mPrefs.edit().putString(key, val).apply();
    }

    public void setString(String key, Object val) {
        // Gson turns the object into JSON text; a null value is written as the text "null".
        this.mPrefs.edit().putString(key, new Gson().toJson(val)).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return this.mPrefs.getString(key, "");
    }

    public boolean isFirstTime() {
        // A missing flag reads as false, so this stays false until setFirstTime(true) has been
        // called.
        return this.mPrefs.getBoolean(IS_FIRST_TIME, false);
    }

    public void setFirstTime(boolean val) {
        this.mPrefs.edit().putBoolean(IS_FIRST_TIME, val).apply();
    }

}

/*
 * Wraps a private SharedPreferences file that holds the language, the raw language-label JSON, the
 * first-run flag and arbitrary keyed values. One instance is created lazily from the first context
 * given and reused after that. Defaults differ from AppPreferences: the language falls back to the
 * English constant rather than the device locale, and missing label data reads as an empty JSON
 * object. Objects are stored as Gson JSON text.
 */
package com.dalmenix.ashanak.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmenix.ashanak.common.AppConstants;
import com.google.gson.Gson;

public class MainPreferences {
    private static MainPreferences mainPreferences;
    /**
     * Uses a different file name from AppPreferences, so the LANG and IS_FIRST_TIME keys here are
     * separate from the ones stored there.
     */
    private static final String PREF = "PREF_ASHANAK";
    private static final String LANGUAGE = "LANG";
    private static final String LANGUAGE_DATA = "LANG_DATA";
    private static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    private final SharedPreferences mPrefs;

    private MainPreferences(final Context context) {
        this.mPrefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static MainPreferences getInstance(Context context) {
        if (mainPreferences == null) {
            mainPreferences = new MainPreferences(context);
        }
        return mainPreferences;
    }

    public void clearApp() {
        this.mPrefs.edit().clear().apply();
    }

    public String getLanguage() {
        // Defaults to AppConstants.Lang.EN, which makes getLabels return the English labels until
        // another language is saved.
        return this.mPrefs.getString(LANGUAGE, AppConstants.Lang.EN);
    }

    public void setLanguage(String language) {
        this.mPrefs.edit().putString(LANGUAGE, language).apply();
    }
    public String getLanguageData() {
        // Defaults to "{}" so the parse in getLabels yields an empty model instead of failing on
        // missing text.
        return mPrefs.getString(LANGUAGE_DATA, "{}");
    }

    public void setLanguageData(String data) {
        // commit writes synchronously, so label data saved here can be read back at once.
        this.mPrefs.edit().putString(LANGUAGE_DATA, data).commit();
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

    /**
     * The object is stored as Gson JSON text, so getString returns that JSON rather than the
     * object.
     */
    public void setString(String key, Object val) {
        this.mPrefs.edit().putString(key, new Gson().toJson(val)).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return this.mPrefs.getString(key, "");
    }

    public boolean isFirstTime() {
        return this.mPrefs.getBoolean(IS_FIRST_TIME, false);
    }

    public void setFirstTime(boolean val) {
        this.mPrefs.edit().putBoolean(IS_FIRST_TIME, val).apply();
    }

}

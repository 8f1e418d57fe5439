/*
 * Lists the app-level preference operations: language, first-run flag and boolean or string values
 * by key, plus clearing them all.
 */
package com.dalmenix.ashanak.preference;

public interface AppPrefHelper {
    String getLanguage();

    void setLanguage(String language);

    boolean getBoolean(String key);

    void setBoolean(String key, boolean val);

    void setString(String key, String val);

    void setString(String key, Object val);

    String getString(String key);

    boolean isFirstTime();

    void setFirstTime(boolean val);

    void clearApp();
}

/*
 * Lists the operations of the main preference store: language, first-run flag, keyed values,
 * clearing, and saving and reading the language label data used for translated text.
 */
package com.dalmenix.ashanak.preference;

import com.dalmenix.ashanak.model.Labels;

public interface PrefHelper {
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

    /**
     * Returns the labels for the given language, or null when no usable label data is stored.
     */
    Labels getLabels(String language);
    void setLanguageData(String data);
}

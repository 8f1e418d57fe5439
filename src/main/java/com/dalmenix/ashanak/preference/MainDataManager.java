/*
 * Exposes the main preference store through a single lazily created instance and adds a typed
 * lookup of language labels on top of it. The general setters and getters pass straight through to
 * MainPreferences. Language data is saved as a raw JSON string by setLanguageData, and getLabels
 * parses it again on each call, returning the label set for the requested language. Because the
 * constructor reads the application context from AshanakApp, the first getInstance call needs that
 * application object in place.
 */
package com.dalmenix.ashanak.preference;

import com.google.gson.Gson;
import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.LangData;
import com.dalmenix.ashanak.utils.Validator;

public class MainDataManager implements PrefHelper {
    private MainPreferences mMainPreferences;
    private static MainDataManager mainDataManager;

    private MainDataManager() {
        this.mMainPreferences = MainPreferences.getInstance(AshanakApp.getInstance().getApplicationContext());
    }

    public static MainDataManager getInstance() {
        if (mainDataManager == null) {
            mainDataManager = new MainDataManager();
        }
        return mainDataManager;
    }
    @Override
    public void setBoolean(String key, boolean val) {
        mMainPreferences.setBoolean(key, val);
    }
    @Override
    public boolean isFirstTime() {
        return mMainPreferences.isFirstTime();
    }
    @Override
    public void setFirstTime(boolean val) {
        mMainPreferences.setFirstTime(val);
    }
    @Override
    public void setString(String key, String val) {
        mMainPreferences.setString(key, val);
    }
    @Override
    public void setString(String key, Object val) {
        mMainPreferences.setString(key, val);
    }
    @Override
    public String getString(String key) {
        return mMainPreferences.getString(key);
    }
    @Override
    public boolean getBoolean(String key) {
        return mMainPreferences.getBoolean(key);
    }
    @Override
    public void clearApp() {
        mMainPreferences.clearApp();
    }
    @Override
    public String getLanguage() {
        return mMainPreferences.getLanguage();
    }
    @Override
    public void setLanguage(String language){
        mMainPreferences.setLanguage(language);
    }

    /**
     * Parses the stored JSON into LangData on each call. It returns the English labels when the
     * language equals AppConstants.Lang.EN, ignoring case, and the Arabic labels for any other
     * value. The result is null when nothing is stored, when the JSON does not parse, when the
     * matching field is absent (the default "{}" gives a model whose fields are unset), or when
     * language is null and the comparison throws.
     */
    @Override
    public Labels getLabels(String language) {
        try {
            if (!Validator.isEmptyString(mMainPreferences.getLanguageData())) {
                LangData model = new Gson().fromJson(mMainPreferences.getLanguageData(), LangData.class);
                if (model != null) {
                    if (language.equalsIgnoreCase(AppConstants.Lang.EN)) {
                        return model.en;
                    } else {
                        return model.ar;
                    }
                }
            }
            return null;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Stores the text as given, without checking that it parses, so a bad value only shows up
     * later as null from getLabels.
     */
    @Override
    public void setLanguageData(String data){
        mMainPreferences.setLanguageData(data);
    }

}

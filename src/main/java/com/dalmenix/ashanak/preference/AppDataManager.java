/*
 * Provides one shared DataManager that sends each call to one of two preference stores: profile,
 * login and auth values go to UserPreferences, while language, first-run flag and keyed values go
 * to AppPreferences. The instance is created on the first getInstance call and takes both stores
 * from the application context of AshanakApp, so that application object must already exist by
 * then. Callers work through the combined interface and never touch the stores directly.
 */
package com.dalmenix.ashanak.preference;

import com.dalmenix.ashanak.AshanakApp;

public class AppDataManager implements DataManager {
    private final UserPreferences mUserPreferences;
    private final AppPreferences mAppPreferences;
    /**
     * Holds the single instance; it stays null until the first getInstance call and is then reused
     * for the life of the process.
     */
    private static AppDataManager appDataManager;

    /**
     * Both stores are taken as their own shared instances from the application context, so the
     * manager keeps no activity alive.
     */
    private AppDataManager() {
        this.mUserPreferences = UserPreferences.getInstance(AshanakApp.getInstance().getApplicationContext());
        this.mAppPreferences = AppPreferences.getInstance(AshanakApp.getInstance().getApplicationContext());
    }

    public static AppDataManager getInstance() {
        if (appDataManager == null) {
            appDataManager = new AppDataManager();
        }
        return appDataManager;
    }

    @Override
    public String getUserEmail() {
        return mUserPreferences.getUserEmail();
    }

    @Override
    public void setUserEmail(String email) {
        mUserPreferences.setUserEmail(email);
    }

    @Override
    public String getUserName() {
        return mUserPreferences.getUserName();
    }

    @Override
    public void setUserName(String name) {
        mUserPreferences.setUserName(name);
    }

    @Override
    public String getUserPhone() {
        return mUserPreferences.getUserPhone();
    }

    @Override
    public void setUserPhone(String phone) {
        mUserPreferences.setUserPhone(phone);
    }

    @Override
    public String getUserImage() {
        return mUserPreferences.getUserImage();
    }

    @Override
    public void setUserImage(String image) {
        mUserPreferences.setUserImage(image);
    }

    @Override
    public void setBoolean(String key, boolean val) {
        mAppPreferences.setBoolean(key, val);
    }

    @Override
    public boolean isFirstTime() {
        return mAppPreferences.isFirstTime();
    }

    @Override
    public void setFirstTime(boolean val) {
        mAppPreferences.setFirstTime(val);
    }

    @Override
    public void setString(String key, String val) {
        mAppPreferences.setString(key, val);
    }

    /**
     * The Object overload stores the value as Gson JSON under the key; getString returns that JSON
     * text, and callers must parse it back themselves.
     */
    @Override
    public void setString(String key, Object val) {
        mAppPreferences.setString(key, val);
    }

    @Override
    public String getUserId() {
        return mUserPreferences.getUserId();
    }

    @Override
    public void setUserId(String userId) {
        mUserPreferences.setUserId(userId);
    }

    @Override
    public boolean isLogin() {
        return mUserPreferences.isLogin();
    }

    @Override
    public void setIsLogin(boolean isLogin) {
        mUserPreferences.setIsLogin(isLogin);
    }

    @Override
    public String getProviderTypeId() {
        return mUserPreferences.getProviderTypeId();
    }

    @Override
    public void setProviderTypeId(String providerTypeId) {
        mUserPreferences.setProviderTypeId(providerTypeId);
    }

    @Override
    public String getUserType() {
        return mUserPreferences.getUserType();
    }

    @Override
    public void setUserType(String type) {
        mUserPreferences.setUserType(type);
    }

    /**
     * The auth token and secret are kept with the user data, so clearUser removes them together
     * with the profile fields.
     */
    @Override
    public String getAuthToken() {
        return mUserPreferences.getAuthToken();
    }

    @Override
    public void setAuthToken(String authToken) {
        mUserPreferences.setAuthToken(authToken);
    }

    @Override
    public String getAuthSecret() {
        return mUserPreferences.getAuthSecret();
    }

    @Override
    public void setAuthSecret(String authSecret) {
        mUserPreferences.setAuthSecret(authSecret);
    }

    /**
     * Clears only the user store; language, first-run flag and keyed app values stay in place.
     */
    @Override
    public void clearUser() {
        mUserPreferences.clearUser();
    }

    @Override
    public String getString(String key) {
        return mAppPreferences.getString(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return mAppPreferences.getBoolean(key);
    }
    /**
     * Clears only the app store, leaving login state and user data untouched.
     */
    @Override
    public void clearApp() {
        mAppPreferences.clearApp();
    }

    /**
     * Does the same as clearUser, so app-level values survive it as well.
     */
    public void clearAllData() {
        mUserPreferences.clearUser();
    }

    /**
     * Comes from AppPreferences, which falls back to the device locale's language when nothing has
     * been saved.
     */
    @Override
    public String getLanguage() {
        return mAppPreferences.getLanguage();
    }
    @Override
    public void setLanguage(String language){
        mAppPreferences.setLanguage(language);
    }
}

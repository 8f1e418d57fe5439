/*
 * Keeps the signed-in user's session and profile fields in one private SharedPreferences file. A
 * single shared instance is created on the first getInstance call, and every accessor reads or
 * writes exactly one key of that file. Each setter commits through apply(), which updates the
 * in-memory values at once, so a getter called right after sees the new value while the disk write
 * finishes in the background. When a key is absent, the getters return different defaults: phone,
 * id, type, token and secret give an empty string, while email, provider type id, name and image
 * give null. clearUser empties the whole file.
 */
package com.dalmenix.ashanak.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences implements UserPrefHelper {
    private static final String PREF = "PREF_USER_UMRAH";
    private static final String AUTH_TOKEN = "authToken";
    private static final String AUTH_SECRET = "authSecret";
    private static final String IS_LOGIN = "IS_LOGIN";
    private static final String USER_ID = "USER_ID";
    private static final String USER_IMAGE = "USER_IMAGE";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String USER_PROVIDER_TYPE_ID = "USER_PROVIDER_TYPE_ID";
    private static final String USER_TYPE = "USER_TYPE";
    /**
     * Cached instance that getInstance fills once; later getInstance calls return it and ignore
     * their context argument.
     */
    private static UserPreferences userPreferences;
    /**
     * Handle to the preference file named by PREF, opened in private mode; only this handle is
     * kept, not the context.
     */
    private final SharedPreferences mPrefs;

    private UserPreferences(Context context) {
        mPrefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /**
     * Only the context passed on the first call is used to open the file.
     */
    public static UserPreferences getInstance(Context context) {
        if (userPreferences == null) {
            userPreferences = new UserPreferences(context);
        }
        return userPreferences;
    }

    @Override
    public void clearUser() {
        // Removes every key, including IS_LOGIN, so afterwards isLogin() returns false and each
        // getter returns its absent-key default.
        mPrefs.edit().clear().apply();
    }

    @Override
    public void setIsLogin(boolean value) {
        mPrefs.edit().putBoolean(IS_LOGIN, value).apply();
    }

    @Override
    public String getUserPhone() {
        // Returns "" rather than null when no phone was stored, so callers can test for emptiness
        // without a null check.
        return mPrefs.getString(USER_PHONE, "");
    }

    @Override
    public void setUserPhone(String userPhone) {
        mPrefs.edit().putString(USER_PHONE, userPhone).apply();
    }

    @Override
    public String getUserEmail() {
        // Returns null when no email was stored, unlike the phone getter.
        return mPrefs.getString(USER_EMAIL, null);
    }

    @Override
    public void setUserEmail(String userEmail) {
        mPrefs.edit().putString(USER_EMAIL, userEmail).apply();
    }

    @Override
    public String getProviderTypeId() {
        return mPrefs.getString(USER_PROVIDER_TYPE_ID, null);
    }

    @Override
    public void setProviderTypeId(String providerTypeId) {
        mPrefs.edit().putString(USER_PROVIDER_TYPE_ID, providerTypeId).apply();
    }

    @Override
    public String getUserName() {
        return mPrefs.getString(USER_NAME, null);
    }

    @Override
    public void setUserName(String userName) {
        mPrefs.edit().putString(USER_NAME, userName).apply();
    }

    @Override
    public String getUserImage() {
        return mPrefs.getString(USER_IMAGE, null);
    }

    @Override
    public void setUserImage(String userImage) {
        mPrefs.edit().putString(USER_IMAGE, userImage).apply();
    }

    @Override
    public String getUserId() {
        // An unset id comes back as "", not null.
        return mPrefs.getString(USER_ID, "");
    }

    @Override
    public void setUserId(String userId) {
        mPrefs.edit().putString(USER_ID, userId).apply();
    }

    @Override
    public boolean isLogin() {
        // False until setIsLogin(true) runs, and false again after clearUser().
        return mPrefs.getBoolean(IS_LOGIN, false);
    }

    @Override
    public String getUserType() {
        return mPrefs.getString(USER_TYPE, "");
    }

    @Override
    public void setUserType(String userType) {
        mPrefs.edit().putString(USER_TYPE, userType).apply();
    }

    @Override
    public String getAuthToken() {
        // An unset token comes back as "".
        return mPrefs.getString(AUTH_TOKEN, "");
    }

    @Override
    public void setAuthToken(String authToken) {
        mPrefs.edit().putString(AUTH_TOKEN, authToken).apply();
    }

    @Override
    public String getAuthSecret() {
        return mPrefs.getString(AUTH_SECRET, "");
    }

    @Override
    public void setAuthSecret(String authSecret) {
        mPrefs.edit().putString(AUTH_SECRET, authSecret).apply();
    }
}

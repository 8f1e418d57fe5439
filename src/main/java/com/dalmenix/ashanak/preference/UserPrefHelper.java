/*
 * Lists the operations on saved user data: email, name, phone, image, id, login flag, provider
 * type, user type, auth token and secret, plus clearing all of it at once, for example on logout.
 */
package com.dalmenix.ashanak.preference;

public interface UserPrefHelper {
    String getUserEmail();

    void setUserEmail(String email);

    String getUserName();

    void setUserName(String name);

    String getUserPhone();

    void setUserPhone(String phone);

    String getUserImage();

    void setUserImage(String image);

    String getUserId();

    void setUserId(String userId);

    boolean isLogin();

    void setIsLogin(boolean isLogin);

    String getProviderTypeId();

    void setProviderTypeId(String providerTypeId);

    String getUserType();

    void setUserType(String type);

    String getAuthToken();

    void setAuthToken(String authToken);

    String getAuthSecret();

    void setAuthSecret(String authSecret);

    void clearUser();
}

/*
 * Gson target for the login reply: "oauth_token" is read into authToken, "oauth_secret" into
 * oauthSecret, and the user record comes from "user". The getters return the fields as parsed,
 * null where a key was absent, and the setters overwrite them with no checks.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("oauth_token")
    @Expose
    private String authToken;
    @SerializedName("oauth_secret")
    @Expose
    private String oauthSecret;
    @SerializedName("user")
    @Expose
    private User user;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getOauthSecret() {
        return oauthSecret;
    }

    public void setOauthSecret(String oauthSecret) {
        this.oauthSecret = oauthSecret;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

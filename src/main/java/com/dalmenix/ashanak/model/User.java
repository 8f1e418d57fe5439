/*
 * Gson fills a user's id, display name and profile image from JSON; the id is a String, and each
 * field reads null when its key is missing.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("displayname")
    @Expose
    private String displayName;
    @SerializedName("image_profile")
    @Expose
    private String imageProfile;

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageProfile() {
        return imageProfile;
    }
}

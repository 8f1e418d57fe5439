/*
 * Gson model for one image record: the JSON keys image, image_normal, image_profile, image_icon
 * and content_url map onto camel-case String fields. Each field stays null when its key is absent,
 * and the getters and setters read and write the fields directly with no checks.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_normal")
    @Expose
    private String imageNormal;
    @SerializedName("image_profile")
    @Expose
    private String imageProfile;
    @SerializedName("image_icon")
    @Expose
    private String imageIcon;
    /**
     * Gson matches keys by name, so declaring contentUrl last while its accessors come first does
     * not affect parsing.
     */
    @SerializedName("content_url")
    @Expose
    private String contentUrl;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageNormal() {
        return imageNormal;
    }

    public void setImageNormal(String imageNormal) {
        this.imageNormal = imageNormal;
    }

    public String getImageProfile() {
        return imageProfile;
    }

    public void setImageProfile(String imageProfile) {
        this.imageProfile = imageProfile;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }
}

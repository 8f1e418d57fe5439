/*
 * Gson fills one section entry: its id, name and photo, all Strings, so sectionId must be parsed
 * before numeric use and a missing key reads null.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Section {
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("photo")
    @Expose
    private String photo;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getPhoto() {
        return photo;
    }
}

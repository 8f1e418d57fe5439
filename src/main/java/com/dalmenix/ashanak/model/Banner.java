/*
 * Gson fills one banner from the JSON key "images" as an image list; the list stays null when the
 * key is missing.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Banner {
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images;

    public ArrayList<Image> getImages() {
        return images;
    }
}

/*
 * Maps the JSON key "banner" to a list of Banner objects, each holding its own image list.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {
    @SerializedName("banner")
    @Expose
    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }
}

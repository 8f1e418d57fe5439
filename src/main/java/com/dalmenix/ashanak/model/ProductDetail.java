/*
 * Gson fills a product's detail data: title, image list, average rating, review count, a
 * contact-for-price value and an Information block.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("images")
    @Expose
    private List<Image> images;
    /**
     * Arrives as text, not a number, so it must be parsed before any arithmetic.
     */
    @SerializedName("rating_avg")
    @Expose
    private String ratingAvg;
    @SerializedName("review_count")
    @Expose
    private int reviewCount;
    /**
     * Held as an int, not a boolean; a missing key reads 0.
     */
    @SerializedName("contact_for_price")
    @Expose
    private int contactForPrice;
    @SerializedName("information")
    @Expose
    private Information information;

    public String getTitle() {
        return title;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getRatingAvg() {
        return ratingAvg;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getContactForPrice() {
        return contactForPrice;
    }

    public Information getInformation() {
        return information;
    }
}

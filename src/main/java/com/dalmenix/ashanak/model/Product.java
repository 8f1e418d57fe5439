/*
 * Gson fills one product entry: its product and store ids, title, price, discounted amount, image
 * and an Information block. The ids and both amounts are primitives, so a missing key reads 0, not
 * null. The same Information type is also held by ProductDetail.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("store_id")
    @Expose
    private int storeId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("discounted_amount")
    @Expose
    private double discountedAmount;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("information")
    @Expose
    private Information information;

    public int getProductId() {
        return productId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public String getImage() {
        return image;
    }

    public Information getInformation() {
        return information;
    }
}

/*
 * Gson fills a price record: the base price, a discounted amount, the discount percentage as text
 * and a stock flag. The primitive fields read 0 or false when their key is missing, so a reply
 * without "in_stock" looks out of stock.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("discounted_amount")
    @Expose
    private double discountedAmount;
    @SerializedName("discount_percentage")
    @Expose
    private String discountPercentage;
    @SerializedName("in_stock")
    @Expose
    private boolean inStock;

    public double getPrice() {
        return price;
    }

    public double getDiscountedAmount() {
        return discountedAmount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public boolean isInStock() {
        return inStock;
    }
}

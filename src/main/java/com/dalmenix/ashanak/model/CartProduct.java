/*
 * Gson fills one cart line from JSON, with its line id, product id, title, quantity, price and
 * image.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProduct {
    @SerializedName("cartproduct_id")
    @Expose
    private int cartProductId;
    /**
     * Boxed, so a missing "product_id" reads null rather than 0; check it before unboxing.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * Boxed like productId, so a missing price reads null, while quantity, a primitive, reads 0.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("image")
    @Expose
    private String image;

    public int getCartProductId() {
        return cartProductId;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public Double getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Wraps the "orders" JSON array, reusing OrderDetailResponse.Order for each entry instead of a
 * separate list type.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOrdersResponse {
    @SerializedName("orders")
    @Expose
    private List<OrderDetailResponse.Order> orders;

    public List<OrderDetailResponse.Order> getOrders() {
        return orders;
    }
}

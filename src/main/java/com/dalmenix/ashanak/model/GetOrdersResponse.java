package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOrdersResponse {
    @SerializedName("orders")
    @Expose
    private List<Order> orders;

    public List<Order> getOrders() {
        return orders;
    }

    public class Order {
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("order_date")
        @Expose
        private String orderDate;
        @SerializedName("order_status")
        @Expose
        private String orderStatus;
        @SerializedName("total")
        @Expose
        private Double total;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public Double getTotal() {
            return total;
        }
    }
}

/*
 * Gson maps the reply for one order's detail: its heading, payment method, shipping name,
 * per-store totals with product lines, and the billing and shipping addresses. The "stores" object
 * is keyed by store id, and each known id is bound to its own field; getStore then picks the one
 * matching AppConstants.AppType.STORE_ID, so this one class serves each of the three store ids.
 * The addresses stay raw JsonArrays instead of bound objects.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenix.ashanak.common.AppConstants;

import java.util.List;

public class OrderDetailResponse {
    @SerializedName("orders")
    @Expose
    private Order orders;
    /**
     * Only the payment method's text is bound from this object; other keys in it are ignored.
     */
    @SerializedName("payment")
    @Expose
    private Payment payment;
    @SerializedName("shipping")
    @Expose
    private Shipping shipping;
    @SerializedName("stores")
    @Expose
    private Stores stores;
    /**
     * The address lines as a JSON array; the screen shows its text without quotes and brackets.
     */
    @SerializedName("billing_address")
    @Expose
    private JsonArray billingAddress;
    /**
     * Kept as a raw JsonArray like billingAddress, so Gson binds its entries to no class.
     */
    @SerializedName("shipping_address")
    @Expose
    private JsonArray shippingAddress;

    public Order getOrders() {
        return orders;
    }

    public Payment getPayment() {
        return payment;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public Stores getStores() {
        return stores;
    }

    public JsonArray getBillingAddress() {
        return billingAddress;
    }

    public JsonArray getShippingAddress() {
        return shippingAddress;
    }

    /**
     * An order's heading; the orders list gives its total, the order view its delivery time.
     */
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
        @SerializedName("delivery_time")
        @Expose
        private String deliveryTime;
        /**
         * Boxed, so a missing total reads null rather than 0.
         */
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

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public Double getTotal() {
            return total;
        }
    }

    public class Payment {
        @SerializedName("payment_method")
        @Expose
        private String paymentMethod;

        public String getPaymentMethod() {
            return paymentMethod;
        }
    }

    public class Shipping {
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The JSON keys are store ids; only "20", "19" and "10" are bound, and Gson ignores any other
     * key.
     */
    public class Stores {
        @SerializedName("20")
        @Expose
        private Store store_20;
        @SerializedName("19")
        @Expose
        private Store store_19;
        @SerializedName("10")
        @Expose
        private Store store_10;

        /**
         * The store of AppConstants.AppType.STORE_ID, chosen as GetCartResponse.Stores does.
         */
        public Store getStore() {
            // Example: with STORE_ID equal to StoreId.SAF_CUSTOMER the "20" entry is returned. A
            // STORE_ID outside the three cases, or a reply without that key, gives null, so
            // callers must check before use.
            switch (AppConstants.AppType.STORE_ID) {
                case AppConstants.StoreId.SAF_CUSTOMER:
                    return store_20;
                case AppConstants.StoreId.ALSULTAN_CUSTOMER:
                    return store_19;
                case AppConstants.StoreId.ALRAJHI_CUSTOMER:
                    return store_10;
                default:
                    return null;
            }
        }

        /**
         * One store's part of the order: its product lines plus tax, shipping price, subtotal and
         * total, all boxed Doubles that read null when their key is missing.
         */
        public class Store {
            @SerializedName("products")
            @Expose
            private List<Product> products;
            @SerializedName("tax")
            @Expose
            private Double tax;
            @SerializedName("shipping_method_price")
            @Expose
            private Double shippingMethodPrice;
            @SerializedName("sub_total")
            @Expose
            private Double subTotal;
            @SerializedName("total")
            @Expose
            private Double total;

            public List<Product> getProducts() {
                return products;
            }

            public Double getTax() {
                return tax;
            }

            public Double getShippingMethodPrice() {
                return shippingMethodPrice;
            }

            public Double getSubTotal() {
                return subTotal;
            }

            public Double getTotal() {
                return total;
            }

            /**
             * One ordered item; quantity is a primitive and reads 0 when missing, while price is
             * boxed and reads null.
             */
            public class Product {
                @SerializedName("product_sku")
                @Expose
                private String productSku;
                @SerializedName("quantity")
                @Expose
                private int quantity;
                @SerializedName("title")
                @Expose
                private String title;
                @SerializedName("price")
                @Expose
                private Double price;
                @SerializedName("image")
                @Expose
                private String image;

                public String getProductSku() {
                    return productSku;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getTitle() {
                    return title;
                }

                public Double getPrice() {
                    return price;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}

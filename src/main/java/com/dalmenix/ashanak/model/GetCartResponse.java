/*
 * Gson model of the cart response: top-level currency, payment flag and totals, plus a stores
 * object keyed by store id strings. Stores declares one field per known key ("20", "19", "10"),
 * and getStore picks the one matching AppConstants.AppType.STORE_ID, so callers get only the
 * active store's cart with its products and amount fields. Every field is a wrapper or reference
 * type and stays null when the JSON omits it, so readers must check before unboxing. Adding a
 * store needs a field here, a StoreId constant and a case in getStore.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenix.ashanak.common.AppConstants;

import java.util.List;

public class GetCartResponse {
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("stores")
    @Expose
    private Stores stores;
    @SerializedName("directPayment")
    @Expose
    private Boolean directPayment;
    /**
     * These response-wide totals are parsed separately from the per-store totals of the same names
     * in Store; nothing here keeps them in step.
     */
    @SerializedName("totalProductsQuantity")
    @Expose
    private Integer totalProductsQuantity;
    @SerializedName("totalProductsCount")
    @Expose
    private Integer totalProductsCount;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Stores getStores() {
        return stores;
    }

    public void setStores(Stores stores) {
        this.stores = stores;
    }

    public Boolean getDirectPayment() {
        return directPayment;
    }

    public void setDirectPayment(Boolean directPayment) {
        this.directPayment = directPayment;
    }

    public Integer getTotalProductsQuantity() {
        return totalProductsQuantity;
    }

    public void setTotalProductsQuantity(Integer totalProductsQuantity) {
        this.totalProductsQuantity = totalProductsQuantity;
    }

    public Integer getTotalProductsCount() {
        return totalProductsCount;
    }

    public void setTotalProductsCount(Integer totalProductsCount) {
        this.totalProductsCount = totalProductsCount;
    }

    /**
     * The JSON stores object uses numeric store ids as keys, which cannot be Java field names, so
     * each key is mapped explicitly onto a store_ field; keys other than these three are skipped.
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
         * A String switch compares by value, so with STORE_ID "10" this returns store_10, the
         * object parsed from the "10" key, and any "19" or "20" entries in the same response are
         * ignored. The result is null when that key was missing from the JSON, and also when
         * STORE_ID matches none of the three cases.
         */
        public Store getStore() {
            Store store;
            switch (AppConstants.AppType.STORE_ID) {
                case AppConstants.StoreId.SAF_CUSTOMER:
                    store = store_20;
                    break;
                case AppConstants.StoreId.ALSULTAN_CUSTOMER:
                    store = store_19;
                    break;
                case AppConstants.StoreId.ALRAJHI_CUSTOMER:
                    store = store_10;
                    break;
                default:
                    store = null;
                    break;
            }
            return store;
        }

        public class Store {
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("link")
            @Expose
            private String link;
            @SerializedName("totalProductsCount")
            @Expose
            private Integer totalProductsCount;
            @SerializedName("totalProductsQuantity")
            @Expose
            private Integer totalProductsQuantity;
            /**
             * Money amounts are Doubles taken as the JSON numbers convert, with no rounding here.
             */
            @SerializedName("subTotal")
            @Expose
            private Double subTotal;
            @SerializedName("total")
            @Expose
            private Double total;
            /**
             * Kept as a raw Integer rather than a Boolean, so the caller decides which values
             * allow coupons; null when absent.
             */
            @SerializedName("canApplyCoupon")
            @Expose
            private Integer canApplyCoupon;
            @SerializedName("totalAmountFields")
            @Expose
            private TotalAmountFields totalAmountFields;
            /**
             * The explicit null matches the default: a store without a products key leaves null,
             * not an empty list.
             */
            @SerializedName("products")
            @Expose
            private List<CartProduct> products = null;


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public Integer getTotalProductsCount() {
                return totalProductsCount;
            }

            public void setTotalProductsCount(Integer totalProductsCount) {
                this.totalProductsCount = totalProductsCount;
            }

            public Integer getTotalProductsQuantity() {
                return totalProductsQuantity;
            }

            public void setTotalProductsQuantity(Integer totalProductsQuantity) {
                this.totalProductsQuantity = totalProductsQuantity;
            }

            public Double getSubTotal() {
                return subTotal;
            }

            public void setSubTotal(Double subTotal) {
                this.subTotal = subTotal;
            }

            public Double getTotal() {
                return total;
            }

            public void setTotal(Double total) {
                this.total = total;
            }

            public Integer getCanApplyCoupon() {
                return canApplyCoupon;
            }

            public void setCanApplyCoupon(Integer canApplyCoupon) {
                this.canApplyCoupon = canApplyCoupon;
            }

            public TotalAmountFields getTotalAmountFields() {
                return totalAmountFields;
            }

            public void setTotalAmountFields(TotalAmountFields totalAmountFields) {
                this.totalAmountFields = totalAmountFields;
            }

            public List<CartProduct> getProducts() {
                return products;
            }

            public void setProducts(List<CartProduct> products) {
                this.products = products;
            }

        }

        public class TotalAmountFields {

            /**
             * The JSON key contains spaces, which only an explicit SerializedName can map onto a
             * field.
             */
            @SerializedName("Subtotal of iStore")
            @Expose
            private Double subtotalOfIStore;

            public Double getSubtotalOfIStore() {
                return subtotalOfIStore;
            }

            public void setSubtotalOfIStore(Double subtotalOfIStore) {
                this.subtotalOfIStore = subtotalOfIStore;
            }

        }
    }
}

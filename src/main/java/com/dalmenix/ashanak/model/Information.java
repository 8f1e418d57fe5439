/*
 * Gson model for product details: a description string, a Price object and a RelatedProducts block
 * that holds a server-reported count plus the related Product list. Reference fields stay null
 * when their key is absent.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Information {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("relatedProducts")
    @Expose
    private RelatedProducts relatedProducts;
    @SerializedName("price")
    @Expose
    private Price price;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RelatedProducts getRelatedProducts() {
        return relatedProducts;
    }

    public void setRelatedProducts(RelatedProducts relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public class RelatedProducts {

        /**
         * Primitive int, so a missing key yields 0 rather than null; the value is taken from the
         * JSON as is and nothing here checks it against the size of products.
         */
        @SerializedName("totalItemCount")
        @Expose
        private int totalItemCount;
        /**
         * Declared as ArrayList rather than List, so callers get the concrete type; null, not
         * empty, when the key is missing.
         */
        @SerializedName("products")
        @Expose
        private ArrayList<Product> products = null;

        public int getTotalItemCount() {
            return totalItemCount;
        }

        public void setTotalItemCount(int totalItemCount) {
            this.totalItemCount = totalItemCount;
        }

        public ArrayList<Product> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<Product> products) {
            this.products = products;
        }

    }
}

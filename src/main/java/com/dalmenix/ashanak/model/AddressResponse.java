/*
 * Gson maps the JSON key "formValues" onto values, whose shippingAddress and billingAddress fields
 * each stay null when their key is absent.
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressResponse {

    @SerializedName("formValues")
    @Expose
    public Values values;

    public class Values {
        @SerializedName("shippingAddress")
        @Expose
        public ShippingAddress shippingAddress;

        @SerializedName("billingAddress")
        @Expose
        public BillingAddress billingAddress;
    }
}

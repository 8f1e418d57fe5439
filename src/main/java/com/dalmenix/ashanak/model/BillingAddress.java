/*
 * Holds only a billing address id, read as text from the JSON key "address_billing_id".
 */
package com.dalmenix.ashanak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingAddress {
    @SerializedName("address_billing_id")
    @Expose
    private String addressBillingId;

    public String getAddressBillingId() {
        return addressBillingId;
    }
}

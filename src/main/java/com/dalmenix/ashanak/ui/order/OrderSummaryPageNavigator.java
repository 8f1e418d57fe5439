/*
 * Lets the view model hand a fetched shipping and billing address pair back to the screen.
 */
package com.dalmenix.ashanak.ui.order;

import com.dalmenix.ashanak.model.BillingAddress;
import com.dalmenix.ashanak.model.ShippingAddress;

public interface OrderSummaryPageNavigator {

    void setAddress(ShippingAddress shippingAddress,BillingAddress billingAddress);
}

/*
 * Callbacks through which PaymentViewModel reports payment and order outcomes to its screen.
 */
package com.dalmenix.ashanak.ui.payment;

public interface PaymentPageNavigator {
    void onPaymentSuccess(int shipping_address_id, int billing_address_id);

    void onPaymentError(int shipping_address_id, int billing_address_id);

    void onOrderPlaced();

}

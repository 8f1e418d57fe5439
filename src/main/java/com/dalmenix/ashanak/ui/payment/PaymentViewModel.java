/*
 * Runs checkout for the payment screen in two steps: makePayment hands the ids straight back as a
 * success, then callPlaceOrderAPI sends the order request and reports its result. Both steps call
 * navigator, so setNavigator must come first.
 */
package com.dalmenix.ashanak.ui.payment;

import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.SiteStoresProducts;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;

import retrofit2.Call;

public class PaymentViewModel extends ViewModel {
    private PaymentPageNavigator navigator;

    public void makePayment(int shipping_address_id, int billing_address_id) {
        // No network call happens here; success is reported synchronously with the ids unchanged.
        navigator.onPaymentSuccess(shipping_address_id, billing_address_id);
    }

    public void callPlaceOrderAPI(int shipping_address_id, int billing_address_id) {
        // Each address id appears several times, billing before shipping in each pair, and the
        // order must match placeOrder's parameters.
        RetrofitClient.createService().placeOrder(AppConstants.AppType.STORE_ID, 3, 3, 3, 4, billing_address_id, shipping_address_id, billing_address_id, shipping_address_id
                , AppConstants.AppType.STORE_ID, 3, 3, 3, 4, billing_address_id, shipping_address_id, billing_address_id, shipping_address_id)
                .enqueue(new CallBack<SiteStoresProducts>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(SiteStoresProducts response) {
                        navigator.onOrderPlaced();
                    }

                    @Override
                    public void failure(Call<BaseResponse<SiteStoresProducts>> call, String message) {
                        // Failure reuses the payment-error callback, which puts the form back.
                        navigator.onPaymentError(shipping_address_id, billing_address_id);
                    }
                });
    }

    public void setNavigator(PaymentPageNavigator navigator) {
        // Each new activity instance replaces the previous navigator.
        this.navigator = navigator;
    }
}

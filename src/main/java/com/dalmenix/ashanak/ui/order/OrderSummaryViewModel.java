/*
 * Runs the two network requests behind the order summary screen. Cart data is published through
 * the mCart LiveData that the screen observes, while the checkout address is pushed to the screen
 * through the navigator callback. setNavigator has to be called before getCheckoutAddress, because
 * the address callback uses the navigator without a null check.
 */
package com.dalmenix.ashanak.ui.order;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.model.AddressResponse;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.GetCartResponse;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;

import retrofit2.Call;

public class OrderSummaryViewModel extends ViewModel {
    /**
     * Holds the latest cart result, which is set to null when the cart request fails.
     */
    private MutableLiveData<GetCartResponse> mCart = new MutableLiveData<>();

    private OrderSummaryPageNavigator navigator;

    public OrderSummaryViewModel() {
    }

    /**
     * Starts a new cart request on every call and returns the same LiveData each time, so repeated
     * calls each trigger a fetch that updates all existing observers.
     */
    public MutableLiveData<GetCartResponse> getCartDetails() {
        cartManageCartAPI();
        return mCart;
    }

    private void cartManageCartAPI() {
        RetrofitClient.createService().manageCart().enqueue(new CallBack<GetCartResponse>(AshanakApp.getInstance().getApplicationContext()) {
            @Override
            public void response(GetCartResponse cartResponse) {
                mCart.setValue(cartResponse);
            }

            @Override
            public void failure(Call<BaseResponse<GetCartResponse>> call, String message) {
                // Observers receive null, which the screen treats as nothing to show.
                mCart.setValue(null);
            }
        });
    }

    public void setNavigator(OrderSummaryPageNavigator navigator) {
        this.navigator = navigator;
    }

    public void getCheckoutAddress() {
        RetrofitClient.createService().getCheckoutAddress().enqueue(new CallBack<AddressResponse>(AshanakApp.getInstance().getApplicationContext()) {
            @Override
            public void response(AddressResponse addressResponse) {
                // A response without values is dropped without calling the navigator, so the
                // screen keeps whatever address it already had.
                if (addressResponse != null && addressResponse.values != null) {
                    navigator.setAddress(addressResponse.values.shippingAddress, addressResponse.values.billingAddress);
                }
            }

            @Override
            public void failure(Call<BaseResponse<AddressResponse>> call, String message) {

            }
        });
    }
}

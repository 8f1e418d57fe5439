/*
 * Fetches the checkout shipping address with Retrofit and passes it to the
 * AddressBookPageNavigator that was set last. setNavigator has to be called before
 * getCheckoutAddress, because both callbacks call the navigator directly.
 */
package com.dalmenix.ashanak.ui.address;

import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.model.AddressResponse;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;

import retrofit2.Call;

public class AddressBookViewModel extends ViewModel {

    private AddressBookPageNavigator navigator;

    public AddressBookViewModel() {
    }

    public void setNavigator(AddressBookPageNavigator navigator) {
        this.navigator = navigator;
    }

    public void getCheckoutAddress() {
        RetrofitClient.createService()
                .getCheckoutAddress()
                .enqueue(new CallBack<AddressResponse>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(AddressResponse response) {
                        // The navigator hears nothing when the response or its values are null.
                        if (response != null && response.values != null)
                            navigator.setAddress(response.values.shippingAddress);
                    }

                    @Override
                    public void failure(Call<BaseResponse<AddressResponse>> call, String message) {
                        // A failed request is reported as a null address.
                        navigator.setAddress(null);
                    }
                });
    }
}

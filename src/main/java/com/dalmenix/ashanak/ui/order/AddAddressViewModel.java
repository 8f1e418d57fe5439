/*
 * Sends an address to the checkout address endpoint through RetrofitClient and tells the navigator
 * when a response arrives.
 */
package com.dalmenix.ashanak.ui.order;

import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.SiteStoresProducts;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;

import retrofit2.Call;

public class AddAddressViewModel extends ViewModel {
	private AddressBookPageNavigator navigator;

	public void setNavigator(AddressBookPageNavigator navigator) {
		this.navigator = navigator;
	}

	public void callCheckoutAddressAPI(String fName, String lName,String mobile, String country, String state, String city, String locality, String zip, String address) {
		// The same nine values are passed twice, as two consecutive groups in the order
		// checkoutAddress expects; enqueue runs the call asynchronously.
		RetrofitClient.createService().checkoutAddress(fName, lName, mobile, country, state,
				city, locality, zip, address, fName, lName,mobile, country, state,
				city, locality, zip, address).enqueue(new CallBack<SiteStoresProducts>(AshanakApp.getInstance().getApplicationContext()) {
			@Override
			public void response(SiteStoresProducts response) {
				// The SiteStoresProducts body is not read; only the fact of a response is
				// reported, so setNavigator must have been called first.
				navigator.addressUpdated();
			}

			@Override
			public void failure(Call<BaseResponse<SiteStoresProducts>> call, String error) {

			}
		});
	}
}

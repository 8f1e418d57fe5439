/*
 * Sends three kinds of product requests through the Retrofit service, each callback built with the
 * application context. The product load posts its result, or null, to one LiveData. Adding to the
 * cart and contacting the seller report only through the navigator, and hideProgress is the one
 * failure signal for both. setNavigator has to come before replies to either of those two calls
 * arrive, as their callbacks use the navigator with no check.
 */
package com.dalmenix.ashanak.ui.product;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.MessageResponse;
import com.dalmenix.ashanak.model.ProductDetail;
import com.dalmenix.ashanak.model.SiteStoresProducts;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;

import retrofit2.Call;

/**
 * Loads one product, adds it to the cart and sends contact requests, reporting through the
 * navigator.
 */
public class ProductViewModel extends ViewModel {
    /**
     * Shared by all getProductDetails calls; the reply that arrives last sets the value.
     */
    private MutableLiveData<ProductDetail> mProduct = new MutableLiveData<>();
    private ProductDetailPageNavigator navigator;

    public void setNavigator(ProductDetailPageNavigator navigator) {
        this.navigator = navigator;
    }

    public MutableLiveData<ProductDetail> getProductDetails(int productId) {
        // The id goes to the service as text, e.g. 42 becomes "42".
        RetrofitClient.createService().productView(String.valueOf(productId))
                .enqueue(new CallBack<ProductDetail>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(ProductDetail model) {
                        mProduct.setValue(model);
                    }

                    @Override
                    public void failure(Call<BaseResponse<ProductDetail>> call, String msg) {
                        // Null marks a failed load, so observers must check for it.
                        mProduct.setValue(null);
                    }
                });
        return mProduct;
    }

    public void callAddToCartAPI(int productId, boolean buyNow) {
        // The store id is fixed by AppConstants.AppType.STORE_ID, not chosen per call.
        RetrofitClient.createService().addToCart(AppConstants.AppType.STORE_ID, productId, productId)
                .enqueue(new CallBack<SiteStoresProducts>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(SiteStoresProducts model) {
                        // buyNow is passed on as the navigator's checkShippingAddresses flag, so
                        // the screen decides from it what follows the add.
                        navigator.addedToCart(buyNow);
                    }

                    @Override
                    public void failure(Call<BaseResponse<SiteStoresProducts>> call, String msg) {
                        // The navigator gets no message on failure; it is only told to stop its
                        // progress display.
                        navigator.hideProgress();
                    }
                });
    }

    public void callContactSellerAPI(int productId, String name, String mobile) {
        RetrofitClient.createService().contactSeller(AppConstants.AppType.STORE_ID, productId, name, mobile)
                .enqueue(new CallBack<MessageResponse>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(MessageResponse model) {
                        // A null body gives the navigator null, so contactAdded must accept a null
                        // message.
                        navigator.contactAdded(model == null ? null : model.getMessage());
                    }

                    @Override
                    public void failure(Call<BaseResponse<MessageResponse>> call, String msg) {
                        navigator.hideProgress();
                    }
                });
    }
}

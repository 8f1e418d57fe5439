/*
 * Keeps one cart LiveData that all three calls feed. A fetch, a quantity change and a delete each
 * post the cart the server returns, or null on failure, through CartCallBack. After a successful
 * change or delete, the navigator is told as well, after the cart is posted. setNavigator has to
 * be called before updateCart or deleteCartProduct replies arrive, because their callbacks call
 * the navigator with no check.
 */
package com.dalmenix.ashanak.ui.cart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.GetCartResponse;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;

import retrofit2.Call;

/**
 * Loads the cart and changes it. Every reply carries the whole cart, which is posted to the same
 * LiveData, so the screen redraws from it.
 */
public class CartViewModel extends ViewModel {
    /**
     * Shared by every request here, so an observer taken from getCartDetails also sees the carts
     * posted by updateCart and deleteCartProduct.
     */
    private MutableLiveData<GetCartResponse> mCart = new MutableLiveData<>();
    private CartPageNavigator navigator;

    public void setNavigator(CartPageNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Returns the LiveData at once; its value arrives later from the callback. Each call sends a
     * new request into the same LiveData.
     */
    public MutableLiveData<GetCartResponse> getCartDetails() {
        RetrofitClient.createService().manageCart().enqueue(new CartCallBack());
        return mCart;
    }

    public void updateCart(int cartProductId, String qty) {
        RetrofitClient.createService().updateCart(cartProductId, qty).enqueue(new CartCallBack() {
            @Override
            public void response(GetCartResponse response) {
                super.response(response);
                // qty must be whole-number text, e.g. "3" gives 3; any other text makes parseInt
                // throw after the cart has already been posted.
                navigator.updateQty(Integer.parseInt(qty));
            }
        });
    }

    public void deleteCartProduct(int cartProductId) {
        RetrofitClient.createService().deleteCart(cartProductId).enqueue(new CartCallBack() {
            @Override
            public void response(GetCartResponse response) {
                super.response(response);
                // The navigator gets the id that was sent, not one read from the reply.
                navigator.onItemDeleted(cartProductId);
            }
        });
    }

    /**
     * Posts the cart, or null on failure, as OrderSummaryViewModel does.
     */
    private class CartCallBack extends CallBack<GetCartResponse> {
        CartCallBack() {
            // Built with the application context, so no screen is needed to create the callback.
            super(AshanakApp.getInstance().getApplicationContext());
        }

        @Override
        public void response(GetCartResponse response) {
            mCart.setValue(response);
        }

        @Override
        public void failure(Call<BaseResponse<GetCartResponse>> call, String msg) {
            // Null signals a failed load, so observers have to handle a null cart.
            mCart.setValue(null);
        }
    }
}

/*
 * Loads the home screen's data from the store API: menu sections, banner images, special offers
 * and featured products, each into its own LiveData. Every getter first enqueues a fresh request
 * for the fixed store id and then returns the same LiveData object, so calling a getter again
 * fetches anew while existing observers keep receiving updates. Successful results are written as
 * they arrive; any failure writes null, which observers must treat as no data.
 */
package com.dalmenix.ashanak.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BannerResponse;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.Category;
import com.dalmenix.ashanak.model.Image;
import com.dalmenix.ashanak.model.Product;
import com.dalmenix.ashanak.model.Section;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeViewModel extends ViewModel {

    private HomeNavigator navigator;

    private MutableLiveData<List<Category>> mData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Image>> mBanners = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Section>> mMenus = new MutableLiveData<>();
    private MutableLiveData<List<Product>> mFeaturedProducts = new MutableLiveData<>();
    private MutableLiveData<List<Product>> mSpecialOffers = new MutableLiveData<>();

    /**
     * HomeFragment calls this from initVariables, so each such call starts another request.
     */
    MutableLiveData<ArrayList<Section>> getMenuSections() {
        callMenuSectionsAPI();
        return mMenus;
    }

    MutableLiveData<List<Product>> getSpecialOffers() {
        callSpecialOfferAPI();
        return mSpecialOffers;
    }

    MutableLiveData<List<Product>> getFeaturedProducts() {
        callFeaturedProducts();
        return mFeaturedProducts;
    }

    MutableLiveData<ArrayList<Image>> getBanners() {
        callBannersAPI();
        return mBanners;
    }

    /**
     * The callbacks use setValue, which LiveData allows only on the main thread, so they depend on
     * CallBack delivering results there.
     */
    private void callSpecialOfferAPI() {
        RetrofitClient.createService()
                .getHighlightProducts(AppConstants.AppType.STORE_ID)
                .enqueue(new CallBack<List<Product>>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(List<Product> responseData) {
                        mSpecialOffers.setValue(responseData);
                    }

                    @Override
                    public void failure(Call<BaseResponse<List<Product>>> call, String errorMessage) {
                        mSpecialOffers.setValue(null);
                    }
                });
    }

    /**
     * Same pattern as the special offers request, using the featured-products endpoint.
     */
    private void callFeaturedProducts() {

        RetrofitClient.createService()
                .featuredProducts(AppConstants.AppType.STORE_ID)
                .enqueue(new CallBack<List<Product>>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(List<Product> responseData) {
                        mFeaturedProducts.setValue(responseData);
                    }

                    @Override
                    public void failure(Call<BaseResponse<List<Product>>> call, String errorMessage) {
                        mFeaturedProducts.setValue(null);
                    }
                });
    }

    private void callBannersAPI() {
        RetrofitClient.createService()
                .getBannerSlideshow(AppConstants.AppType.STORE_ID)
                .enqueue(new CallBack<BannerResponse>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(BannerResponse responseData) {
                        // A null body or an empty banner list publishes null rather than an empty
                        // list, the same as a failure.
                        if (responseData != null && !Validator.isNullOrEmpty(responseData.getBanner())) {
                            // only the first banner's images are shown
                            mBanners.setValue(responseData.getBanner().get(0).getImages());
                        } else {
                            mBanners.setValue(null);
                        }
                    }

                    @Override
                    public void failure(Call<BaseResponse<BannerResponse>> call, String errorMessage) {
                        mBanners.setValue(null);
                    }
                });
    }

    private void callMenuSectionsAPI() {
        RetrofitClient.createService()
                .getStoreSection(AppConstants.AppType.STORE_ID)
                .enqueue(new CallBack<ArrayList<Section>>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(ArrayList<Section> responseData) {
                        // Published unchanged, so it may be null or empty; the fragment checks
                        // both.
                        mMenus.setValue(responseData);
                    }

                    @Override
                    public void failure(Call<BaseResponse<ArrayList<Section>>> call, String errorMessage) {
                        mMenus.setValue(null);
                    }
                });
    }

    /**
     * Called by HomeFragment each time its view is created; the latest caller replaces the
     * previous one.
     */
    public void setNavigator(HomeNavigator navigator) {
        this.navigator = navigator;
    }
}

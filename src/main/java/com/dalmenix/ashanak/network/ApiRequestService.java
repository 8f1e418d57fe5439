/*
 * Declares the Retrofit endpoints of the store backend: account signup, login and password
 * changes, language labels, store and product browsing, cart, wishlist, checkout address, order
 * placement, order history, store sections, branches and banner slideshows. Each method returns a
 * Call whose body is wrapped in BaseResponse, and CallBack unwraps that wrapper when the call
 * completes. Relative paths resolve against the Retrofit base URL. Methods marked Multipart or
 * FormUrlEncoded send their values in the request body, and the rest send values only through the
 * path or query string.
 */
package com.dalmenix.ashanak.network;

import com.dalmenix.ashanak.model.AddressResponse;
import com.dalmenix.ashanak.model.BannerResponse;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.GetCartResponse;
import com.dalmenix.ashanak.model.GetOrdersResponse;
import com.dalmenix.ashanak.model.LangData;
import com.dalmenix.ashanak.model.Location;
import com.dalmenix.ashanak.model.LoginResponse;
import com.dalmenix.ashanak.model.MessageResponse;
import com.dalmenix.ashanak.model.OrderDetailResponse;
import com.dalmenix.ashanak.model.Product;
import com.dalmenix.ashanak.model.ProductDetail;
import com.dalmenix.ashanak.model.Section;
import com.dalmenix.ashanak.model.SiteStores;
import com.dalmenix.ashanak.model.SiteStoresProducts;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRequestService {
    /**
     * Every signup field is its own multipart part named exactly as in the annotation, so the
     * server's field names, including the prefixed first and last name keys, must match these
     * strings character for character.
     */
    @Multipart
    @POST("signup")
    Call<BaseResponse<LoginResponse>> signup(
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("passconf") RequestBody passconf ,
            @Part("timezone") RequestBody timezone,
            @Part("language") RequestBody language,
            @Part("terms") RequestBody terms,
            @Part("1_1_3_alias_first_name") RequestBody firstName,
            @Part("1_1_4_alias_last_name") RequestBody lastName,
            @Part("ip") RequestBody ip
    );

    @FormUrlEncoded
    @POST("forgot-password")
    Call<BaseResponse<LoginResponse>> forgotPassword(
            @Field("email") String email,
            @Field("ip") String ip
    );

    /**
     * The old password, the new one and its confirmation all go out as form fields, with no check
     * on the client that the two new values match.
     */
    @FormUrlEncoded
    @POST("members/settings/password")
    Call<BaseResponse<LoginResponse>> changePassword(
            @Field("oldPassword") String oldPassword ,
            @Field("password") String password,
            @Field("passwordConfirm") String passwordConfirm,
            @Field("ip") String ip
    );

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped for this call only. The photo part has no name in its annotation because
     * a MultipartBody.Part carries its own name and file name.
     */
    @Multipart
    @POST("/members/edit/photo")
    Call<BaseResponse<BaseResponse>> changePhoto(
            @Part MultipartBody.Part photo ,
            @Part("ip") RequestBody ip
    );

    /**
     * The OAuth consumer key and secret travel as ordinary form fields beside the credentials, so
     * callers must supply all five values on each login.
     */
    @FormUrlEncoded
    @POST("login")
    Call<BaseResponse<LoginResponse>> login(
            @Field("email") String email,
            @Field("password") String password,
            @Field("oauth_consumer_key") String oauth_consumer_key,
            @Field("oauth_consumer_secret") String oauth_consumer_secret,
            @Field("ip") String ip
    );

    @GET("get-language-data")
    Call<BaseResponse<LangData>> getLanguageData(
            @Query("csvfor") String csvFor
    );

    @GET("sitestore")
    Call<BaseResponse<SiteStores>> browseStores();

    /**
     * Retrofit leaves out query parameters whose value is null, but the int category id is a
     * primitive and is therefore always sent.
     */
    @GET("sitestore/product")
    Call<BaseResponse<SiteStoresProducts>> browseProducts(
            @Query("category_id") int categoryId,
            @Query("store_id") String storeId
    );

    /**
     * The trailing slash in the template stays in the final URL once the store id is substituted.
     */
    @GET("sitestore/product/highlight/{store_id}/")
    Call<BaseResponse<List<Product>>> getHighlightProducts(
            @Path("store_id") String storeId
    );

    @GET("sitestore/product/featured/{store_id}/")
    Call<BaseResponse<List<Product>>> featuredProducts(
            @Path("store_id") String storeId
    );

    @GET("sitestore/product/view/{id}")
    Call<BaseResponse<ProductDetail>> productView(
            @Path("id") String id
    );

    /**
     * The product id goes out twice, once in the path and once as the form field "id", so callers
     * pass the same number as both arguments.
     */
    @FormUrlEncoded
    @POST("sitestore/product/add-to-cart/{store_id}/{id}")
    Call<BaseResponse<SiteStoresProducts>> addToCart(
            @Path("store_id") String storeId,
            @Path("id") int id,
            @Field("id") int idBody
    );

    /**
     * This overload and the one below share one URL; Java picks between them by argument count,
     * and only this one sends a name field.
     */
    @FormUrlEncoded
    @POST("sitestore/product/contact-seller/{store_id}/{product_id}")
    Call<BaseResponse<MessageResponse>> contactSeller(
            @Path("store_id") String storeId,
            @Path("product_id") int productId,
            @Field("name") String name,
            @Field("mobileno") String mobileno
    );

    @FormUrlEncoded
    @POST("sitestore/product/contact-seller/{store_id}/{product_id}")
    Call<BaseResponse<MessageResponse>> contactSeller(
            @Path("store_id") String storeId,
            @Path("product_id") int productId,
            @Field("mobileno") String mobileno
    );


    @GET("sitestore/cart")
    Call<BaseResponse<GetCartResponse>> manageCart();

    /**
     * The id names a cart line rather than a product, and the reply carries the updated cart.
     */
    @DELETE("sitestore/cart/delete-product/{cartproduct_id}")
    Call<BaseResponse<GetCartResponse>> deleteCart(
            @Path("cartproduct_id") int cartproductId
    );

    /**
     * Quantity is sent as a string form field, so any number formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("sitestore/cart/update-quantity")
    Call<BaseResponse<GetCartResponse>> updateCart(
            @Field("cartproduct_id") int cartproductId,
            @Field("quantity") String quantity
    );

    /**
     * The store id is sent both in the path and as the form field "store_id".
     */
    @FormUrlEncoded
    @POST("sitestore/product/create-wishlist/{store_id}/{product_id}")
    Call<BaseResponse<SiteStoresProducts>> addToWishlist(
            @Path("store_id") String storeId,
            @Path("product_id") int productId,
            @Field("store_id") String storeIdBody
    );

    /**
     * GET reads the saved checkout addresses from the same path that checkoutAddress posts to.
     */
    @GET("sitestore/checkout/address")
    Call<BaseResponse<AddressResponse>> getCheckoutAddress();

    /**
     * Sends eighteen form fields: nine billing values followed by the same nine for shipping, in a
     * fixed order of first name, last name, phone, country, state, city, locality, zip and
     * address.
     */
    @FormUrlEncoded
    @POST("sitestore/checkout/address")
    Call<BaseResponse<SiteStoresProducts>> checkoutAddress(
            @Field("f_name_billing") String f_name_billing ,
            @Field("l_name_billing") String l_name_billing,
            @Field("phone_billing") String phone_billing,
            @Field("country_billing") String country_billing,
            @Field("state_billing") String state_billing,
            @Field("city_billing") String city_billing,
            @Field("locality_billing") String locality_billing,
            @Field("zip_billing") String zip_billing,
            @Field("address_billing") String address_billing,
            @Field("f_name_shipping") String f_name_shipping,
            @Field("l_name_shipping") String l_name_shipping,
            @Field("phone_shipping") String phone_shipping,
            @Field("country_shipping") String country_shipping,
            @Field("state_shipping") String state_shipping,
            @Field("city_shipping") String city_shipping,
            @Field("locality_shipping") String locality_shipping,
            @Field("zip_shipping") String zip_shipping,
            @Field("address_shipping") String address_shipping
    );

    /**
     * Each of the nine order values goes out twice, once as a query parameter and once as a form
     * field with the same name, so every argument in the first group has a matching Body argument
     * that callers pass with the same value.
     */
    @FormUrlEncoded
    @POST("sitestore/checkout/validating-order")
    Call<BaseResponse<SiteStoresProducts>> placeOrder(
            @Query("store_id") String storeId ,
            @Query("shipping_method_19") int shippingMethod19,
            @Query("shipping_method_10") int shippingMethod10,
            @Query("shipping_method_20") int shippingMethod20,
            @Query("payment_gateway") int paymentGateway,
            @Query("billingAddress_id") int billingAddressId ,
            @Query("shippingAddress_id") int shippingAddressId,
            @Query("address_billing_id") int addressBillingId,
            @Query("address_shipping_id") int addressShippingId,
            @Field("store_id") String storeIdBody,
            @Field("shipping_method_19") int shippingMethod19Body,
            @Field("shipping_method_10") int shippingMethod10Body,
            @Field("shipping_method_20") int shippingMethod20Body,
            @Field("payment_gateway") int paymentGatewayBody,
            @Field("billingAddress_id") int billingAddressIdBody,
            @Field("shippingAddress_id") int shippingAddressIdBody,
            @Field("address_billing_id") int addressBillingIdBody,
            @Field("address_shipping_id") int addressShippingIdBody
    );

    @GET("sitestore/orders")
    Call<BaseResponse<GetOrdersResponse>> getOrders(@Query("store_id") String storeId);

    @GET("sitestore/orders/view/{order_id}")
    Call<BaseResponse<OrderDetailResponse>> getOrderView(@Path("order_id") String orderId);

    /**
     * Unlike the List results elsewhere, sections and branches are declared as ArrayList, which
     * Gson builds directly.
     */
    @GET("sitestore/section/{store_id}")
    Call<BaseResponse<ArrayList<Section>>> getStoreSection(
            @Path("store_id") String storeId
    );

    @GET("sitestore/all-branch/{store_id}")
    Call<BaseResponse<ArrayList<Location>>> getAllBranch(
            @Path("store_id") String storeId
    );

    @GET("sitestore/product/section-product/{store_id}/{id}")
    Call<BaseResponse<List<Product>>> browseSectionProducts (
            @Path("store_id") String storeId,
            @Path("id") String id
    );

    /**
     * The fixed query string in the template is kept as written, and only {store_id} is replaced,
     * so every call asks for the slideshow album type.
     */
    @GET("sitestore/album/{store_id}?type=slideshow")
    Call<BaseResponse<BannerResponse>> getBannerSlideshow(@Path("store_id") String storeId);

}

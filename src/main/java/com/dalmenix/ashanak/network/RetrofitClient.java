package com.dalmenix.ashanak.network;

import com.dalmenix.ashanak.BuildConfig;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.preference.AppDataManager;
import com.dalmenix.ashanak.utils.Validator;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiRequestService. The system property api.base.url, when set, replaces the server's
 * address. Every request carries the signed-in user's token and secret, so the server knows the
 * user; a guest sends neither.
 */
public class RetrofitClient {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                AppDataManager dataManager = AppDataManager.getInstance();
                if (dataManager.isLogin() && !Validator.isEmptyString(dataManager.getAuthToken())) {
                    request.header("oauth_token", dataManager.getAuthToken());
                    request.header("oauth_secret", dataManager.getAuthSecret());
                }
                return chain.proceed(request.build());
            })
            .build();

    public static ApiRequestService createService() {
        String baseUrl = System.getProperty("api.base.url",
                BuildConfig.DEBUG ? AppConstants.API_BASE_URL_DEV : AppConstants.API_BASE_URL_PROD);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiRequestService.class);
    }
}

/*
 * On launch, asks the server for the label set of the app type in AppConstants and saves any reply
 * in MainDataManager. It then starts the home screen or the login screen and finishes itself. The
 * next screen opens only from the request's callback, on success or on failure, so the splash
 * stays up until the request ends. Nothing is read from the reply beyond storing it.
 */
package com.dalmenix.ashanak.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.LangData;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;

import retrofit2.Call;

/**
 * The launcher. Loads the language labels that every screen reads, then opens the home screen for
 * a signed-in user and the login screen for a guest.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs after setContentView, so the splash layout exists before any setup that initData
        // triggers.
        initData();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initVariables() {
        RetrofitClient.createService().getLanguageData(AppConstants.AppType.CSV_FOR)
                .enqueue(new CallBack<LangData>(this) {
                    @Override
                    public void response(LangData model) {
                        // A null body leaves the stored labels as they were, and the next screen
                        // still opens.
                        if (model != null) {
                            // Gson turns the whole label model into one JSON string before it is
                            // stored.
                            MainDataManager.getInstance().setLanguageData(new Gson().toJson(model));
                        }
                        openNextScreen();
                    }

                    @Override
                    public void failure(Call<BaseResponse<LangData>> call, String msg) {
                        // The labels stored by an earlier start stay in use.
                        openNextScreen();
                    }
                });
    }

    private void openNextScreen() {
        if (getDataManager().isLogin()) {
            startActivity(MainActivity.newIntent(this));
        } else {
            startActivity(LoginActivity.newIntent(this, false));
        }
        // Finishing removes the splash, so Back from the screen just started does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}

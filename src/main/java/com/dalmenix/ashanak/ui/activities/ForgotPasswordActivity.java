/*
 * Requests a password reset for an email address. initViews wires the submit, skip and back clicks
 * and replaces the visible texts with the stored language's labels when they exist. Submit checks
 * that the email field is not empty, then sends the trimmed email with AppConstants.IP to
 * forgotPassword while the wait dialog is shown. Back and skip both close the screen.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.LoginResponse;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.utils.Validator;

import retrofit2.Call;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;


    public static Intent newIntent(Context context) {
          return new Intent(context, ForgotPasswordActivity.class);
     }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        initData();

     }

    /**
     * Left empty because the label setup happens in initViews.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        btnSubmit.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // When no labels exist for the stored language, the texts from the layout stay as they
        // are.
        Labels labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvSkip.setText(labels.skipStr);
            tilEmail.setHint(labels.emailStr);
            tvForgotPassword.setText(labels.forgotPasswordStr);
            btnSubmit.setText(labels.submitStr);
        }
    }


    private boolean isValidated() {
        if (Validator.isEmptyString(etEmail.getText().toString())) {
            // This message always comes from string resources, not from the labels.
            showSnackBar(getResources().getString(R.string.enter_email));
            return false;
        }
          return true;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                if (isValidated()) {
                    // The email is trimmed before it is sent.
                    callForgotPassAPI(etEmail.getText().toString().trim());
                }
                break;
            case R.id.ivBack:
            // The back arrow and the skip text share this case and both close the screen.
            case R.id.tvSkip:
                onBackPressed();
                break;
        }
    }

    private void callForgotPassAPI(String email) {
        // The dialog stays up until one of the two callbacks runs.
        showProgress(true);

        RetrofitClient.createService().forgotPassword(email, AppConstants.IP).enqueue(new CallBack<LoginResponse>(this) {
            @Override
            public void response(LoginResponse response) {
                // The response body is not used; the only effect is hiding the dialog.
                showProgress(false);

            }

            @Override
            public void failure(Call<BaseResponse<LoginResponse>> call, String error) {
                // On failure the dialog is hidden too.
                showProgress(false);
            }
        });
    }
}

/*
 * Signs a user in with email and password, and offers register, forgot-password and skip paths.
 * newIntent's isFinish flag decides where both skip and a successful login lead. With the flag
 * set, the screen returns RESULT_OK to its caller and closes; without it, the main screen is
 * started and this one closes. initViews applies the labels for the saved language when they
 * exist, and initVariables reads the flag and wires the password visibility toggle.
 */
package com.dalmenix.ashanak.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.dontHaveaccount)
    TextView dontHaveaccount;
    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.cbEye)
    CheckBox cbEye;
    /**
     * Read from the is_finish extra in initVariables.
     */
    private boolean isFinish = false;
    private Labels labels;

    public static Intent newIntent(Context context, boolean isFinish) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("is_finish", isFinish);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        // Null labels keep the layout's own texts, and isValidated shows the app's own messages.
        if (!Validator.isNull(labels)) {
            tvSkip.setText(labels.skipStr);
            tvSignIn.setText(labels.signInStr);
            tilEmail.setHint(labels.emailStr);
            tilPassword.setHint(labels.passwordStr);
            tvForgotPassword.setText(labels.forgotPasswordStr);
            btnLogin.setText(labels.loginStr);
            dontHaveaccount.setText(labels.donTHaveAnyAccountStr);
            tvRegister.setText(labels.registerStr);
        }
    }

    @Override
    protected void initVariables() {
        // A missing extra gives false, so skip and login then open the main screen.
        isFinish = getIntent().getBooleanExtra("is_finish", false);
        // The checked state shows the password as visible text, and the unchecked state sets the
        // masked text password type.
        cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Places the cursor at the length of the trimmed text. For "abc  " the cursor goes to
            // 3, before the trailing spaces.
            etPassword.setSelection(etPassword.getText().toString().trim().length());
        });
    }

    /**
     * Stops at the first empty field, so when email and password are both empty only the email
     * message appears. Messages come from labels when present, and from string resources
     * otherwise.
     */
    private boolean isValidated() {
        if (Validator.isEmptyString(etEmail.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_email) : labels.pleaseEnterEmailIdStr);
            return false;
        }
        if (Validator.isEmptyString(etPassword.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_password) : labels.pleaseEnterPasswordStr);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                if (isValidated()) {
                    // Both values are trimmed before they are sent.
                    callLoginAPI(etEmail.getText().toString().trim(), etPassword.getText().toString().trim());
                }
                break;
            case R.id.tvRegister:
                // The signup screen opens with false as its flag, and this screen stays in the
                // back stack underneath.
                startActivity(SignupActivity.newIntent(this, false));
                break;
            case R.id.tvSkip:
                if (isFinish) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    // Returning here skips the main-screen start below.
                    return;
                }
                startActivity(MainActivity.newIntent(this));
                finish();
                break;
            case R.id.tvForgotPassword:
                startActivity(ForgotPasswordActivity.newIntent(this));
                break;

        }
    }

    private void callLoginAPI(String userName, String password) {
        // The progress stays up until either response or failure runs.
        showProgress(true);
        RetrofitClient.createService().login(userName, password,
                AppConstants.CONSUMER_KEY, "YOUR_CONSUMER_SECRET", AppConstants.IP)
                .enqueue(new CallBack<LoginResponse>(LoginActivity.this) {
                    @Override
                    public void response(LoginResponse loginResponse) {
                        showProgress(false);
                        // Only a response with a user stores the session and leaves the screen. A
                        // null body or a missing user only hides the progress and keeps the form.
                        if (loginResponse != null && loginResponse.getUser() != null) {
                            storeSession(loginResponse);
                            if (isFinish) {
                                setResult(Activity.RESULT_OK);
                                finish();
                                return;
                            }
                            startActivity(MainActivity.newIntent(LoginActivity.this));
                            finish();
                        }
                    }

                    @Override
                    public void failure(Call<BaseResponse<LoginResponse>> call, String message) {
                        showProgress(false);
                    }
                });
    }


}

/*
 * Submit runs isValidated, and only when every field passes does callSignupAPI send the form
 * through RetrofitClient as multipart text parts. The CallBack stores the session only for a reply
 * that holds a user. Labels loaded in initViews supply the title, hints and error messages for the
 * current language; when none are stored, the hints stay as laid out and errors fall back to
 * string resources. The is_finish extra, read in initVariables, decides whether success ends with
 * a result or opens the main screen.
 */
package com.dalmenix.ashanak.ui.activities;

import android.app.Activity;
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

import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Creates an account and signs the new user in. When started with isFinish true, success returns
 * RESULT_OK to the caller instead of opening MainActivity.
 */
public class SignupActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tilFname)
    TextInputLayout tilFname;
    @BindView(R.id.etfName)
    EditText etfName;
    @BindView(R.id.tilLname)
    TextInputLayout tilLname;
    @BindView(R.id.etlName)
    EditText etlName;
    @BindView(R.id.tilEmail)
    TextInputLayout tilEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tilConfirmPass)
    TextInputLayout tilConfirmPass;
    @BindView(R.id.etConfirmPass)
    EditText etConfirmPass;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Defaults to false, so a start without the extra opens MainActivity on success.
     */
    private boolean isFinish = false;
    /**
     * Null when MainDataManager has no labels for the current language; every message site checks
     * this before use.
     */
    private Labels labels;

    /**
     * Starting through this intent keeps the "is_finish" key the same as the one initVariables
     * reads.
     */
    public static Intent newIntent(Context context, boolean isFinish) {
        Intent intent = new Intent(context, SignupActivity.class);
        intent.putExtra("is_finish", isFinish);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        // ButterKnife.bind comes before initData, so the bound fields are filled when it runs.
        initData();
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Chosen by the language in the data manager, the same value callSignupAPI sends to the
        // server.
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvTitle.setText(labels.signUpStr);
            tilFname.setHint(labels.firstNameStr);
            tilLname.setHint(labels.lastNameStr);
            tilEmail.setHint(labels.emailStr);
            tilPassword.setHint(labels.passwordStr);
            tilConfirmPass.setHint(labels.pleaseEnterConformPasswordStr);
            btnSubmit.setText(labels.registerStr);
        }
    }

    @Override
    protected void initVariables() {
        isFinish = getIntent().getBooleanExtra("is_finish", false);
    }

    /**
     * Stops at the first failing field and shows only its message.
     */
    private boolean isValidated() {
        if (Validator.isEmptyString(etfName.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_first_name) : labels.pleaseFillFirstNameStr);
            return false;
        }
        if (Validator.isEmptyString(etlName.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_last_name) : labels.pleaseFillLastNameStr);
            return false;
        }
        if (Validator.isEmptyString(etEmail.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_email) : labels.pleaseEnterEmailIdStr);
            return false;
        }
        // The format check runs on the trimmed email, the same form callSignupAPI sends.
        if (Validator.invalidEmail(etEmail.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_valid_email) : labels.enterValidEmailIdStr);
            return false;
        }
        if (Validator.isEmptyString(etPassword.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_password) : labels.pleaseEnterPasswordStr);
            return false;
        }
        // Counts raw characters with no trimming, so "12345" (5) fails and "abc 12" (6) passes;
        // the password is also sent untrimmed.
        if (etPassword.getText().toString().length() < 6) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.password_min_6) : labels.minimum6CharacterRequiredForPasswordStr);
            return false;
        }
        if (Validator.isEmptyString(etConfirmPass.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_confirm_password) : labels.pleaseEnterConformPasswordStr);
            return false;
        }
        // Compared exactly, untrimmed and case-sensitive, so "Secret1" against "secret1" fails.
        if (!etConfirmPass.getText().toString().equals(etPassword.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.passwords_dont_match) : labels.passwordDosenTMatchStr);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                // Nothing is sent unless every check passes; each tap re-runs the checks from the
                // first field.
                if (isValidated()) {
                    callSignupAPI();
                }
                break;
        }
    }

    /**
     * Wraps one string as a form part typed multipart/form-data, the shape each signup argument
     * takes.
     */
    private static RequestBody part(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    private void callSignupAPI() {
        // The spinner is shown here and hidden in both callbacks, so a finished call, success or
        // failure, clears it.
        showProgress(true);
        // Arguments are positional and must keep the order signup declares: email, password,
        // confirm password, time zone id (such as "Europe/London"), language, the fixed "1", first
        // name, last name and AppConstants.IP.
        RetrofitClient.createService().signup(part(etEmail.getText().toString().trim()),
                part(etPassword.getText().toString()), part(etConfirmPass.getText().toString()),
                part(TimeZone.getDefault().getID()), part(getDataManager().getLanguage()), part("1"),
                part(etfName.getText().toString().trim()), part(etlName.getText().toString().trim()),
                part(AppConstants.IP))
                .enqueue(new CallBack<LoginResponse>(this) {
                    @Override
                    public void response(LoginResponse loginResponse) {
                        showProgress(false);
                        // A reply with no user leaves the screen open with the spinner hidden and
                        // no message from here.
                        if (loginResponse != null && loginResponse.getUser() != null) {
                            // storeSession runs before the screen closes, so anything started next
                            // can read the stored session.
                            storeSession(loginResponse);
                            if (isFinish) {
                                setResult(Activity.RESULT_OK);
                            } else {
                                startActivity(MainActivity.newIntent(SignupActivity.this));
                            }
                            // Runs in both branches, so the sign-up screen leaves the back stack
                            // either way.
                            finish();
                        }
                    }

                    @Override
                    public void failure(Call<BaseResponse<LoginResponse>> call, String message) {
                        // Only the spinner is cleared; this method shows no message of its own.
                        showProgress(false);
                    }
                });
    }
}

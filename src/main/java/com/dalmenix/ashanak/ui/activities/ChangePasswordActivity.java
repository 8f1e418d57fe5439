/*
 * Lets a signed-in user change their password. Submit runs isValidated, which checks the current,
 * new and confirm fields in that order and shows a snackbar for the first failure. Only when all
 * checks pass does it send the three texts and AppConstants.IP to changePassword. The wait dialog
 * is shown for the whole request, and both callbacks only hide it. Messages come from the stored
 * language's labels and fall back to string resources when no labels exist.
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

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etCurrentPass)
    EditText etCurrentPass;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPass)
    EditText etConfirmPass;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tilCurrentPass)
    TextInputLayout tilCurrentPass;
    @BindView(R.id.tilNewPass)
    TextInputLayout tilNewPass;
    @BindView(R.id.tilConfirmPass)
    TextInputLayout tilConfirmPass;

    /**
     * Null when no labels exist for the stored language; every message checks for that and uses a
     * string resource instead.
     */
    Labels labels;

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        // Only the submit button gets a click listener here.
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Labels are read once, when the screen is set up.
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
    }

    private boolean isValidated() {
        // The first failing check returns false and skips the rest. For example, a filled current
        // field with an empty new field shows the enter-password message and never checks the
        // confirm field.
        if (Validator.isEmptyString(etCurrentPass.getText().toString())) {

            // The empty current and empty new password cases show the same message.
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_password) : labels.pleaseEnterPasswordStr);
            return false;
        }

        if (Validator.isEmptyString(etNewPassword.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_password) : labels.pleaseEnterPasswordStr);
            return false;
        }
        if (Validator.isEmptyString(etConfirmPass.getText().toString())) {

            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_confirm_password) : labels.pleaseEnterConformPasswordStr);
            return false;
        }
        // An exact, case-sensitive comparison with no trimming, so "abc " and "abc" count as a
        // mismatch.
        if (!etConfirmPass.getText().toString().equals(etNewPassword.getText().toString())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.passwords_dont_match) : labels.passwordDosenTMatchStr);
            return false;
        }

        return true;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // The request is sent only when every check passes.
                if (isValidated()) {
                    callChangePassAPI();
                }
                break;
            case R.id.tvSkip:
                onBackPressed();
                break;
        }
    }


    private void callChangePassAPI() {
        // The dialog stays up until one of the two callbacks runs.
        showProgress(true);
        // The field texts are sent untrimmed, in the same form the checks above compared them.
        RetrofitClient.createService().changePassword(etCurrentPass.getText().toString(), etNewPassword.getText().toString(), etConfirmPass.getText().toString(), AppConstants.IP).enqueue(new CallBack<LoginResponse>(this) {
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

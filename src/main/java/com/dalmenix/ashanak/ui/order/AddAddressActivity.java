/*
 * Shows a form for a shipping address, prefilled from an optional ShippingAddress passed in the
 * intent, with the title and hints taken from language-specific Labels when they exist. Save
 * checks the fields in a fixed order and stops at the first empty one with a snackbar. If all
 * fields are filled, it shows progress and hands the trimmed values to AddAddressViewModel. When
 * the request gets a response, the view model calls addressUpdated through
 * AddressBookPageNavigator, which hides progress, returns RESULT_OK and closes the screen.
 */
package com.dalmenix.ashanak.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.ShippingAddress;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.utils.Validator;

public class AddAddressActivity extends BaseActivity implements AddressBookPageNavigator {
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.etfName)
    EditText etfName;
    @BindView(R.id.etlName)
    EditText etlName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCountry)
    EditText etCountry;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etLocality)
    EditText etLocality;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etState)
    EditText etState;
    @BindView(R.id.etZip)
    EditText etZip;
    /**
     * Bound to the btnEditAddress id, which is the id onClick matches for saving.
     */
    @BindView(R.id.btnEditAddress)
    Button btnSave;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tilFname)
    TextInputLayout tilFname;
    @BindView(R.id.tilLname)
    TextInputLayout tilLname;
    @BindView(R.id.tilPhone)
    TextInputLayout tilPhone;
    @BindView(R.id.tilAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.tilLocality)
    TextInputLayout tilLocality;
    @BindView(R.id.tilCity)
    TextInputLayout tilCity;
    @BindView(R.id.tilState)
    TextInputLayout tilState;
    @BindView(R.id.tilZip)
    TextInputLayout tilZip;
    @BindView(R.id.tilCountry)
    TextInputLayout tilCountry;

    private AddAddressViewModel viewModel;
    /**
     * Null when no labels exist for the current language; every use checks for that and falls back
     * to the layout's own text or to string resources.
     */
    private Labels labels;

    public static Intent newIntent(Context context, ShippingAddress address) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        // Stored under the key initVariables reads; a null address leaves the form empty.
        intent.putExtra("address", address);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider may return an instance kept from an earlier activity, so the navigator is
        // reset to this one before any click can reach it.
        viewModel = ViewModelProviders.of(this).get(AddAddressViewModel.class);
        viewModel.setNavigator(this);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Labels are looked up by the stored language code.
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvTitle.setText(labels.addressStr);
            btnSave.setText(labels.saveStr);
            tilFname.setHint(labels.firstNameStr);
            tilLname.setHint(labels.lastNameStr);
            tilPhone.setHint(labels.mobileNumberStr);
            tilAddress.setHint(labels.addressStr);
            tilLocality.setHint(labels.localityStr);
            tilCity.setHint(labels.cityStr);
            tilState.setHint(labels.stateStr);
            tilZip.setHint(labels.zipCodeStr);
            tilCountry.setHint(labels.countryStr);
        }
    }

    @Override
    protected void initVariables() {
        if (getIntent() != null) {
            // Fields are filled only when an address was put in the intent; otherwise every field
            // keeps its layout default.
            ShippingAddress address = getIntent().getParcelableExtra("address");
            if (address != null) {
                etfName.setText(address.getfName());
                etlName.setText(address.getlName());
                etPhone.setText(address.getPhone());
                etCountry.setText(address.getCountry());
                etState.setText(address.getState());
                etCity.setText(address.getCity());
                etLocality.setText(address.getLocality());
                // The zip is turned into text with String.valueOf before it is shown.
                etZip.setText(String.valueOf(address.getZip()));
                etAddress.setText(address.getAddress());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnEditAddress:
                if (isValidated()) {
                    // Progress stays shown until addressUpdated hides it.
                    showProgress(true);
                    // Arguments follow the view model's parameter order (names, phone, country,
                    // state, city, locality, zip, address), which differs from the validation
                    // order, so keep them aligned with callCheckoutAddressAPI.
                    viewModel.callCheckoutAddressAPI(etfName.getText().toString().trim(), etlName.getText().toString().trim(),
                            etPhone.getText().toString().trim(), etCountry.getText().toString().trim(), etState.getText().toString().trim(),
                            etCity.getText().toString().trim(), etLocality.getText().toString().trim(), etZip.getText().toString().trim(),
                            etAddress.getText().toString().trim());
                }
        }
    }

    /**
     * Checks first name, last name, phone, address, locality, city, state, zip and country in that
     * order on trimmed text. It returns false at the first empty one after showing that field's
     * message, so the user sees one error at a time. Each message comes from labels, or from a
     * string resource when labels is null.
     */
    private boolean isValidated() {
        if (Validator.isEmptyString(etfName.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_first_name) : labels.enterFirstNameStr);
            return false;
        }
        if (Validator.isEmptyString(etlName.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_last_name) : labels.enterLastNameStr);
            return false;
        }
        if (Validator.isEmptyString(etPhone.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_phone) : labels.enterPhoneNoStr);
            return false;
        }
        if (Validator.isEmptyString(etAddress.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_address) : labels.pleaseEnterAddressStr);
            return false;
        }
        if (Validator.isEmptyString(etLocality.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_locality) : labels.pleaseEnterLocalityStr);
            return false;
        }
        if (Validator.isEmptyString(etCity.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_city) : labels.pleaseEnterCityStr);
            return false;
        }
        if (Validator.isEmptyString(etState.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_state) : labels.pleaseEnterStateStr);
            return false;
        }
        if (Validator.isEmptyString(etZip.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_zip) : labels.enterZipCodeStr);
            return false;
        }
        if (Validator.isEmptyString(etCountry.getText().toString().trim())) {
            showSnackBar(Validator.isNull(labels) ? getResources().getString(R.string.enter_country) : labels.pleaseEnterCountryStr);
            return false;
        }
        return true;
    }

    @Override
    public void addressUpdated() {
        // Runs from the view model's network callback; hides the progress shown when Save was
        // tapped, then returns RESULT_OK to the caller.
        showProgress(false);
        setResult(RESULT_OK);
        finish();
    }
}

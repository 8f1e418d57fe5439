/*
 * Shows the user's shipping address and opens the add-address screen to change it. onCreate links
 * an AddressBookViewModel to this activity as its AddressBookPageNavigator. initVariables shows a
 * progress indicator and asks the model for the address, and the model's network callback hands it
 * back through setAddress, which fills the name and address views. When the add-address screen
 * returns RESULT_OK for the update request code, the address is fetched again along the same path.
 */
package com.dalmenix.ashanak.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.ShippingAddress;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.order.AddAddressActivity;
import com.dalmenix.ashanak.utils.Validator;

public class AddressBookActivity extends BaseActivity implements AddressBookPageNavigator {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.btnEditAddress)
    Button btnEditAddress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    /**
     * Last non-null address given to setAddress. A null result keeps the earlier value.
     */
    private ShippingAddress shippingAddress;

    private AddressBookViewModel viewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, AddressBookActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders returns the same model for this activity across recreation, so
        // setNavigator points it at the current instance before any fetch starts.
        viewModel = ViewModelProviders.of(this).get(AddressBookViewModel.class);
        viewModel.setNavigator(this);
        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in it.
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(this);
        btnEditAddress.setOnClickListener(this);
        Labels labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        // Without labels, the title and the button keep their layout text, because both setText
        // calls sit inside this check.
        if (!Validator.isNull(labels)) {
            tvTitle.setText(getResources().getString(R.string.my_address_book));
            btnEditAddress.setText(labels.addANewAddressStr);
        }

    }

    @Override
    protected void initVariables() {
        showProgress(true);
        viewModel.getCheckoutAddress();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnEditAddress:
                // The request code pairs with onActivityResult. shippingAddress is still null if no
                // address has arrived yet.
                startActivityForResult(AddAddressActivity.newIntent(this, shippingAddress), AppConstants.Intent.REQUEST_ADDRESS_UPDATE);
                break;
        }
    }

    /**
     * A null address only hides the progress indicator and leaves the views as they were. The
     * model sends null when the request fails.
     */
    @Override
    public void setAddress(ShippingAddress address) {
        showProgress(false);
        if (address == null) {
            return;
        }
        this.shippingAddress = address;
        tvName.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.VISIBLE);

        // For first name A, last name B and phone 555 this gives "A B" above "555". A null part
        // prints as the text null.
        String addressText = String.format("%s %s", address.getfName(), address.getlName()) + "\n" + address.getPhone();
        tvName.setText(addressText);
        // Street, locality, city and state are joined by commas, then " - " and the zip, with the
        // country on its own line.
        String text = address.getAddress() +
                ", " + address.getLocality() +
                ", " + address.getCity() +
                ", " + address.getState() +
                " - " + address.getZip() +
                "\n" + address.getCountry();
        tvAddress.setText(text);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-address result reloads the address.
        if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_ADDRESS_UPDATE) {
            // No progress indicator is shown for this reload, and the new address arrives through
            // setAddress as on the first load.
            viewModel.getCheckoutAddress();
        }
    }
}

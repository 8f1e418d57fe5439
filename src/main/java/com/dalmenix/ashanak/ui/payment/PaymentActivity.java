/*
 * Shows the order's subtotal and total and, on Continue, swaps the form for a loader while
 * PaymentViewModel runs payment and then order placement, reporting back through the
 * PaymentPageNavigator methods here. Those callbacks move the screen between three states by
 * toggling four panels: the form (header and bottom), the loader and the success panel. initViews
 * sets labels, and initVariables then reads it for the currency prefix. The address ids travel as
 * intent strings and are parsed to int only when Continue is pressed. Leaving the screen returns
 * RESULT_OK, but back is ignored while the loader is visible.
 */
package com.dalmenix.ashanak.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.utils.Validator;

/**
 * Registered as the view model's navigator in onCreate and as the click listener of both buttons,
 * so every state change passes through this class.
 */
public class PaymentActivity extends BaseActivity implements PaymentPageNavigator {

    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.rbCod)
    RadioButton rbCod;

    @BindView(R.id.tvOrderPlaced)
    TextView tvOrderPlaced;
    @BindView(R.id.tvOrderProcessing)
    TextView tvOrderProcessing;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.btnShopNow)
    TextView btnShopNow;

    @BindView(R.id.tvSubTotalStr)
    TextView tvSubTotalStr;
    @BindView(R.id.tvDeliveryStr)
    TextView tvDeliveryStr;
    @BindView(R.id.tvTotalPriceStr)
    TextView tvTotalPriceStr;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPriceDetailStr)
    TextView tvPriceDetailStr;

    /**
     * Obtained per activity in onCreate; its callbacks come back through the navigator methods
     * below.
     */
    private PaymentViewModel viewModel;

    @BindView(R.id.ll_success)
    View llSuccess;
    @BindView(R.id.ll_loader)
    View llLoader;
    @BindView(R.id.ll_header)
    View llHeader;
    @BindView(R.id.ll_bottom)
    View llBottom;

    /**
     * Null when the launching intent carried no such extra; onClick checks both ids before parsing
     * them.
     */
    private String shippingAddressId;
    private String billingAddressId;
    /**
     * Localized texts for the stored language; when it is null, initViews leaves the layout's own
     * texts in place.
     */
    private Labels labels;

    /**
     * The extra keys written here must match the ones read back in initVariables.
     */
    public static Intent newIntent(Context context, String shippingAddressId, String billingAddressId, double total, double sub_total, String currency) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("shipping_address_id", shippingAddressId);
        intent.putExtra("billing_address_id", billingAddressId);
        intent.putExtra("total", total);
        intent.putExtra("sub_total", sub_total);
        intent.putExtra("currency", currency);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigator is reset on every creation because a retained view model would otherwise
        // keep calling the previous activity instance.
        viewModel = ViewModelProviders.of(PaymentActivity.this).get(PaymentViewModel.class);
        viewModel.setNavigator(this);
        setContentView(R.layout.activity_payment);
        // Binding must follow setContentView so the views exist, and initData must follow binding
        // because it touches the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        // Most texts come from string resources and only the subtotal and total headings come from
        // labels, yet all of them are skipped together when labels is null.
        if (!Validator.isNull(labels)) {
            tvTitle.setText(getResources().getString(R.string.payment));
            rbCod.setText(getResources().getString(R.string.cash_on_delivery));
            tvPriceDetailStr.setText(getResources().getString(R.string.price_details));
            tvSubTotalStr.setText(labels.subtotalStr);
            tvDeliveryStr.setText(getResources().getString(R.string.delivery));
            tvTotalPriceStr.setText(labels.totalStr);
            btnShopNow.setText(getResources().getString(R.string.continue_shopping));
            tvOrderPlaced.setText(getResources().getString(R.string.your_order_is_successfully_placed));
            tvOrderProcessing.setText(getResources().getString(R.string.please_wait_while_processing_your_order));
            btnContinue.setText(getResources().getString(R.string.continue1));
        }

        // Starting state: the form is shown, and the loader and success panel are hidden.
        llSuccess.setVisibility(View.GONE);
        llLoader.setVisibility(View.GONE);
        llHeader.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);

        // Both clicks go to onClick, which dispatches on the view id.
        btnShopNow.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

    }


    @Override
    protected void initVariables() {
        shippingAddressId = getIntent().getStringExtra("shipping_address_id");
        billingAddressId = getIntent().getStringExtra("billing_address_id");
        // Without labels the amounts are shown in SAR. A missing extra shows 0.0. The double is
        // printed as-is, e.g. 12.5 gives "<SARStr> 12.5".
        String currency = Validator.isNull(labels) ? "SAR" : labels.SARStr;
        tvTotalPrice.setText(currency + " " + getIntent().getDoubleExtra("total", 0.0));
        tvSubTotal.setText(currency + " " + getIntent().getDoubleExtra("sub_total", 0.0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnShopNow) {
            onBackPressed();
        } else if (v.getId() == R.id.btnContinue) {
            // Hiding the header and bottom removes Continue while the request runs, so it can't be
            // tapped twice.
            llSuccess.setVisibility(View.GONE);
            llLoader.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            // If either id is empty, no request is made and the form comes back with the error.
            // Non-numeric ids make parseInt throw NumberFormatException.
            if (!Validator.isEmptyString(shippingAddressId) && !Validator.isEmptyString(billingAddressId)) {
                viewModel.makePayment(Integer.parseInt(shippingAddressId), Integer.parseInt(billingAddressId));
            } else {
                onPaymentError(0, 0);
            }
        }
    }

    @Override
    public void onPaymentSuccess(int shipping_address_id, int billing_address_id) {
        // The payment step is done, so the order is placed with the same ids; this ends in
        // onOrderPlaced or onPaymentError.
        viewModel.callPlaceOrderAPI(shipping_address_id, billing_address_id);
    }

    @Override
    public void onPaymentError(int shipping_address_id, int billing_address_id) {
        // Returns to the form state so the user can try again.
        llSuccess.setVisibility(View.GONE);
        llLoader.setVisibility(View.GONE);
        llHeader.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        showSnackBar("Error");
    }

    @Override
    public void onOrderPlaced() {
        // Only the success panel stays visible and the form stays hidden.
        llLoader.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        llHeader.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While the loader shows, back does nothing, so the screen can't close mid-request.
        // Otherwise the caller gets RESULT_OK whether or not an order was placed.
        if (llLoader.getVisibility() != View.VISIBLE) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

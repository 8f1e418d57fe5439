/*
 * Shows the checkout summary for a cart and hands off to payment. The screen lists one row per
 * cart product, shows price totals in a sliding bottom panel, and shows the shipping address. The
 * cart and the checkout address arrive asynchronously from OrderSummaryViewModel: the cart through
 * a LiveData observer, and the address through the OrderSummaryPageNavigator callback setAddress.
 * Both results fill fields (response, shippingAddress, billingAddress) that the place-order click
 * checks, so that click does nothing until both have loaded. Address editing and payment run as
 * separate activities started for a result, and onActivityResult either reloads the address or
 * finishes this screen with RESULT_OK.
 */
package com.dalmenix.ashanak.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BillingAddress;
import com.dalmenix.ashanak.model.CartProduct;
import com.dalmenix.ashanak.model.GetCartResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.ShippingAddress;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.payment.PaymentActivity;
import com.dalmenix.ashanak.ui.product.ProductDetailActivity;
import com.dalmenix.ashanak.utils.AppUtils;
import com.dalmenix.ashanak.utils.Validator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderSummaryActivity extends BaseActivity implements OrderSummaryPageNavigator {

    /**
     * Bound fields are package-private rather than private because
     * OrderSummaryActivity_ViewBinding assigns them directly, and they hold views only after
     * ButterKnife.bind has run in onCreate.
     */
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.ll_price_details)
    View llPriceDetails;
    @BindView(R.id.view_price1)
    View viewPrice;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.addItemsLayout)
    LinearLayout addItemsLayout;
    @BindView(R.id.btnEditAddress)
    Button btnEditAddress;
    @BindView(R.id.tvName)
    TextView tvShippingName;
    @BindView(R.id.tvAddress)
    TextView tvShippingAddress;
    @BindView(R.id.btnPlaceOrder1)
    Button btnPlaceOrder1;
    @BindView(R.id.tvViewPrice)
    TextView tvViewPrice;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The intent carries no extras; the cart and the address are fetched over the network once the
     * screen starts.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, OrderSummaryActivity.class);
    }

    @BindView(R.id.tvShippingStr)
    TextView tvShippingStr;
    @BindView(R.id.tvSubTotalStr)
    TextView tvSubTotalStr;

    /**
     * Localized UI strings for the current language. This may be null, and then every text falls
     * back to string resources or to the literal SAR.
     */
    private Labels labels;
    /**
     * Set only by setAddress when a fetched address passes its checks; both addresses must be
     * non-null before an order can be placed.
     */
    private ShippingAddress shippingAddress;
    private BillingAddress billingAddress;

    private OrderSummaryViewModel viewModel;
    /**
     * Last cart response accepted by setData, kept for the totals passed to PaymentActivity.
     */
    private GetCartResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel =
                ViewModelProviders.of(this).get(OrderSummaryViewModel.class);
        // The navigator is attached before any address request can start, because the view model's
        // address callback calls it without a null check.
        viewModel.setNavigator(this);
        setContentView(R.layout.activity_order_summary);
        // Binding must follow setContentView, since the bound views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());

        // When labels are missing, the layout's own texts stay on these views.
        if (!Validator.isNull(labels)) {
            btnPlaceOrder1.setText(labels.placeOrderStr);
            tvShippingStr.setText(labels.shippingStr);
            tvViewPrice.setText(labels.viewPriceDetailsStr);
        }

        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The current panel state is read here rather than newState. Any state other than
                // COLLAPSED, including mid-drag, shows the total label instead of the view-details
                // prompt.
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    tvViewPrice.setText(Validator.isNull(labels) ? getResources().getString(R.string.view_price_details) : labels.viewPriceDetailsStr);
                } else {
                    tvViewPrice.setText(Validator.isNull(labels) ? getResources().getString(R.string.total) : labels.totalStr);
                }

            }
        });

        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The activity itself handles these clicks, and onClick tells the views apart by id.
        ivBack.setOnClickListener(this);
        llPriceDetails.setOnClickListener(this);
        viewPrice.setOnClickListener(this);
        btnEditAddress.setOnClickListener(this);
        btnPlaceOrder1.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The cart observer clears the progress indicator, including when the view model delivers
        // null after a failed request.
        showProgress(true);
        // getCartDetails starts the cart request as well as returning the LiveData, so subscribing
        // here is what triggers the cart load.
        viewModel.getCartDetails().observe(OrderSummaryActivity.this, new Observer<GetCartResponse>() {
            @Override
            public void onChanged(GetCartResponse response) {
                showProgress(false);
                // A null response (the failure case) or one without stores adds no rows and no
                // totals.
                if (response != null && response.getStores() != null) {
                    if (response.getStores().getStore() != null && response.getStores().getStore().getProducts() != null) {
                        for (CartProduct cartProduct : response.getStores().getStore().getProducts()) {

                            // Each product gets its own inflated row. With a null parent the row
                            // stays detached until addView appends it to addItemsLayout below.
                            final View summaryItem = getLayoutInflater().inflate(R.layout.layout_item_summry, null);
                            final ImageView ivImage =
                                    summaryItem.findViewById(R.id.imageView);
                            final TextView tvQty =
                                    summaryItem.findViewById(R.id.tvQty);

                            final TextView tvItemTitle =
                                    summaryItem.findViewById(R.id.tvTitle);

                            final TextView tvPrice =
                                    summaryItem.findViewById(R.id.tvPrice);

                            final TextView tvStoreName =
                                    summaryItem.findViewById(R.id.tvStoreName);

                            // Each prefix comes from labels when present, otherwise from string
                            // resources. For example, quantity 3 renders as the quantity label
                            // followed by ": 3".
                            tvQty.setText((Validator.isNull(labels) ? getResources().getString(R.string.qty) : labels.QTYStr) + ": " + cartProduct.getQuantity());
                            // Every row repeats the name of the single store in the response.
                            tvStoreName.setText((Validator.isNull(labels) ? getResources().getString(R.string.store_name) : labels.storeNameStr) + ": " + response.getStores().getStore().getName());
                            tvItemTitle.setText(cartProduct.getTitle());
                            // The text is label, currency and amount. For example, with no labels
                            // and price 12.5 it reads as the price label, then ": SAR 12.5".
                            tvPrice.setText((Validator.isNull(labels) ? getResources().getString(R.string.price) : labels.priceStr) + ": " + (Validator.isNull(labels) ? "SAR" : labels.SARStr) + " " + cartProduct.getPrice());

                            AppUtils.loadImage(OrderSummaryActivity.this, ivImage,
                                    cartProduct.getImage(), R.mipmap.ic_launcher);

                            // getProductId() is unboxed with intValue(), so it must be non-null
                            // for the tap to open the product page.
                            ivImage.setOnClickListener(v -> {
                                startActivity(ProductDetailActivity.newIntent(OrderSummaryActivity.this, cartProduct.getProductId().intValue()));
                            });

                            addItemsLayout.addView(summaryItem);
                        }

                    }


                    // Totals are filled whenever getStores() is non-null, even if the store has no
                    // product list.
                    setData(response);

                }


            }
        });

        // The address request runs alongside the cart request, and its result arrives through
        // setAddress.
        viewModel.getCheckoutAddress();
    }

    /**
     * Fills the price panel and keeps the response for placing an order, with shipping always
     * shown as zero. For example, total 40 with no labels gives "SAR 40" and shipping "SAR 0".
     */
    private void setData(GetCartResponse response) {
        if (response != null && response.getStores() != null && response.getStores().getStore() != null) {

            String currency = Validator.isNull(labels) ? "SAR" : labels.SARStr;
            this.response = response;
            tvPrice1.setText(currency + " " + response.getStores().getStore().getTotal());
            tvSubTotal.setText(currency + " " + response.getStores().getStore().getSubTotal());
            tvShipping.setText(currency + " " + "0");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.view_price1:
                // Tapping the price strip only expands the panel; nothing here collapses it.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case R.id.btnEditAddress:
                // The address editor is REQUEST_ADDRESS_UPDATE. On RESULT_OK the checkout address
                // is fetched again.
                startActivityForResult(AddAddressActivity.newIntent(this, shippingAddress), AppConstants.Intent.REQUEST_ADDRESS_UPDATE);
                break;
            // If any of the checks below fails, the tap is ignored with no feedback.
            case R.id.btnPlaceOrder1:

                // An order can only be placed once both addresses are known
                if (response != null && response.getStores().getStore() != null
                        && shippingAddress != null && billingAddress != null) {
                    // Payment is REQUEST_PLACE_ORDER. response is only assigned after setData has
                    // checked getStores(), so the getStores() calls here cannot return null.
                    startActivityForResult(PaymentActivity.newIntent(this,
                            shippingAddress.getAddressShippingId(),
                            billingAddress.getAddressBillingId(),
                            response.getStores().getStore().getTotal().doubleValue(),
                            response.getStores().getStore().getSubTotal().doubleValue(),
                            "SAR"), AppConstants.Intent.REQUEST_PLACE_ORDER);
                }


                break;
        }
    }

    /**
     * Called from the view model's address callback. An address missing a first name or zip, or a
     * missing billing address, opens the editor through a simulated click instead of being shown.
     * The stored addresses are left unchanged in that case, so a previously accepted pair stays
     * usable.
     */
    @Override
    public void setAddress(ShippingAddress shippingAddress, BillingAddress billingAddress) {
        showProgress(false);
        if (shippingAddress == null || Validator.isEmptyString(shippingAddress.getfName()) ||
                Validator.isEmptyString(shippingAddress.getZip()) || billingAddress == null) {
            // After the editor returns RESULT_OK the address is fetched and checked again, so this
            // repeats until a complete address comes back or the user cancels.
            btnEditAddress.performClick();
        } else {
            this.shippingAddress = shippingAddress;
            this.billingAddress = billingAddress;
            tvShippingName.setVisibility(View.VISIBLE);
            tvShippingAddress.setVisibility(View.VISIBLE);
            // For example, first name A, last name B and phone 123 give "A B" with "123" on the
            // next line.
            tvShippingName.setText(String.format("%s %s", shippingAddress.getfName(), shippingAddress.getlName()) + "\n" +
                    shippingAddress.getPhone());
            // The format is "address, locality, city, state - zip", with the country on its own
            // line.
            tvShippingAddress.setText(shippingAddress.getAddress() + ", " + shippingAddress.getLocality() + ", " +
                    shippingAddress.getCity() + ", " +
                    shippingAddress.getState() + " - " + shippingAddress.getZip() + "\n" +
                    shippingAddress.getCountry());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act here; a cancelled editor or payment leaves the screen as it
        // is.
        if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_ADDRESS_UPDATE) {
            viewModel.getCheckoutAddress();
        } else if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_PLACE_ORDER) {
            // A successful payment is passed on to whoever started this screen, which then closes.
            setResult(RESULT_OK);
            finish();
        }
    }
}

/*
 * Shows one store's cart, lets the user change quantities or remove products from CartAdapter
 * rows, and starts checkout. The CartViewModel's LiveData from getCartDetails feeds the observer
 * in initVariables, which rebuilds the list and totals on each value or switches to the empty-cart
 * view. Rows call updateProductQty and deleteProduct, which show the progress indicator and pass
 * the change to the model; in this activity only the cart observer hides the indicator again. The
 * price area expands a sliding panel, and a successful order from the summary screen closes the
 * cart with RESULT_OK.
 */
package com.dalmenix.ashanak.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.GetCartResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.order.OrderSummaryActivity;
import com.dalmenix.ashanak.utils.Validator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CartActivity extends BaseActivity implements CartPageNavigator {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tvViewPrice)
    TextView tvViewPrice;
    @BindView(R.id.view_price1)
    View viewPrice;
    @BindView(R.id.ll_bottom)
    View llBottom;
    @BindView(R.id.ll_no_data)
    View llNoData;
    @BindView(R.id.btnShopNow)
    Button btnShopNow;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.tvPrice1)
    TextView tvPrice1;
    @BindView(R.id.btnPlaceOrder1)
    Button btnPlaceOrder1;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvShipping)
    TextView tvShipping;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCartEmpty)
    TextView tvCartEmpty;
    @BindView(R.id.tvAddItemToCart)
    TextView tvAddItemToCart;
    @BindView(R.id.tvSubTotalStr)
    TextView tvSubTotalStr;
    @BindView(R.id.tvShippingStr)
    TextView tvShippingStr;

    /**
     * Localized strings for the current language, read in initViews. When null, string resources
     * and the "SAR" fallback are used instead.
     */
    private Labels labels;
    private CartViewModel viewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, CartActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model survives recreation of the activity, so setNavigator has to re-point it at
        // this instance each time.
        viewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        viewModel.setNavigator(this);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {

        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)){
            tvTitle.setText(labels.myCartStr);
            tvCartEmpty.setText(labels.yourCartIsEmptyStr);
            tvSubTotalStr.setText(labels.subtotalStr);
            tvShippingStr.setText(labels.shippingStr);
            btnPlaceOrder1.setText(labels.placeOrderStr);
        }
        // The listener reads the layout's current state rather than newState. COLLAPSED shows the
        // view-price-details text, and every other state shows the total text.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    tvViewPrice.setText(Validator.isNull(labels) ? getResources().getString(R.string.view_price_details) : labels.viewPriceDetailsStr);
                } else {
                    tvViewPrice.setText(Validator.isNull(labels) ? getResources().getString(R.string.total) : labels.totalStr);
                }
            }
        });

        // Taps on the faded area reach this empty listener and do nothing here.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // All four clicks route to onClick below.
        ivBack.setOnClickListener(this);
        viewPrice.setOnClickListener(this);
        btnPlaceOrder1.setOnClickListener(this);
        btnShopNow.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        showProgress(true);
        // LiveData delivers values while this activity is at least started, so the same observer
        // handles the first load and any later cart values.
        viewModel.getCartDetails()
                .observe(this, response -> {
                    showProgress(false);
                    Log.e("getCartDetails", "getCartDetails");
                    // Every level from response down to products must be non-null for the list to
                    // show; a gap at any level is treated as an empty cart.
                    if (response != null && response.getStores() != null && response.getStores().getStore() != null &&
                            response.getStores().getStore().getProducts() != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        // A new adapter is built for every value, and the store's name is shown on
                        // each row.
                        recyclerView.setAdapter(new CartAdapter(this, response.getStores().getStore().getProducts(), response.getStores().getStore().getName()));
                        llBottom.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        setData(response);
                    } else {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        // A null list gives zero rows. llBottom turns INVISIBLE, which keeps its
                        // space, while the empty-cart view appears.
                        recyclerView.setAdapter(new CartAdapter(this, null,""));
                        llBottom.setVisibility(View.INVISIBLE);
                        llNoData.setVisibility(View.VISIBLE);
                    }

                });
    }

    @Override
    public void onItemDeleted(int id) {

    }

    /**
     * Called by a CartAdapter row when its spinner picks a new quantity. qty is the spinner's
     * text, such as "3".
     */
    public void updateProductQty(int productId, String qty) {
        showProgress(true);
        viewModel.updateCart(productId, qty);
    }

    /**
     * Called from a row's remove icon with the cart product id, not the catalogue product id.
     */
    public void deleteProduct(int productId) {
        showProgress(true);
        viewModel.deleteCartProduct(productId);
    }

    private void setData(GetCartResponse response) {
        if (response == null || response.getStores() == null || response.getStores().getStore() == null) {
            return;
        }
        // Total and subtotal are printed after the currency as returned. For example, SAR and 120
        // give "SAR 120", and shipping always reads the currency followed by 0.
        String currency = Validator.isNull(labels) ? "SAR" : labels.SARStr;
        tvPrice1.setText(currency + " " + response.getStores().getStore().getTotal());
        tvSubTotal.setText(currency + " " + response.getStores().getStore().getSubTotal());
        tvShipping.setText(currency + " " + 0);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            // Shop Now on the empty-cart view leaves the same way as the back arrow.
            case R.id.btnShopNow:
                onBackPressed();
                break;
            case R.id.view_price1:
                // Opening the panel fires the listener above, which switches the header to the
                // total text.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case R.id.btnPlaceOrder1:
                // The request code pairs with onActivityResult below.
                startActivityForResult(OrderSummaryActivity.newIntent(this), AppConstants.Intent.REQUEST_PLACE_ORDER);
                break;
        }
    }

    @Override
    public void updateQty(int qty) {
        Log.e("CartAcivity", "qty-updated " + qty);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing RESULT_OK on tells the screen that opened the cart that an order was placed, and
        // finish closes the cart after checkout.
        if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_PLACE_ORDER) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

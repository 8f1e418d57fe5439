/*
 * Shows one order's details. It reads an order id from the launching intent and requests that
 * order from the server. From the reply it fills the header, payment, shipping, totals, product
 * rows and both addresses. Captions are set in initViews from Labels or string resources. The same
 * labels field later supplies the currency and price captions in the callback, with fixed defaults
 * when it is null. Each part of the response is null-checked on its own, so a partial reply fills
 * only the sections it contains.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.OrderDetailResponse;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.utils.AppUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.util.List;

import retrofit2.Call;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    View ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;

    @BindView(R.id.tvShippingMethod)
    TextView tvShippingMethod;

    @BindView(R.id.addItemsLayout)
    LinearLayout addItemsLayout;

    @BindView(R.id.tvTax)
    TextView tvTax;

    @BindView(R.id.tvShipping)
    TextView tvShipping;

    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;

    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.tvBillingAddress)
    TextView tvBillingAddress;

    @BindView(R.id.tvShippingAddress)
    TextView tvShippingAddress;

    @BindView(R.id.tvBillingName)
    TextView tvBillingName;

    @BindView(R.id.tvShippingName)
    TextView tvShippingName;

    @BindView(R.id.tvOrderInfoStr)
    TextView tvOrderInfoStr;

    @BindView(R.id.tvDateStr)
    TextView tvDateStr;

    @BindView(R.id.tvOrderStatusStr)
    TextView tvOrderStatusStr;

    @BindView(R.id.tvDeliveryTimeStr)
    TextView tvDeliveryTimeStr;

    @BindView(R.id.tvPaymentMethodStr)
    TextView tvPaymentMethodStr;

    @BindView(R.id.tvShippingMethodStr)
    TextView tvShippingMethodStr;

    @BindView(R.id.tvProductStr)
    TextView tvProductStr;

    @BindView(R.id.tvSubTotalStr)
    TextView tvSubTotalStr;

    @BindView(R.id.tvTaxesStr)
    TextView tvTaxesStr;

    @BindView(R.id.tvShippingCostStr)
    TextView tvShippingCostStr;

    @BindView(R.id.tvViewPrice)
    TextView tvViewPrice;

    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;

    @BindView(R.id.llDeliveryTime)
    View llDeliveryTime;

    /**
     * Set in initViews and read again inside the response callback; it may be null, and the
     * callback then uses defaults.
     */
    private Labels labels;

    /**
     * Stores the id under "order_id", the key initVariables reads; a null orderId means no request
     * is made.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intentObj = new Intent(context, OrderDetailsActivity.class);
        intentObj.putExtra("order_id", orderId);
        return intentObj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(this);

        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        // Every caption, even the ones taken from string resources, is set only when labels exist,
        // so without labels all captions keep their layout text.
        if (!Validator.isNull(labels)) {
            tvTitle.setText(labels.orderDetailsStr);
            tvBillingName.setText(getResources().getString(R.string.billing_address));
            tvShippingName.setText(getResources().getString(R.string.shipping_address));
            tvOrderInfoStr.setText(getResources().getString(R.string.order_information));
            tvDateStr.setText(getResources().getString(R.string.date));
            tvOrderStatusStr.setText(labels.orderStatusStr);
            tvDeliveryTimeStr.setText(getResources().getString(R.string.delivery_time));
            tvPaymentMethodStr.setText(getResources().getString(R.string.payment_method));
            tvShippingMethodStr.setText(getResources().getString(R.string.shipping_method));
            tvProductStr.setText(labels.itemsStr);
            tvSubTotalStr.setText(labels.subtotalStr);
            tvTaxesStr.setText(getResources().getString(R.string.taxes));
            tvShippingCostStr.setText(labels.shippingStr);
            tvViewPrice.setText(getResources().getString(R.string.view_price_details));
        }
    }

    @Override
    protected void initVariables() {
        // A missing intent or a missing extra skips the request entirely, so the screen stays
        // without data and no progress indicator is shown.
        if (getIntent() != null && getIntent().getStringExtra("order_id") != null) {
            callOrdersDetailsAPI(getIntent().getStringExtra("order_id"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (v.getId() == R.id.btnShopNow) {
            finish();
        }
    }

    private void callOrdersDetailsAPI(String orderId) {
        // The indicator is hidden in both response and failure.
        showProgress(true);
        RetrofitClient.createService().getOrderView(orderId).enqueue(new CallBack<OrderDetailResponse>(AshanakApp.getInstance().getApplicationContext()) {
            @Override
            public void response(OrderDetailResponse response) {
                showProgress(false);
                // Removes product rows from any earlier response so a repeated response does not
                // duplicate them. This runs before the null check, so a null response also leaves
                // the list empty.
                addItemsLayout.removeAllViews();

                if (response != null) {
                    OrderDetailResponse.Order order = response.getOrders();
                    if (order != null) {
                        tvOrderDate.setText(order.getOrderDate() + "");
                        // The delivery-time row appears only for a value of at least two
                        // characters; for example "5" hides the row while "10" shows it.
                        if(!Validator.isEmptyString(order.getDeliveryTime()) && order.getDeliveryTime().length() >= 2) {
                            llDeliveryTime.setVisibility(View.VISIBLE);
                            tvDeliveryTime.setText(order.getDeliveryTime() + "");
                        } else {
                            llDeliveryTime.setVisibility(View.GONE);
                        }

                        // An empty status leaves tvStatus with whatever text it already had.
                        if(!Validator.isEmptyString(order.getOrderStatus()))
                            tvStatus.setText(order.getOrderStatus() + "");
                        // The order_s resource is used as a format pattern, with the order id as
                        // its argument.
                        tvOrderId.setText(String.format(getResources().getString(R.string.order_s), order.getOrderId()));
                    }

                    OrderDetailResponse.Payment payment = response.getPayment();
                    if(payment != null) {
                        tvPaymentMethod.setText(payment.getPaymentMethod() + "");
                    }

                    OrderDetailResponse.Shipping shipping = response.getShipping();
                    if(shipping != null) {
                        tvShippingMethod.setText(shipping.getName() + "");
                    }

                    // Totals and product rows come only from the single store in the reply;
                    // without it, those views are left unchanged.
                    if(response.getStores() != null && response.getStores().getStore() != null) {
                        OrderDetailResponse.Stores.Store store = response.getStores().getStore();
                        List<OrderDetailResponse.Stores.Store.Product> productList = store.getProducts();

                        // Uses labels.SARStr as the currency text, or the literal "SAR" when no
                        // labels are loaded.
                        String currency = Validator.isNull(labels) ? "SAR" : labels.SARStr;
                        // Tax, shipping and subtotal show bare values through String.valueOf; only
                        // the total below gets the currency in front, followed by a space.
                        tvTax.setText(String.valueOf(store.getTax()));
                        tvShipping.setText(String.valueOf(store.getShippingMethodPrice()));
                        tvSubTotal.setText(String.valueOf(store.getSubTotal()));
                        tvTotalPrice.setText(currency + " " + store.getTotal());

                        if(!Validator.isNullOrEmpty(productList)) {
                            for (OrderDetailResponse.Stores.Store.Product product : productList) {
                                // With a null parent, the row root's layout_ attributes are not
                                // applied; addView then gives the row default LinearLayout params.
                                View view = getLayoutInflater().inflate(R.layout.layout_item_summry, null);
                                ImageView imageView = view.findViewById(R.id.imageView);
                                TextView tvQty = view.findViewById(R.id.tvQty);
                                // This local tvTitle shadows the activity's title field; inside
                                // the loop the name refers to the row's title view.
                                TextView tvTitle = view.findViewById(R.id.tvTitle);
                                TextView tvPrice = view.findViewById(R.id.tvPrice);

                                // In each row, the view named tvStoreName shows the product SKU,
                                // formatted through the product_code string.
                                TextView tvStoreName = view.findViewById(R.id.tvStoreName);

                                tvStoreName.setText(String.format(getResources().getString(R.string.product_code), product.getProductSku()));
                                tvQty.setText(String.format(getResources().getString(R.string.qty_), product.getQuantity()));
                                tvTitle.setText(product.getTitle());
                                // The price line is caption, colon, currency, then price; with
                                // labels absent and currency "SAR" it reads as the resource price
                                // caption, ": SAR ", then the value.
                                tvPrice.setText((Validator.isNull(labels) ? getResources().getString(R.string.price) : labels.priceStr) + ": " + currency + " " + product.getPrice());
                                AppUtils.loadImage(OrderDetailsActivity.this, imageView, product.getImage(), R.mipmap.ic_launcher);
                                addItemsLayout.addView(view);

                            }
                        }
                    }

                    if (response.getBillingAddress() != null) {
                        // Every double quote and square bracket is removed from toString; for
                        // example ["Street","City"] becomes Street,City.
                        tvBillingAddress.setText(response.getBillingAddress().toString().replaceAll("\"", "").replace("[","").replace("]",""));
                    }

                    if (response.getShippingAddress() != null) {
                        // Applies the same quote and bracket stripping as the billing address.
                        tvShippingAddress.setText(response.getShippingAddress().toString().replaceAll("\"", "").replace("[","").replace("]",""));
                    }
                }
            }

            @Override
            public void failure(Call<BaseResponse<OrderDetailResponse>> call, String failure) {
                // On failure only the progress indicator is hidden; the fields keep their layout
                // text and no error is shown here.
                showProgress(false);
            }
        });
    }

}

/*
 * Shows the user's order list. initViews gives the RecyclerView a vertical LinearLayoutManager and
 * takes the title from Labels when any exist. initVariables starts one asynchronous orders request
 * for the configured store. Its callback either fills the list with a MyOrderAdapter or shows the
 * empty-state view. The back icon and the Shop Now button both leave the screen.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.GetOrdersResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.cart.MyOrderAdapter;
import com.dalmenix.ashanak.utils.Validator;

import retrofit2.Call;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ivBack)
    View ivBack;

    @BindView(R.id.ll_no_data)
    View llNoData;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btnShopNow)
    View btnShopNow;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This activity handles both clicks in onClick.
        ivBack.setOnClickListener(this);
        btnShopNow.setOnClickListener(this);

        Labels labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvTitle.setText(labels.myOrdersStr);
        }
    }

    @Override
    protected void initVariables() {
        callMyOrdersAPI();
    }

    @Override
    public void onClick(View v) {
        // ivBack goes through onBackPressed, while btnShopNow calls finish() directly.
        if(v.getId() == R.id.ivBack){
            onBackPressed();
        } else if(v.getId() == R.id.btnShopNow){
            finish();
        }
    }

    /**
     * Shows the progress indicator, which both callback paths hide again. Results arrive later
     * through the CallBack methods, not as a return value.
     */
    private void callMyOrdersAPI() {
        showProgress(true);
        // The failure signature shows the server reply is a BaseResponse wrapping
        // GetOrdersResponse; response() receives only the inner object.
        RetrofitClient.createService().getOrders(AppConstants.AppType.STORE_ID).enqueue(new CallBack<GetOrdersResponse>(AshanakApp.getInstance().getApplicationContext()) {
            @Override
            public void response(GetOrdersResponse response) {
                showProgress(false);

                // A null response and an empty order list are treated alike: no adapter is set and
                // llNoData is shown.
                if (response != null && !Validator.isNullOrEmpty(response.getOrders())) {
                    llNoData.setVisibility(View.GONE);

                    // Each response sets a new adapter instead of updating the list in place.
                    recyclerView.setAdapter(new MyOrderAdapter(MyOrderActivity.this, response.getOrders()));
                } else
                    llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(Call<BaseResponse<GetOrdersResponse>> call, String failure) {
                showProgress(false);
                // A failed request shows the same empty-state view as an empty result, with no
                // separate error message here.
                llNoData.setVisibility(View.VISIBLE);
            }
        });
    }
}

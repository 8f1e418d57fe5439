/*
 * Lists store branch locations in a pull-to-refresh view. After binding the views, initData sets
 * the title from the language labels and sends getAllBranch for the store id while the refresh
 * spinner is shown. The response and failure callbacks hide the loaders and pass the result to
 * setData, always as page 1. setData then shows either the empty placeholder or the list, backed
 * by mLocations. Each pull-to-refresh gesture sends the same request again.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.Location;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.adapters.BranchLocationsAdapter;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;

import retrofit2.Call;

public class BranchLocationsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_loader)
    View bottomLoader;
    @BindView(R.id.cvPlaceholder)
    View cvPlaceholder;
    @BindView(R.id.tvPlaceholder)
    TextView tvPlaceholder;
    /**
     * Replaced by a new instance on every page-1 call to setData.
     */
    private BranchLocationsAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Shared list that the adapter renders; setData clears it and adds to it in place.
     */
    private ArrayList<Location> mLocations;

    public static Intent newIntent(Context context) {
        return new Intent(context, BranchLocationsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_sections);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initViews and initVariables use the bound
        // fields.
        initData();

    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The labels may be null for the stored language; the title then keeps its text from the
        // layout.
        Labels labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvTitle.setText(labels.branchLocationStr);
        }
        mLocations = new ArrayList<>();
        swipeContainer.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        swipeContainer.setOnRefreshListener(this);
        // Starts the first load as soon as the screen is set up.
        callAllBranchAPI();
    }

    private void callAllBranchAPI() {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(true);
        }

        RetrofitClient.createService().getAllBranch(AppConstants.AppType.STORE_ID).enqueue(new CallBack<ArrayList<Location>>(AshanakApp.getInstance().getApplicationContext()) {
            @Override
            public void response(ArrayList<Location> response) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                bottomLoader.setVisibility(View.GONE);
                if (response != null) {
                    // Starts from a fresh empty list, so whether the placeholder appears depends
                    // only on this response. For example, an empty response leaves both lists
                    // empty and shows the placeholder.
                    mLocations = new ArrayList<>();
                    setData(response, 1);
                }
            }

            @Override
            public void failure(Call<BaseResponse<ArrayList<Location>>> call, String error) {
                swipeContainer.setRefreshing(false);
                bottomLoader.setVisibility(View.GONE);
                // Passes null as the data. If an earlier load left items in mLocations, the
                // placeholder check fails and the adapter is rebuilt over those kept items. For
                // example, 3 kept items stay on screen after a failed refresh.
                setData(null, 1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    private void setData(ArrayList<Location> data, int page) {
        // The placeholder is shown only when both the current list and the incoming data are null
        // or empty.
        if (Validator.isNullOrEmpty(mLocations) && Validator.isNullOrEmpty(data)) {
            setPlaceHolderVisible();
            return;
        }
        // Brings the list back when data arrives after the placeholder was shown.
        if (cvPlaceholder != null && cvPlaceholder.getVisibility() == View.VISIBLE) {
            cvPlaceholder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (mLocations == null) {
            mLocations = new ArrayList<>();
        }
        // Page 1 with data replaces the contents; other pages append. Page 1 with no data keeps
        // the existing items.
        if (page == 1 && !Validator.isNullOrEmpty(data)) {
            mLocations.clear();
        }
        if (!Validator.isNullOrEmpty(data)) {
            mLocations.addAll(data);
        }
        // Only a page other than 1 with an existing adapter just refreshes it; every page-1 call
        // builds a new adapter over mLocations.
        if (adapter != null && page != 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new BranchLocationsAdapter(this, mLocations);
            recyclerView.setAdapter(adapter);

        }

    }

    private void setPlaceHolderVisible() {
        // If the placeholder view is missing, the list stays as it is.
        if (cvPlaceholder != null) {
            cvPlaceholder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        callAllBranchAPI();
    }
}

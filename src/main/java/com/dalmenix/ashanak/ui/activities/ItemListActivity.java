/*
 * Lists the products of one category, the special offers, or the featured products, and switches
 * between a two-column grid and a single list. newIntent carries a category id and a display name.
 * initVariables picks the request from the id, and each request's success handler replaces
 * mProducts and redraws the grid. The tvListGrid tag holds the layout the toggle will switch to
 * next. showGrid and showList each rebuild the layout manager and adapter from mProducts and from
 * the labels read in initViews.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.AshanakApp;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.BaseResponse;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.Product;
import com.dalmenix.ashanak.network.CallBack;
import com.dalmenix.ashanak.network.RetrofitClient;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.adapters.ItemGridAdapter;
import com.dalmenix.ashanak.ui.adapters.ItemListAdapter;
import com.dalmenix.ashanak.ui.cart.CartActivity;
import com.dalmenix.ashanak.utils.AppUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ItemListActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.ivShare)
    View ivShare;
    @BindView(R.id.ivCart)
    View ivCart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvListGrid)
    TextView tvListGrid;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCounts)
    TextView tvCounts;
    /**
     * Each successful response replaces this list as a whole. The adapters are built around
     * whichever list is current when showGrid or showList runs.
     */
    private List<Product> mProducts;
    private Labels labels;


    /**
     * initVariables shows name as the title and uses categoryId to choose which products to
     * request.
     */
    public static Intent newIntent(Context context, String categoryId, String name) {
        Intent intent = new Intent(context, ItemListActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        tvListGrid.setOnClickListener(this);
        // The tag names the layout the toggle switches to, not the one on screen. It starts as
        // list because each response shows the grid first.
        tvListGrid.setTag("list");
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCart.setOnClickListener(this);
        // Labels depend on the saved language and may be null. showGrid and showList then show
        // prices in SAR.
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        if (!Validator.isNull(labels)) {
            tvTitle.setText(getResources().getString(R.string.my_address_book));
        }
    }

    @Override
    protected void initVariables() {
        mProducts = new ArrayList<>();

        if (getIntent() != null) {
            String categoryId = getIntent().getStringExtra("category_id");
            String name = getIntent().getStringExtra("name");
            tvTitle.setText(name);
            // Example: "-1" calls callSpecialOfferAPI, "-2" calls callFeaturedProducts, and "15"
            // browses category 15. An empty or null id sends no request and leaves the list blank.
            if (!Validator.isEmptyString(categoryId)) {
                if (categoryId.equalsIgnoreCase("-1")) {
                    callSpecialOfferAPI();
                } else if (!Validator.isEmptyString(categoryId) && categoryId.equalsIgnoreCase("-2")) {
                    callFeaturedProducts();
                } else {
                    callBrowseProductsAPI(categoryId);
                }
            }
        }
    }

    void showGrid() {
        // With an empty or null list, the singular item-found text is shown without a count. With
        // 3 products it shows 3, a space, then the items-found text.
        tvCounts.setText(Validator.isNullOrEmpty(mProducts) ? getResources().getString(R.string._item_found) : mProducts.size() + " " + getResources().getString(R.string._items_found));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new ItemGridAdapter(this, mProducts, Validator.isNull(labels) ? "SAR" : labels.SARStr));
        tvListGrid.setText(getResources().getString(R.string.list));
        // After the grid is shown, the next toggle goes to the list, so the button shows the list
        // text and icon.
        tvListGrid.setTag("list");
        tvListGrid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list, 0, 0, 0);
    }

    void showList() {
        tvCounts.setText(Validator.isNullOrEmpty(mProducts) ? getResources().getString(R.string._item_found) : mProducts.size() + " " + getResources().getString(R.string._items_found));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ItemListAdapter(this, mProducts, Validator.isNull(labels) ? "SAR" : labels.SARStr));
        tvListGrid.setText(getResources().getString(R.string.grid));
        // After the list is shown, the next toggle goes to the grid.
        tvListGrid.setTag("grid");
        tvListGrid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grid, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvListGrid:
                // Reads the tag set by the last showGrid or showList. grid shows the grid, and
                // anything else shows the list, including the initial list tag before any
                // response.
                if (tvListGrid.getTag().toString().equalsIgnoreCase("grid")) {
                    showGrid();

                } else {
                    showList();
                }
                break;
            case R.id.ivShare:
                AppUtils.share(this, getResources().getString(R.string.share), "");
                break;
            case R.id.ivCart:
                // Opens the cart for a result, as a placed order closes it.
                startActivityForResult(CartActivity.newIntent(this), AppConstants.Intent.REQUEST_PLACE_ORDER);
                break;
        }
    }

    private void callSpecialOfferAPI() {
        // A null response body leaves the current list and screen unchanged. A failure only hides
        // the progress.
        RetrofitClient.createService().getHighlightProducts(AppConstants.AppType.STORE_ID)
                .enqueue(new CallBack<List<Product>>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(List<Product> response) {
                        showProgress(false);
                        if (response != null) {
                            mProducts = response;
                            showGrid();
                        }
                    }

                    @Override
                    public void failure(Call<BaseResponse<List<Product>>> call, String error) {
                        showProgress(false);
                    }
                });
    }

    private void callFeaturedProducts() {
        // Same handling as the special offers: only a non-null body replaces the list and redraws
        // the grid.
        RetrofitClient.createService().featuredProducts(AppConstants.AppType.STORE_ID)
                .enqueue(new CallBack<List<Product>>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(List<Product> response) {
                        showProgress(false);
                        if (response != null) {
                            mProducts = response;
                            showGrid();
                        }
                    }

                    @Override
                    public void failure(Call<BaseResponse<List<Product>>> call, String error) {
                        showProgress(false);
                    }
                });
    }

    private void callBrowseProductsAPI(String categoryId) {
        // Shows the progress before the request. Both response and failure hide it again, and a
        // null body keeps the previous list.
        showProgress(true);
        RetrofitClient.createService().browseSectionProducts(AppConstants.AppType.STORE_ID, categoryId)
                .enqueue(new CallBack<List<Product>>(AshanakApp.getInstance().getApplicationContext()) {
                    @Override
                    public void response(List<Product> response) {
                        showProgress(false);
                        if (response != null) {
                            mProducts = response;
                            showGrid();
                        }
                    }

                    @Override
                    public void failure(Call<BaseResponse<List<Product>>> call, String error) {
                        showProgress(false);
                    }
                });
    }
}

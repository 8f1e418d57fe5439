/*
 * Shows one product's details, loaded by id through ProductViewModel as LiveData. The data fills
 * an image pager, the price, discount and stock lines, an HTML description in a WebView and a
 * horizontal list of related products from the same store. Compare, wishlist, add-to-cart and
 * buy-now need a logged-in user. Add-to-cart results come back through the navigator callbacks,
 * which either open the cart or show a snackbar, in some cases after a contact dialog. The cart is
 * opened with REQUEST_PLACE_ORDER, and an OK result from it closes this screen with OK too.
 * product stays null until the details arrive, which gates sharing and the contact dialog.
 */
package com.dalmenix.ashanak.ui.product;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.common.AppConstants;
import com.dalmenix.ashanak.model.Image;
import com.dalmenix.ashanak.model.Labels;
import com.dalmenix.ashanak.model.Product;
import com.dalmenix.ashanak.model.ProductDetail;
import com.dalmenix.ashanak.preference.MainDataManager;
import com.dalmenix.ashanak.ui.activities.BaseActivity;
import com.dalmenix.ashanak.ui.activities.LoginActivity;
import com.dalmenix.ashanak.ui.cart.CartActivity;
import com.dalmenix.ashanak.ui.dialog.AddContactDialog;
import com.dalmenix.ashanak.ui.home.HomeRecyclerAdapter;
import com.dalmenix.ashanak.ui.home.ItemBannerPagerAdapter;
import com.dalmenix.ashanak.utils.AppUtils;
import com.dalmenix.ashanak.utils.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the navigator for ProductViewModel's add-to-cart and contact callbacks, and as the click
 * listener for every action view.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailPageNavigator {

    /**
     * Zero means no product. Add to cart is skipped in that case, while Buy Now does not check.
     */
    private int mProductId;

    @BindView(R.id.tabDots)
    TabLayout tabLayout;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.ivCart)
    View ivCart;

    @BindView(R.id.ivShare)
    View ivShare;
    @BindView(R.id.ivOption)
    View ivOption;

    @BindView(R.id.tvWriteReview)
    TextView tvWriteReview;

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.tvRating)
    TextView tvRating;

    @BindView(R.id.tvAddCompare)
    TextView tvAddCompare;
    @BindView(R.id.tvAddWishlist)
    TextView tvAddWishlist;
    @BindView(R.id.tvAddToCart)
    TextView tvAddToCart;
    @BindView(R.id.tvBuyNow)
    TextView tvBuyNow;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvStock)
    TextView tvStock;

    @BindView(R.id.ll_related_items)
    LinearLayout mRelatedItems;

    /**
     * When null, prices use the SAR prefix and each text falls back to a string resource.
     */
    private Labels labels;
    private ProductViewModel viewModel;
    /**
     * Null until the details arrive, which gates sharing and the contact-for-price dialog.
     */
    private ProductDetail product;

    /**
     * Passing 0 as the id makes initVariables load nothing.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(ProductDetailActivity.this).get(ProductViewModel.class);
        viewModel.setNavigator(this);
        setContentView(R.layout.activity_item_details);
        ButterKnife.bind(this);
        // Applies the stored language to the resources and to the default locale before initData,
        // so strings read after this point use it.
        String langCode = getDataManager().getLanguage().toLowerCase();
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        initData();
    }

    @Override
    protected void initViews() {
        // Null labels fall back to the app's own texts where they are read later.
        labels = MainDataManager.getInstance().getLabels(getDataManager().getLanguage());
        // The dots follow the pager and, with auto-refresh on, update when the adapter is set
        // later.
        tabLayout.setupWithViewPager(viewPager, true);

        ivBack.setOnClickListener(this);
        ivCart.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivOption.setOnClickListener(this);
        tvAddCompare.setOnClickListener(this);
        tvAddWishlist.setOnClickListener(this);
        tvAddToCart.setOnClickListener(this);
        tvBuyNow.setOnClickListener(this);
        tvWriteReview.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {

        // A missing or zero id loads nothing and shows no progress.
        if (getIntent().getIntExtra("product_id", 0) != 0) {
            mProductId = getIntent().getIntExtra("product_id", 0);
            showProgress(true);
            // The observer is tied to this activity's lifecycle. Progress is hidden on any
            // emission, including a null result.
            viewModel.getProductDetails(mProductId).observe(this, itemDetails -> {
                showProgress(false);
                if (itemDetails != null) {
                    // product is kept even when there are no images, so sharing still works.
                    product = itemDetails;
                    List<Image> images = itemDetails.getImages();
                    // The title, rating, prices and everything else are only filled in when the
                    // product has at least one image.
                    if (!Validator.isNullOrEmpty(images)) {
                        viewPager.setAdapter(new ItemBannerPagerAdapter(this, images));
                        tvTitle.setText(itemDetails.getTitle());
                        tvRating.setText(itemDetails.getRatingAvg());
                        // For 12 reviews this reads "(12) " followed by the write-review text.
                        tvWriteReview.setText("(" + itemDetails.getReviewCount() + ") " + (Validator.isNull(labels) ? getResources().getString(R.string.write_review) : labels.writeAReviewStr));
                        if (itemDetails.getInformation() != null && itemDetails.getInformation().getPrice() != null) {
                            String currency = Validator.isNull(labels) ? "SAR" : labels.SARStr;
                            // A non-zero discounted amount is shown as it is. Otherwise the
                            // regular price goes through convertDecimal, so a discounted amount of
                            // 0.0 shows the formatted regular price.
                            if (itemDetails.getInformation().getPrice().getDiscountedAmount() != 0.0) {
                                tvPrice.setText(currency + " " + itemDetails.getInformation().getPrice().getDiscountedAmount());
                            } else {
                                tvPrice.setText(currency + " " + AppUtils.convertDecimal(itemDetails.getInformation().getPrice().getPrice()));
                            }

                            // The regular price is shown struck through even when there is no
                            // discount.
                            tvTotalPrice.setText(currency + " " + AppUtils.convertDecimal(itemDetails.getInformation().getPrice().getPrice()));
                            // OR-ing keeps the paint flags the view already has.
                            tvTotalPrice.setPaintFlags(tvTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            tvDiscount.setText(itemDetails.getInformation().getPrice().getDiscountPercentage() + getResources().getString(R.string._off));
                            // In stock is shown in green; out of stock uses the primary color.
                            if (itemDetails.getInformation().getPrice().isInStock()) {
                                tvStock.setText(getResources().getString(R.string.in_stock));
                                tvStock.setTextColor(getResources().getColor(R.color.green));
                            } else {
                                tvStock.setText(getResources().getString(R.string.out_of_stock));
                                tvStock.setTextColor(getResources().getColor(R.color.colorPrimary));
                            }

                            if (!Validator.isEmptyString(itemDetails.getInformation().getDescription())) {
                                // JavaScript and file access are off. The asset base URL only
                                // affects how relative references in the description resolve.
                                webView.getSettings().setDefaultTextEncodingName("utf-8");
                                webView.getSettings().setJavaScriptEnabled(false);
                                webView.getSettings().setAllowFileAccess(false);
                                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                                webView.getSettings().setLoadWithOverviewMode(true);
                                webView.getSettings().setUseWideViewPort(false);
                                webView.setWebChromeClient(new WebChromeClient());
                                webView.loadDataWithBaseURL("file:///android_asset/", itemDetails.getInformation().getDescription(), "text/html", "utf-8", null);
                            }
                            if (!Validator.isNull(itemDetails.getInformation().getRelatedProducts())) {
                                ArrayList<Product> items = itemDetails.getInformation().getRelatedProducts().getProducts();
                                if (!Validator.isNullOrEmpty(items)) {
                                    // Only items from this app's store are listed, and click
                                    // positions index this filtered list.
                                    ArrayList<Product> similarItemArray = getRelatedProducts(items);
                                    // A new section is appended to mRelatedItems for each load.
                                    View view = getLayoutInflater().inflate(R.layout.layout_related_item, null);
                                    ((TextView) view.findViewById(R.id.tv_heading)).setText(Validator.isNull(labels) ? getResources().getString(R.string.similar_products) : labels.similarProductStr);
                                    RecyclerView mSimilarRecyclerView = view.findViewById(R.id.recyclerView);
                                    // The list scrolls horizontally, and fixed size tells the
                                    // RecyclerView that item changes won't resize it.
                                    mSimilarRecyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailActivity.this, RecyclerView.HORIZONTAL, false));
                                    mSimilarRecyclerView.setHasFixedSize(true);
                                    mRelatedItems.addView(view);
                                    HomeRecyclerAdapter mAdapter = new HomeRecyclerAdapter(ProductDetailActivity.this, similarItemArray, true);
                                    mSimilarRecyclerView.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener((view1, position) -> {
                                        // Opens another instance of this screen for the tapped
                                        // product.
                                        ProductDetailActivity.this.startActivity(newIntent(ProductDetailActivity.this, similarItemArray.get(position).getProductId()));
                                    });
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns a new list of the non-null items whose store id equals STORE_ID parsed as an int;
     * null or empty input gives an empty list. For example, an item with store id 7 is kept only
     * if STORE_ID is "7". parseInt throws NumberFormatException if STORE_ID is not numeric.
     */
    private ArrayList<Product> getRelatedProducts(ArrayList<Product> items) {
        ArrayList<Product> transformedItems = new ArrayList<>();
        if (Validator.isNullOrEmpty(items)) {
            return transformedItems;
        }
        for (Product item : items) {
            if (item != null && item.getStoreId() == Integer.parseInt(AppConstants.AppType.STORE_ID)) {
                transformedItems.add(item);
            }
        }
        return transformedItems;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivCart:
                // The request code is checked in onActivityResult. RESULT_OK from the cart closes
                // this screen too.
                startActivityForResult(CartActivity.newIntent(this), AppConstants.Intent.REQUEST_PLACE_ORDER);
                break;
            case R.id.ivShare:
                // Sharing waits until the details have loaded.
                if (product != null) {
                    AppUtils.share(this, getResources().getString(R.string.share) , product.getTitle());
                }
                break;
            // Compare and wishlist share one branch: guests are sent to login, and logged-in users
            // only get a toast.
            case R.id.tvAddCompare:
            case R.id.tvAddWishlist:
            	if (!getDataManager().isLogin()){
                    startActivity(LoginActivity.newIntent(this, true));
                    // return leaves onClick at once, which has the same effect as break here.
                    return;
                }

                showToast("under development");
                break;
            case R.id.tvAddToCart:
                if (!getDataManager().isLogin()){
                    startActivity(LoginActivity.newIntent(this, true));
                    return;
                }
                // Skipped when no product id was given. Otherwise progress stays on until a
                // navigator callback hides it.
                if (mProductId != 0) {
                    showProgress(true);
                    viewModel.callAddToCartAPI(mProductId, false);
                }
                break;
            case R.id.tvBuyNow:
                if (!getDataManager().isLogin()){
                    startActivity(LoginActivity.newIntent(this, true));
                    return;
                }
                showProgress(true);
                // Unlike add to cart, this branch does not check mProductId.
                viewModel.callAddToCartAPI(mProductId, true);
                break;
        }
    }

    @Override
    public void addedToCart(boolean checkShippingAddresses) {
        showProgress(false);
        if (product != null && product.getContactForPrice()==1){
            new AddContactDialog(this, new AddContactDialog.OnClickListener() {
                @Override
                public void onAdd(String name, String contact) {
                    // The contact request needs an id and a non-empty contact, but the cart step
                    // below runs either way.
                    if (mProductId != 0 && !Validator.isEmptyString(contact)) {
                        showProgress(true);
                        viewModel.callContactSellerAPI(mProductId, name, contact);
                    }
                    if (checkShippingAddresses) {
                        // Buy Now path: the cart opens right away with the place-order request
                        // code.
                        startActivityForResult(CartActivity.newIntent(ProductDetailActivity.this), AppConstants.Intent.REQUEST_PLACE_ORDER);
                    } else {
                        // The snackbar is anchored to the content view. Its action opens the cart
                        // with the same request code.
                        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), Validator.isNull(labels) ? getResources().getString(R.string.item_added_to_cart) : labels.itemAddedToCartSuccessfullyStr, Snackbar.LENGTH_LONG)
                                .setAction(Validator.isNull(labels) ? getResources().getString(R.string.my_cart) : labels.myCartStr, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivityForResult(CartActivity.newIntent(ProductDetailActivity.this), AppConstants.Intent.REQUEST_PLACE_ORDER);
                                    }
                                }).setActionTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.orange)).show();
                    }
                }
            }).show();
        } else {
            // Same cart step as inside the dialog, without the contact request.
            if (checkShippingAddresses) {
                startActivityForResult(CartActivity.newIntent(ProductDetailActivity.this), AppConstants.Intent.REQUEST_PLACE_ORDER);
            } else {
                Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), Validator.isNull(labels) ? getResources().getString(R.string.item_added_to_cart) : labels.itemAddedToCartSuccessfullyStr, Snackbar.LENGTH_LONG)
                        .setAction(Validator.isNull(labels) ? getResources().getString(R.string.my_cart) : labels.myCartStr, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivityForResult(CartActivity.newIntent(ProductDetailActivity.this), AppConstants.Intent.REQUEST_PLACE_ORDER);
                            }
                        }).setActionTextColor(ContextCompat.getColor(ProductDetailActivity.this, R.color.orange)).show();
            }
        }
    }

    @Override
    public void hideProgress() {
        showProgress(false);
    }

    @Override
    public void contactAdded(String message) {
        showProgress(false);
        if (!Validator.isEmptyString(message)) {
            showToast(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result is ignored. An OK from the cart closes this screen and
        // passes OK to its own caller.
        if (resultCode == RESULT_OK && requestCode == AppConstants.Intent.REQUEST_PLACE_ORDER) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

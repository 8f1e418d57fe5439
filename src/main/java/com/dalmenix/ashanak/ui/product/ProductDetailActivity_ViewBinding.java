/*
 * Fills the view fields of a ProductDetailActivity from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window. The two-argument one
 * takes any root, so a smaller tree also works as long as it holds every id. All fields are set in
 * one pass when the binding is built and set back to null when unbind runs. A binding can be
 * unbound only once.
 */
package com.dalmenix.ashanak.ui.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalmenix.ashanak.R;

/**
 * Binds the views of ProductDetailActivity. A missing or mistyped id throws while this is built.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The decor view is the window's root, so every view set by setContentView lies under it. The
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a lookup fails.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
    // Field names need not match ids: tabLayout binds tabDots, viewPager binds pager, and
    // mRelatedItems binds ll_related_items.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // These four are bound as plain View with no class check, so any view type under those ids is
    // accepted.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivCart = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart'");
    target.ivShare = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivOption = Utils.findRequiredView(source, R.id.ivOption, "field 'ivOption'");
    target.tvWriteReview = Utils.findRequiredViewAsType(source, R.id.tvWriteReview, "field 'tvWriteReview'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", TextView.class);
    target.tvAddCompare = Utils.findRequiredViewAsType(source, R.id.tvAddCompare, "field 'tvAddCompare'", TextView.class);
    target.tvAddWishlist = Utils.findRequiredViewAsType(source, R.id.tvAddWishlist, "field 'tvAddWishlist'", TextView.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tvAddToCart, "field 'tvAddToCart'", TextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.mRelatedItems = Utils.findRequiredViewAsType(source, R.id.ll_related_items, "field 'mRelatedItems'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    ProductDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; reading any of these fields after this gives a
    // NullPointerException.
    target.tabLayout = null;
    target.webView = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivCart = null;
    target.ivShare = null;
    target.ivOption = null;
    target.tvWriteReview = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.tvRating = null;
    target.tvAddCompare = null;
    target.tvAddWishlist = null;
    target.tvAddToCart = null;
    target.tvBuyNow = null;
    target.tvDiscount = null;
    target.tvStock = null;
    target.mRelatedItems = null;
  }
}

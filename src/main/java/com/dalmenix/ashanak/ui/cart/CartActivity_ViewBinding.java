/*
 * Looks up each @BindView field of CartActivity by its view id, assigns it, and clears all of them
 * on unbind. Lookups go through ButterKnife's Utils, which throw when an id is missing from the
 * layout and, for the typed form, when the view is of another class. The one-argument constructor
 * searches the window's decor view, so setContentView has to run first.
 */
package com.dalmenix.ashanak.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target) {
    // The decor view holds the whole window, so an id is found anywhere in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fields declared as plain View use the untyped lookup, so only the id has to exist.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.tvViewPrice = Utils.findRequiredViewAsType(source, R.id.tvViewPrice, "field 'tvViewPrice'", TextView.class);
    // The field name and id differ here: viewPrice is bound to view_price1, the tap target that
    // expands the price panel.
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price1, "field 'viewPrice'");
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.btnShopNow = Utils.findRequiredViewAsType(source, R.id.btnShopNow, "field 'btnShopNow'", Button.class);
    // This lookup fails unless sliding_layout is a SlidingUpPanelLayout in the layout.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.btnPlaceOrder1 = Utils.findRequiredViewAsType(source, R.id.btnPlaceOrder1, "field 'btnPlaceOrder1'", Button.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCartEmpty = Utils.findRequiredViewAsType(source, R.id.tvCartEmpty, "field 'tvCartEmpty'", TextView.class);
    target.tvAddItemToCart = Utils.findRequiredViewAsType(source, R.id.tvAddItemToCart, "field 'tvAddItemToCart'", TextView.class);
    target.tvSubTotalStr = Utils.findRequiredViewAsType(source, R.id.tvSubTotalStr, "field 'tvSubTotalStr'", TextView.class);
    target.tvShippingStr = Utils.findRequiredViewAsType(source, R.id.tvShippingStr, "field 'tvShippingStr'", TextView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field is null, so any code that touches these views after unbind sees
    // null.
    target.recyclerView = null;
    target.ivBack = null;
    target.tvViewPrice = null;
    target.viewPrice = null;
    target.llBottom = null;
    target.llNoData = null;
    target.btnShopNow = null;
    target.slidingLayout = null;
    target.tvPrice1 = null;
    target.btnPlaceOrder1 = null;
    target.tvSubTotal = null;
    target.tvShipping = null;
    target.tvTitle = null;
    target.tvCartEmpty = null;
    target.tvAddItemToCart = null;
    target.tvSubTotalStr = null;
    target.tvShippingStr = null;
  }
}

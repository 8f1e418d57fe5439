/*
 * Connects OrderSummaryActivity's view fields to the views of its layout and later clears them.
 * The two-argument constructor looks up each view by id under a root view and assigns it straight
 * into the activity's fields. unbind drops the activity reference and nulls each of those fields.
 * The single-argument constructor uses the window's decor view as the root, so it finds views only
 * after the layout has been set.
 */
package com.dalmenix.ashanak.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private OrderSummaryActivity target;

  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent, so a missing
    // view fails at binding time rather than as a later null.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.llPriceDetails = Utils.findRequiredView(source, R.id.ll_price_details, "field 'llPriceDetails'");
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price1, "field 'viewPrice'");
    // The typed lookup also checks the view's class and fails if the view with that id is not of
    // the expected type.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.addItemsLayout = Utils.findRequiredViewAsType(source, R.id.addItemsLayout, "field 'addItemsLayout'", LinearLayout.class);
    target.btnEditAddress = Utils.findRequiredViewAsType(source, R.id.btnEditAddress, "field 'btnEditAddress'", Button.class);
    // Field names need not match ids: tvName feeds tvShippingName and tvAddress feeds
    // tvShippingAddress.
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvShippingName'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvShippingAddress'", TextView.class);
    target.btnPlaceOrder1 = Utils.findRequiredViewAsType(source, R.id.btnPlaceOrder1, "field 'btnPlaceOrder1'", Button.class);
    target.tvViewPrice = Utils.findRequiredViewAsType(source, R.id.tvViewPrice, "field 'tvViewPrice'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvShippingStr = Utils.findRequiredViewAsType(source, R.id.tvShippingStr, "field 'tvShippingStr'", TextView.class);
    target.tvSubTotalStr = Utils.findRequiredViewAsType(source, R.id.tvSubTotalStr, "field 'tvSubTotalStr'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.ivBack = null;
    target.llPriceDetails = null;
    target.viewPrice = null;
    target.slidingLayout = null;
    target.tvPrice1 = null;
    target.addItemsLayout = null;
    target.btnEditAddress = null;
    target.tvShippingName = null;
    target.tvShippingAddress = null;
    target.btnPlaceOrder1 = null;
    target.tvViewPrice = null;
    target.tvSubTotal = null;
    target.tvShipping = null;
    target.tvTitle = null;
    target.tvShippingStr = null;
    target.tvSubTotalStr = null;
  }
}

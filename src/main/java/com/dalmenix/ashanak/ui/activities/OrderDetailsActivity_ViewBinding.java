/*
 * Wires the views of an order-details screen into the fields of its OrderDetailsActivity, and
 * later releases them. The constructors look up each view by its resource id under a source view
 * and store it straight into the activity's fields, so the layout must already be set when binding
 * runs. unbind reverses this by nulling the same fields and dropping the activity reference, and
 * it can succeed only once per binding.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as cleared, which is how
   * a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up anywhere in
   * the activity's content; call it only after setContentView, or the required lookups find
   * nothing and fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing from source, or a typed lookup finds a view of
   * another class, ButterKnife throws and names the field from its description string. Fields
   * bound before the failing one stay set.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // ivBack is kept as a plain View with no type check, so any widget class may carry this id;
    // llDeliveryTime below is handled the same way.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    // addItemsLayout must be a LinearLayout in the layout, or the type check fails here.
    target.addItemsLayout = Utils.findRequiredViewAsType(source, R.id.addItemsLayout, "field 'addItemsLayout'", LinearLayout.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llDeliveryTime = Utils.findRequiredView(source, R.id.llDeliveryTime, "field 'llDeliveryTime'");
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvShippingMethod = Utils.findRequiredViewAsType(source, R.id.tvShippingMethod, "field 'tvShippingMethod'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", TextView.class);
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", TextView.class);
    target.tvOrderInfoStr = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoStr, "field 'tvOrderInfoStr'", TextView.class);
    target.tvDateStr = Utils.findRequiredViewAsType(source, R.id.tvDateStr, "field 'tvDateStr'", TextView.class);
    target.tvOrderStatusStr = Utils.findRequiredViewAsType(source, R.id.tvOrderStatusStr, "field 'tvOrderStatusStr'", TextView.class);
    target.tvDeliveryTimeStr = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTimeStr, "field 'tvDeliveryTimeStr'", TextView.class);
    target.tvPaymentMethodStr = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodStr, "field 'tvPaymentMethodStr'", TextView.class);
    target.tvShippingMethodStr = Utils.findRequiredViewAsType(source, R.id.tvShippingMethodStr, "field 'tvShippingMethodStr'", TextView.class);
    target.tvProductStr = Utils.findRequiredViewAsType(source, R.id.tvProductStr, "field 'tvProductStr'", TextView.class);
    target.tvSubTotalStr = Utils.findRequiredViewAsType(source, R.id.tvSubTotalStr, "field 'tvSubTotalStr'", TextView.class);
    target.tvTaxesStr = Utils.findRequiredViewAsType(source, R.id.tvTaxesStr, "field 'tvTaxesStr'", TextView.class);
    target.tvShippingCostStr = Utils.findRequiredViewAsType(source, R.id.tvShippingCostStr, "field 'tvShippingCostStr'", TextView.class);
    target.tvViewPrice = Utils.findRequiredViewAsType(source, R.id.tvViewPrice, "field 'tvViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so once unbind returns the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // After this point, any activity code that reads these view fields gets null.
    target.ivBack = null;
    target.addItemsLayout = null;
    target.tvBillingAddress = null;
    target.tvShippingAddress = null;
    target.tvTax = null;
    target.tvShipping = null;
    target.tvSubTotal = null;
    target.tvTotalPrice = null;
    target.tvOrderId = null;
    target.tvStatus = null;
    target.llDeliveryTime = null;
    target.tvDeliveryTime = null;
    target.tvOrderDate = null;
    target.tvPaymentMethod = null;
    target.tvShippingMethod = null;
    target.tvTitle = null;
    target.tvBillingName = null;
    target.tvShippingName = null;
    target.tvOrderInfoStr = null;
    target.tvDateStr = null;
    target.tvOrderStatusStr = null;
    target.tvDeliveryTimeStr = null;
    target.tvPaymentMethodStr = null;
    target.tvShippingMethodStr = null;
    target.tvProductStr = null;
    target.tvSubTotalStr = null;
    target.tvTaxesStr = null;
    target.tvShippingCostStr = null;
    target.tvViewPrice = null;
  }
}

/*
 * Wires each bound field of PaymentActivity to the view with its id under a root view, and clears
 * those fields again on unbind. The binding and the clearing cover the same seventeen fields, so a
 * field added to one list has to be added to the other.
 */
package com.dalmenix.ashanak.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, naming the field in its
    // message. The AsType variant also casts the view to the given class.
    target.llSuccess = Utils.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llLoader = Utils.findRequiredView(source, R.id.ll_loader, "field 'llLoader'");
    // Bound as TextView to match the field's declared type.
    target.btnShopNow = Utils.findRequiredViewAsType(source, R.id.btnShopNow, "field 'btnShopNow'", TextView.class);
    target.llHeader = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPriceDetailStr = Utils.findRequiredViewAsType(source, R.id.tvPriceDetailStr, "field 'tvPriceDetailStr'", TextView.class);
    target.tvSubTotalStr = Utils.findRequiredViewAsType(source, R.id.tvSubTotalStr, "field 'tvSubTotalStr'", TextView.class);
    target.tvOrderProcessing = Utils.findRequiredViewAsType(source, R.id.tvOrderProcessing, "field 'tvOrderProcessing'", TextView.class);
    target.tvDeliveryStr = Utils.findRequiredViewAsType(source, R.id.tvDeliveryStr, "field 'tvDeliveryStr'", TextView.class);
    target.tvTotalPriceStr = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceStr, "field 'tvTotalPriceStr'", TextView.class);
    target.tvOrderPlaced = Utils.findRequiredViewAsType(source, R.id.tvOrderPlaced, "field 'tvOrderPlaced'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tvShipping, "field 'tvShipping'", TextView.class);
    target.rbCod = Utils.findRequiredViewAsType(source, R.id.rbCod, "field 'rbCod'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.llSuccess = null;
    target.llLoader = null;
    target.btnShopNow = null;
    target.llHeader = null;
    target.llBottom = null;
    target.btnContinue = null;
    target.tvTotalPrice = null;
    target.tvSubTotal = null;
    target.tvTitle = null;
    target.tvPriceDetailStr = null;
    target.tvSubTotalStr = null;
    target.tvOrderProcessing = null;
    target.tvDeliveryStr = null;
    target.tvTotalPriceStr = null;
    target.tvOrderPlaced = null;
    target.tvShipping = null;
    target.rbCod = null;
  }
}

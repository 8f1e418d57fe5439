/*
 * Binds the seven view fields of a CartAdapter row holder to views inside one inflated row and
 * clears them on unbind. The source is the row's own item view, so ids such as tvTitle resolve
 * within that row and not in the activity's layout. A lookup throws if the row layout lacks the id
 * or has a view of another class.
 */
package com.dalmenix.ashanak.ui.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.spnQty = Utils.findRequiredViewAsType(source, R.id.spnQty, "field 'spnQty'", Spinner.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    // ivRemove is a plain View, so only its id has to be present.
    target.ivRemove = Utils.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'");
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // Unbind works once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.spnQty = null;
    target.tvQty = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStoreName = null;
    target.ivRemove = null;
  }
}

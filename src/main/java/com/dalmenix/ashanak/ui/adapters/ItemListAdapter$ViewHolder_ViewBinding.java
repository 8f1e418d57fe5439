/*
 * Looks up the title, price and image views of an ItemListAdapter.ViewHolder by resource id,
 * failing with an exception if any view is absent or of a different type. Unbind sets them back to
 * null.
 */
package com.dalmenix.ashanak.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class ItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemListAdapter.ViewHolder target;

  public ItemListAdapter$ViewHolder_ViewBinding(ItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is nulled before its fields, so a second unbind call throws above instead
    // of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.imageView = null;
  }
}

/*
 * Fills the product list screen's view fields from a root view, using the window's decor view when
 * none is given, and empties them on unbind. Each lookup is required: a missing id fails during
 * construction and names the field, and so does a view of another class for typed fields. The
 * three icon buttons are bound as plain View, so their class is not checked.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class ItemListActivity_ViewBinding implements Unbinder {
  private ItemListActivity target;

  public ItemListActivity_ViewBinding(ItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ItemListActivity_ViewBinding(ItemListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.ivShare = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
    target.ivCart = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvListGrid = Utils.findRequiredViewAsType(source, R.id.tvListGrid, "field 'tvListGrid'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tvCounts, "field 'tvCounts'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemListActivity target = this.target;
    // The target is cleared first so that a second unbind throws rather than running again. After
    // unbind these fields are null, so the activity must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.ivCart = null;
    target.recyclerView = null;
    target.tvListGrid = null;
    target.tvTitle = null;
    target.tvCounts = null;
  }
}

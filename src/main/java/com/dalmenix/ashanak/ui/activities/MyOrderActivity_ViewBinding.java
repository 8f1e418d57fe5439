/*
 * Assigns MyOrderActivity's five bound view fields from a root view and clears them on unbind.
 * Without an explicit root, it searches the activity window's decor view. A missing id, or a
 * recyclerView or tvTitle of the wrong type, makes the lookup throw during binding.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    // The layout id is ll_no_data while the field is llNoData; only the id decides which view is
    // found.
    target.llNoData = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnShopNow = Utils.findRequiredView(source, R.id.btnShopNow, "field 'btnShopNow'");
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared after the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.llNoData = null;
    target.tvTitle = null;
    target.btnShopNow = null;
  }
}

/*
 * Binds the title, back and address views of ShowLocationsActivity by id, and nulls them again on
 * unbind.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class ShowLocationsActivity_ViewBinding implements Unbinder {
  private ShowLocationsActivity target;

  public ShowLocationsActivity_ViewBinding(ShowLocationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowLocationsActivity_ViewBinding(ShowLocationsActivity target, View source) {
    this.target = target;

    // Field names differ from ids here: title_tv comes from tvTitle, and back_btn comes from
    // ivBack as a plain View.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title_tv'", TextView.class);
    target.back_btn = Utils.findRequiredView(source, R.id.ivBack, "field 'back_btn'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowLocationsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.back_btn = null;
    target.tvAddress = null;
  }
}

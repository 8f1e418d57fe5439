/*
 * Connects MainActivity's four view fields to views found by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor searches the activity window's decor view.
 * The findRequired lookups throw on a missing id or a wrong view type, so binding fails at once
 * instead of leaving null fields.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ivMenu = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu'");
    target.lvMenus = Utils.findRequiredViewAsType(source, R.id.lvMenus, "field 'lvMenus'", ListView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.lvMenus = null;
    target.tvUserName = null;
    target.ivUserAvatar = null;
  }
}

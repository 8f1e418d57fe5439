/*
 * Looks up each of BranchLocationsActivity's bound views by id and stores it in the matching
 * field, then sets those fields back to null on unbind. The one-argument constructor searches from
 * the activity window's decor view. A required view missing from the layout makes construction
 * fail, naming the field in the error.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class BranchLocationsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private BranchLocationsActivity target;

  @UiThread
  public BranchLocationsActivity_ViewBinding(BranchLocationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchLocationsActivity_ViewBinding(BranchLocationsActivity target, View source) {
    this.target = target;

    // Looks up the view by id and checks its type; a view of another class fails instead of being
    // assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // A plain View lookup, because this field is declared as View.
    target.bottomLoader = Utils.findRequiredView(source, R.id.rl_loader, "field 'bottomLoader'");
    target.cvPlaceholder = Utils.findRequiredView(source, R.id.cvPlaceholder, "field 'cvPlaceholder'");
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tvPlaceholder, "field 'tvPlaceholder'", TextView.class);
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchLocationsActivity target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Clears each field so the activity stops pointing at its views.
    target.recyclerView = null;
    target.swipeContainer = null;
    target.bottomLoader = null;
    target.cvPlaceholder = null;
    target.tvPlaceholder = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}

/*
 * Fills the view fields of a BranchLocationsAdapter.ViewHolder from an inflated row and clears
 * them again. The constructor looks up each field's view in the source view by resource id. Later,
 * unbind sets every field back to null and drops the holder. Unbind may run only once per binding:
 * the first call clears the stored holder, and any later call throws IllegalStateException.
 */
package com.dalmenix.ashanak.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class BranchLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchLocationsAdapter.ViewHolder target;

  /**
   * Each lookup is required. If the id is absent from source, or the view there is of a different
   * class than the field, Utils raises an exception and the holder is never fully built, so every
   * id listed here must exist in the row layout.
   */
  public BranchLocationsAdapter$ViewHolder_ViewBinding(BranchLocationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field tvTitle reads from id tvLocation, so field names and ids do not match one to one here.
    // Any rename must keep this pairing in step with the @BindView in the holder.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvShowLocation = Utils.findRequiredViewAsType(source, R.id.tvShowLocation, "field 'tvShowLocation'", TextView.class);
    target.tvWorkdays = Utils.findRequiredViewAsType(source, R.id.tvWorkdays, "field 'tvWorkdays'", TextView.class);
    target.tvMorning = Utils.findRequiredViewAsType(source, R.id.tvMorning, "field 'tvMorning'", TextView.class);
    target.tvEvening = Utils.findRequiredViewAsType(source, R.id.tvEvening, "field 'tvEvening'", TextView.class);
    target.tvHolidays = Utils.findRequiredViewAsType(source, R.id.tvHolidays, "field 'tvHolidays'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    // llWorkingHours is declared as a plain View, so it is fetched without a type check and works
    // with any container class in the layout.
    target.llWorkingHours = Utils.findRequiredView(source, R.id.llWorkingHours, "field 'llWorkingHours'");
    target.tvBranchManagerStr = Utils.findRequiredViewAsType(source, R.id.tvBranchManagerStr, "field 'tvBranchManagerStr'", TextView.class);
    target.tvAddressStr = Utils.findRequiredViewAsType(source, R.id.tvAddressStr, "field 'tvAddressStr'", TextView.class);
    target.tvEmailStr = Utils.findRequiredViewAsType(source, R.id.tvEmailStr, "field 'tvEmailStr'", TextView.class);
    target.tvMobileStr = Utils.findRequiredViewAsType(source, R.id.tvMobileStr, "field 'tvMobileStr'", TextView.class);
    target.tvWorkingHoursStr = Utils.findRequiredViewAsType(source, R.id.tvWorkingHoursStr, "field 'tvWorkingHoursStr'", TextView.class);
    target.tvWorkdaysStr = Utils.findRequiredViewAsType(source, R.id.tvWorkdaysStr, "field 'tvWorkdaysStr'", TextView.class);
    target.tvMorningStr = Utils.findRequiredViewAsType(source, R.id.tvMorningStr, "field 'tvMorningStr'", TextView.class);
    target.tvEveningStr = Utils.findRequiredViewAsType(source, R.id.tvEveningStr, "field 'tvEveningStr'", TextView.class);
    target.tvHolidayStr = Utils.findRequiredViewAsType(source, R.id.tvHolidayStr, "field 'tvHolidayStr'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchLocationsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than clearing a
    // holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.tvShowLocation = null;
    target.tvWorkdays = null;
    target.tvMorning = null;
    target.tvEvening = null;
    target.tvHolidays = null;
    target.ivExpand = null;
    target.llWorkingHours = null;
    target.tvBranchManagerStr = null;
    target.tvAddressStr = null;
    target.tvEmailStr = null;
    target.tvMobileStr = null;
    target.tvWorkingHoursStr = null;
    target.tvWorkdaysStr = null;
    target.tvMorningStr = null;
    target.tvEveningStr = null;
    target.tvHolidayStr = null;
  }
}

/*
 * Looks up each settings-screen view by its resource id, stores it in the matching
 * SettingsActivity field, and nulls those fields again on unbind. The ButterKnife.bind call in
 * SettingsActivity.onCreate relies on this class to fill the fields.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window, so it must run after setContentView, as SettingsActivity's
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: it throws an exception naming the field if the id is missing or, for
   * typed lookups, if the view has another class. Fields bound before the failure stay set.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tvSettings, "field 'tvSettings'", TextView.class);
    // ivUserAvatar must be an ImageView, since previewImage sets a bitmap on it.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tvSignup, "field 'tvSignup'", TextView.class);
    target.tvMyAddressBook = Utils.findRequiredViewAsType(source, R.id.tvMyAddressBook, "field 'tvMyAddressBook'", TextView.class);
    // The layout id ll_bottom feeds the field llBottom; ivBack, llBottom and ivCart are taken as
    // plain View with no type check, so their widgets may be of any class.
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.ivCart = Utils.findRequiredView(source, R.id.ivCart, "field 'ivCart'");
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tvGeneral, "field 'tvGeneral'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvContactus = Utils.findRequiredViewAsType(source, R.id.tvContactus, "field 'tvContactus'", TextView.class);
    target.tvLocations = Utils.findRequiredViewAsType(source, R.id.tvLocations, "field 'tvLocations'", TextView.class);
    target.tvCompanyProfile = Utils.findRequiredViewAsType(source, R.id.tvCompanyProfile, "field 'tvCompanyProfile'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any SettingsActivity code that reads these fields gets null.
    target.ivBack = null;
    target.tvUserName = null;
    target.tvSettings = null;
    target.ivUserAvatar = null;
    target.tvLogout = null;
    target.tvLogin = null;
    target.tvSignup = null;
    target.tvMyAddressBook = null;
    target.llBottom = null;
    target.ivCart = null;
    target.tvGeneral = null;
    target.tvChangePassword = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.tvLanguage = null;
    target.tvContactus = null;
    target.tvLocations = null;
    target.tvCompanyProfile = null;
  }
}

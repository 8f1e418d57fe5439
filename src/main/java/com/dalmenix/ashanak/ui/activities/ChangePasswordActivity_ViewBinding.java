/*
 * Looks up each of ChangePasswordActivity's bound views by id and stores it in the matching field,
 * then sets those fields back to null on unbind. The one-argument constructor searches from the
 * activity window's decor view. A required view missing from the layout makes construction fail,
 * naming the field in the error.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dalmenix.ashanak.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's class against the field's declared type, so a layout that puts
    // another widget under this id fails here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.etCurrentPass = Utils.findRequiredViewAsType(source, R.id.etCurrentPass, "field 'etCurrentPass'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.etConfirmPass, "field 'etConfirmPass'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The text input layouts are bound even though the activity itself does not read them.
    target.tilCurrentPass = Utils.findRequiredViewAsType(source, R.id.tilCurrentPass, "field 'tilCurrentPass'", TextInputLayout.class);
    target.tilNewPass = Utils.findRequiredViewAsType(source, R.id.tilNewPass, "field 'tilNewPass'", TextInputLayout.class);
    target.tilConfirmPass = Utils.findRequiredViewAsType(source, R.id.tilConfirmPass, "field 'tilConfirmPass'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Clears each field so the activity stops pointing at its views.
    target.btnSubmit = null;
    target.etCurrentPass = null;
    target.etNewPassword = null;
    target.etConfirmPass = null;
    target.tvTitle = null;
    target.tilCurrentPass = null;
    target.tilNewPass = null;
    target.tilConfirmPass = null;
  }
}

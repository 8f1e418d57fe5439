/*
 * Assigns the login screen's eleven view fields from a root view, by default the window's decor
 * view, and sets them back to null on unbind. Every lookup is required and typed, so a missing id
 * or a view of another class fails during construction, and the error names the field. The
 * activity's initViews and initVariables attach listeners to these fields, so they must be
 * assigned before those methods run.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dalmenix.ashanak.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Typed as EditText because the activity's visibility toggle changes this view's input type
    // and cursor.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'tvSignIn'", TextView.class);
    target.dontHaveaccount = Utils.findRequiredViewAsType(source, R.id.dontHaveaccount, "field 'dontHaveaccount'", TextView.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    // cbEye must be a CheckBox, since the activity attaches a checked-change listener to it.
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cbEye, "field 'cbEye'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
    target.btnLogin = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvSkip = null;
    target.tvSignIn = null;
    target.dontHaveaccount = null;
    target.tilEmail = null;
    target.tilPassword = null;
    target.tvForgotPassword = null;
    target.cbEye = null;
  }
}

/*
 * ButterKnife binding for SignupActivity: the constructor finds each bound id in a root view and
 * stores it into the matching field, and unbind sets them all back to null. ButterKnife.bind(this)
 * in SignupActivity builds it against the window's decor view, so it must run after
 * setContentView.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dalmenix.ashanak.R;

/**
 * Binds the views of SignupActivity. A missing or mistyped id throws while this is built.
 */
public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // The decor view holds the activity layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    // ivBack is a plain View, so no type check applies; each other field is checked against its
    // declared class, and a view of another class throws.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tilFname = Utils.findRequiredViewAsType(source, R.id.tilFname, "field 'tilFname'", TextInputLayout.class);
    target.etfName = Utils.findRequiredViewAsType(source, R.id.etfName, "field 'etfName'", EditText.class);
    target.tilLname = Utils.findRequiredViewAsType(source, R.id.tilLname, "field 'tilLname'", TextInputLayout.class);
    target.etlName = Utils.findRequiredViewAsType(source, R.id.etlName, "field 'etlName'", EditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.tilConfirmPass = Utils.findRequiredViewAsType(source, R.id.tilConfirmPass, "field 'tilConfirmPass'", TextInputLayout.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.etConfirmPass, "field 'etConfirmPass'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the views, and any later use of them fails
    // with a NullPointerException instead of touching a discarded view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tilFname = null;
    target.etfName = null;
    target.tilLname = null;
    target.etlName = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tilConfirmPass = null;
    target.etConfirmPass = null;
    target.btnSubmit = null;
  }
}

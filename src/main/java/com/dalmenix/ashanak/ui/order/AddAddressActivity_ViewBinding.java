/*
 * Fills every bound view field of AddAddressActivity from a view tree and clears them again on
 * unbind. Each lookup is required. A missing id fails with an error naming the field from its
 * description string, and for the typed lookups so does a view of another class. Layout ids and
 * field types must therefore stay in step with the activity.
 */
package com.dalmenix.ashanak.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dalmenix.ashanak.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The window's decor view holds the content only after setContentView, so this constructor
    // must run after it.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // ivBack is declared as a plain View, so it needs no type check.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.etfName = Utils.findRequiredViewAsType(source, R.id.etfName, "field 'etfName'", EditText.class);
    target.etlName = Utils.findRequiredViewAsType(source, R.id.etlName, "field 'etlName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etLocality = Utils.findRequiredViewAsType(source, R.id.etLocality, "field 'etLocality'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    target.etZip = Utils.findRequiredViewAsType(source, R.id.etZip, "field 'etZip'", EditText.class);
    // The btnEditAddress id fills the field named btnSave, and the description string uses the
    // field name.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnEditAddress, "field 'btnSave'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The text input layouts are bound separately from their EditTexts so the activity can set
    // hints on them.
    target.tilFname = Utils.findRequiredViewAsType(source, R.id.tilFname, "field 'tilFname'", TextInputLayout.class);
    target.tilLname = Utils.findRequiredViewAsType(source, R.id.tilLname, "field 'tilLname'", TextInputLayout.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.tilPhone, "field 'tilPhone'", TextInputLayout.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
    target.tilLocality = Utils.findRequiredViewAsType(source, R.id.tilLocality, "field 'tilLocality'", TextInputLayout.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'tilCity'", TextInputLayout.class);
    target.tilState = Utils.findRequiredViewAsType(source, R.id.tilState, "field 'tilState'", TextInputLayout.class);
    target.tilZip = Utils.findRequiredViewAsType(source, R.id.tilZip, "field 'tilZip'", TextInputLayout.class);
    target.tilCountry = Utils.findRequiredViewAsType(source, R.id.tilCountry, "field 'tilCountry'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled before the fields, so any later unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one fields set in the constructor, dropping the references to the views.
    target.ivBack = null;
    target.etfName = null;
    target.etlName = null;
    target.etPhone = null;
    target.etCountry = null;
    target.etAddress = null;
    target.etLocality = null;
    target.etCity = null;
    target.etState = null;
    target.etZip = null;
    target.btnSave = null;
    target.tvTitle = null;
    target.tilFname = null;
    target.tilLname = null;
    target.tilPhone = null;
    target.tilAddress = null;
    target.tilLocality = null;
    target.tilCity = null;
    target.tilState = null;
    target.tilZip = null;
    target.tilCountry = null;
  }
}

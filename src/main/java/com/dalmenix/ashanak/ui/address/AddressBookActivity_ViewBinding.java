/*
 * Assigns each @BindView field of AddressBookActivity from its layout and clears the fields again
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Each ButterKnife Utils lookup throws if the id is missing or the view has
 * the wrong class.
 */
package com.dalmenix.ashanak.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    // ivBack is a plain View, so only its id has to exist.
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.btnEditAddress = Utils.findRequiredViewAsType(source, R.id.btnEditAddress, "field 'btnEditAddress'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnEditAddress = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvAddress = null;
  }
}

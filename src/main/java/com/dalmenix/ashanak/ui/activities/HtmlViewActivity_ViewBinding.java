/*
 * Binds the HTML viewer's back button, title, toolbar and WebView from a root view into the
 * activity's fields, and nulls them again on unbind. Without a root, it searches the window's
 * decor view. Lookups are required, so a missing id or a wrong view type fails during
 * construction.
 */
package com.dalmenix.ashanak.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class HtmlViewActivity_ViewBinding implements Unbinder {
  private HtmlViewActivity target;

  public HtmlViewActivity_ViewBinding(HtmlViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlViewActivity_ViewBinding(HtmlViewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlViewActivity target = this.target;
    // Clearing target before the fields makes a repeat unbind throw instead of clearing the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.webView = null;
  }
}

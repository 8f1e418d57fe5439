/*
 * Assigns each bound view field of LanguageActivity from a view tree, and nulls them all on
 * unbind.
 */
package com.dalmenix.ashanak.ui.language;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmenix.ashanak.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view, so it finds the views only once the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.ivArabic = Utils.findRequiredView(source, R.id.ivArabic, "field 'ivArabic'");
    target.ivEnglish = Utils.findRequiredView(source, R.id.ivEnglish, "field 'ivEnglish'");
    target.cvAr = Utils.findRequiredView(source, R.id.cvAr, "field 'cvAr'");
    target.cvEn = Utils.findRequiredView(source, R.id.cvEn, "field 'cvEn'");
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.buttonContinue = Utils.findRequiredView(source, R.id.buttonContinue, "field 'buttonContinue'");
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails with this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArabic = null;
    target.ivEnglish = null;
    target.cvAr = null;
    target.cvEn = null;
    target.ivBack = null;
    target.buttonContinue = null;
  }
}

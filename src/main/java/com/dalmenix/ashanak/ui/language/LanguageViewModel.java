/*
 * Forwards each language-screen click to the navigator; setNavigator must run first, since every
 * click method dereferences it.
 */
package com.dalmenix.ashanak.ui.language;

import androidx.lifecycle.ViewModel;

public class LanguageViewModel extends ViewModel {
    private LanguageNavigator navigator;

    public void onArabicClick() {
        navigator.onArClick();
    }

    public void onEnglishClick() {
        navigator.onEnClick();
    }

    /**
     * Keeps whichever navigator was set last.
     */
    public void setNavigator(LanguageNavigator navigator) {
        this.navigator = navigator;
    }

    public void continueClick() {
        navigator.openMainActivity();
    }

    public void onBackClick() {
        navigator.goBack();
    }
}

/*
 * Callbacks the language view model uses to drive its screen.
 */
package com.dalmenix.ashanak.ui.language;

public interface LanguageNavigator {
    void openMainActivity();
    void onArClick();
    void onEnClick();
    void goBack();
}

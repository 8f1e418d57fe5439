/*
 * Static helpers for screens: hiding the keyboard, loading an image through BaseActivity, sharing
 * text, formatting prices and opening a maps app. None of them keeps state between calls.
 */
package com.dalmenix.ashanak.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.dalmenix.ashanak.ui.activities.BaseActivity;

import java.util.Locale;

public class AppUtils {

    public static void hideSoftKeyboard(Activity activity) {
        // A null activity is ignored, and so is an activity with no focused view, because the
        // keyboard is hidden through the focused view's window token.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeHolder) {
        BaseActivity.loadImage(context, imageView, url, placeHolder);
    }

    public static void share(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wraps the send intent in a chooser whose heading is title.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * The price with two decimals, e.g. 120 gives "120.00".
     */
    public static String convertDecimal(double value) {
        // Locale.ENGLISH keeps a dot as the decimal sign and Western digits whatever the phone's
        // language, e.g. 19.999 gives "20.00".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * Opens a maps app at the given place name.
     */
    public static void openLocation(Activity activity, String place) {
        // The place name after q is encoded so spaces and signs survive, e.g. "Main St" becomes
        // "Main%20St". startActivity throws ActivityNotFoundException when no installed app
        // handles geo links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place)));
        activity.startActivity(intent);
    }
}

package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;

/**
 * Shows a web page by its address, under the given title; HtmlViewActivity's screen for pages
 * that are not bundled.
 */
public class WebViewActivity extends HtmlViewActivity {

    public static Intent newIntent(Context context, String url, String title) {
        return HtmlViewActivity.newIntent(context, url, title).setClass(context, WebViewActivity.class);
    }

    @Override
    protected String pageUrl(String url) {
        return url;
    }
}

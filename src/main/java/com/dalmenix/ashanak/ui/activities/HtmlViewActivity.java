/*
 * Shows a local HTML page from the app's assets in a WebView, with an optional title bar. The
 * caller passes an asset name and a title through newIntent. initViews reads both from the intent,
 * and initVariables sets up the WebView and loads the page. url is set only in initViews, so the
 * page loads only if initViews runs before initVariables. MyWebViewClient keeps link navigation
 * inside this WebView, shows the progress indicator for each load and hides it when a page
 * finishes.
 */
package com.dalmenix.ashanak.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmenix.ashanak.R;
import com.dalmenix.ashanak.utils.Validator;

public class HtmlViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String url;

    /**
     * page becomes the toolbar title, and an empty or null page hides the toolbar. url is an asset
     * name without its extension, which pageUrl turns into an address.
     */
    public static Intent newIntent(Context context, String url, String page) {
        Intent intent = new Intent(context, HtmlViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("page", page);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(this);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            if (!Validator.isEmptyString(getIntent().getStringExtra("page"))) {
                tvTitle.setText(getIntent().getStringExtra("page"));
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initVariables() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MyWebViewClient());
        // With no url extra the WebView stays blank and no progress is shown.
        if (!Validator.isEmptyString(url)) {
            webView.loadUrl(pageUrl(url));
            showProgress(true);
        }
    }

    /**
     * The address of a bundled page, from its asset name.
     */
    protected String pageUrl(String url) {
        return "file:///android_asset/" + url + ".html";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            showProgress(true);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            showProgress(false);
        }
    }
}

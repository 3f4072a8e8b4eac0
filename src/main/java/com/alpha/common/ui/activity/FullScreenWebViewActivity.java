/*
 * Shows one full-screen WebView in an orientation chosen by getOrientation(), which subclasses
 * override, loading the "url" extra or, if that is empty, the "value" extra as HTML. Back walks
 * the web history first, and the WebView is destroyed along with the activity.
 */
package com.alpha.common.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.obrovan.test.BaseActivity2;

/**
 * A game page over the whole screen, in landscape. Extras: "url" (the page) or, without it,
 * "value" (the page's HTML); "id" and "title" name the game.
 */
public class FullScreenWebViewActivity extends BaseActivity2 {
    protected WebView webView;

    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses change only this value to get rotating or portrait pages; it is requested
        // before the content view is set.
        setRequestedOrientation(getOrientation());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this view instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(value)) {
            webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is created by this screen alone, so it is destroyed here to free its
        // resources before the activity goes.
        webView.destroy();
        super.onDestroy();
    }
}

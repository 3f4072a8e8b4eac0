/*
 * Builds a web page screen from intent extras: a title, an optional description rendered from
 * HTML, an optional subtitle button that loads a second URL in the same view, and the main content
 * loaded last by load(), which subclasses override to load other content. JavaScript and DOM
 * storage are on, a progress bar follows page loading, and back steps through the web history
 * before leaving. When "type" is true, links whose scheme is neither http(s) nor file go to the
 * system instead of the web view.
 */
package com.alpha.common.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.obrovan.test.ActivityCommonWebBinding;
import com.obrovan.test.BaseActivity2;

/**
 * In-app web page. Extras: "title", "url", "value" (a description shown above the page),
 * "subtitle" (a second page opened from the title bar) and "type" (true: links of other schemes,
 * such as payment apps, open outside the app).
 */
public class CommonWebViewActivity extends BaseActivity2 {
    /**
     * Protected so subclasses, through their own load(), can reach the web view; it is set in
     * onCreate before load() runs.
     */
    protected ActivityCommonWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress reaches 100 and shows again on the next load, when
                // progress drops below 100.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
        });
        boolean openOtherSchemes = getIntent().getBooleanExtra("type", false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // startsWith("http") covers both http and https; e.g. a tel: link goes to the
                // system, while https: and file: links stay here. With the flag off every link
                // stays in the web view.
                if (openOtherSchemes && scheme != null && !scheme.startsWith("http") && !"file".equals(scheme)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                        // no app for this link: stay on the page
                    }
                    // true is returned even when no app took the link, so the web view never tries
                    // to load that scheme itself.
                    return true;
                }
                // false lets the web view load the link in place.
                return false;
            }
        });
        String value = getIntent().getStringExtra("value");
        // Hidden when value is null or empty; otherwise its HTML markup is shown as styled text.
        binding.description.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(value)) {
            binding.description.setText(Html.fromHtml(value));
        }
        String subtitle = getIntent().getStringExtra("subtitle");
        // The button is hidden when there is no subtitle, so its click listener below is only
        // reachable with a non-empty URL.
        binding.subtitleButton.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        binding.subtitleButton.setOnClickListener(v -> binding.webView.loadUrl(subtitle));
        // load() runs last so both clients set above are in place before the first page starts.
        load();
    }

    protected void load() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

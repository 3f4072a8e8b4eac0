package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web client of WebContainerView. It remembers whether the main page failed to load and
 * keeps the error description as ErrorRecorder's current error.
 */
public class ConfigWebViewClient extends WebViewClient {
    Activity activity;
    Context context;
    ConfigSource configSource;
    private boolean receivedError;

    public ConfigWebViewClient(Activity activity, ConfigSource configSource) {
        this.activity = activity;
        this.context = activity;
        this.configSource = configSource;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            receivedError = true;
            ErrorRecorder.current = String.valueOf(error.getDescription());
        }
    }

    public boolean hasReceivedError() {
        return receivedError;
    }

    /** Drops the references to the activity once the container is destroyed. */
    public void release() {
        activity = null;
        context = null;
        configSource = null;
    }
}

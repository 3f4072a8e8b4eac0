/*
 * Hosts one WebView inside this container, configures it in the constructor and routes its page
 * events through a ConfigWebViewClient built from the given ConfigSource. A back press finishes
 * the activity with a cancel result when there is no history, or with a network-error result after
 * a load error. destroy releases the client before destroying the WebView.
 */
package com.obrovan.test;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebContainerView extends BaseWebContainer {

    private WebView webView;
    private ConfigWebViewClient webClient;

    public WebContainerView(Activity activity, ConfigSource configSource) {
        super(activity);
        webView = new WebView(activity);
        // Settings are applied before the view is attached and the client set, so the first load
        // already uses them.
        configureSettings(activity);
        addView(webView);
        webClient = new ConfigWebViewClient(activity, configSource);
        webView.setWebViewClient(webClient);
    }

    private void configureSettings(Context context) {
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // The suffix is appended to the WebView's default user agent rather than replacing it.
        settings.setUserAgentString(userAgent + UserAgentUtils.getUserAgentSuffix(context));
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        int textSize = settings.getMinimumFontSize();
        // Raises the minimum font size by 8 from its current value, so a current minimum of 8
        // becomes 16.
        settings.setMinimumFontSize(textSize + 8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDomStorageEnabled(true);
        // Cached content is used whenever present, even if expired; the network is used only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.resumeTimers();
        webView.setVerticalScrollbarOverlay(true);
        webView.setDownloadListener(new ExternalDownloadListener(this));

        // If the direct removals throw, the same three names are tried through reflection, and any
        // failure there is ignored.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable throwable) {
            try {
                Method method = webView.getClass().getMethod("removeJavascriptInterface");
                if (method != null) {
                    method.invoke(webView, "searchBoxJavaBridge_");
                    method.invoke(webView, "accessibility");
                    method.invoke(webView, "accessibilityTraversal");
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void destroy() {
        // The client is released and the WebView detached from this container before destroy is
        // called on it.
        webClient.release();
        removeAllViews();
        webView.destroy();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every branch. With history and no recorded error, the press is consumed
        // without navigating back.
        if (webView.canGoBack()){
            if (webClient.hasReceivedError()){
                ResultCode error = ResultCode.fromCode(ResultCode.NETWORK_ERROR.getCode());
                ResultHelper.setResult(ResultHelper.buildResult(error.getCode(), error.getMessage(), ""));
                activity.finish();
            }
        } else {
            ResultHelper.setResult(ResultHelper.buildCancelResult());
            activity.finish();
        }
        return true;
    }
}

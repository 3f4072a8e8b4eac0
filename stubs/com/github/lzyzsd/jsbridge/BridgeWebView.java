/*
 * Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge, not on Maven Central): a WebView whose
 * page calls native handlers by name through window.WebViewJavascriptBridge.callHandler(name, data, callbackId);
 * the handler's answer is passed back to window.WebViewJavascriptBridge._onResponse(callbackId, data).
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callHandler(String name, String data, String callbackId) {
                post(() -> dispatch(name, data, callbackId));
            }
        }, "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    /** Runs the handler registered under {@code name}; returns false when there is none. */
    public boolean dispatch(String name, String data, String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return false;
        }
        handler.handler(data, response -> {
            if (callbackId != null) {
                String js = "window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._onResponse("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ")";
                evaluateJavascript(js, null);
            }
        });
        return true;
    }
}

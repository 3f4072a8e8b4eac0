package com.alpha.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that only shows content: it takes no touches, so taps reach the row around it.
 */
public class DisableClickWebView extends WebView {

    public DisableClickWebView(Context context) {
        super(context);
    }

    public DisableClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

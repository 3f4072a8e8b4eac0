/*
 * SwipeRefreshLayout with just the two standard constructors, one for code and one for XML
 * inflation; it overrides nothing.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FriendlySwipeRefreshLayout extends SwipeRefreshLayout {

    public FriendlySwipeRefreshLayout(Context context) {
        super(context);
    }

    public FriendlySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

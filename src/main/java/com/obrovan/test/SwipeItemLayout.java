package com.obrovan.test;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides sideways to show the actions at its end; close slides it back.
 */
public class SwipeItemLayout extends HorizontalScrollView {
    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close() {
        smoothScrollTo(0, 0);
    }
}

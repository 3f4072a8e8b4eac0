/*
 * Each child gets its own copy of the window insets, and the parent receives the insets unchanged.
 * A child that consumes part of its copy therefore does not change what its siblings are given.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that hands the window insets on to every child instead of consuming them.
 */
public class DispatchInsetsDrawerLayout extends DrawerLayout {

    public DispatchInsetsDrawerLayout(Context context) {
        super(context);
    }

    public DispatchInsetsDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).dispatchApplyWindowInsets(new WindowInsets(insets));
        }
        return insets;
    }
}

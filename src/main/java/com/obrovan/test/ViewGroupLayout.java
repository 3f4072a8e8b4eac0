package com.obrovan.test;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A container whose children carry ItemLayoutSpec placement (offsets, anchor, fit position) in
 * their layout params.
 */
public class ViewGroupLayout extends FrameLayout {
    public ViewGroupLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int offsetX;
        public int offsetY;
        public int anchor;
        public int fitPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

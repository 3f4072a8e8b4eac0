/*
 * Wraps a content view in a focusable PopupWindow with a transparent background that closes on an
 * outside touch, and places it against an anchor view. Builder collects the content view and a
 * size (WRAP_CONTENT by default), and build creates the window. showAtAnchorView measures the
 * content and turns the vertical and horizontal modes into offsets from the anchor's bottom-left
 * corner, where showAsDropDown puts the popup by default. The caller's extra x and y are added
 * last. factory and Companion are the same Factory object, so create and Factory.create return the
 * same kind of builder.
 */
package com.obrovan.test;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, placed relative to an anchor. Vertical position: 0 centre,
 * 1 above, 2 below, 3 align top, 4 align bottom; horizontal: 0 centre, 1 left of, 2 right of,
 * 3 align left, 4 align right.
 */
public class PopupWindowBuilder {
    public static final Factory factory = new Factory();
    public static final Factory Companion = factory;

    private final PopupWindow popupWindow;
    private final View contentView;

    private PopupWindowBuilder(View contentView, int width, int height) {
        this.contentView = contentView;
        // The last argument makes the popup focusable, so it takes key input and the back key
        // while shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setOutsideTouchable(true);
        // A colour of 0 is fully transparent, so the window gets a background without drawing
        // anything over the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAt(View anchor, int vertical, int horizontal) {
        showAtAnchorView(anchor, vertical, horizontal, 0, 0);
    }

    public void showAtAnchorView(View anchor, int vertical, int horizontal, int x, int y) {
        // UNSPECIFIED specs give the content's natural size, which is needed when the window was
        // built with WRAP_CONTENT; that value is negative and fails the > 0 tests below.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A fixed size set through setSize wins; otherwise the measured size is used.
        int width = popupWindow.getWidth() > 0 ? popupWindow.getWidth() : contentView.getMeasuredWidth();
        int height = popupWindow.getHeight() > 0 ? popupWindow.getHeight() : contentView.getMeasuredHeight();
        // Offsets count from the anchor's bottom edge. With an anchor 40 high and a popup 100
        // high: above (1) gives -140, so the popup's bottom meets the anchor's top; align top (3)
        // gives -40; align bottom (4) gives -100; centre (0) gives -70, which puts both centres 20
        // below the anchor's top. Mode 2 and unknown modes use 0, which places the popup just
        // below the anchor.
        int offsetY;
        switch (vertical) {
            case 1:
                offsetY = -(anchor.getHeight() + height);
                break;
            case 3:
                offsetY = -anchor.getHeight();
                break;
            case 4:
                offsetY = -height;
                break;
            case 0:
                offsetY = -(anchor.getHeight() + height) / 2;
                break;
            default:
                offsetY = 0;
                break;
        }
        // Offsets count from the anchor's left edge. With an anchor 200 wide and a popup 120 wide:
        // left of (1) gives -120; right of (2) gives 200; align right (4) gives 80; centre (0)
        // gives 40. Mode 3 and unknown modes use 0, which aligns the left edges.
        int offsetX;
        switch (horizontal) {
            case 1:
                offsetX = -width;
                break;
            case 2:
                offsetX = anchor.getWidth();
                break;
            case 4:
                offsetX = anchor.getWidth() - width;
                break;
            case 0:
                offsetX = (anchor.getWidth() - width) / 2;
                break;
            default:
                offsetX = 0;
                break;
        }
        // The caller's x and y shift the computed position; showAt passes 0 for both.
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
    }

    public static Builder create(Context context, View contentView) {
        return factory.create(context, contentView);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public static class Factory {
        public Builder create(Context context, View contentView) {
            return new Builder(contentView);
        }
    }

    public static class Builder {
        private final View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder build() {
            return new PopupWindowBuilder(contentView, width, height);
        }
    }
}

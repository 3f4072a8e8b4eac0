/*
 * Keeps a view's layout height equal to the bottom of the window's visible display frame. A global
 * layout listener registered on the view recomputes the height on every layout pass. It writes the
 * height into the view's LayoutParams only when it differs from the last applied value. attach and
 * adjust create the instance without keeping a reference to it; the listener lambda holds it for
 * as long as the view tree observer keeps the listener.
 */
package com.obrovan.test;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ViewHeightAdjuster {
    private final ViewGroup.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first computed non-zero height is always applied.
     */
    private int                          appliedHeight;
    private final View                   contentView;

    /**
     * 构造函数：监听 contentView 全局布局变化，并在变化时计算可见高度
     * @param activity 宿主 Activity，用于获取 Window 与 DecorView 的可见帧
     * @param contentView 需要根据可见高度动态调整的视图
     */
    private ViewHeightAdjuster(Activity activity, View contentView) {
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> onGlobalLayout(activity));
        // Read once here, so contentView must already have LayoutParams, and this same object is
        // changed on every height change.
        layoutParams = contentView.getLayoutParams();
    }

    /**
     * 提供静态入口以内联安装观察者，避免外部直接持有实例
     */
    public static void attach(Activity activity, View contentView) {
        new ViewHeightAdjuster(activity, contentView);
    }

    /** The name most screens call; the same as attach. */
    public static void adjust(Activity activity, View contentView) {
        attach(activity, contentView);
    }

    /**
     * 计算当前可见区域的高度
     * 可见高度 = DecorView 可见帧顶部 + contentView 可见帧高度
     */
    private int computeVisibleHeight(Activity activity) {
        Rect decorFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(decorFrame);
        int visibleTop = decorFrame.top;

        Rect contentFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentFrame);
        int visibleBottom = contentFrame.bottom;

        // Example: a decor frame top of 63 with a content frame from 63 to 1200 while a keyboard
        // is up gives 1200 - 63 + 63 = 1200.
        return visibleBottom - contentFrame.top + visibleTop;
    }

    /**
     * 全局布局变化回调：重新计算可见高度并在有变化时应用到 contentView
     */
    private void onGlobalLayout(Activity activity) {
        applyHeight(computeVisibleHeight(activity));
    }

    /**
     * 将计算到的可见高度应用到 contentView 的高度，并在变化时触发重新布局
     */
    private void applyHeight(int height) {
        // Skipping equal heights keeps requestLayout from causing a relayout on every global
        // layout pass.
        if (height != appliedHeight) {
            layoutParams.height = height;
            contentView.requestLayout();
            appliedHeight = height;
        }
    }
}

/*
 * Builds and shows a PopupWindow across the full width of an activity's window, configured through
 * chained setters and then made by create, which must run before show since show uses the window
 * it builds. create wraps the holder's view in a FrameLayout, attaches the click listener to the
 * clickable leaf views and forwards the window's dismissal to the dismiss listener. dismiss and
 * isShowing check for a window, so before create they do nothing and return false.
 */
package com.obrovan.test;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

/**
 * A popup anchored to the top or bottom of an activity's window, built step by step:
 * with(activity).setContentHolder(...)...create().show(). Clicks on the content's children reach
 * the click listener; dismissal reaches the dismiss listener.
 */
public class Message2 {
    public interface OnDismissListener {
        void onDismiss(Message2 popup);
    }

    public interface OnClickListener {
        void onClick(Message2 popup, View view);
    }

    private final Activity activity;
    private PopupViewHolder holder;
    private int gravity;
    private boolean cancelable = true;
    private int backgroundColor;
    /**
     * Height given to the content inside its frame; the popup window itself always wraps the
     * frame's height.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnDismissListener dismissListener;
    private OnClickListener clickListener;
    private boolean outsideTouchable;
    private int overlayColor;
    /**
     * Left, top, right, bottom; show passes the first two as the x and y offsets to
     * showAtLocation.
     */
    private final int[] margin = new int[4];
    private PopupWindow window;

    private Message2(Activity activity) {
        this.activity = activity;
    }

    public static Message2 with(Activity activity) {
        return new Message2(activity);
    }

    public Message2 setContentHolder(PopupViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public Message2 setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Message2 setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Message2 setBackgroundColor(int colorRes) {
        this.backgroundColor = colorRes;
        return this;
    }

    public Message2 setHeight(int height) {
        this.height = height;
        return this;
    }

    public Message2 setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public Message2 setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public Message2 setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public Message2 setOverlayColor(int colorRes) {
        this.overlayColor = colorRes;
        return this;
    }

    public Message2 setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }

    public Message2 create() {
        View content = holder.getView();
        FrameLayout frame = new FrameLayout(activity);
        // backgroundColor and overlayColor hold color resource ids resolved here; 0 means none,
        // leaving the frame unpainted and the window background transparent.
        if (backgroundColor != 0) frame.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (clickListener != null) wireClicks(content);
        // cancelable is passed as the window's focusable flag, which lets the popup take key input
        // such as back to dismiss it.
        window = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        window.setOutsideTouchable(outsideTouchable);
        window.setBackgroundDrawable(new ColorDrawable(overlayColor != 0 ? ContextCompat.getColor(activity, overlayColor) : 0));
        // The listener field is read when dismissal happens, so a dismiss listener set after
        // create is still called.
        window.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss(this);
        });
        return this;
    }

    private void wireClicks(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion passes only to children; a ViewGroup itself never gets the click listener,
            // even when clickable.
            for (int i = 0; i < group.getChildCount(); i++) wireClicks(group.getChildAt(i));
        } else if (view.isClickable()) {
            // Only leaf views clickable at create time are wired; views added or made clickable
            // later get no listener.
            view.setOnClickListener(v -> clickListener.onClick(this, v));
        }
    }

    public void show() {
        View decor = activity.getWindow().getDecorView();
        window.showAtLocation(decor, gravity, margin[0], margin[1]);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) window.dismiss();
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }
}

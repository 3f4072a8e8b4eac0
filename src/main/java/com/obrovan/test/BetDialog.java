/*
 * Builds a plain dialog in code: a white vertical column of title, message, a frame for custom
 * content and a row of two equal-width buttons, each hidden until its setter fills it. The static
 * showing flag is set by show and cleared by an internal dismiss hook, which then forwards to the
 * listener the caller registered. Many methods are aliases that call one of the core setters.
 */
package com.obrovan.test;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's plain dialog: a title, a message or a content view, and up to two buttons. The static
 * flag showing tells whether one is on screen (set by show, cleared by dismiss).
 */
public class BetDialog extends Dialog {
    /**
     * Static, so it is one flag for all instances rather than one per dialog.
     */
    public static boolean showing;

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentFrame;
    private final Button negativeButton;
    private final Button positiveButton;
    private View contentView;
    private DialogInterface.OnDismissListener dismissListener;

    public BetDialog(Context context) {
        super(context);
        // 16 dp in pixels, e.g. 48 at density 3.0. The message gets half of it above and below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        messageView.setVisibility(View.GONE);
        contentFrame = new FrameLayout(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        // Width 0 with weight 1 splits the row evenly between the visible buttons. The second
        // button gets a copy, so the two views never share one params object.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(negativeButton, half);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(half));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(contentFrame);
        root.addView(buttons);
        // Goes to super because this class routes setContentView into contentFrame.
        super.setContentView(root);
        // The internal hook is registered through super so it is the dialog's real listener. The
        // overridden setter only stores the caller's listener for onDismissed to call.
        super.setOnDismissListener(this::onDismissed);
    }

    private void onDismissed(DialogInterface dialog) {
        // Cleared before the caller's listener runs, so that listener already sees showing as
        // false.
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Leaves the real listener alone, because replacing it would skip onDismissed and leave
        // showing true.
        dismissListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    @Override
    public void show() {
        // Set before super.show, so the flag is true by the time the window appears.
        showing = true;
        super.show();
    }

    public void showDialog() {
        show();
    }

    public void display() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource so both overloads share the logic that makes the title visible.
        setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setTitleText(int titleId) {
        setTitle(titleId);
    }

    public void setMessage(int messageId) {
        messageView.setText(messageId);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setMessageText(int messageId) {
        setMessage(messageId);
    }

    public void setView(View view) {
        // Removes any earlier content first. A null view leaves the frame empty and contentView
        // null.
        contentFrame.removeAllViews();
        contentView = view;
        if (view != null) {
            contentFrame.addView(view);
        }
    }

    public void setContentLayout(View view) {
        setView(view);
    }

    @Override
    public void setContentView(View view) {
        // Redirects into the frame so the title, message and buttons stay in place.
        setView(view);
    }

    public View getContentView() {
        return contentView;
    }

    public void setPositiveButton(int textId, View.OnClickListener listener) {
        positiveButton.setText(textId);
        positiveButton.setOnClickListener(listener);
        // A button appears only after its setter runs. With one button visible, its weight gives
        // it the whole row.
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setConfirmButton(int textId, View.OnClickListener listener) {
        setPositiveButton(textId, listener);
    }

    public void setNegativeButton(int textId, View.OnClickListener listener) {
        negativeButton.setText(textId);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setCancelButton(int textId, View.OnClickListener listener) {
        setNegativeButton(textId, listener);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCancelableEnabled(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCancelOnTouch(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}

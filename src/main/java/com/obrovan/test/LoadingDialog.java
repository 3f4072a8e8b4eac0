package com.obrovan.test;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner, with an optional line of text, shown while work runs (BaseRequestObserver, charge screens).
 * It may be built on any thread (observers are built off the main thread too): its dialog is made when it is
 * first shown, on the main thread.
 */
public class LoadingDialog {

    private final Context context;
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnCancelListener cancelListener;
    private int messageRes;
    private TextView messageView;
    /** Shown until dismissed: a show posted to the main thread is dropped when a dismiss came first. */
    private volatile boolean shown;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        if (dialog != null) dialog.setOnCancelListener(listener);
    }

    /** Shows the spinner with this text. */
    public void showLoading(int messageRes, boolean cancelable) {
        this.messageRes = messageRes;
        setCancelable(cancelable);
        show();
    }

    public void show() {
        shown = true;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (shown) showNow();
            });
        } else {
            showNow();
        }
    }

    private void showNow() {
        if (dialog == null) {
            dialog = new Dialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(new ProgressBar(context));
            messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            messageView.setVisibility(View.GONE);
            content.addView(messageView);
            dialog.setContentView(content);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnCancelListener(cancelListener);
        }
        if (messageRes != 0) {
            messageView.setText(messageRes);
            messageView.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        shown = false;
        if (dialog != null) dialog.dismiss();
    }

    /** The dialog's context once it is made (the given one wrapped before). */
    public Context getContext() {
        return dialog != null ? dialog.getContext() : new ContextWrapper(context);
    }
}

/*
 * Wraps one Dialog made in the constructor and exposes chained setters that return this, then
 * show, dismiss and isShowing on that same dialog.
 */
package com.obrovan.test;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A plain dialog around a given view (the update prompt), with its window background set by resource. */
public class DialogBuilder {
    private final Dialog dialog;

    public DialogBuilder(Activity activity) {
        dialog = new Dialog(activity);
        // The title bar must be turned off before any content is set, which is why it happens
        // here, ahead of every setContentView call.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DialogBuilder setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setBackgroundResource(int resId) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(resId);
            // The full-width, wrap-height size is applied only through this method, so a dialog
            // built without a background keeps the default dialog size.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public DialogBuilder setBackgroundColorRes(int resId) {
        return setBackgroundResource(resId);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

/*
 * Binds a layout whose root is a LinearLayout holding one required TextView, and exposes both as
 * fields. bind looks the text view up by id and fails fast when it is missing; inflate adds the
 * root to the parent itself.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Same object as the root; the layout root doubles as the container.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    private LinearTextViewBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull LinearLayout container,
                                  @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LinearTextViewBinding bind(@NonNull View view) {
        // Throws NullPointerException naming the missing id's resource name, rather than returning
        // a binding with a null view.
        LinearLayout linearLayout = (LinearLayout) view;
        int textViewId = IdRes.tvContent;
        TextView textView = ViewBindings.findChildViewById(view, textViewId);
        if (textView == null) {
            String missingId = view.getResources().getResourceName(textViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LinearTextViewBinding(linearLayout, linearLayout, textView);
    }

    @NonNull
    public static LinearTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates detached and attaches manually afterwards, so parent must be non-null
        // whenever attachToRoot is true.
        View inflatedView = inflater.inflate(LayoutResIds.itemLinearText, parent, false);
        if (attachToRoot) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }
}

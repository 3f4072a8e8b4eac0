/*
 * Binds item_two_line, a LinearLayout holding a title TextView and a secondary TextView. Both
 * inflate forms delegate to bind. bind throws a NullPointerException naming title_text or
 * sub_text, whichever it fails to find first.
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
import com.alpha.tg0519.R;

/** Binds item_two_line (one field per view the screen uses). */
public final class ItemTwoLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subText;

    private ItemTwoLineBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subText = subText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equal to inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; when attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.item_two_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTwoLineBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out reaches the throw with id set to the missing view's id.
        missingId:
        {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sub_text;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemTwoLineBinding((LinearLayout) rootView, titleText, subText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout that holds two text views. inflate builds the layout, optionally attaches it, and
 * then bind finds both children by id, failing on the first one missing. The root must be a
 * ConstraintLayout.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    private TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View view) {
        // id keeps the last id tried, so the exception names whichever of the two views was
        // absent.
        int id = IdRes.firstTextView;
        TextView firstTextView = ViewBindings.findChildViewById(view, id);
        if (firstTextView != null) {
            id = IdRes.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(view, id);
            if (secondTextView != null) {
                // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
                return new TextPairBinding((ConstraintLayout) view, firstTextView, secondTextView);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(new StringBuilder().append("Missing required view with ID: ").append(resourceName).toString());
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to the parent happens only when attachToParent is true, and in that case parent
        // must be non-null.
        View view = inflater.inflate(LayoutResIds.textPair, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the card-item layout's views to typed fields so callers avoid repeated lookups. inflate or
 * inflateAttach inflates the layout resource and hands its root to bind. bind looks up nine
 * required children by id, one after another, and builds the binding only when all of them are
 * found. The root itself must be a ConstraintLayout and is returned by getRoot, so every field
 * refers to a view inside that one inflated tree.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding contract
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Private, so instances come only from bind, which passes an argument only after its lookup
     * has succeeded.
     */
    private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup, @NonNull ImageView logoView, @NonNull TextView nameView, @NonNull ImageView iconView, @NonNull FrameLayout frameLayout, @NonNull TextView labelView, @NonNull TextView valueView, @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.logoView = logoView;
        this.nameView = nameView;
        this.iconView = iconView;
        this.frameLayout = frameLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so when the chain stops it still holds the id of
        // the first missing view, and the error message names that view.
        int id = IdRes.contentGroup;
        Group contentGroup = ViewBindings.findChildViewById(view, id);
        if (contentGroup != null) {
            id = IdRes.logoView;
            ImageView logoView = ViewBindings.findChildViewById(view, id);
            if (logoView != null) {
                id = IdRes.nameView;
                TextView nameView = ViewBindings.findChildViewById(view, id);
                if (nameView != null) {
                    id = IdRes.iconView;
                    ImageView iconView = ViewBindings.findChildViewById(view, id);
                    if (iconView != null) {
                        id = IdRes.frameLayout;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = IdRes.labelView;
                            TextView labelView = ViewBindings.findChildViewById(view, id);
                            if (labelView != null) {
                                id = IdRes.valueView;
                                TextView valueView = ViewBindings.findChildViewById(view, id);
                                if (valueView != null) {
                                    id = IdRes.dividerTop;
                                    View dividerTop = ViewBindings.findChildViewById(view, id);
                                    if (dividerTop != null) {
                                        id = IdRes.dividerBottom;
                                        View dividerBottom = ViewBindings.findChildViewById(view, id);
                                        if (dividerBottom != null) {
                                            // The cast throws ClassCastException if the given view
                                            // is not a ConstraintLayout, even when every child was
                                            // found.
                                            return new CardItemBinding((ConstraintLayout) view, contentGroup, logoView, nameView, iconView, frameLayout, labelView, valueView, dividerTop, dividerBottom);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. For example, if logoView is absent, id is
        // IdRes.logoView and its resource name goes into the NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached to
        // anything.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        // Inflates with attachToRoot false and attaches by hand, so bind always receives the
        // layout's own root rather than the parent. When z is true, parent must be non-null or
        // addView throws.
        View view = inflater.inflate(LayoutResIds.cardItem, parent, false);
        if (z) {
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

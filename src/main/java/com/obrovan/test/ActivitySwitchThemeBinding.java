/*
 * Wraps the activity_switch_theme layout, either by inflating it or by taking a root that was
 * already inflated, and keeps typed references to the root ConstraintLayout and four child views.
 * Both inflate overloads end in bind. bind checks every required id and throws with the name of
 * the first one it cannot find, so a binding it returns never holds a null view.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_switch_theme (one field per view the screen uses). */
public final class ActivitySwitchThemeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout only after all lookups
     * succeed, so a root of any other type fails at that point with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySwitchThemeBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBarView, @NonNull LinearLayout headerView, @NonNull TextView backButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.headerView = headerView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent, is not attached, and takes
     * no layout params from a container.
     */
    @NonNull
    public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets matching layout params, because
     * attachToRoot is always false. Attaching is done by addView, so a true attachToParent needs a
     * non-null parent.
     */
    @NonNull
    public static ActivitySwitchThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_switch_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order status_bar_view, header_view, back_button, recycler_view, and id is
     * set before each one, so breaking out of the labeled block leaves the missing id in it. For
     * example, with header_view absent, back_button is never checked and the message names
     * header_view.
     */
    @NonNull
    public static ActivitySwitchThemeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivitySwitchThemeBinding((ConstraintLayout) rootView, statusBarView, headerView, backButton, recyclerView);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the four required views of a layout with a ConstraintLayout root, found by id, in final
 * public fields. inflate inflates the layout, optionally adds it to a parent, and passes it to
 * bind. bind checks every id in order and either builds the binding or throws NullPointerException
 * with the name of the first id it did not find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_game_list_detail.xml, looked up by id. */
public final class ActivityGameListDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A plain View, so the layout may place any view class under this id.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * A TextView, so the element with this id in the layout must be a TextView or a subclass.
     */
    @NonNull
    public final TextView actionButton;

    private ActivityGameListDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBarView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ActivityGameListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned unattached, then added by hand only when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_game_list_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityGameListDetailBinding bind(@NonNull View view) {
        int id = 0;
        missingId: {
            id = R.id.status_bar_view;
            // Searches the descendants of view, not view itself, so the root cannot stand in for
            // any of these ids.
            View statusBarView = ViewBindings.findChildViewById(view, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }
            // The cast of view to ConstraintLayout runs only after all four lookups have
            // succeeded.
            return new ActivityGameListDetailBinding((ConstraintLayout) view, statusBarView, backButton, titleText, actionButton);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

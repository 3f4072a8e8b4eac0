/*
 * Holds the views of a help screen: a title bar with back and guide texts, and a LinearLayout
 * container, under a ConstraintLayout root. inflate builds the tree and calls bind. bind fetches
 * the four children by id in order and throws naming the first one that is missing; otherwise it
 * builds the binding, whose getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_help_center (one field per view the screen uses). */
public final class ActivityHelpCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView guideButton;

    /**
     * Looked up under the id layout_help_center_container, not under a name matching this field.
     */
    @NonNull
    public final LinearLayout container;

    private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView guideButton, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.guideButton = guideButton;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached by addView rather than by the inflater, so the value passed on to bind is the
        // layout's root, not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // Records each id as it is tried, so the thrown message can name the view that stopped the
        // lookup.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.guide_button;
            TextView guideButton = ViewBindings.findChildViewById(rootView, id);
            if (guideButton == null) {
                break missingId;
            }

            id = R.id.layout_help_center_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached once all four views are found; the cast requires the root to be a
            // ConstraintLayout.
            return new ActivityHelpCenterBinding((ConstraintLayout) rootView, titleBar, backButton, guideButton, container);
        }
        // If the guide text is absent, id is R.id.guide_button and the message ends with
        // package:id/guide_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

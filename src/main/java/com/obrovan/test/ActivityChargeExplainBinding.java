/*
 * Binds the activity_charge_explain layout, whose only looked-up view is a back ImageView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which either returns the
 * binding or throws when back_button is absent.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_charge_explain.xml, looked up by id. */
public final class ActivityChargeExplainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    private ActivityChargeExplainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @NonNull
    public static ActivityChargeExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the LinearLayout root is returned for bind; a given parent
        // only supplies layout params until addView.
        View view = inflater.inflate(R.layout.activity_charge_explain, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChargeExplainBinding bind(@NonNull View view) {
        // The single lookup sets this before the only possible break, so the message always names
        // back_button.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityChargeExplainBinding((LinearLayout) view, backButton);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

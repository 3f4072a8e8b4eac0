/*
 * Gives typed access to the four required views of a layout with a LinearLayout root: an
 * ImageView, two GridPasswordView instances and a Button. inflate creates the tree and calls bind.
 * bind finds each view by id in order and builds the binding only when none is missing; otherwise
 * it throws, naming the first absent id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.tg0519.R;

/** Views of layout/activity_fund_password.xml, looked up by id. */
public final class ActivityFundPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final GridPasswordView passwordView;

    /**
     * Same type as passwordView; the two are told apart only by their ids, password_view and
     * confirm_password_view.
     */
    @NonNull
    public final GridPasswordView confirmPasswordView;

    @NonNull
    public final Button confirmButton;

    private ActivityFundPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull GridPasswordView passwordView, @NonNull GridPasswordView confirmPasswordView, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.passwordView = passwordView;
        this.confirmPasswordView = confirmPasswordView;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static ActivityFundPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFundPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without attaching it.
        View view = inflater.inflate(R.layout.activity_fund_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFundPasswordBinding bind(@NonNull View view) {
        // Names the id under lookup, so a break can report which view was not found.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.password_view;
            GridPasswordView passwordView = ViewBindings.findChildViewById(view, id);
            if (passwordView == null) {
                break missingId;
            }
            id = R.id.confirm_password_view;
            // Assigning to GridPasswordView casts the found view, so a view of another class with
            // this id throws ClassCastException here.
            GridPasswordView confirmPasswordView = ViewBindings.findChildViewById(view, id);
            if (confirmPasswordView == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new ActivityFundPasswordBinding((LinearLayout) view, backButton, passwordView, confirmPasswordView, confirmButton);
        }
        // Reached only by a break from the block above; the message carries the missing id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

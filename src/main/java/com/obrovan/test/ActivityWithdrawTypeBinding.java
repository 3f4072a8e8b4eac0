/*
 * Wraps the activity_withdraw_type layout: a ConstraintLayout root holding a title bar, a back
 * icon and the RecyclerView of withdraw types. inflate creates the views and passes the root to
 * bind, and bind can also be called on a root inflated elsewhere. The binding exists only when all
 * three ids are found, looked up in the order title bar, back icon, list.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_withdraw_type.xml, looked up by id. */
public final class ActivityWithdrawTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutTitleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvWithdrawTypes;

    private ActivityWithdrawTypeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutTitleBar, @NonNull ImageView ivBack, @NonNull RecyclerView rvWithdrawTypes) {
        this.rootView = rootView;
        this.layoutTitleBar = layoutTitleBar;
        this.ivBack = ivBack;
        this.rvWithdrawTypes = rvWithdrawTypes;
    }

    @NonNull
    public static ActivityWithdrawTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, the one bind must
        // cast; adding to the parent happens only when attachToParent is set.
        View view = inflater.inflate(R.layout.activity_withdraw_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWithdrawTypeBinding bind(@NonNull View view) {
        // Set before each lookup so the thrown message can name whichever id was not found first.
        int id = 0;
        missingId: {
            id = R.id.layout_title_bar;
            LinearLayout layoutTitleBar = ViewBindings.findChildViewById(view, id);
            if (layoutTitleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rv_withdraw_types;
            RecyclerView rvWithdrawTypes = ViewBindings.findChildViewById(view, id);
            if (rvWithdrawTypes == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a root of another class fails here with
            // ClassCastException.
            return new ActivityWithdrawTypeBinding((ConstraintLayout) view, layoutTitleBar, ivBack, rvWithdrawTypes);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

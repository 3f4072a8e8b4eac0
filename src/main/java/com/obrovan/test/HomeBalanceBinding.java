/*
 * View binding for the fragment_home_balance layout, whose root is a LinearLayout. inflate builds
 * the view tree without attaching it, adds it to the parent if asked, and then calls bind. bind
 * looks up three required children by id and wraps them. If any child is missing, it throws a
 * NullPointerException naming that resource.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.tg0519.R;

public final class HomeBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is the same object as rootLayout, because the root itself serves as the content layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View closeView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final RecyclerView recyclerView;

    private HomeBalanceBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull View closeView, @NonNull View backgroundView, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.closeView = closeView;
        this.backgroundView = backgroundView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeBalanceBinding bind(@NonNull View root) {
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) root;
        // viewId is set before each lookup. When a lookup fails, viewId still holds the id that
        // was not found, and the error message uses it.
        int viewId = R.id.mCloseView;
        View closeView = ViewBindings.findChildViewById(root, viewId);
        if (closeView != null) {
            viewId = R.id.mViewBg;
            View backgroundView = ViewBindings.findChildViewById(root, viewId);
            if (backgroundView != null) {
                viewId = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(root, viewId);
                if (recyclerView != null) {
                    return new HomeBalanceBinding(rootLayout, rootLayout, closeView, backgroundView, recyclerView);
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching. addView
        // then does the attach, so both paths end in bind. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}

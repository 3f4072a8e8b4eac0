/*
 * Wraps a list screen: a back image, a swipe-to-refresh container and the list, inside a
 * ConstraintLayout root. inflate builds the tree and sends it to bind. bind fetches the three
 * children in order and throws with the name of the first one it cannot find; otherwise it returns
 * a binding over them.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_live_menu.xml, looked up by id. */
public final class ActivityLiveMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * Found by id from the root separately from the list; bind does not check that the list sits
     * inside it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityLiveMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityLiveMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root for bind. A true
        // attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_live_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLiveMenuBinding bind(@NonNull View view) {
        // Overwritten before each lookup, so its value at the throw is the id that returned null.
        int id = 0;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ActivityLiveMenuBinding((ConstraintLayout) view, back, refreshLayout, recyclerView);
        }
        // A missing list, for instance, leaves id at R.id.recycler_view, and the message ends with
        // package:id/recycler_view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

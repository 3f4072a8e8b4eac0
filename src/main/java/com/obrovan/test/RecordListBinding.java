/*
 * Binds the record_list layout, a swipe-to-refresh container, a list and an empty-state text, to
 * typed fields. The inflate overloads share one path that ends in bind. bind checks the views one
 * at a time and throws on the first missing one, so a binding object exists only when all three
 * views were found.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/record_list.xml, looked up by id. */
public final class RecordListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    private RecordListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without layout params from a container, and the
        // caller must attach it elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the view is inflated detached and then added by hand, so bind
        // always receives the layout's own root. attachToParent set to true needs a parent that is
        // not null.
        View view = inflater.inflate(R.layout.record_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordListBinding bind(@NonNull View view) {
        // The starting 0 is never reported, because id is set to a real view id before every
        // lookup that can break out of the block.
        int id = 0;
        missingId: {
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
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView == null) {
                break missingId;
            }
            // The root of record_list must be a LinearLayout for this cast to succeed.
            return new RecordListBinding((LinearLayout) view, refreshLayout, recyclerView, emptyView);
        }
        // id still holds the last id that was looked up, which is the one that came back null, so
        // the message names the missing view.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives typed access to seven views of the activity_cash_record layout. Its FrameLayout root
 * contains, somewhere below it, a DrawerLayout, a SwipeRefreshLayout, a RecyclerView and a
 * FrameLayout under drawer_content. inflate creates the tree and passes it to bind, and bind may
 * also be called on a tree that already exists. bind resolves every id in a fixed order and either
 * returns a fully populated binding or throws, naming the first view it could not find. The
 * resulting object is immutable and only holds view references.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_cash_record.xml, looked up by id. */
public final class ActivityCashRecordBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, and the DrawerLayout is only one of its descendants, so getRoot
     * and drawerLayout are different views; drawer operations belong on drawerLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A second FrameLayout distinct from the root: this one is found by R.id.drawer_content, while
     * the root is never looked up by id.
     */
    @NonNull
    public final FrameLayout drawerContent;

    private ActivityCashRecordBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout contentLayout, @NonNull ImageView ivBack, @NonNull TextView tvFilter, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout drawerContent) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.ivBack = ivBack;
        this.tvFilter = tvFilter;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.drawerContent = drawerContent;
    }

    @NonNull
    public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's own FrameLayout root,
        // which bind casts, while the parent still supplies matching layout params.
        View view = inflater.inflate(R.layout.activity_cash_record, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCashRecordBinding bind(@NonNull View view) {
        // Tracks the id being looked up so the throw can name the missing view; every path sets it
        // before any break.
        int id = 0;
        missingId: {
            id = R.id.drawer_layout;
            // Lookups stop at the first miss, so a layout without drawer_layout reports that id
            // even if later views are missing too.
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(view, id);
            if (drawerLayout == null) {
                break missingId;
            }
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            // iv_back is also used by other layouts; matching is limited to views under this
            // binding's root, so the shared constant finds this layout's view.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(view, id);
            if (tvFilter == null) {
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
            id = R.id.drawer_content;
            FrameLayout drawerContent = ViewBindings.findChildViewById(view, id);
            if (drawerContent == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other class fails this cast with
            // ClassCastException.
            return new ActivityCashRecordBinding((FrameLayout) view, drawerLayout, contentLayout, ivBack, tvFilter, refreshLayout, recyclerView, drawerContent);
        }
        // For example, a layout missing only recycler_view passes five lookups and then throws
        // "Missing required view with ID: <package>:id/recycler_view".
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

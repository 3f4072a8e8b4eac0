/*
 * Wraps the inflated activity_cash_limit_des layout so callers get its nine looked-up child views
 * as typed, non-null fields instead of calling findViewById themselves. There are two ways to get
 * a binding: inflate builds the view tree and then hands it to bind, or an existing tree is passed
 * straight to bind. In both cases bind is the one place that resolves ids and checks that each
 * view exists. After that the object only holds references: every field is final and set once by
 * the private constructor.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_cash_limit_des.xml, looked up by id. */
public final class ActivityCashLimitDesBinding implements ViewBinding {
    /**
     * The inflated top-level view itself, kept apart from the id-based fields because it is never
     * looked up by id; bind casts it to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSingleLimit;

    @NonNull
    public final TextView tvDayLimit;

    @NonNull
    public final TextView tvDayCount;

    @NonNull
    public final LinearLayout layoutTimeRange;

    @NonNull
    public final TextView tvTimeRange;

    @NonNull
    public final TextView tvTips;

    private ActivityCashLimitDesBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull LinearLayout layoutHeader, @NonNull ImageView ivBack, @NonNull TextView tvSingleLimit, @NonNull TextView tvDayLimit, @NonNull TextView tvDayCount, @NonNull LinearLayout layoutTimeRange, @NonNull TextView tvTimeRange, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.layoutHeader = layoutHeader;
        this.ivBack = ivBack;
        this.tvSingleLimit = tvSingleLimit;
        this.tvDayLimit = tvDayLimit;
        this.tvDayCount = tvDayCount;
        this.layoutTimeRange = layoutTimeRange;
        this.tvTimeRange = tvTimeRange;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityCashLimitDesBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unparented tree: with a null parent the inflater has no container to derive
        // the root's layout params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashLimitDesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when a parent is given. Passing the parent still
        // lets the root get layout params suited to that container. The separate addView below
        // does the attaching, so inflate returns this layout's own root rather than the parent,
        // which is what bind needs.
        View view = inflater.inflate(R.layout.activity_cash_limit_des, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCashLimitDesBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress so that, after a break, the throw below can name
        // exactly the view that was absent; the initial 0 is overwritten before any break can
        // happen.
        int id = 0;
        // Labeled block used as an early exit: any failed lookup breaks out to the throw below,
        // and only the path on which all nine lookups succeed reaches the return inside.
        missingId: {
            id = R.id.status_bar_view;
            // findChildViewById searches below the given view, not the view itself, so an id
            // placed on the root would not match. Its generic result is cast to the local's type,
            // so a view of an unrelated class under this id throws ClassCastException rather than
            // returning null.
            View statusBarView = ViewBindings.findChildViewById(view, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(view, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_single_limit;
            TextView tvSingleLimit = ViewBindings.findChildViewById(view, id);
            if (tvSingleLimit == null) {
                break missingId;
            }
            id = R.id.tv_day_limit;
            TextView tvDayLimit = ViewBindings.findChildViewById(view, id);
            if (tvDayLimit == null) {
                break missingId;
            }
            id = R.id.tv_day_count;
            TextView tvDayCount = ViewBindings.findChildViewById(view, id);
            if (tvDayCount == null) {
                break missingId;
            }
            id = R.id.layout_time_range;
            LinearLayout layoutTimeRange = ViewBindings.findChildViewById(view, id);
            if (layoutTimeRange == null) {
                break missingId;
            }
            id = R.id.tv_time_range;
            TextView tvTimeRange = ViewBindings.findChildViewById(view, id);
            if (tvTimeRange == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(view, id);
            if (tvTips == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root class fails here with
            // ClassCastException instead of the NullPointerException below.
            return new ActivityCashLimitDesBinding((LinearLayout) view, statusBarView, layoutHeader, ivBack, tvSingleLimit, tvDayLimit, tvDayCount, layoutTimeRange, tvTimeRange, tvTips);
        }
        // Reached only after a break; getResourceName turns the saved int into a readable name.
        // For example, a layout lacking tv_day_count passes the first five lookups, breaks with id
        // = R.id.tv_day_count, and fails with "Missing required view with ID:
        // <package>:id/tv_day_count". Lookups run in field order, so when several views are absent
        // only the first is reported.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, which is the whole inflated tree, not any of the
        // id-looked-up children.
        return rootView;
    }
}

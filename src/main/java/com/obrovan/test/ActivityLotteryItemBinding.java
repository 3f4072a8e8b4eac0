/*
 * Collects typed references to the ten required children of the activity_lottery_item layout,
 * among them a SwipeRefreshLayout and a RecyclerView, under a LinearLayout root. Both inflate
 * overloads lead into bind, which resolves every id before calling the private constructor, so a
 * returned instance never holds a null field. A caller that already has the inflated view can call
 * bind directly. getRoot returns the same root that was passed in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/activity_lottery_item.xml.
 */
public final class ActivityLotteryItemBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout; any other root type makes bind throw
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, as are officialButton, trendButton and betButton, so callers can attach
     * click listeners but must cast for widget-specific methods.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final View officialButton;

    @NonNull
    public final View trendButton;

    @NonNull
    public final View betButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityLotteryItemBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView periodText, @NonNull View officialButton, @NonNull View trendButton, @NonNull View betButton, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.periodText = periodText;
        this.officialButton = officialButton;
        this.trendButton = trendButton;
        this.betButton = betButton;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Covers the case with no container: no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and parent serves only for layout
        // params. If attachToParent is true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_lottery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of the id names, not in the constructor's parameter
        // order. When several views are missing, the exception therefore names the alphabetically
        // first one; for example, with both backButton and titleText absent, it reports
        // backButton.
        missingId: {
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.betButton;
            View betButton = ViewBindings.findChildViewById(rootView, id);
            if (betButton == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.officialButton;
            View officialButton = ViewBindings.findChildViewById(rootView, id);
            if (officialButton == null) {
                break missingId;
            }
            id = R.id.periodText;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.trendButton;
            View trendButton = ViewBindings.findChildViewById(rootView, id);
            if (trendButton == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded. The arguments are reordered here to
            // match the constructor's parameter list rather than the lookup order.
            return new ActivityLotteryItemBinding((LinearLayout) rootView, backButton, titleText, iconImage, nameText, periodText, officialButton, trendButton, betButton, refreshLayout, recyclerView);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

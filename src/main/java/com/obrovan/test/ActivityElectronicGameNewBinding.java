/*
 * Ties the eight required views of a screen layout with a ConstraintLayout root to final typed
 * fields, among them a RecyclerView and a ViewPager. An inflate overload inflates the layout and
 * passes the new tree to bind, and bind may also be called directly on an existing tree. bind
 * checks the children one by one in a fixed order and builds the binding once all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alpha.tg0519.R;

/** Views of layout/activity_electronic_game_new.xml, looked up by id. */
public final class ActivityElectronicGameNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view passed to bind, after a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any view class in the layout with this id satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView platformNameText;

    @NonNull
    public final TextView balanceText;

    /**
     * Declared as a TextView, so the layout's element for this id must be a TextView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView conversionButton;

    @NonNull
    public final FrameLayout platformLayout;

    @NonNull
    public final RecyclerView platformRecycler;

    @NonNull
    public final ViewPager viewPager;

    private ActivityElectronicGameNewBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBarView, @NonNull ImageView backButton, @NonNull TextView platformNameText, @NonNull TextView balanceText, @NonNull TextView conversionButton, @NonNull FrameLayout platformLayout, @NonNull RecyclerView platformRecycler, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.backButton = backButton;
        this.platformNameText = platformNameText;
        this.balanceText = balanceText;
        this.conversionButton = conversionButton;
        this.platformLayout = platformLayout;
        this.platformRecycler = platformRecycler;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityElectronicGameNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityElectronicGameNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. attachToRoot is false, so the returned view is
        // the layout's own root, which bind needs.
        View view = inflater.inflate(R.layout.activity_electronic_game_new, parent, false);
        // Attaching requires a non-null parent; a null one with attachToParent true makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityElectronicGameNewBinding bind(@NonNull View view) {
        // Overwritten before each lookup, so the initial 0 never reaches the message.
        int id = 0;
        missingId: {
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(view, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.platform_name_text;
            TextView platformNameText = ViewBindings.findChildViewById(view, id);
            if (platformNameText == null) {
                break missingId;
            }
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.conversion_button;
            TextView conversionButton = ViewBindings.findChildViewById(view, id);
            if (conversionButton == null) {
                break missingId;
            }
            id = R.id.platform_layout;
            FrameLayout platformLayout = ViewBindings.findChildViewById(view, id);
            if (platformLayout == null) {
                break missingId;
            }
            id = R.id.platform_recycler;
            // bind only finds this RecyclerView and sets nothing on it, such as an adapter.
            RecyclerView platformRecycler = ViewBindings.findChildViewById(view, id);
            if (platformRecycler == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityElectronicGameNewBinding((ConstraintLayout) view, statusBarView, backButton, platformNameText, balanceText, conversionButton, platformLayout, platformRecycler, viewPager);
        }
        // Only a break reaches this, and id is then the first one found missing. For example, it
        // is R.id.balance_text when the three views before it exist but that one does not.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

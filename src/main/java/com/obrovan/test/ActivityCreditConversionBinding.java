/*
 * Binds activity_credit_conversion: a ConstraintLayout root with a back image, a Material
 * TabLayout and a ViewPager. inflate routes to bind, which resolves the three ids in order. bind
 * throws NullPointerException naming the first missing one. Unlike the LinearLayout-rooted
 * bindings in this package, getRoot returns a ConstraintLayout.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alpha.tg0519.R;
import com.google.android.material.tabs.TabLayout;

/** Views of layout/activity_credit_conversion.xml, looked up by id. */
public final class ActivityCreditConversionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * TabLayout and ViewPager are only found, not linked. Pairing them and giving the pager an
     * adapter is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityCreditConversionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityCreditConversionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditConversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root, which bind then
        // casts.
        View view = inflater.inflate(R.layout.activity_credit_conversion, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCreditConversionBinding bind(@NonNull View view) {
        // Holds the id being looked up, so the exception reports the one that came back null.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout. A layout with another top view throws
            // ClassCastException here.
            return new ActivityCreditConversionBinding((ConstraintLayout) view, backButton, tabLayout, viewPager);
        }
        // Example: if view_pager is absent, the back button and tabs are found, id is left as
        // R.id.view_pager, and the message ends in package:id/view_pager.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds a screen made of a back control, a tab strip and a pager under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind checks the three required children in order
 * and throws on the first one missing; otherwise it wraps them together with the root.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alpha.tg0519.R;

/**
 * Binding of layout/activity_game_rule.xml.
 */
public final class ActivityGameRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so any widget under this id fits, but callers get only View methods
     * without a cast.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityGameRuleBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's root. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_game_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameRuleBinding bind(@NonNull View rootView) {
        // Left unassigned here; the first statement in the block sets it, and each later step
        // overwrites it before its lookup.
        int id;
        missingId: {
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityGameRuleBinding((LinearLayout) rootView, backButton, tabLayout, viewPager);
        }
        // If the pager is missing, for example, id is R.id.viewPager and the message ends with its
        // package:id/viewPager name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

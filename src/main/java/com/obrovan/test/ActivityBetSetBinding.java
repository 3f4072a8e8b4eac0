/*
 * Binds the activity_bet_set layout: a back view, a sliding tab strip and a ViewPager2 under a
 * LinearLayout root. inflate builds the layout and passes it to bind, which resolves the three
 * views in order and throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;
import com.alpha.tg0519.R;

/**
 * Binding of layout/activity_bet_set.xml.
 */
public final class ActivityBetSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View back;

    /**
     * SlidingTabLayout has no import, so it resolves to a class in this package; the layout must
     * declare that class or a subclass under tabLayout.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Nothing here links the tab strip to this pager; any pairing has to be done by the code that
     * uses the binding.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private ActivityBetSetBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBetSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBetSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays off during inflation; the addView below attaches instead and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bet_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBetSetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            // These ids are camelCase, tabLayout and viewPager, so the R.id names differ from the
            // snake_case ids used by the other layouts.
            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when back, tabLayout and viewPager were all found; a root that is not a
            // LinearLayout throws ClassCastException.
            return new ActivityBetSetBinding((LinearLayout) rootView, back, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

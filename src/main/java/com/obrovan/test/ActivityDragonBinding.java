/*
 * Binds the four required children of a screen layout with a LinearLayout root to typed final
 * fields: two plain views, a CommonTabLayout and a ViewPager. inflate builds the tree and passes
 * it to bind. bind looks up each child by id in order and returns a binding only if all are found,
 * throwing with the first missing id otherwise.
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
 * Binding of layout/activity_dragon.xml.
 */
public final class ActivityDragonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so the layout may use any view class for this id, and callers cast it
     * themselves if they need more.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final View explainButton;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityDragonBinding(@NonNull LinearLayout rootView, @NonNull View closeButton, @NonNull View explainButton, @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.explainButton = explainButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDragonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDragonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflated root, not parent, is returned and
        // passed to bind.
        View root = inflater.inflate(R.layout.activity_dragon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDragonBinding bind(@NonNull View rootView) {
        // Left unassigned here because the block's first statement assigns it, so the read after
        // the block passes the compiler's definite-assignment check.
        int id;
        missingId: {
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.explainButton;
            View explainButton = ViewBindings.findChildViewById(rootView, id);
            if (explainButton == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityDragonBinding((LinearLayout) rootView, closeButton, explainButton, tabLayout, viewPager);
        }
        // id holds the last id tried. If closeButton and explainButton were found but the tab
        // layout was not, it is R.id.tabLayout here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

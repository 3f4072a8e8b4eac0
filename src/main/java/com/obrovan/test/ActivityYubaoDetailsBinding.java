/*
 * Binds the details screen layout, whose root is a DispatchInsetsDrawerLayout, to typed fields.
 * inflate loads R.layout.activity_yubao_details detached, adds it to the parent by hand when
 * asked, and passes the root to bind. bind looks up five children by id and stops at the first
 * missing one with a NullPointerException naming it; otherwise it hands them to the private
 * constructor. The root itself fills both rootView and drawerContainer.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.DispatchInsetsDrawerLayout;
import com.alpha.common.widget.FriendlySwipeRefreshLayout;
import com.alpha.common.widget.MaxDimensionDispatchInsetsFrameLayout;
import com.alpha.tg0519.R;

public final class ActivityYubaoDetailsBinding implements ViewBinding {

    /**
     * Bound to R.id.back_yubao_details.
     */
    @NonNull
    public final BackButton backButton;

    /**
     * Set from the root view rather than a lookup, so it is the same object that getRoot returns.
     */
    @NonNull
    public final DispatchInsetsDrawerLayout drawerContainer;

    @NonNull
    private final DispatchInsetsDrawerLayout rootView;

    @NonNull
    public final RecyclerView recyclerYubaoDetails;

    @NonNull
    public final MaxDimensionDispatchInsetsFrameLayout screenListDrawer;

    /**
     * Bound to R.id.srl_yubao_details.
     */
    @NonNull
    public final FriendlySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound to R.id.text_yubao_details_screen.
     */
    @NonNull
    public final TextView screenText;

    /**
     * 构造方法
     */
    private ActivityYubaoDetailsBinding(@NonNull DispatchInsetsDrawerLayout rootView, @NonNull BackButton backButton, @NonNull DispatchInsetsDrawerLayout drawerContainer, @NonNull RecyclerView recyclerYubaoDetails, @NonNull MaxDimensionDispatchInsetsFrameLayout screenListDrawer, @NonNull FriendlySwipeRefreshLayout swipeRefreshLayout, @NonNull TextView screenText) {
        // bind passes the same root object for both rootView and drawerContainer.
        this.rootView = rootView;
        this.backButton = backButton;
        this.drawerContainer = drawerContainer;
        this.recyclerYubaoDetails = recyclerYubaoDetails;
        this.screenListDrawer = screenListDrawer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.screenText = screenText;
    }

    /**
     * 获取根布局
     * @return DispatchInsetsDrawerLayout
     */
    @Override
    @NonNull
    public DispatchInsetsDrawerLayout getRoot() {
        return rootView;
    }

    /**
     * 获取actviityBinding
     * @param layoutInflater 当前布局的inflater
     * @return ActivityYubaoDetailsBinding
     */
    @NonNull
    public static ActivityYubaoDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout params are not turned into LayoutParams until the
        // caller adds the root somewhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * 获取actviityBinding
     * @param layoutInflater 当前布局的inflater
     * @return ActivityYubaoDetailsBinding
     */
    @NonNull
    public static ActivityYubaoDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout's own root, which bind needs. The
        // parent only lets the inflater build matching LayoutParams.
        View root = layoutInflater.inflate(R.layout.activity_yubao_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * binding对应的布局
     */
    @NonNull
    public static ActivityYubaoDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_yubao_details;
            // A view with this id but of another class throws ClassCastException here, not the
            // missing-view error.
            BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Taken from the root without a lookup and before the remaining children are checked.
            // A root that is not a DispatchInsetsDrawerLayout fails here with ClassCastException.
            DispatchInsetsDrawerLayout drawerContainer = (DispatchInsetsDrawerLayout) rootView;

            id = R.id.recycler_yubao_details;
            // The local name differs from the field it ends up in, recyclerYubaoDetails. Only
            // argument position decides that mapping.
            RecyclerView recyclerFriendlyPackDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerFriendlyPackDetails == null) {
                break missingId;
            }

            id = R.id.screen_list_drawer;
            MaxDimensionDispatchInsetsFrameLayout screenListDrawer = (MaxDimensionDispatchInsetsFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (screenListDrawer == null) {
                break missingId;
            }

            id = R.id.srl_yubao_details;
            FriendlySwipeRefreshLayout swipeRefreshLayout = (FriendlySwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_yubao_details_screen;
            TextView screenText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (screenText == null) {
                break missingId;
            }

            return new ActivityYubaoDetailsBinding((DispatchInsetsDrawerLayout) rootView, backButton,
                    drawerContainer, recyclerFriendlyPackDetails, screenListDrawer,
                    swipeRefreshLayout, screenText);
        }
        // id still holds the last id assigned before the break, for example
        // R.id.screen_list_drawer if that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

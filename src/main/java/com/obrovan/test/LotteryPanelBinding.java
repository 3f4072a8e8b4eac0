/*
 * Wraps the views of the lottery_panel layout: a CardView root holding a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind, which looks each child up by id and either
 * returns a binding holding all three or throws naming the id it could not find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/lottery_panel.xml.
 */
public final class LotteryPanelBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private LotteryPanelBinding(@NonNull CardView rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only supplies layout params; addView below
        // attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.lottery_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryPanelBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the message below names the missing view: if
        // recycler_view is found but refresh_layout is not, the exception names refresh_layout.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // rootView must be the layout's CardView; any other view type fails this cast.
            return new LotteryPanelBinding((CardView) rootView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

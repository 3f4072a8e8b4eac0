/*
 * Holds typed references to the seven required views of the lottery_ball layout, whose root is a
 * LinearLayout. bind looks up each id below the given root and, at the first missing one, throws a
 * NullPointerException naming that id's resource. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, and then binds it. The fields are final and set once in
 * the private constructor, so a binding always matches one inflated view tree.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/lottery_ball.xml.
 */
public final class LotteryBallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button firstGroupFirstButton;

    @NonNull
    public final Button firstGroupSecondButton;

    @NonNull
    public final Button secondGroupFirstButton;

    @NonNull
    public final Button secondGroupSecondButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView numberRecyclerView;

    @NonNull
    public final RecyclerView trendRecyclerView;

    private LotteryBallBinding(@NonNull LinearLayout rootView, @NonNull Button firstGroupFirstButton, @NonNull Button firstGroupSecondButton, @NonNull Button secondGroupFirstButton, @NonNull Button secondGroupSecondButton, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView numberRecyclerView, @NonNull RecyclerView trendRecyclerView) {
        this.rootView = rootView;
        this.firstGroupFirstButton = firstGroupFirstButton;
        this.firstGroupSecondButton = firstGroupSecondButton;
        this.secondGroupFirstButton = secondGroupFirstButton;
        this.secondGroupSecondButton = secondGroupSecondButton;
        this.refreshLayout = refreshLayout;
        this.numberRecyclerView = numberRecyclerView;
        this.trendRecyclerView = trendRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryBallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, because inflation has no
        // container from which to generate layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so bind always receives
        // the layout root rather than the parent; passing attachToParent true requires a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.lottery_ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryBallBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup break to one shared error path; id always
        // holds the last id tried, and that is the one reported.
        missingId: {
            id = R.id.firstGroupFirstButton;
            Button firstGroupFirstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstGroupFirstButton == null) {
                break missingId;
            }
            id = R.id.firstGroupSecondButton;
            Button firstGroupSecondButton = ViewBindings.findChildViewById(rootView, id);
            if (firstGroupSecondButton == null) {
                break missingId;
            }
            id = R.id.numberRecyclerView;
            RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (numberRecyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.secondGroupFirstButton;
            Button secondGroupFirstButton = ViewBindings.findChildViewById(rootView, id);
            if (secondGroupFirstButton == null) {
                break missingId;
            }
            id = R.id.secondGroupSecondButton;
            Button secondGroupSecondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondGroupSecondButton == null) {
                break missingId;
            }
            id = R.id.trendRecyclerView;
            RecyclerView trendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (trendRecyclerView == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; binding a different view
            // that has these ids throws ClassCastException.
            return new LotteryBallBinding((LinearLayout) rootView, firstGroupFirstButton, firstGroupSecondButton, secondGroupFirstButton, secondGroupSecondButton, refreshLayout, numberRecyclerView, trendRecyclerView);
        }
        // getResourceName returns the full package:type/entry form, so a missing
        // numberRecyclerView is reported under its id resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

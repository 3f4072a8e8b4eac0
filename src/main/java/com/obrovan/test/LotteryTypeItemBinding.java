/*
 * Wraps the views of the lottery_type_item layout: a LinearLayout root holding a typeName TextView
 * and a lotteryList RecyclerView. Both inflate overloads end in bind, which finds each child by id
 * and returns a binding of all three, or throws naming the id it could not find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/lottery_type_item.xml.
 */
public final class LotteryTypeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView typeName;

    @NonNull
    public final RecyclerView lotteryList;

    private LotteryTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeName, @NonNull RecyclerView lotteryList) {
        this.rootView = rootView;
        this.typeName = typeName;
        this.lotteryList = lotteryList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false so the root gets parent-made layout params;
        // addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.lottery_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryTypeItemBinding bind(@NonNull View rootView) {
        // lotteryList is looked up before typeName; id holds whichever was tried last, so when
        // both are absent the message names lotteryList.
        int id;
        missingId: {
            id = R.id.lotteryList;
            RecyclerView lotteryList = ViewBindings.findChildViewById(rootView, id);
            if (lotteryList == null) {
                break missingId;
            }
            id = R.id.typeName;
            TextView typeName = ViewBindings.findChildViewById(rootView, id);
            if (typeName == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new LotteryTypeItemBinding((LinearLayout) rootView, typeName, lotteryList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

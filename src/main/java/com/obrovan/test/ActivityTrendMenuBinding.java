/*
 * Binds the activity_trend_menu layout, whose root is a LinearLayout, to the typed ivBack and
 * rvLottery fields. inflate builds the view tree and passes it to bind, which finds both ids or
 * throws naming the one that is absent.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/activity_trend_menu.xml.
 */
public final class ActivityTrendMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvLottery;

    private ActivityTrendMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvLottery) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvLottery = rvLottery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrendMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and is added to parent only when attachToParent is true,
     * which then needs parent to be non-null.
     */
    @NonNull
    public static ActivityTrendMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trend_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ivBack is looked up before rvLottery, so if both are absent the exception names ivBack. The
     * cast to LinearLayout happens only after both views are found.
     */
    @NonNull
    public static ActivityTrendMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rvLottery;
            RecyclerView rvLottery = ViewBindings.findChildViewById(rootView, id);
            if (rvLottery == null) {
                break missingId;
            }
            return new ActivityTrendMenuBinding((LinearLayout) rootView, ivBack, rvLottery);
        }
        // Converts the numeric id that the break left in id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

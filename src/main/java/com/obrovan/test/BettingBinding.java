/*
 * Wraps the betting layout's root LinearLayout and four required children (two RecyclerViews, a
 * LinearLayout and a GridView) in final fields. inflate never lets the inflater attach the view;
 * it adds the root to the parent itself when asked. bind looks up each child by id in a fixed
 * order and builds the binding only when every lookup succeeds.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/**
 * Binding of layout/betting.xml.
 */
public final class BettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final LinearLayout gridContainer;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final RecyclerView recyclerView;

    private BettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView optionList, @NonNull LinearLayout gridContainer, @NonNull GridView gridView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.optionList = optionList;
        this.gridContainer = gridContainer;
        this.gridView = gridView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the returned root the layout's
        // own view. parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.betting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BettingBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first missing
        // view.
        int id;
        // Any missing view breaks out of this labeled block; the return inside runs only when all
        // four are found.
        missingId: {
            id = R.id.gridContainer;
            LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridContainer == null) {
                break missingId;
            }
            id = R.id.gridView;
            GridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }
            id = R.id.optionList;
            RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
            if (optionList == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new BettingBinding((LinearLayout) rootView, optionList, gridContainer, gridView, recyclerView);
        }
        // The id is turned into its full resource name for the message, and the failure is
        // reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of a detail screen: a title bar with a back text and a title, and a list view,
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up the
 * four children in a fixed order and leaves the labeled block at the first null, raising an
 * exception named after that id; otherwise it builds the binding.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_guide_detail (one field per view the screen uses). */
public final class ActivityGuideDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind is the one caller, and it passes only views it has already found.
     */
    private ActivityGuideDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView back, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.back = back;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The root is added separately so that
        // bind gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_guide_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideDetailBinding bind(@NonNull View rootView) {
        // Tracks which id was last tried, so the error after the block names the exact view that
        // was absent.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException when the layout's top view is not a
            // ConstraintLayout.
            return new ActivityGuideDetailBinding((ConstraintLayout) rootView, titleBar, back, title, recyclerView);
        }
        // For instance, a missing list leaves id at R.id.recycler_view, so the message ends with
        // package:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

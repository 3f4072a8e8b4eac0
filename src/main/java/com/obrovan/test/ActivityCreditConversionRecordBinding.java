/*
 * Binds activity_credit_conversion_record: a ConstraintLayout root with a status-bar view and a
 * title bar with a back button. It also holds an empty-state layout, image and text, and a
 * SwipeRefreshLayout and RecyclerView. bind resolves all eight ids in order and throws
 * NullPointerException at the first missing one. bind sets no visibility, adapter or refresh
 * listener, so both the empty-state views and the list come back as the layout defines them.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_credit_conversion_record.xml, looked up by id. */
public final class ActivityCreditConversionRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class with id status_bar passes; only its presence is
     * checked.
     */
    @NonNull
    public final View statusBar;

    /**
     * A ConstraintLayout found below the root, so it is a different object from rootView even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    /**
     * bind attaches no refresh listener; pull-to-refresh handling is left to the caller.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCreditConversionRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBar, @NonNull ConstraintLayout titleBar, @NonNull ImageView backButton, @NonNull LinearLayout emptyLayout, @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCreditConversionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditConversionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but not attached, so the layout root is returned and passed to
        // bind.
        View view = inflater.inflate(R.layout.activity_credit_conversion_record, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCreditConversionRecordBinding bind(@NonNull View view) {
        // Assigned before each lookup, so after a break it still holds the id that was missing.
        int id = 0;
        missingId: {
            id = R.id.status_bar;
            // The View type means no ClassCastException is possible for this lookup, unlike the
            // typed lookups after it.
            View statusBar = ViewBindings.findChildViewById(view, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(view, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(view, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCreditConversionRecordBinding((ConstraintLayout) view, statusBar, titleBar, backButton, emptyLayout, emptyImage, emptyText, refreshLayout, recyclerView);
        }
        // Example: if empty_image is absent, the status bar, title bar, back button and empty
        // layout are found first. The block is then left with id = R.id.empty_image, and the
        // message ends in package:id/empty_image.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * View binding for the search item layout, whose root is a LinearLayout. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and then calls bind. bind resolves six
 * required children by ViewIds constants and wraps them only if all are found. Otherwise it throws
 * a NullPointerException naming the first missing resource.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final TextView ballView;

    @NonNull
    public final TextView bonusView;

    /**
     * Private, and reached only from bind after all six lookups have succeeded, so every field is
     * non-null.
     */
    private SearchItemBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchInput, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView numberView, @NonNull TextView ballView, @NonNull TextView bonusView) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.numberView = numberView;
        this.ballView = ballView;
        this.bonusView = bonusView;
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View root) {
        // viewId always holds the id currently being looked up, so the error after the chain names
        // the view that was absent.
        int viewId = ViewIds.searchInput;
        EditText searchInput = ViewBindings.findChildViewById(root, viewId);
        if (searchInput != null) {
            viewId = ViewIds.searchTitleView;
            TextView titleView = ViewBindings.findChildViewById(root, viewId);
            if (titleView != null) {
                viewId = ViewIds.searchSubtitleView;
                TextView subtitleView = ViewBindings.findChildViewById(root, viewId);
                if (subtitleView != null) {
                    viewId = ViewIds.searchNumberView;
                    TextView numberView = ViewBindings.findChildViewById(root, viewId);
                    if (numberView != null) {
                        viewId = ViewIds.searchBallView;
                        TextView ballView = ViewBindings.findChildViewById(root, viewId);
                        if (ballView != null) {
                            viewId = ViewIds.searchBonusView;
                            TextView bonusView = ViewBindings.findChildViewById(root, viewId);
                            if (bonusView != null) {
                                // The root is cast only after all six children are found. A root
                                // that is not a LinearLayout throws ClassCastException here.
                                return new SearchItemBinding((LinearLayout) root, searchInput, titleView, subtitleView, numberView, ballView, bonusView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name makes the missing view
        // identifiable in the exception.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching. The attach
        // happens below, and only when requested. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutResIds.searchItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root view given to bind, which is also the view added to the parent when
        // inflate attached it.
        return rootLayout;
    }
}

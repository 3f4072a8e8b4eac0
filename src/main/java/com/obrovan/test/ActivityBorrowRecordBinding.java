/*
 * Exposes the four required child views of layout activity_borrow_record, an ImageView, two
 * Buttons and a FrameLayout, through the final fields of one object. inflate creates the tree and
 * passes its root to bind. bind finds each id in order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_borrow_record.xml, looked up by id. */
public final class ActivityBorrowRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final Button borrowTabButton;

    @NonNull
    public final Button returnTabButton;

    @NonNull
    public final FrameLayout recordContainer;

    /**
     * borrowTabButton and returnTabButton are both Buttons, so the compiler does not catch a swap
     * of their argument order.
     */
    private ActivityBorrowRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull Button borrowTabButton, @NonNull Button returnTabButton, @NonNull FrameLayout recordContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.borrowTabButton = borrowTabButton;
        this.returnTabButton = returnTabButton;
        this.recordContainer = recordContainer;
    }

    @NonNull
    public static ActivityBorrowRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBorrowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This returns the layout root rather than parent, because attaching is left to the branch
        // below, and that branch needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_borrow_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBorrowRecordBinding bind(@NonNull View view) {
        // id is overwritten before any break can happen. After a break it holds the id that
        // failed.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.borrow_tab_button;
            Button borrowTabButton = ViewBindings.findChildViewById(view, id);
            if (borrowTabButton == null) {
                break missingId;
            }
            id = R.id.return_tab_button;
            Button returnTabButton = ViewBindings.findChildViewById(view, id);
            if (returnTabButton == null) {
                break missingId;
            }
            id = R.id.record_container;
            FrameLayout recordContainer = ViewBindings.findChildViewById(view, id);
            if (recordContainer == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout and runs only after all four lookups
            // succeed.
            return new ActivityBorrowRecordBinding((LinearLayout) view, backButton, borrowTabButton, returnTabButton, recordContainer);
        }
        // For example, if return_tab_button is missing, back_button and borrow_tab_button were
        // found first. The break then skips record_container, and the message names
        // return_tab_button.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

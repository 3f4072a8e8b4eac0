/*
 * Binds the activity_simple_list layout: a ConstraintLayout root with a title bar, a back button,
 * a title text, an info text and a RecyclerView. The inflate methods build the tree and call bind.
 * bind resolves the five ids in field order and constructs the holder only if each is present, so
 * the public fields are never null. The first missing view stops the lookup and raises a
 * NullPointerException naming it.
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

/** Binds activity_simple_list (one field per view the screen uses). */
public final class ActivitySimpleListBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout root must be of that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    /**
     * info_text is required like the other views; a layout without it fails in bind rather than
     * leaving this field null.
     */
    @NonNull
    public final TextView infoText;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySimpleListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull TextView infoText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.infoText = infoText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params apply and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false passed, parent only shapes layout params. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_simple_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleListBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id and breaks on null. If info_text is missing, for example, the
        // three earlier views are found and id names info_text.
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivitySimpleListBinding((ConstraintLayout) rootView, titleBar, backButton, titleText, infoText, recyclerView);
        }
        // The resource name of the id that failed is included in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

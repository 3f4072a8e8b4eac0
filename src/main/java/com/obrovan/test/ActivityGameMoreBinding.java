/*
 * Wraps a layout with a ConstraintLayout root and three required children in final typed fields: a
 * nested ConstraintLayout, an ImageView and a RecyclerView. inflate produces the tree and calls
 * bind. bind looks up the children by id in order and returns a binding only if all three exist;
 * otherwise it throws with the first missing id.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_game_more.xml, looked up by id. */
public final class ActivityGameMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A layout inside the root, bound as its own field; getRoot returns the outer
     * ConstraintLayout, not this one.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView gameRecycler;

    private ActivityGameMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar, @NonNull ImageView backButton, @NonNull RecyclerView gameRecycler) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.gameRecycler = gameRecycler;
    }

    @NonNull
    public static ActivityGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root, and bind can cast it
        // to ConstraintLayout.
        View view = inflater.inflate(R.layout.activity_game_more, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityGameMoreBinding bind(@NonNull View view) {
        int id = 0;
        missingId: {
            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.back_button;
            // The search covers every descendant of view, so back_button is found even if it sits
            // inside the title bar.
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.game_recycler;
            RecyclerView gameRecycler = ViewBindings.findChildViewById(view, id);
            if (gameRecycler == null) {
                break missingId;
            }
            return new ActivityGameMoreBinding((ConstraintLayout) view, titleBar, backButton, gameRecycler);
        }
        // id is the last one looked up; for example, it is R.id.game_recycler when only the list
        // is absent.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

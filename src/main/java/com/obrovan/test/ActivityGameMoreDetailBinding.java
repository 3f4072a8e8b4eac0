/*
 * Wraps the views of one inflated screen layout: a title bar with a back image, a title and a
 * conversion text, a type list, an expand control with its arrow image, and a pager. Callers get
 * an instance from inflate, which builds the view tree and hands it to bind, or by calling bind on
 * a tree they inflated themselves. bind looks up each required child by id, stops at the first one
 * missing, and otherwise passes them all to the private constructor. getRoot then returns the
 * tree's top view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.alpha.tg0519.R;

/** Views of layout/activity_game_more_detail.xml, looked up by id. */
public final class ActivityGameMoreDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is kept private and handed out through getRoot, and bind casts
     * the view it is given to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView conversionButton;

    @NonNull
    public final RecyclerView typeRecycler;

    @NonNull
    public final LinearLayout expandButton;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * no argument is null.
     */
    private ActivityGameMoreDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout titleBar, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView conversionButton, @NonNull RecyclerView typeRecycler, @NonNull LinearLayout expandButton, @NonNull ImageView arrowImage, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.conversionButton = conversionButton;
        this.typeRecycler = typeRecycler;
        this.expandButton = expandButton;
        this.arrowImage = arrowImage;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityGameMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout parameters from, so the
        // root's own layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameMoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout parameters. Attaching is left
        // to addView below, so inflate returns the layout's own root rather than the parent, and
        // bind can run on it. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_game_more_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityGameMoreDetailBinding bind(@NonNull View view) {
        // Holds the id being looked up at each step, so when the block is left early it names the
        // view that was not found.
        int id = 0;
        missingId: {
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
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.conversion_button;
            TextView conversionButton = ViewBindings.findChildViewById(view, id);
            if (conversionButton == null) {
                break missingId;
            }
            id = R.id.type_recycler;
            RecyclerView typeRecycler = ViewBindings.findChildViewById(view, id);
            if (typeRecycler == null) {
                break missingId;
            }
            id = R.id.expand_button;
            LinearLayout expandButton = ViewBindings.findChildViewById(view, id);
            if (expandButton == null) {
                break missingId;
            }
            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(view, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // the given root is not a ConstraintLayout.
            return new ActivityGameMoreDetailBinding((ConstraintLayout) view, titleBar, backButton, titleText, conversionButton, typeRecycler, expandButton, arrowImage, viewPager);
        }
        // For example, if the arrow image is absent, id still holds R.id.arrow_image here and the
        // message ends with its package:id/arrow_image resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

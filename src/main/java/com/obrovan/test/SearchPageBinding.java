/*
 * Binds the search-page layout's views to typed fields. inflate delegates to inflateAttach, which
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * eleven required children in a fixed order and throws on the first one missing, so a returned
 * binding never holds a null field. The root must be a ConstraintLayout and is what getRoot
 * returns, while the children stay reachable through public final fields for the life of the
 * binding.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class SearchPageBinding implements ViewBinding {

    /**
     * Private root, reachable only through getRoot; the public fields below are children found
     * inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    /**
     * Only bind calls this, after every child lookup has succeeded, so all twelve references are
     * non-null.
     */
    private SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton backButton, @NonNull CardView cardView, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cardView = cardView;
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }

    @NonNull
    public static SearchPageBinding bind(@NonNull View view) {
        // Each step overwrites id before searching, so a failed lookup leaves its own id behind
        // for the error below. The lookups go in field order, from backButton first to
        // fourthDivider last.
        int id = IdRes.backButton;
        BackButton backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = IdRes.cardView;
            CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = IdRes.editText;
                EditText editText = ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = IdRes.imageView;
                    ImageView imageView = ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = IdRes.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = IdRes.titleView;
                            TextView titleView = ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = IdRes.subtitleView;
                                TextView subtitleView = ViewBindings.findChildViewById(view, id);
                                if (subtitleView != null) {
                                    id = IdRes.firstDivider;
                                    View firstDivider = ViewBindings.findChildViewById(view, id);
                                    if (firstDivider != null) {
                                        id = IdRes.secondDivider;
                                        View secondDivider = ViewBindings.findChildViewById(view, id);
                                        if (secondDivider != null) {
                                            id = IdRes.thirdDivider;
                                            View thirdDivider = ViewBindings.findChildViewById(view, id);
                                            if (thirdDivider != null) {
                                                id = IdRes.fourthDivider;
                                                View fourthDivider = ViewBindings.findChildViewById(view, id);
                                                if (fourthDivider != null) {
                                                    // Casting the root throws ClassCastException when
                                                    // the layout's root is some other view type.
                                                    return new SearchPageBinding((ConstraintLayout) view, backButton, cardView, editText, imageView, recyclerView, titleView, subtitleView, firstDivider, secondDivider, thirdDivider, fourthDivider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if editText is missing, the chain stops at the third check with id equal to
        // IdRes.editText, and that id's resource name is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the caller must add the returned root to a view
        // tree itself.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static SearchPageBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        // attachToRoot is false so the returned view is the layout root. When z is true, attaching
        // happens on the next lines and needs a non-null parent.
        View view = inflater.inflate(LayoutResIds.searchPage, parent, false);
        if (z) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance that was passed to the constructor, on every call.
        return this.rootView;
    }
}

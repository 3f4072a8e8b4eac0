/*
 * Holds typed references to the views of the choose_currency layout: a title bar with a back
 * button, a search bar with an edit field and a clear button, and the currency RecyclerView.
 * inflate builds the layout and passes the root to bind. bind looks up each view by id and throws
 * with the missing id's resource name if any view is absent, so a screen gets either every field
 * non-null or no binding at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds choose_currency (one field per view the screen uses). */
public final class ChooseCurrencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final RecyclerView currencyList;

    /**
     * Private, so every instance goes through bind, which has already found every argument.
     */
    private ChooseCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull LinearLayout searchBar, @NonNull EditText searchEdit, @NonNull TextView clearButton, @NonNull RecyclerView currencyList) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.searchBar = searchBar;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.currencyList = currencyList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the parent only supplies layout params; when
        // attaching is asked for, the addView below does it.
        View root = inflater.inflate(R.layout.choose_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseCurrencyBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup stores its id before searching, so a break leaves id naming
        // the first view that was missing.
        missingId:
        {
            id = R.id.title_bar;
            // findChildViewById searches below rootView, so rootView must be the inflated
            // choose_currency root.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.clear_button;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.currency_list;
            RecyclerView currencyList = ViewBindings.findChildViewById(rootView, id);
            if (currencyList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException here.
            return new ChooseCurrencyBinding((ConstraintLayout) rootView, titleBar, backButton, searchBar, searchEdit, clearButton, currencyList);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

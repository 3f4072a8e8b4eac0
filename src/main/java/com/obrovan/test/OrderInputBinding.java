/*
 * View binding for the order input layout, whose root is a LinearLayout. inflate builds the tree
 * without attaching it, adds it to the parent if asked, and then calls bind. bind resolves nine
 * required children by id, in a fixed order, from the ViewIds constants. The first child it cannot
 * find stops the chain, and a NullPointerException reports that resource's name.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView countView;

    /**
     * Private, and called only from bind after every lookup has succeeded, so every field is
     * non-null.
     */
    private OrderInputBinding(@NonNull LinearLayout rootLayout, @NonNull Button confirmButton, @NonNull TextView titleView, @NonNull EditText inputEdit, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout, @NonNull RecyclerView listView, @NonNull TextView labelView, @NonNull TextView valueView, @NonNull TextView countView) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.inputEdit = inputEdit;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.countView = countView;
    }

    @NonNull
    public static OrderInputBinding bind(@NonNull View root) {
        // viewId is reassigned just before each lookup, so on failure it names the first missing
        // view. Views after that one are not searched.
        int viewId = ViewIds.orderConfirmButton;
        Button confirmButton = ViewBindings.findChildViewById(root, viewId);
        if (confirmButton != null) {
            viewId = ViewIds.orderTitleView;
            TextView titleView = ViewBindings.findChildViewById(root, viewId);
            if (titleView != null) {
                viewId = ViewIds.orderInputEdit;
                EditText inputEdit = ViewBindings.findChildViewById(root, viewId);
                if (inputEdit != null) {
                    viewId = ViewIds.orderContentLayout;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(root, viewId);
                    if (contentLayout != null) {
                        viewId = ViewIds.orderFooterLayout;
                        LinearLayout footerLayout = ViewBindings.findChildViewById(root, viewId);
                        if (footerLayout != null) {
                            viewId = ViewIds.orderListView;
                            RecyclerView listView = ViewBindings.findChildViewById(root, viewId);
                            if (listView != null) {
                                viewId = ViewIds.orderLabelView;
                                TextView labelView = ViewBindings.findChildViewById(root, viewId);
                                if (labelView != null) {
                                    viewId = ViewIds.orderValueView;
                                    TextView valueView = ViewBindings.findChildViewById(root, viewId);
                                    if (valueView != null) {
                                        viewId = ViewIds.orderCountView;
                                        TextView countView = ViewBindings.findChildViewById(root, viewId);
                                        if (countView != null) {
                                            // The root is cast only after all lookups succeed. A
                                            // root that is not a LinearLayout throws
                                            // ClassCastException here rather than the missing-view
                                            // error.
                                            return new OrderInputBinding((LinearLayout) root, confirmButton, titleView, inputEdit, contentLayout, footerLayout, listView, labelView, valueView, countView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into a readable name for the exception message.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params without attaching. addView
        // below then attaches the view, so bind sees the same tree either way. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(LayoutResIds.orderInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, which is the inflated layout root.
        return rootLayout;
    }
}

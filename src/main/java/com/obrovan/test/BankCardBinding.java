/*
 * Holds the views of the bank card row layout. inflate builds the layout and hands it to bind,
 * which looks up each required child by id. If any child is missing, bind fails with that id's
 * resource name. The root must be a FrameLayout, because bind casts it to one when building the
 * binding.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/bank_card.xml, looked up by id. */
public final class BankCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final ImageView checkView;

    private BankCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemLayout, @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView numberView, @NonNull ImageView checkView) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.checkView = checkView;
    }

    @NonNull
    public static BankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout attributes
        // against, so the root gets no layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for it, but attaching is
        // always left to the next lines. A true attachToParent therefore needs a non-null parent,
        // or addView throws.
        View view = inflater.inflate(R.layout.bank_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BankCardBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so the exception below names the first child
        // that was not found.
        int id = 0;
        // Each failed lookup breaks out of this labelled block to the throw. Only a pass through
        // all five lookups reaches the return.
        missingId: {
            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(view, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(view, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.number_view;
            TextView numberView = ViewBindings.findChildViewById(view, id);
            if (numberView == null) {
                break missingId;
            }
            id = R.id.check_view;
            ImageView checkView = ViewBindings.findChildViewById(view, id);
            if (checkView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new BankCardBinding((FrameLayout) view, itemLayout, iconView, nameView, numberView, checkView);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}

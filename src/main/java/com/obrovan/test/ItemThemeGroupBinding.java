/*
 * Binds item_theme_group: a LinearLayout root with a flag view, name and description texts and a
 * RecyclerView. Both inflate forms delegate to bind. bind resolves the four ids in order and
 * throws for the first one that is absent.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds item_theme_group (one field per view the screen uses). */
public final class ItemThemeGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class under flag_view is accepted.
     */
    @NonNull
    public final View flagView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView describeText;

    /**
     * This binding only finds the nested RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView themeList;

    private ItemThemeGroupBinding(@NonNull LinearLayout rootView, @NonNull View flagView, @NonNull TextView nameText, @NonNull TextView describeText, @NonNull RecyclerView themeList) {
        this.rootView = rootView;
        this.flagView = flagView;
        this.nameText = nameText;
        this.describeText = describeText;
        this.themeList = themeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and attaching happens below, so bind always gets the inflated
        // root. If attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(R.layout.item_theme_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeGroupBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out here and skips the constructor.
        missingId:
        {
            id = R.id.flag_view;
            View flagView = ViewBindings.findChildViewById(rootView, id);
            if (flagView == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.describe_text;
            TextView describeText = ViewBindings.findChildViewById(rootView, id);
            if (describeText == null) {
                break missingId;
            }

            id = R.id.theme_list;
            RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
            if (themeList == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new ItemThemeGroupBinding((LinearLayout) rootView, flagView, nameText, describeText, themeList);
        }
        // id still holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

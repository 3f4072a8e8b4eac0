/*
 * Binds fragment_help_list, a LinearLayout root with a RecyclerView list and a more_button
 * TextView, to final fields. Both inflate overloads end in bind, which looks up list first and
 * then more_button, stopping at the first one it cannot find.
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

/** Binds fragment_help_list (one field per view the screen uses). */
public final class FragmentHelpListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Bound as a TextView despite its name, so any TextView or subclass in the layout satisfies
     * the lookup.
     */
    @NonNull
    public final TextView moreButton;

    private FragmentHelpListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull TextView moreButton) {
        this.rootView = rootView;
        this.list = list;
        this.moreButton = moreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root is added below only on request. parent may be null
        // unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_help_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // id is reassigned before the lookup, so a missing more_button is named in the
            // exception instead of list.
            id = R.id.more_button;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other type throws ClassCastException.
            return new FragmentHelpListBinding((LinearLayout) rootView, list, moreButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

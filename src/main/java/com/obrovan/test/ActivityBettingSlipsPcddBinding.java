/*
 * Binds the eight required child views of the activity_betting_slips_pcdd layout to the final
 * fields of one object. inflate creates the view tree from the layout and passes its root to bind.
 * bind searches under that root for each id in turn and either constructs the binding with all
 * eight views or throws a NullPointerException naming the first id it could not find.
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
import com.alpha.common.widget.CountdownView;
import com.alpha.tg0519.R;

/**
 * Binding of layout/activity_betting_slips_pcdd.xml.
 */
public final class ActivityBettingSlipsPcddBinding implements ViewBinding {
    /**
     * The object bind received, cast to LinearLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView k;

    @NonNull
    public final CountdownView j;

    @NonNull
    public final RecyclerView f;

    @NonNull
    public final View d;

    @NonNull
    public final View c;

    /**
     * The argument positions here differ from the order in which bind finds the views (b, c, d, f,
     * g, h, j, k), so the call must match by position. The compiler treats the three TextView
     * parameters as interchangeable.
     */
    private ActivityBettingSlipsPcddBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull TextView g, @NonNull TextView h, @NonNull TextView k, @NonNull CountdownView j, @NonNull RecyclerView f, @NonNull View d, @NonNull View c) {
        this.rootView = rootView;
        this.b = b;
        this.g = g;
        this.h = h;
        this.k = k;
        this.j = j;
        this.f = f;
        this.d = d;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBettingSlipsPcddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBettingSlipsPcddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so the returned view is the
        // layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_betting_slips_pcdd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBettingSlipsPcddBinding bind(@NonNull View rootView) {
        // The first statement of the block assigns this variable, which gives it a definite value
        // before any break can reach the code after the block.
        int id;
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.f;
            RecyclerView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.j;
            // A view found under this id that is not a CountdownView fails with ClassCastException
            // here, not with the missing-view exception.
            CountdownView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            return new ActivityBettingSlipsPcddBinding((LinearLayout) rootView, b, g, h, k, j, f, d, c);
        }
        // If d is the first absent id, the break at its check leaves id set to R.id.d, and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

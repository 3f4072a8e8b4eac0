/*
 * Holds typed references to the views of the activity_betting_slips_liuhe layout, whose root must
 * be a LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each of the seventeen required child ids in a fixed order and creates the binding only
 * when every one is found. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException, so a binding object never holds a null view.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Binding of layout/activity_betting_slips_liuhe.xml.
 */
public final class ActivityBettingSlipsLiuheBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, which getRoot hands back as the whole tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView v;

    @NonNull
    public final CountdownView u;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView w;

    @NonNull
    public final RecyclerView p;

    @NonNull
    public final View l;

    @NonNull
    public final EditText g;

    @NonNull
    public final CheckBox e;

    @NonNull
    public final View h;

    @NonNull
    public final View c;

    @NonNull
    public final TextView n;

    @NonNull
    public final RecyclerView o;

    @NonNull
    public final View t;

    @NonNull
    public final View s;

    @NonNull
    public final View k;

    /**
     * The parameters follow the field order, not the lookup order used in bind, so bind must pass
     * each view in this exact position. Swapping two arguments of the same type, such as adjacent
     * View or TextView parameters, would still compile and bind the wrong views.
     */
    private ActivityBettingSlipsLiuheBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull TextView q, @NonNull TextView v, @NonNull CountdownView u, @NonNull TextView r, @NonNull TextView w, @NonNull RecyclerView p, @NonNull View l, @NonNull EditText g, @NonNull CheckBox e, @NonNull View h, @NonNull View c, @NonNull TextView n, @NonNull RecyclerView o, @NonNull View t, @NonNull View s, @NonNull View k) {
        this.rootView = rootView;
        this.b = b;
        this.q = q;
        this.v = v;
        this.u = u;
        this.r = r;
        this.w = w;
        this.p = p;
        this.l = l;
        this.g = g;
        this.e = e;
        this.h = h;
        this.c = c;
        this.n = n;
        this.o = o;
        this.t = t;
        this.s = s;
        this.k = k;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBettingSlipsLiuheBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root stays detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBettingSlipsLiuheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. With
        // attachToRoot false, inflate returns the layout root rather than the parent, and bind
        // needs that root.
        View root = inflater.inflate(R.layout.activity_betting_slips_liuhe, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBettingSlipsLiuheBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // A break out of this labelled block is the only way to reach the throw below. Reaching
        // the return requires all seventeen lookups to succeed.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            // The lookups run in alphabetical order of id name. If both c and u are absent, the
            // break happens here at c and the message names c.
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.e;
            // findChildViewById is generic, so the type is checked at this assignment. A view with
            // this id that is not a CheckBox throws ClassCastException instead of the missing-view
            // error.
            CheckBox e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.g;
            EditText g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            View l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            RecyclerView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            RecyclerView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            TextView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.s;
            View s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.t;
            View t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            id = R.id.u;
            CountdownView u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }
            id = R.id.v;
            TextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            id = R.id.w;
            TextView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            // The cast requires the root itself to be a LinearLayout. It runs only after every
            // child was found.
            return new ActivityBettingSlipsLiuheBinding((LinearLayout) rootView, b, q, v, u, r, w, p, l, g, e, h, c, n, o, t, s, k);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

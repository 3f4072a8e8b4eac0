/*
 * Holds typed references for the activity_team layout: a ConstraintLayout root and eight child
 * views, among them two Buttons, a RecyclerView and a FrameLayout. Callers get an instance through
 * inflate, which inflates the layout and forwards it to bind, or by calling bind on an existing
 * root view. bind walks the required ids in a fixed order and either returns a fully populated
 * binding or throws on the first absent id, so every public field is non-null once the binding is
 * constructed.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_team (one field per view the screen uses). */
public final class ActivityTeamBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface declares; its type
     * comes from the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button membersButton;

    @NonNull
    public final Button agentsButton;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final FrameLayout reportContainer;

    /**
     * Only bind calls this, and only after all eight lookups have returned non-null views.
     */
    private ActivityTeamBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView backButton, @NonNull TextView titleText, @NonNull Button membersButton, @NonNull Button agentsButton, @NonNull TextView totalText, @NonNull RecyclerView recordList, @NonNull FrameLayout reportContainer) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.membersButton = membersButton;
        this.agentsButton = agentsButton;
        this.totalText = totalText;
        this.recordList = recordList;
        this.reportContainer = reportContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
     * params from a parent.
     */
    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false, and attaching is done by addView instead, so attachToParent
     * set to true requires a non-null parent.
     */
    @NonNull
    public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it identifies which view was missing.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.members_button;
            Button membersButton = ViewBindings.findChildViewById(rootView, id);
            if (membersButton == null) {
                break missingId;
            }

            id = R.id.agents_button;
            Button agentsButton = ViewBindings.findChildViewById(rootView, id);
            if (agentsButton == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // Second-to-last lookup: if record_list is absent, report_container is never searched
            // and the message reports record_list.
            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.report_container;
            FrameLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
            if (reportContainer == null) {
                break missingId;
            }

            return new ActivityTeamBinding((ConstraintLayout) rootView, titleBar, backButton, titleText, membersButton, agentsButton, totalText, recordList, reportContainer);
        }
        // getResourceName gives the id's full resource name, which reads more clearly in the
        // message than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the activity_withdraw_reminder layout into a typed holder of its root LinearLayout and
 * four child views. Both inflate overloads end in bind, so a binding is only built once every
 * required id has been found under the given root. bind checks the ids in a fixed order and stops
 * at the first absent one. Callers either let inflate create the views or pass an already inflated
 * root to bind, then use the public fields and getRoot.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_withdraw_reminder.xml, looked up by id. */
public final class ActivityWithdrawReminderBinding implements ViewBinding {
    /**
     * The view handed to bind, kept for getRoot; it is the layout root itself, not a child found
     * by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout contentBackground;

    @NonNull
    public final ImageView ivReminder;

    private ActivityWithdrawReminderBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull ImageView back, @NonNull LinearLayout contentBackground, @NonNull ImageView ivReminder) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.back = back;
        this.contentBackground = contentBackground;
        this.ivReminder = ivReminder;
    }

    @NonNull
    public static ActivityWithdrawReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself, which
        // bind needs; the parent only supplies layout params, and attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_withdraw_reminder, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWithdrawReminderBinding bind(@NonNull View view) {
        // id holds the id being checked at each step, so after a break the exception names that
        // one; with back missing, the message ends in the resource name of R.id.back.
        int id = 0;
        missingId: {
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(view, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.content_background;
            LinearLayout contentBackground = ViewBindings.findChildViewById(view, id);
            if (contentBackground == null) {
                break missingId;
            }
            id = R.id.iv_reminder;
            ImageView ivReminder = ViewBindings.findChildViewById(view, id);
            if (ivReminder == null) {
                break missingId;
            }
            return new ActivityWithdrawReminderBinding((LinearLayout) view, statusBarView, back, contentBackground, ivReminder);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

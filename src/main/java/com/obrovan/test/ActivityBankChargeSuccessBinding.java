/*
 * Ties the activity_bank_charge_success layout to five typed views under a LinearLayout root: a
 * back image, an amount text, a message text and two buttons. inflate creates the tree and passes
 * it to bind, which either returns the binding or throws, naming the first view id it cannot find.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_bank_charge_success.xml, looked up by id. */
public final class ActivityBankChargeSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button recordButton;

    @NonNull
    public final Button doneButton;

    private ActivityBankChargeSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView amountText, @NonNull TextView messageText, @NonNull Button recordButton, @NonNull Button doneButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.amountText = amountText;
        this.messageText = messageText;
        this.recordButton = recordButton;
        this.doneButton = doneButton;
    }

    @NonNull
    public static ActivityBankChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankChargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off so the parent only lends its layout params. The addView
        // call does the attaching and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_bank_charge_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBankChargeSuccessBinding bind(@NonNull View view) {
        // The starting 0 is overwritten before the first lookup, so on the error path id holds the
        // real id of the view that was not found.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            // Checks run in field order, so a layout missing both amount_text and done_button
            // reports amount_text.
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.record_button;
            Button recordButton = ViewBindings.findChildViewById(view, id);
            if (recordButton == null) {
                break missingId;
            }
            id = R.id.done_button;
            Button doneButton = ViewBindings.findChildViewById(view, id);
            if (doneButton == null) {
                break missingId;
            }
            // A root of any class other than LinearLayout throws ClassCastException here rather
            // than the missing-view error.
            return new ActivityBankChargeSuccessBinding((LinearLayout) view, backButton, amountText, messageText, recordButton, doneButton);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

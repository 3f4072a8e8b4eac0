/*
 * Binds the activity_withdraw layout: a LinearLayout root with eleven typed children, among them a
 * RecyclerView, an EditText, two Buttons and a GridPasswordView. Both inflate overloads lead to
 * bind, which runs one lookup per required id and either builds the binding or throws naming the
 * first id it could not find. Every field of the binding is final and is set once in the private
 * constructor.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.tg0519.R;

/** Views of layout/activity_withdraw.xml, looked up by id. */
public final class ActivityWithdrawBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind obtains it by casting its argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final RecyclerView accountList;

    @NonNull
    public final Button bindAccountButton;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView poundageText;

    @NonNull
    public final LinearLayout passwordLayout;

    /**
     * Found like the other views. If the view under password_view is not a GridPasswordView, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridPasswordView passwordView;

    @NonNull
    public final Button submitButton;

    private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView balanceText, @NonNull TextView tipText, @NonNull RecyclerView accountList, @NonNull Button bindAccountButton, @NonNull EditText amountInput, @NonNull TextView poundageText, @NonNull LinearLayout passwordLayout, @NonNull GridPasswordView passwordView, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.tipText = tipText;
        this.accountList = accountList;
        this.bindAccountButton = bindAccountButton;
        this.amountInput = amountInput;
        this.poundageText = poundageText;
        this.passwordLayout = passwordLayout;
        this.passwordView = passwordView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater derive layout params for the root without attaching it.
     * Attaching, when requested, is a separate addView and needs parent to be non-null.
     */
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each ViewBindings.findChildViewById call is a fresh search under the root, so eleven
     * searches run for a complete layout. None of them considers the root view itself, only the
     * views beneath it.
     */
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so the 0 is never the id reported.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missingId;
            }
            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(view, id);
            if (tipText == null) {
                break missingId;
            }
            id = R.id.account_list;
            RecyclerView accountList = ViewBindings.findChildViewById(view, id);
            if (accountList == null) {
                break missingId;
            }
            id = R.id.bind_account_button;
            Button bindAccountButton = ViewBindings.findChildViewById(view, id);
            if (bindAccountButton == null) {
                break missingId;
            }
            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.poundage_text;
            TextView poundageText = ViewBindings.findChildViewById(view, id);
            if (poundageText == null) {
                break missingId;
            }
            // password_layout is checked before password_view, so with both absent only
            // password_layout is reported.
            id = R.id.password_layout;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(view, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.password_view;
            GridPasswordView passwordView = ViewBindings.findChildViewById(view, id);
            if (passwordView == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only when all eleven views were found; the arguments follow field order.
            return new ActivityWithdrawBinding((LinearLayout) view, backButton, titleText, balanceText, tipText, accountList, bindAccountButton, amountInput, poundageText, passwordLayout, passwordView, submitButton);
        }
        // The labeled block is exited only through a break, so this throw always carries the id
        // that was just looked up and came back null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayout return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives typed access to fifteen views of the activity_charge_bank layout. These are text fields
 * with paired copy controls, two EditTexts, a RecyclerView, a time row and a submit Button.
 * Control starts either in inflate, which builds the tree and passes it on, or directly in bind
 * with an existing tree. bind resolves the ids one after another and stops at the first that is
 * absent, throwing with that view's resource name. Otherwise it hands all fifteen views plus the
 * root to the private constructor. The binding holds only final references and sets up no
 * listeners or adapters.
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
import com.alpha.tg0519.R;

/** Views of layout/activity_charge_bank.xml, looked up by id. */
public final class ActivityChargeBankBinding implements ViewBinding {
    /**
     * The root of the inflated tree, not found by id; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView bankNameText;

    /**
     * Named as a button but declared and looked up as a TextView, so code sees only TextView
     * members. Because Button extends TextView, either a TextView or a Button under
     * copy_bank_name_button passes the lookup. The same holds for the other copy fields.
     */
    @NonNull
    public final TextView copyBankNameButton;

    @NonNull
    public final TextView accountNameText;

    @NonNull
    public final TextView copyAccountNameButton;

    @NonNull
    public final TextView bankNoText;

    @NonNull
    public final TextView copyBankNoButton;

    @NonNull
    public final TextView openBankNameText;

    @NonNull
    public final TextView copyOpenBankNameButton;

    @NonNull
    public final EditText amountEdit;

    @NonNull
    public final EditText rechargeUsernameEdit;

    @NonNull
    public final RecyclerView userTypeList;

    @NonNull
    public final LinearLayout rechargeTimeLayout;

    @NonNull
    public final TextView rechargeTimeText;

    /**
     * Unlike the copy controls this is typed Button, so a plain TextView under submit_button would
     * fail the lookup's cast with ClassCastException.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Sixteen parameters, many of the same type: swapping two TextView arguments here or in bind
     * would still compile but wire fields to the wrong views, so the order must match bind's call.
     */
    private ActivityChargeBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView bankNameText, @NonNull TextView copyBankNameButton, @NonNull TextView accountNameText, @NonNull TextView copyAccountNameButton, @NonNull TextView bankNoText, @NonNull TextView copyBankNoButton, @NonNull TextView openBankNameText, @NonNull TextView copyOpenBankNameButton, @NonNull EditText amountEdit, @NonNull EditText rechargeUsernameEdit, @NonNull RecyclerView userTypeList, @NonNull LinearLayout rechargeTimeLayout, @NonNull TextView rechargeTimeText, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bankNameText = bankNameText;
        this.copyBankNameButton = copyBankNameButton;
        this.accountNameText = accountNameText;
        this.copyAccountNameButton = copyAccountNameButton;
        this.bankNoText = bankNoText;
        this.copyBankNoButton = copyBankNoButton;
        this.openBankNameText = openBankNameText;
        this.copyOpenBankNameButton = copyOpenBankNameButton;
        this.amountEdit = amountEdit;
        this.rechargeUsernameEdit = rechargeUsernameEdit;
        this.userTypeList = userTypeList;
        this.rechargeTimeLayout = rechargeTimeLayout;
        this.rechargeTimeText = rechargeTimeText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityChargeBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's own root, which bind casts;
        // the optional addView below does the attaching.
        View view = inflater.inflate(R.layout.activity_charge_bank, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChargeBankBinding bind(@NonNull View view) {
        // Holds the id currently being resolved so the throw can name the missing view; it is set
        // before any break.
        int id = 0;
        missingId: {
            // findChildViewById searches below view, not view itself, and casts the result to the
            // local's type.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.bank_name_text;
            TextView bankNameText = ViewBindings.findChildViewById(view, id);
            if (bankNameText == null) {
                break missingId;
            }
            id = R.id.copy_bank_name_button;
            TextView copyBankNameButton = ViewBindings.findChildViewById(view, id);
            if (copyBankNameButton == null) {
                break missingId;
            }
            id = R.id.account_name_text;
            TextView accountNameText = ViewBindings.findChildViewById(view, id);
            if (accountNameText == null) {
                break missingId;
            }
            id = R.id.copy_account_name_button;
            TextView copyAccountNameButton = ViewBindings.findChildViewById(view, id);
            if (copyAccountNameButton == null) {
                break missingId;
            }
            id = R.id.bank_no_text;
            TextView bankNoText = ViewBindings.findChildViewById(view, id);
            if (bankNoText == null) {
                break missingId;
            }
            id = R.id.copy_bank_no_button;
            TextView copyBankNoButton = ViewBindings.findChildViewById(view, id);
            if (copyBankNoButton == null) {
                break missingId;
            }
            id = R.id.open_bank_name_text;
            TextView openBankNameText = ViewBindings.findChildViewById(view, id);
            if (openBankNameText == null) {
                break missingId;
            }
            id = R.id.copy_open_bank_name_button;
            TextView copyOpenBankNameButton = ViewBindings.findChildViewById(view, id);
            if (copyOpenBankNameButton == null) {
                break missingId;
            }
            // Must be an EditText or a subclass of it in the layout; a plain TextView here would
            // throw ClassCastException.
            id = R.id.amount_edit;
            EditText amountEdit = ViewBindings.findChildViewById(view, id);
            if (amountEdit == null) {
                break missingId;
            }
            id = R.id.recharge_username_edit;
            EditText rechargeUsernameEdit = ViewBindings.findChildViewById(view, id);
            if (rechargeUsernameEdit == null) {
                break missingId;
            }
            // The binding only locates this list; nothing here sets its adapter or layout manager.
            id = R.id.user_type_list;
            RecyclerView userTypeList = ViewBindings.findChildViewById(view, id);
            if (userTypeList == null) {
                break missingId;
            }
            id = R.id.recharge_time_layout;
            LinearLayout rechargeTimeLayout = ViewBindings.findChildViewById(view, id);
            if (rechargeTimeLayout == null) {
                break missingId;
            }
            id = R.id.recharge_time_text;
            TextView rechargeTimeText = ViewBindings.findChildViewById(view, id);
            if (rechargeTimeText == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            // The argument order mirrors the constructor's parameter order exactly. The root cast
            // throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityChargeBankBinding((LinearLayout) view, backButton, bankNameText, copyBankNameButton, accountNameText, copyAccountNameButton, bankNoText, copyBankNoButton, openBankNameText, copyOpenBankNameButton, amountEdit, rechargeUsernameEdit, userTypeList, rechargeTimeLayout, rechargeTimeText, submitButton);
        }
        // For example, a layout lacking recharge_time_text passes thirteen lookups and then throws
        // "Missing required view with ID: <package>:id/recharge_time_text". When several views are
        // absent, only the earliest in lookup order is named.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, which is the whole tree rather than a child.
        return rootView;
    }
}

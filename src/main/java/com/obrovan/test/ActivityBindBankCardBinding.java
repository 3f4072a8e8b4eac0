/*
 * Gathers the seventeen required child views of layout activity_bind_bank_card into the final
 * fields of one object. These include five EditTexts, four TextViews, three LinearLayouts, two
 * ImageViews, two Buttons and a CheckBox. The two inflate methods produce the view tree and route
 * its root through bind. bind resolves each id in the same order as the fields are declared and
 * stops at the first one that is absent. A successful bind passes every view to the private
 * constructor, and a failed one throws a NullPointerException carrying the missing id's resource
 * name.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_bind_bank_card.xml, looked up by id. */
public final class ActivityBindBankCardBinding implements ViewBinding {
    /**
     * Set once in the constructor from the view bind received. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * bind looks up every field below the root on its own. A view nested inside one of the
     * LinearLayout fields is still found and still required.
     */
    @NonNull
    public final LinearLayout nameFieldLayout;

    @NonNull
    public final EditText accountNameEdit;

    @NonNull
    public final TextView maskedAccountName;

    @NonNull
    public final TextView bankNameHint;

    @NonNull
    public final LinearLayout bankPickerTrigger;

    @NonNull
    public final ImageView bankIcon;

    @NonNull
    public final TextView bankSelectorText;

    @NonNull
    public final EditText bankNameEdit;

    @NonNull
    public final EditText bankCardEdit;

    @NonNull
    public final EditText openBankEdit;

    @NonNull
    public final EditText accountMsgEdit;

    @NonNull
    public final LinearLayout verifyCodeLayout;

    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final Button submitButton;

    /**
     * Each parameter is assigned to the field of the same name, and bind passes the views in its
     * lookup order, which matches this list. Many parameters share a type, so a misordered call
     * would still compile.
     */
    private ActivityBindBankCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout nameFieldLayout, @NonNull EditText accountNameEdit, @NonNull TextView maskedAccountName, @NonNull TextView bankNameHint, @NonNull LinearLayout bankPickerTrigger, @NonNull ImageView bankIcon, @NonNull TextView bankSelectorText, @NonNull EditText bankNameEdit, @NonNull EditText bankCardEdit, @NonNull EditText openBankEdit, @NonNull EditText accountMsgEdit, @NonNull LinearLayout verifyCodeLayout, @NonNull Button sendCodeButton, @NonNull CheckBox agreementCheckBox, @NonNull TextView agreementText, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nameFieldLayout = nameFieldLayout;
        this.accountNameEdit = accountNameEdit;
        this.maskedAccountName = maskedAccountName;
        this.bankNameHint = bankNameHint;
        this.bankPickerTrigger = bankPickerTrigger;
        this.bankIcon = bankIcon;
        this.bankSelectorText = bankSelectorText;
        this.bankNameEdit = bankNameEdit;
        this.bankCardEdit = bankCardEdit;
        this.openBankEdit = openBankEdit;
        this.accountMsgEdit = accountMsgEdit;
        this.verifyCodeLayout = verifyCodeLayout;
        this.sendCodeButton = sendCodeButton;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementText = agreementText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached, so the caller decides where the
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns this layout's root, which bind needs. Attaching
        // through the inflater would return parent instead.
        View view = inflater.inflate(R.layout.activity_bind_bank_card, parent, false);
        // Adding the view here by hand gives the same attached result. parent must be non-null
        // when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityBindBankCardBinding bind(@NonNull View view) {
        // The initial 0 is never used, because the first statement in the block overwrites it
        // before any break can run.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.name_field_layout;
            LinearLayout nameFieldLayout = ViewBindings.findChildViewById(view, id);
            if (nameFieldLayout == null) {
                break missingId;
            }
            id = R.id.account_name_edit;
            EditText accountNameEdit = ViewBindings.findChildViewById(view, id);
            if (accountNameEdit == null) {
                break missingId;
            }
            id = R.id.masked_account_name;
            TextView maskedAccountName = ViewBindings.findChildViewById(view, id);
            if (maskedAccountName == null) {
                break missingId;
            }
            id = R.id.bank_name_hint;
            TextView bankNameHint = ViewBindings.findChildViewById(view, id);
            if (bankNameHint == null) {
                break missingId;
            }
            id = R.id.bank_picker_trigger;
            LinearLayout bankPickerTrigger = ViewBindings.findChildViewById(view, id);
            if (bankPickerTrigger == null) {
                break missingId;
            }
            id = R.id.bank_icon;
            ImageView bankIcon = ViewBindings.findChildViewById(view, id);
            if (bankIcon == null) {
                break missingId;
            }
            id = R.id.bank_selector_text;
            TextView bankSelectorText = ViewBindings.findChildViewById(view, id);
            if (bankSelectorText == null) {
                break missingId;
            }
            id = R.id.bank_name_edit;
            EditText bankNameEdit = ViewBindings.findChildViewById(view, id);
            if (bankNameEdit == null) {
                break missingId;
            }
            id = R.id.bank_card_edit;
            EditText bankCardEdit = ViewBindings.findChildViewById(view, id);
            if (bankCardEdit == null) {
                break missingId;
            }
            id = R.id.open_bank_edit;
            EditText openBankEdit = ViewBindings.findChildViewById(view, id);
            if (openBankEdit == null) {
                break missingId;
            }
            id = R.id.account_msg_edit;
            EditText accountMsgEdit = ViewBindings.findChildViewById(view, id);
            if (accountMsgEdit == null) {
                break missingId;
            }
            id = R.id.verify_code_layout;
            LinearLayout verifyCodeLayout = ViewBindings.findChildViewById(view, id);
            if (verifyCodeLayout == null) {
                break missingId;
            }
            id = R.id.send_code_button;
            Button sendCodeButton = ViewBindings.findChildViewById(view, id);
            if (sendCodeButton == null) {
                break missingId;
            }
            id = R.id.agreement_check_box;
            // Because findChildViewById is generic, the type is checked at this assignment. A view
            // with this id that is not a CheckBox throws ClassCastException instead of taking the
            // missing-view path.
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(view, id);
            if (agreementCheckBox == null) {
                break missingId;
            }
            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(view, id);
            if (agreementText == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            // All seventeen lookups succeeded, but the cast still requires the root to be a
            // LinearLayout.
            return new ActivityBindBankCardBinding((LinearLayout) view, backButton, nameFieldLayout, accountNameEdit, maskedAccountName, bankNameHint, bankPickerTrigger, bankIcon, bankSelectorText, bankNameEdit, bankCardEdit, openBankEdit, accountMsgEdit, verifyCodeLayout, sendCodeButton, agreementCheckBox, agreementText, submitButton);
        }
        // For example, if send_code_button is absent and every view before it was found, id holds
        // R.id.send_code_button at the break and its resource name ends the message. The three
        // views after it are not checked.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view bind received, so attaching it also attaches every bound view.
        return rootView;
    }
}

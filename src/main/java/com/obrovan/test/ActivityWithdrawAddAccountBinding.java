/*
 * Wraps the activity_withdraw_add_account layout in a binding with a LinearLayout root and
 * thirteen typed child views, including an EditText, three ImageViews and a Button. inflate
 * produces the view tree and delegates to bind, and bind can also wrap a root inflated some other
 * way. bind checks the ids one after another and throws a NullPointerException naming the first
 * missing one, so a constructed binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Views of layout/activity_withdraw_add_account.xml, looked up by id. */
public final class ActivityWithdrawAddAccountBinding implements ViewBinding {
    /**
     * Exposed through getRoot at the end of the class; bind supplies it by casting the given root
     * view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ConstraintLayout even though the root is a LinearLayout. The assignment in bind
     * casts the found view, so the layout must use that class under header_background.
     */
    @NonNull
    public final ConstraintLayout headerBackground;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView tvReminder;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final EditText etBankNo;

    @NonNull
    public final ImageView ivPickImage;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView tvNoAccountTip;

    @NonNull
    public final TextView tvBindAccount;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final Button btnSubmit;

    /**
     * Private and reached only from bind, which passes the thirteen views in the same order the
     * fields are declared.
     */
    private ActivityWithdrawAddAccountBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout headerBackground, @NonNull LinearLayout titleBar, @NonNull ImageView back, @NonNull TextView tvReminder, @NonNull TextView tvAccountType, @NonNull TextView tvAccountName, @NonNull EditText etBankNo, @NonNull ImageView ivPickImage, @NonNull ImageView ivPreview, @NonNull TextView tvNoAccountTip, @NonNull TextView tvBindAccount, @NonNull TextView tvNote, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.titleBar = titleBar;
        this.back = back;
        this.tvReminder = tvReminder;
        this.tvAccountType = tvAccountType;
        this.tvAccountName = tvAccountName;
        this.etBankNo = etBankNo;
        this.ivPickImage = ivPickImage;
        this.ivPreview = ivPreview;
        this.tvNoAccountTip = tvNoAccountTip;
        this.tvBindAccount = tvBindAccount;
        this.tvNote = tvNote;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, so no layout params taken from a parent,
     * and no attaching.
     */
    @NonNull
    public static ActivityWithdrawAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches through addView only when asked, so a true
     * attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityWithdrawAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_withdraw_add_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWithdrawAddAccountBinding bind(@NonNull View view) {
        // The 0 is overwritten before any break can happen, so the throw never reports it.
        int id = 0;
        missingId: {
            id = R.id.header_background;
            ConstraintLayout headerBackground = ViewBindings.findChildViewById(view, id);
            if (headerBackground == null) {
                break missingId;
            }
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.tv_reminder;
            TextView tvReminder = ViewBindings.findChildViewById(view, id);
            if (tvReminder == null) {
                break missingId;
            }
            id = R.id.tv_account_type;
            TextView tvAccountType = ViewBindings.findChildViewById(view, id);
            if (tvAccountType == null) {
                break missingId;
            }
            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(view, id);
            if (tvAccountName == null) {
                break missingId;
            }
            // If et_bank_no is missing, the six lookups before it have already succeeded, the six
            // after it are skipped, and the message names et_bank_no.
            id = R.id.et_bank_no;
            EditText etBankNo = ViewBindings.findChildViewById(view, id);
            if (etBankNo == null) {
                break missingId;
            }
            id = R.id.iv_pick_image;
            ImageView ivPickImage = ViewBindings.findChildViewById(view, id);
            if (ivPickImage == null) {
                break missingId;
            }
            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(view, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.tv_no_account_tip;
            TextView tvNoAccountTip = ViewBindings.findChildViewById(view, id);
            if (tvNoAccountTip == null) {
                break missingId;
            }
            id = R.id.tv_bind_account;
            TextView tvBindAccount = ViewBindings.findChildViewById(view, id);
            if (tvBindAccount == null) {
                break missingId;
            }
            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(view, id);
            if (tvNote == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // All thirteen lookups succeeded. The cast of the root to LinearLayout is the last
            // check and throws ClassCastException for any other root type.
            return new ActivityWithdrawAddAccountBinding((LinearLayout) view, headerBackground, titleBar, back, tvReminder, tvAccountType, tvAccountName, etBankNo, ivPickImage, ivPreview, tvNoAccountTip, tvBindAccount, tvNote, btnSubmit);
        }
        // Builds the message from the resource name of the id that broke out of the block.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root stored by the constructor, typed as LinearLayout rather than plain View for
     * callers.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the activity_withdraw_digital layout, the largest in this set: a LinearLayout root and
 * twenty-three typed child views, including two plain Views, a RecyclerView, an EditText, a
 * GridPasswordView and a Button. inflate creates the view tree and passes it to bind. bind looks
 * up every required id in declaration order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. When all lookups succeed, the private constructor
 * stores each view in a final public field, so callers read the views directly instead of
 * searching the tree themselves.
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

/** Views of layout/activity_withdraw_digital.xml, looked up by id. */
public final class ActivityWithdrawDigitalBinding implements ViewBinding {
    /**
     * Set from bind's cast of its argument to LinearLayout and handed out by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so any view class under view_status_bar is accepted without a type
     * check.
     */
    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvWarning;

    @NonNull
    public final RecyclerView rvChannels;

    @NonNull
    public final LinearLayout layoutAddDigital;

    @NonNull
    public final LinearLayout layoutSelectedAccount;

    @NonNull
    public final ImageView ivDigitalIcon;

    @NonNull
    public final TextView tvDigiccyName;

    @NonNull
    public final TextView tvBankNo;

    /**
     * Like viewStatusBar, a plain View field: only absence, not the class of the view, can make
     * its lookup fail.
     */
    @NonNull
    public final View viewAccountDivider;

    @NonNull
    public final TextView tvExchangeRate;

    @NonNull
    public final LinearLayout layoutAmountInput;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvCurrencyUnit;

    @NonNull
    public final TextView tvAmountLimit;

    @NonNull
    public final TextView tvLimitDes;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTotalFee;

    @NonNull
    public final TextView tvWithdrawTip;

    /**
     * Must be a GridPasswordView in the layout; a different class under gpv_password makes bind
     * throw ClassCastException at the assignment.
     */
    @NonNull
    public final GridPasswordView gpvPassword;

    @NonNull
    public final Button btnSubmit;

    /**
     * Called only from bind after all twenty-three lookups succeed, and the argument order matches
     * the field declarations. Adding a view means changing the fields, this constructor and bind
     * together.
     */
    private ActivityWithdrawDigitalBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar, @NonNull ImageView ivBack, @NonNull TextView tvBalance, @NonNull TextView tvNotice, @NonNull TextView tvWarning, @NonNull RecyclerView rvChannels, @NonNull LinearLayout layoutAddDigital, @NonNull LinearLayout layoutSelectedAccount, @NonNull ImageView ivDigitalIcon, @NonNull TextView tvDigiccyName, @NonNull TextView tvBankNo, @NonNull View viewAccountDivider, @NonNull TextView tvExchangeRate, @NonNull LinearLayout layoutAmountInput, @NonNull EditText etAmount, @NonNull TextView tvCurrencyUnit, @NonNull TextView tvAmountLimit, @NonNull TextView tvLimitDes, @NonNull TextView tvHint, @NonNull TextView tvTotalFee, @NonNull TextView tvWithdrawTip, @NonNull GridPasswordView gpvPassword, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.ivBack = ivBack;
        this.tvBalance = tvBalance;
        this.tvNotice = tvNotice;
        this.tvWarning = tvWarning;
        this.rvChannels = rvChannels;
        this.layoutAddDigital = layoutAddDigital;
        this.layoutSelectedAccount = layoutSelectedAccount;
        this.ivDigitalIcon = ivDigitalIcon;
        this.tvDigiccyName = tvDigiccyName;
        this.tvBankNo = tvBankNo;
        this.viewAccountDivider = viewAccountDivider;
        this.tvExchangeRate = tvExchangeRate;
        this.layoutAmountInput = layoutAmountInput;
        this.etAmount = etAmount;
        this.tvCurrencyUnit = tvCurrencyUnit;
        this.tvAmountLimit = tvAmountLimit;
        this.tvLimitDes = tvLimitDes;
        this.tvHint = tvHint;
        this.tvTotalFee = tvTotalFee;
        this.tvWithdrawTip = tvWithdrawTip;
        this.gpvPassword = gpvPassword;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Inflates with no parent and no attachment, so the root takes no layout params from a
     * container.
     */
    @NonNull
    public static ActivityWithdrawDigitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true, the root is added
     * with addView, which needs a non-null parent, and bind runs after that attach.
     */
    @NonNull
    public static ActivityWithdrawDigitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_withdraw_digital, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Performs twenty-three separate ViewBindings.findChildViewById searches under the given root,
     * in the order the fields are declared, and casts each result to the type of its local
     * variable.
     */
    @NonNull
    public static ActivityWithdrawDigitalBinding bind(@NonNull View view) {
        // The 0 never reaches the exception, because every break comes after the id being checked
        // has been assigned.
        int id = 0;
        missingId: {
            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(view, id);
            if (viewStatusBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(view, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(view, id);
            if (tvNotice == null) {
                break missingId;
            }
            id = R.id.tv_warning;
            TextView tvWarning = ViewBindings.findChildViewById(view, id);
            if (tvWarning == null) {
                break missingId;
            }
            id = R.id.rv_channels;
            RecyclerView rvChannels = ViewBindings.findChildViewById(view, id);
            if (rvChannels == null) {
                break missingId;
            }
            // Lookups past this point run only if every view from view_status_bar through
            // rv_channels was found.
            id = R.id.layout_add_digital;
            LinearLayout layoutAddDigital = ViewBindings.findChildViewById(view, id);
            if (layoutAddDigital == null) {
                break missingId;
            }
            id = R.id.layout_selected_account;
            LinearLayout layoutSelectedAccount = ViewBindings.findChildViewById(view, id);
            if (layoutSelectedAccount == null) {
                break missingId;
            }
            id = R.id.iv_digital_icon;
            ImageView ivDigitalIcon = ViewBindings.findChildViewById(view, id);
            if (ivDigitalIcon == null) {
                break missingId;
            }
            // tv_digiccy_name is searched under exactly that spelling, so renaming the id in the
            // layout without changing it here makes bind throw.
            id = R.id.tv_digiccy_name;
            TextView tvDigiccyName = ViewBindings.findChildViewById(view, id);
            if (tvDigiccyName == null) {
                break missingId;
            }
            id = R.id.tv_bank_no;
            TextView tvBankNo = ViewBindings.findChildViewById(view, id);
            if (tvBankNo == null) {
                break missingId;
            }
            id = R.id.view_account_divider;
            View viewAccountDivider = ViewBindings.findChildViewById(view, id);
            if (viewAccountDivider == null) {
                break missingId;
            }
            id = R.id.tv_exchange_rate;
            TextView tvExchangeRate = ViewBindings.findChildViewById(view, id);
            if (tvExchangeRate == null) {
                break missingId;
            }
            id = R.id.layout_amount_input;
            LinearLayout layoutAmountInput = ViewBindings.findChildViewById(view, id);
            if (layoutAmountInput == null) {
                break missingId;
            }
            // For example, if et_amount is missing while the fourteen earlier views exist, the
            // block exits here and the eight later ids are never searched.
            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(view, id);
            if (etAmount == null) {
                break missingId;
            }
            id = R.id.tv_currency_unit;
            TextView tvCurrencyUnit = ViewBindings.findChildViewById(view, id);
            if (tvCurrencyUnit == null) {
                break missingId;
            }
            id = R.id.tv_amount_limit;
            TextView tvAmountLimit = ViewBindings.findChildViewById(view, id);
            if (tvAmountLimit == null) {
                break missingId;
            }
            id = R.id.tv_limit_des;
            TextView tvLimitDes = ViewBindings.findChildViewById(view, id);
            if (tvLimitDes == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(view, id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tv_total_fee;
            TextView tvTotalFee = ViewBindings.findChildViewById(view, id);
            if (tvTotalFee == null) {
                break missingId;
            }
            id = R.id.tv_withdraw_tip;
            TextView tvWithdrawTip = ViewBindings.findChildViewById(view, id);
            if (tvWithdrawTip == null) {
                break missingId;
            }
            id = R.id.gpv_password;
            GridPasswordView gpvPassword = ViewBindings.findChildViewById(view, id);
            if (gpvPassword == null) {
                break missingId;
            }
            // btn_submit is the last lookup, so its absence is reported only after every other id
            // has been found.
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // The cast to LinearLayout is the final check: a root of another type throws
            // ClassCastException even though every child was found.
            return new ActivityWithdrawDigitalBinding((LinearLayout) view, viewStatusBar, ivBack, tvBalance, tvNotice, tvWarning, rvChannels, layoutAddDigital, layoutSelectedAccount, ivDigitalIcon, tvDigiccyName, tvBankNo, viewAccountDivider, tvExchangeRate, layoutAmountInput, etAmount, tvCurrencyUnit, tvAmountLimit, tvLimitDes, tvHint, tvTotalFee, tvWithdrawTip, gpvPassword, btnSubmit);
        }
        // Only the break path reaches here. getResourceName gives the id's package:id/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the stored root with the LinearLayout type that bind cast it to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

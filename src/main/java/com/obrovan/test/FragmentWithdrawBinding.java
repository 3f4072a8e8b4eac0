/*
 * Holds typed references to the 28 views under the LinearLayout root of the fragment_withdraw
 * layout: balance and currency texts, a bank list and a selected-bank row, the amount input with
 * conversion, rate and fee rows, a GridPasswordView and two buttons. The inflate methods create
 * the tree and pass it to bind, and bind also accepts a tree inflated elsewhere. bind looks the
 * views up in field order and builds the binding only when all are found. Otherwise it throws,
 * naming the first id that is missing, so every public field is non-null once an instance exists.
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

/** Views of layout/fragment_withdraw.xml, looked up by id. */
public final class FragmentWithdrawBinding implements ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout,
     * so a root of any other class makes bind throw a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView balanceAmountText;

    @NonNull
    public final TextView balanceWithUnitText;

    @NonNull
    public final TextView currencySymbolText;

    @NonNull
    public final TextView currencyCodeText;

    @NonNull
    public final TextView currencySwitchText;

    @NonNull
    public final RecyclerView bankRecyclerView;

    @NonNull
    public final LinearLayout bankInfoLayout;

    @NonNull
    public final ImageView bankIcon;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final TextView bankNumberText;

    /**
     * Declared as a plain View, so any view class carrying this id satisfies bind. Only the id's
     * absence can make its lookup fail.
     */
    @NonNull
    public final View universalMarker;

    /**
     * Also a plain View, so bind checks only that the id exists and not the widget class.
     */
    @NonNull
    public final View bankSwitchView;

    @NonNull
    public final TextView amountLabelText;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView currencyUnitText;

    @NonNull
    public final LinearLayout conversionRow;

    @NonNull
    public final TextView convertedAmountText;

    @NonNull
    public final LinearLayout digiccyRateRow;

    @NonNull
    public final TextView exchangeRateText;

    @NonNull
    public final TextView digiccyUnitText;

    @NonNull
    public final TextView rateInfoText;

    @NonNull
    public final LinearLayout feeRow;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView totalFeeText;

    /**
     * A GridPasswordView from the common widget package. bind demands exactly this class (or a
     * subclass) under the id, so swapping the widget in the layout for another class makes bind
     * throw.
     */
    @NonNull
    public final GridPasswordView passwordInput;

    @NonNull
    public final Button fundPasswordButton;

    @NonNull
    public final Button submitButton;

    /**
     * Private, so bind is the only way to create an instance, and it passes the views in the order
     * they were found. Each argument is stored unchanged in its final field.
     */
    private FragmentWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView balanceAmountText, @NonNull TextView balanceWithUnitText, @NonNull TextView currencySymbolText, @NonNull TextView currencyCodeText, @NonNull TextView currencySwitchText, @NonNull RecyclerView bankRecyclerView, @NonNull LinearLayout bankInfoLayout, @NonNull ImageView bankIcon, @NonNull TextView bankNameText, @NonNull TextView bankNumberText, @NonNull View universalMarker, @NonNull View bankSwitchView, @NonNull TextView amountLabelText, @NonNull EditText amountInput, @NonNull TextView currencyUnitText, @NonNull LinearLayout conversionRow, @NonNull TextView convertedAmountText, @NonNull LinearLayout digiccyRateRow, @NonNull TextView exchangeRateText, @NonNull TextView digiccyUnitText, @NonNull TextView rateInfoText, @NonNull LinearLayout feeRow, @NonNull TextView feeText, @NonNull TextView totalFeeText, @NonNull GridPasswordView passwordInput, @NonNull Button fundPasswordButton, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.balanceAmountText = balanceAmountText;
        this.balanceWithUnitText = balanceWithUnitText;
        this.currencySymbolText = currencySymbolText;
        this.currencyCodeText = currencyCodeText;
        this.currencySwitchText = currencySwitchText;
        this.bankRecyclerView = bankRecyclerView;
        this.bankInfoLayout = bankInfoLayout;
        this.bankIcon = bankIcon;
        this.bankNameText = bankNameText;
        this.bankNumberText = bankNumberText;
        this.universalMarker = universalMarker;
        this.bankSwitchView = bankSwitchView;
        this.amountLabelText = amountLabelText;
        this.amountInput = amountInput;
        this.currencyUnitText = currencyUnitText;
        this.conversionRow = conversionRow;
        this.convertedAmountText = convertedAmountText;
        this.digiccyRateRow = digiccyRateRow;
        this.exchangeRateText = exchangeRateText;
        this.digiccyUnitText = digiccyUnitText;
        this.rateInfoText = rateInfoText;
        this.feeRow = feeRow;
        this.feeText = feeText;
        this.totalFeeText = totalFeeText;
        this.passwordInput = passwordInput;
        this.fundPasswordButton = fundPasswordButton;
        this.submitButton = submitButton;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params for the root
     * without adding it, and the addView below attaches it only on request. With attachToParent
     * true, parent must be non-null, since calling addView on null throws a NullPointerException.
     */
    @NonNull
    public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWithdrawBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and read only by the throw below. After a break, it
        // therefore still holds the id of the view that was not found.
        int id = 0;
        missingId: {
            id = R.id.message_text;
            // findChildViewById searches beneath the root, not the root itself, and the result is
            // cast to the local's declared type. A view found under this id but of another class
            // throws a ClassCastException here instead of reaching the missing-view error.
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.balance_amount_text;
            TextView balanceAmountText = ViewBindings.findChildViewById(view, id);
            if (balanceAmountText == null) {
                break missingId;
            }
            id = R.id.balance_with_unit_text;
            TextView balanceWithUnitText = ViewBindings.findChildViewById(view, id);
            if (balanceWithUnitText == null) {
                break missingId;
            }
            id = R.id.currency_symbol_text;
            TextView currencySymbolText = ViewBindings.findChildViewById(view, id);
            if (currencySymbolText == null) {
                break missingId;
            }
            id = R.id.currency_code_text;
            TextView currencyCodeText = ViewBindings.findChildViewById(view, id);
            if (currencyCodeText == null) {
                break missingId;
            }
            id = R.id.currency_switch_text;
            TextView currencySwitchText = ViewBindings.findChildViewById(view, id);
            if (currencySwitchText == null) {
                break missingId;
            }
            id = R.id.bank_recycler_view;
            // Only the RecyclerView itself is stored. No adapter or layout manager is attached
            // here, which is left to whoever uses the binding.
            RecyclerView bankRecyclerView = ViewBindings.findChildViewById(view, id);
            if (bankRecyclerView == null) {
                break missingId;
            }
            id = R.id.bank_info_layout;
            LinearLayout bankInfoLayout = ViewBindings.findChildViewById(view, id);
            if (bankInfoLayout == null) {
                break missingId;
            }
            id = R.id.bank_icon;
            ImageView bankIcon = ViewBindings.findChildViewById(view, id);
            if (bankIcon == null) {
                break missingId;
            }
            id = R.id.bank_name_text;
            TextView bankNameText = ViewBindings.findChildViewById(view, id);
            if (bankNameText == null) {
                break missingId;
            }
            id = R.id.bank_number_text;
            TextView bankNumberText = ViewBindings.findChildViewById(view, id);
            if (bankNumberText == null) {
                break missingId;
            }
            id = R.id.universal_marker;
            // The result is assigned to a plain View, so no class cast can fail at this step.
            View universalMarker = ViewBindings.findChildViewById(view, id);
            if (universalMarker == null) {
                break missingId;
            }
            id = R.id.bank_switch_view;
            View bankSwitchView = ViewBindings.findChildViewById(view, id);
            if (bankSwitchView == null) {
                break missingId;
            }
            id = R.id.amount_label_text;
            TextView amountLabelText = ViewBindings.findChildViewById(view, id);
            if (amountLabelText == null) {
                break missingId;
            }
            id = R.id.amount_input;
            // The amount field must be an EditText or a subclass. Any other class under
            // amount_input fails at this cast.
            EditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.currency_unit_text;
            TextView currencyUnitText = ViewBindings.findChildViewById(view, id);
            if (currencyUnitText == null) {
                break missingId;
            }
            id = R.id.conversion_row;
            LinearLayout conversionRow = ViewBindings.findChildViewById(view, id);
            if (conversionRow == null) {
                break missingId;
            }
            id = R.id.converted_amount_text;
            TextView convertedAmountText = ViewBindings.findChildViewById(view, id);
            if (convertedAmountText == null) {
                break missingId;
            }
            id = R.id.digiccy_rate_row;
            LinearLayout digiccyRateRow = ViewBindings.findChildViewById(view, id);
            if (digiccyRateRow == null) {
                break missingId;
            }
            id = R.id.exchange_rate_text;
            TextView exchangeRateText = ViewBindings.findChildViewById(view, id);
            if (exchangeRateText == null) {
                break missingId;
            }
            id = R.id.digiccy_unit_text;
            TextView digiccyUnitText = ViewBindings.findChildViewById(view, id);
            if (digiccyUnitText == null) {
                break missingId;
            }
            id = R.id.rate_info_text;
            TextView rateInfoText = ViewBindings.findChildViewById(view, id);
            if (rateInfoText == null) {
                break missingId;
            }
            id = R.id.fee_row;
            LinearLayout feeRow = ViewBindings.findChildViewById(view, id);
            if (feeRow == null) {
                break missingId;
            }
            id = R.id.fee_text;
            TextView feeText = ViewBindings.findChildViewById(view, id);
            if (feeText == null) {
                break missingId;
            }
            id = R.id.total_fee_text;
            TextView totalFeeText = ViewBindings.findChildViewById(view, id);
            if (totalFeeText == null) {
                break missingId;
            }
            id = R.id.password_input;
            // The cast to GridPasswordView fails for any other class placed under password_input.
            GridPasswordView passwordInput = ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.fund_password_button;
            Button fundPasswordButton = ViewBindings.findChildViewById(view, id);
            if (fundPasswordButton == null) {
                break missingId;
            }
            id = R.id.submit_button;
            // This is the last of the 28 lookups. Passing this check means every earlier one
            // succeeded, because each failure exits the block at once.
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            // The passed view becomes the root and must be a LinearLayout. The views are handed
            // over in constructor order.
            return new FragmentWithdrawBinding((LinearLayout) view, messageText, balanceAmountText, balanceWithUnitText, currencySymbolText, currencyCodeText, currencySwitchText, bankRecyclerView, bankInfoLayout, bankIcon, bankNameText, bankNumberText, universalMarker, bankSwitchView, amountLabelText, amountInput, currencyUnitText, conversionRow, convertedAmountText, digiccyRateRow, exchangeRateText, digiccyUnitText, rateInfoText, feeRow, feeText, totalFeeText, passwordInput, fundPasswordButton, submitButton);
        }
        // getResourceName turns the id into a package:type/entry name. For example, if fee_row is
        // absent but every earlier view is present, the message ends in id/fee_row. The exception
        // type is NullPointerException even though nothing null was dereferenced.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Returns the root captured by bind, the same view passed to bind or created by inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

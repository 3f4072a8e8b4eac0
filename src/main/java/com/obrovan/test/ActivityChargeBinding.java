/*
 * Gives typed access to eighteen views of the activity_charge layout. Among them are a channel
 * header, an account row, a WebView, an amount-entry group with rate text, a RecyclerView, a
 * remark field and two Buttons. inflate builds the tree and calls bind, or bind wraps an existing
 * tree. bind resolves every id in a fixed order and either returns a binding with all fields set
 * or throws, naming the first absent view. The resulting object holds only final view references
 * and configures none of them.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

/** Views of layout/activity_charge.xml, looked up by id. */
public final class ActivityChargeBinding implements ViewBinding {
    /**
     * The inflated root, not looked up by id; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Named as a button but typed TextView, so a TextView or any subclass, Button included,
     * satisfies the lookup.
     */
    @NonNull
    public final TextView explainButton;

    @NonNull
    public final ImageView channelIcon;

    @NonNull
    public final TextView channelNameText;

    @NonNull
    public final TextView accountNameTitle;

    @NonNull
    public final TextView accountNameText;

    @NonNull
    public final ImageView accountNameArrow;

    /**
     * Required like every other field: a layout without description_web_view makes bind throw
     * instead of leaving this null.
     */
    @NonNull
    public final WebView descriptionWebView;

    @NonNull
    public final LinearLayout inputMoneyLayout;

    @NonNull
    public final TextView currencySymbolText;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView convertedAmountText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final RecyclerView quickMoneyRecycler;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final EditText remarkInput;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button payButton;

    /**
     * Nineteen parameters, several sharing a type, so a swapped TextView pair would compile and
     * silently misassign fields; bind's call must keep this order.
     */
    private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView explainButton, @NonNull ImageView channelIcon, @NonNull TextView channelNameText, @NonNull TextView accountNameTitle, @NonNull TextView accountNameText, @NonNull ImageView accountNameArrow, @NonNull WebView descriptionWebView, @NonNull LinearLayout inputMoneyLayout, @NonNull TextView currencySymbolText, @NonNull EditText amountInput, @NonNull TextView convertedAmountText, @NonNull TextView rateText, @NonNull RecyclerView quickMoneyRecycler, @NonNull TextView remarkLabel, @NonNull EditText remarkInput, @NonNull Button resetButton, @NonNull Button payButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.explainButton = explainButton;
        this.channelIcon = channelIcon;
        this.channelNameText = channelNameText;
        this.accountNameTitle = accountNameTitle;
        this.accountNameText = accountNameText;
        this.accountNameArrow = accountNameArrow;
        this.descriptionWebView = descriptionWebView;
        this.inputMoneyLayout = inputMoneyLayout;
        this.currencySymbolText = currencySymbolText;
        this.amountInput = amountInput;
        this.convertedAmountText = convertedAmountText;
        this.rateText = rateText;
        this.quickMoneyRecycler = quickMoneyRecycler;
        this.remarkLabel = remarkLabel;
        this.remarkInput = remarkInput;
        this.resetButton = resetButton;
        this.payButton = payButton;
    }

    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is this layout's own root, while a given
        // parent still shapes its layout params; addView below attaches it when asked.
        View view = inflater.inflate(R.layout.activity_charge, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityChargeBinding bind(@NonNull View view) {
        // Saved so the exception can report which id was missing; overwritten before any break.
        int id = 0;
        missingId: {
            // findChildViewById searches below view, not view itself, so ids on the root are not
            // matched.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.explain_button;
            TextView explainButton = ViewBindings.findChildViewById(view, id);
            if (explainButton == null) {
                break missingId;
            }
            id = R.id.channel_icon;
            ImageView channelIcon = ViewBindings.findChildViewById(view, id);
            if (channelIcon == null) {
                break missingId;
            }
            id = R.id.channel_name_text;
            TextView channelNameText = ViewBindings.findChildViewById(view, id);
            if (channelNameText == null) {
                break missingId;
            }
            id = R.id.account_name_title;
            TextView accountNameTitle = ViewBindings.findChildViewById(view, id);
            if (accountNameTitle == null) {
                break missingId;
            }
            id = R.id.account_name_text;
            TextView accountNameText = ViewBindings.findChildViewById(view, id);
            if (accountNameText == null) {
                break missingId;
            }
            id = R.id.account_name_arrow;
            ImageView accountNameArrow = ViewBindings.findChildViewById(view, id);
            if (accountNameArrow == null) {
                break missingId;
            }
            // The view under this id must be an android.webkit.WebView or a subclass, or the cast
            // in the lookup throws ClassCastException.
            id = R.id.description_web_view;
            WebView descriptionWebView = ViewBindings.findChildViewById(view, id);
            if (descriptionWebView == null) {
                break missingId;
            }
            id = R.id.input_money_layout;
            LinearLayout inputMoneyLayout = ViewBindings.findChildViewById(view, id);
            if (inputMoneyLayout == null) {
                break missingId;
            }
            id = R.id.currency_symbol_text;
            TextView currencySymbolText = ViewBindings.findChildViewById(view, id);
            if (currencySymbolText == null) {
                break missingId;
            }
            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.converted_amount_text;
            TextView convertedAmountText = ViewBindings.findChildViewById(view, id);
            if (convertedAmountText == null) {
                break missingId;
            }
            id = R.id.rate_text;
            TextView rateText = ViewBindings.findChildViewById(view, id);
            if (rateText == null) {
                break missingId;
            }
            id = R.id.quick_money_recycler;
            RecyclerView quickMoneyRecycler = ViewBindings.findChildViewById(view, id);
            if (quickMoneyRecycler == null) {
                break missingId;
            }
            id = R.id.remark_label;
            TextView remarkLabel = ViewBindings.findChildViewById(view, id);
            if (remarkLabel == null) {
                break missingId;
            }
            id = R.id.remark_input;
            EditText remarkInput = ViewBindings.findChildViewById(view, id);
            if (remarkInput == null) {
                break missingId;
            }
            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(view, id);
            if (resetButton == null) {
                break missingId;
            }
            // Final lookup; only when all eighteen succeed does control reach the return.
            id = R.id.pay_button;
            Button payButton = ViewBindings.findChildViewById(view, id);
            if (payButton == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout root; the argument order matches the
            // constructor's.
            return new ActivityChargeBinding((LinearLayout) view, backButton, explainButton, channelIcon, channelNameText, accountNameTitle, accountNameText, accountNameArrow, descriptionWebView, inputMoneyLayout, currencySymbolText, amountInput, convertedAmountText, rateText, quickMoneyRecycler, remarkLabel, remarkInput, resetButton, payButton);
        }
        // For example, a layout without rate_text passes twelve lookups, breaks with id =
        // R.id.rate_text, and throws "Missing required view with ID: <package>:id/rate_text".
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the full inflated tree given to bind.
        return rootView;
    }
}

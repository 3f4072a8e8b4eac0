/*
 * Binds activity_digital_charge, the largest layout here: a LinearLayout root and twenty-three
 * children. They include an account selector, three image and text views, rate and amount views,
 * two EditTexts, a RecyclerView, fast-create rows, a tutorial TextView, a description WebView and
 * a submit button. bind resolves the twenty-three ids strictly in field order and throws
 * NullPointerException at the first missing one. A returned binding therefore never holds a null.
 * If several views are missing, only the earliest is reported.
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

/** Views of layout/activity_digital_charge.xml, looked up by id. */
public final class ActivityDigitalChargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout accountSelector;

    /**
     * accountIcon, accountIcon2 and accountIcon3 are separate ImageViews with ids account_icon,
     * account_icon2 and account_icon3. Each is checked on its own, so all three must exist in the
     * layout.
     */
    @NonNull
    public final ImageView accountIcon;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final ImageView accountIcon2;

    @NonNull
    public final TextView bankNameLabel;

    @NonNull
    public final ImageView accountIcon3;

    @NonNull
    public final TextView bankNameTitle;

    @NonNull
    public final TextView exchangeRateText;

    @NonNull
    public final LinearLayout inputMoneyLayout;

    /**
     * One of the layout's two EditTexts. bind looks both up independently and wires no listener
     * between them.
     */
    @NonNull
    public final EditText multipleInput;

    /**
     * An EditText here, while amount_text is a TextView in the charge_offline2, charge_online and
     * charge_usdt_online bindings. The same id maps to different classes per layout, so code
     * cannot share one typed reference across these screens.
     */
    @NonNull
    public final EditText amountText;

    @NonNull
    public final TextView currencyUnitText;

    @NonNull
    public final TextView convertedAmountText;

    /**
     * bind sets neither an adapter nor a layout manager on this RecyclerView; those come from the
     * caller or the layout.
     */
    @NonNull
    public final RecyclerView quickMoneyRecycler;

    /**
     * fastCreateGroup and both fastCreateLayout rows are required. To hide a row, set its
     * visibility, because removing its id from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout fastCreateGroup;

    @NonNull
    public final LinearLayout fastCreateLayout;

    @NonNull
    public final TextView fastCreateName;

    @NonNull
    public final LinearLayout fastCreateLayout2;

    @NonNull
    public final TextView fastCreateName2;

    @NonNull
    public final TextView useTutorialButton;

    /**
     * bind applies no settings to this WebView and loads no content into it.
     */
    @NonNull
    public final WebView descriptionWebView;

    @NonNull
    public final Button submitButton;

    /**
     * The twenty-four parameters follow field order, and bind passes them by position. Adding a
     * view means changing the field, this signature and the return in bind together, keeping
     * same-typed neighbours such as the many TextViews in matching order.
     */
    private ActivityDigitalChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout accountSelector, @NonNull ImageView accountIcon, @NonNull TextView bankNameText, @NonNull ImageView accountIcon2, @NonNull TextView bankNameLabel, @NonNull ImageView accountIcon3, @NonNull TextView bankNameTitle, @NonNull TextView exchangeRateText, @NonNull LinearLayout inputMoneyLayout, @NonNull EditText multipleInput, @NonNull EditText amountText, @NonNull TextView currencyUnitText, @NonNull TextView convertedAmountText, @NonNull RecyclerView quickMoneyRecycler, @NonNull LinearLayout fastCreateGroup, @NonNull LinearLayout fastCreateLayout, @NonNull TextView fastCreateName, @NonNull LinearLayout fastCreateLayout2, @NonNull TextView fastCreateName2, @NonNull TextView useTutorialButton, @NonNull WebView descriptionWebView, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.accountSelector = accountSelector;
        this.accountIcon = accountIcon;
        this.bankNameText = bankNameText;
        this.accountIcon2 = accountIcon2;
        this.bankNameLabel = bankNameLabel;
        this.accountIcon3 = accountIcon3;
        this.bankNameTitle = bankNameTitle;
        this.exchangeRateText = exchangeRateText;
        this.inputMoneyLayout = inputMoneyLayout;
        this.multipleInput = multipleInput;
        this.amountText = amountText;
        this.currencyUnitText = currencyUnitText;
        this.convertedAmountText = convertedAmountText;
        this.quickMoneyRecycler = quickMoneyRecycler;
        this.fastCreateGroup = fastCreateGroup;
        this.fastCreateLayout = fastCreateLayout;
        this.fastCreateName = fastCreateName;
        this.fastCreateLayout2 = fastCreateLayout2;
        this.fastCreateName2 = fastCreateName2;
        this.useTutorialButton = useTutorialButton;
        this.descriptionWebView = descriptionWebView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityDigitalChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDigitalChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root rather than the
        // parent.
        View view = inflater.inflate(R.layout.activity_digital_charge, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityDigitalChargeBinding bind(@NonNull View view) {
        // Tracks the id under lookup across all twenty-three steps, so the throw names whichever
        // step broke.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.account_selector;
            LinearLayout accountSelector = ViewBindings.findChildViewById(view, id);
            if (accountSelector == null) {
                break missingId;
            }
            id = R.id.account_icon;
            ImageView accountIcon = ViewBindings.findChildViewById(view, id);
            if (accountIcon == null) {
                break missingId;
            }
            id = R.id.bank_name_text;
            TextView bankNameText = ViewBindings.findChildViewById(view, id);
            if (bankNameText == null) {
                break missingId;
            }
            id = R.id.account_icon2;
            ImageView accountIcon2 = ViewBindings.findChildViewById(view, id);
            if (accountIcon2 == null) {
                break missingId;
            }
            id = R.id.bank_name_label;
            TextView bankNameLabel = ViewBindings.findChildViewById(view, id);
            if (bankNameLabel == null) {
                break missingId;
            }
            id = R.id.account_icon3;
            ImageView accountIcon3 = ViewBindings.findChildViewById(view, id);
            if (accountIcon3 == null) {
                break missingId;
            }
            id = R.id.bank_name_title;
            TextView bankNameTitle = ViewBindings.findChildViewById(view, id);
            if (bankNameTitle == null) {
                break missingId;
            }
            id = R.id.exchange_rate_text;
            TextView exchangeRateText = ViewBindings.findChildViewById(view, id);
            if (exchangeRateText == null) {
                break missingId;
            }
            id = R.id.input_money_layout;
            LinearLayout inputMoneyLayout = ViewBindings.findChildViewById(view, id);
            if (inputMoneyLayout == null) {
                break missingId;
            }
            id = R.id.multiple_input;
            EditText multipleInput = ViewBindings.findChildViewById(view, id);
            if (multipleInput == null) {
                break missingId;
            }
            id = R.id.amount_text;
            // An EditText lookup: a plain TextView under amount_text in this layout would throw
            // ClassCastException here.
            EditText amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.currency_unit_text;
            TextView currencyUnitText = ViewBindings.findChildViewById(view, id);
            if (currencyUnitText == null) {
                break missingId;
            }
            id = R.id.converted_amount_text;
            TextView convertedAmountText = ViewBindings.findChildViewById(view, id);
            if (convertedAmountText == null) {
                break missingId;
            }
            id = R.id.quick_money_recycler;
            RecyclerView quickMoneyRecycler = ViewBindings.findChildViewById(view, id);
            if (quickMoneyRecycler == null) {
                break missingId;
            }
            id = R.id.fast_create_group;
            LinearLayout fastCreateGroup = ViewBindings.findChildViewById(view, id);
            if (fastCreateGroup == null) {
                break missingId;
            }
            id = R.id.fast_create_layout;
            LinearLayout fastCreateLayout = ViewBindings.findChildViewById(view, id);
            if (fastCreateLayout == null) {
                break missingId;
            }
            id = R.id.fast_create_name;
            TextView fastCreateName = ViewBindings.findChildViewById(view, id);
            if (fastCreateName == null) {
                break missingId;
            }
            id = R.id.fast_create_layout2;
            LinearLayout fastCreateLayout2 = ViewBindings.findChildViewById(view, id);
            if (fastCreateLayout2 == null) {
                break missingId;
            }
            id = R.id.fast_create_name2;
            TextView fastCreateName2 = ViewBindings.findChildViewById(view, id);
            if (fastCreateName2 == null) {
                break missingId;
            }
            id = R.id.use_tutorial_button;
            TextView useTutorialButton = ViewBindings.findChildViewById(view, id);
            if (useTutorialButton == null) {
                break missingId;
            }
            id = R.id.description_web_view;
            WebView descriptionWebView = ViewBindings.findChildViewById(view, id);
            if (descriptionWebView == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            // Arguments must stay in constructor order. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new ActivityDigitalChargeBinding((LinearLayout) view, backButton, accountSelector, accountIcon, bankNameText, accountIcon2, bankNameLabel, accountIcon3, bankNameTitle, exchangeRateText, inputMoneyLayout, multipleInput, amountText, currencyUnitText, convertedAmountText, quickMoneyRecycler, fastCreateGroup, fastCreateLayout, fastCreateName, fastCreateLayout2, fastCreateName2, useTutorialButton, descriptionWebView, submitButton);
        }
        // Example: if fast_create_layout2 is absent, lookups 1 to 18 succeed and the 19th breaks
        // with id = R.id.fast_create_layout2. fast_create_name2 through submit_button are never
        // looked up, and the message ends in package:id/fast_create_layout2.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

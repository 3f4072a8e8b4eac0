/*
 * Lets the user recharge a fee from the locally stored balance using a 4-digit password. An
 * InputFilter and a TextWatcher on the amount field keep the amount within the balance. In
 * overseas builds they also limit it to two decimal places. The confirm button is enabled only
 * while the amount is non-empty and the password has four characters. submit passes the raw
 * strings to the presenter, which calls back clearInputs, showBalance and showHint. The balance
 * field is shared by the filter, the watcher and showBalance, so it must be loaded before the
 * listeners are installed.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.HandsFeeRechargePresenter;
import com.obrovan.test.HandsFeeRechargeView;
import com.obrovan.test.IdRes;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.RechargePresenter2;
import com.obrovan.test.StringRes;
import com.obrovan.test.ViewSizeUtils;

import java.util.Locale;

public class HandsFeeRechargeActivity extends BaseActivity2 implements HandsFeeRechargeView {
    /**
     * The hint view shows presenter hints, balanceView shows the currency unit, and rechargeAmount
     * shows the formatted balance.
     */
    private TextView titleView, balanceView, rechargeAmount;
    private EditText amountInput;
    private GridPasswordView passwordView;
    private RechargePresenter2 presenter;
    /**
     * Kept as the stored string and parsed with Double.parseDouble on each check.
     */
    private String balance;
    /**
     * Both flags must be true for confirm to be enabled; each listener updates its own flag and
     * recomputes the button state.
     */
    private boolean amountValid, passwordValid;
    private Button confirmButton;

    private void setupListeners() {
        // In this filter, returning null keeps the typed text, "" rejects it, and any other string
        // replaces it.
        amountInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // A leading "0" typed into the empty field becomes "1" unless the balance is
                    // below 1 (its cap is then 0, and a "1" would be capped back to "0" again and
                    // again), so the amount cannot start with zero while a balance of 1 or more exists.
                    if (source.toString().equals("0") && dest.toString().length() == 0) {
                        // Example: with a balance of "0.5", a first "0" stays "0"; with "3" it
                        // becomes "1".
                        if (Double.parseDouble(balance) < 1) {
                            return "0";
                        } else {//把起始输入框的0，变成1
                            return "1";
                        }
                    }
                    // Overseas builds take decimals, so a leading "." becomes "0." and at most two
                    // digits may follow the point.
                    if (DeviceUtils2.isOverseas(this)) {
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();
                            // Example: dest "12.34" has its point at index 2, and ".34" has length
                            // 3, so any further character typed after the point is dropped.
                            if (mlength > 2 && dstart > index) {
                                return "";
                            }
                        } else if (source.toString().equals(".") && dest.length() - dend > 2) {
                            return "";
                        }
                    }
                    return null;
                }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                amountValid = !TextUtils.isEmpty(s);
                confirmButton.setEnabled(passwordValid && amountValid);
                // Example: with a balance of "12.5", typing "13" resets the field to "12.5"
                // overseas and to "12" elsewhere, because the int cast truncates. The reset runs
                // afterTextChanged again, which stops once the value is within the balance.
                if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > Double.parseDouble(balance)) {
                    if (DeviceUtils2.isOverseas(HandsFeeRechargeActivity.this)) {
                        amountInput.setText(balance);
                        // Moves the cursor to the end of the replaced text so typing continues
                        // after it.
                        amountInput.setSelection(balance.length());
                    } else {
                        int max = (int) Double.parseDouble(balance);
                        amountInput.setText(String.valueOf(max));
                        amountInput.setSelection(String.valueOf(max).length());
                    }
                }
            }
        });
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String text) {
                // The password counts as complete only at exactly four characters.
                passwordValid = text.length() == 4;
                confirmButton.setEnabled(amountValid && passwordValid);
            }

            @Override
            public void onInputFinish(String text) {

            }
        });
    }

    private void onPasswordViewClick(View view) {
        // Tapping the grid marks it selected and asks for input focus.
        passwordView.setSelectedState(true);
        passwordView.requestInputFocus();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        submit();
    }

    /**
     * 提交
     */
    private void submit() {
        // The amount is sent as typed, without parsing; the presenter receives both raw strings.
        String ml = amountInput.getText().toString();
        String password = passwordView.getPassWord();
        presenter.submitHandsFeeRecharge(ml, password);
    }

    @Override
    public void clearInputs() {
        // Emptying the amount also fires afterTextChanged, which clears amountValid and disables
        // confirm.
        amountInput.setText("");
        passwordView.clearPassword();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activityHandsFeeRecharge);

        // Read before setupListeners, because the filter and watcher parse this value.
        balance = AppConfig.balance.get(this);
        titleView = findViewById(IdRes.hint);
        balanceView = findViewById(IdRes.unit);
        presenter = new HandsFeeRechargePresenter(this, this);
        presenter.onCreate(savedInstanceState);

        amountInput = findViewById(IdRes.amount);
        passwordView = findViewById(IdRes.password);
        passwordView.setOnClickListener(this::onPasswordViewClick);
        rechargeAmount = findViewById(IdRes.balance);
        confirmButton = findViewById(IdRes.confirm);

        // Must follow the findViewById calls, since the listeners use amountInput, passwordView
        // and confirmButton.
        setupListeners();

        findViewById(IdRes.back).setOnClickListener(this::onBackClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

        showBalance();
        balanceView.setText(AppConfig.currencyUnit.get(this));

        if (DeviceUtils2.isOverseas(this)) {
            // Enables decimal entry only for overseas builds, matching the decimal rules in the
            // filter.
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The stored balance (the server's after each recharge): shown, and the amount's cap. */
    @Override
    public void showBalance() {
        // Re-reading here updates the cap used by the filter and watcher as well as the displayed
        // text.
        balance = AppConfig.balance.get(this);
        rechargeAmount.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.balance_format), balance + " " + AppConfig.currencyUnit.get(this)));
    }

    @Override
    public void showHint(boolean show, SpannableStringBuilder hint) {
        // Shows or hides the hint view and sets its text in either case.
        ViewSizeUtils.setVisibleOrGone(titleView, show);
        titleView.setText(hint);
    }
}

/*
 * Runs a withdrawal for one account type, taken from the "type" extra with "00" as default. That
 * type picks the title, how new accounts are bound, and which accounts WithdrawPresenter loads on
 * every resume. The submit button works in two steps. While the password layout is hidden, a tap
 * asks the presenter to check the amount against the stored balance. Once showPayPasswordInput has
 * shown it, a tap sends the selected account, amount, password and type to withdraw. The presenter
 * reports back through the WithdrawView methods below.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityWithdrawBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChoiceListAdapter;
import com.obrovan.test.WithdrawPresenter;
import com.obrovan.test.WithdrawView;

import java.util.List;

/**
 * Withdraws to a bound bank card (type 00), WeChat (01) or Alipay (02) account through WithdrawPresenter:
 * pick an account, type an amount up to the balance, then the fund password.
 */
public class WithdrawActivity extends BaseActivity2 implements WithdrawView {
    private ActivityWithdrawBinding binding;
    private WithdrawPresenter presenter;
    /**
     * One of "00", "01" or "02"; any other value gets the bank title and the add-account screen.
     */
    private String type;
    /**
     * Holds the loaded accounts; its selected position is what submit uses.
     */
    private final ChoiceListAdapter<DigitalWithdrawChannel> accountAdapter = new ChoiceListAdapter<DigitalWithdrawChannel>() {
        @Override
        protected CharSequence textOf(DigitalWithdrawChannel item) {
            return item.toString();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "00";
        }
        binding.titleText.setText("01".equals(type) ? R.string.pay_withdraw_type_wechat
                : "02".equals(type) ? R.string.pay_withdraw_type_alipay : R.string.pay_withdraw_type_bank);
        binding.backButton.setOnClickListener(v -> finish());
        accountAdapter.setIndexCallback(index -> {
            // The adapter does not keep the selection itself here; the callback stores it and
            // redraws every row.
            accountAdapter.setSelectedPosition(index);
            accountAdapter.notifyDataSetChanged();
        });
        binding.accountList.setAdapter(accountAdapter);
        binding.bindAccountButton.setOnClickListener(v -> {
            // Bank cards have their own bind screen; the other types pass type on to the
            // add-account screen.
            if ("00".equals(type)) {
                startActivityClassWithTransition(BindBankCardActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                startActivityWithBundle(WithdrawAddAccountActivity.class, bundle);
            }
        });
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        presenter = new WithdrawPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a balance changed elsewhere shows when returning.
        binding.balanceText.setText(getString(R.string.balance_format, AppConfig.balance.get(this) + " " + AppConfig.currencyUnit.get(this)));
        // Reloading here makes an account bound on another screen appear, and setAccountList then
        // selects the first account again.
        presenter.loadPaymentMethods(type);
    }

    /** First tap checks the amount against the balance; with the password shown, a tap withdraws. */
    private void onSubmitClick(View v) {
        if (!canSubmit()) {
            return;
        }
        String amount = binding.amountInput.getText().toString();
        // The password layout's visibility is what marks the second step.
        if (binding.passwordLayout.getVisibility() != View.VISIBLE) {
            // An unreadable stored balance is passed as 0.
            presenter.checkBalance(amount, parseOrZero(AppConfig.balance.get(this)));
            return;
        }
        String password = binding.passwordView.getPassWord();
        if (TextUtils.isEmpty(password)) {
            // With no password typed the tap does nothing.
            return;
        }
        // canSubmit has already checked that this position is inside the list.
        DigitalWithdrawChannel account = accountAdapter.getItem(accountAdapter.getSelectedPosition());
        presenter.withdraw(account.getUserBankId(), amount, password, type);
    }

    private static double parseOrZero(String value) {
        try {
            // For example "12.5" gives 12.5, while "", "abc" or null give 0.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean canSubmit() {
        int selected = accountAdapter.getSelectedPosition();
        // Needs a selected row inside the list and an amount above zero, so an empty, negative or
        // unreadable amount fails.
        return selected > -1 && selected < accountAdapter.getItemCount()
                && parseOrZero(binding.amountInput.getText().toString()) > 0;
    }

    @Override
    public void setAccountList(List<DigitalWithdrawChannel> accounts) {
        accountAdapter.setData(accounts);
        // Selects the first account by default, or -1 when there is none, which makes canSubmit
        // refuse.
        accountAdapter.setSelectedPosition(accounts != null && !accounts.isEmpty() ? 0 : -1);
        accountAdapter.notifyDataSetChanged();
        // The bind button appears only when there is no account to withdraw to.
        binding.bindAccountButton.setVisibility(accounts == null || accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPayPasswordInput() {
        // Showing the layout is what makes the next submit tap call withdraw.
        binding.passwordLayout.setVisibility(View.VISIBLE);
        binding.passwordView.requestInputFocus();
    }

    @Override
    public void showSetPayPassword() {
        FundPasswordActivity.showFundPasswordDialog(this);
    }

    @Override
    public void showPoundageTip(String tip) {
        binding.poundageText.setText(tip);
    }

    @Override
    public void showTip(boolean visible, SpannableStringBuilder tip) {
        binding.tipText.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.tipText.setText(tip);
    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(this, R.string.pay_withdraw_submitted, Toast.LENGTH_SHORT).show();
        finish();
    }
}

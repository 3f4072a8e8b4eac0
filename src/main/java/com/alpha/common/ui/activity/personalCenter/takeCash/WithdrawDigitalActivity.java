/*
 * Runs the screen for withdrawing balance as a digital currency. The user picks a channel, types
 * an amount in digital units and enters a four-digit payment password, and the presenter submits a
 * WithdrawRequest. showLotteryListWithDigiccy receives the channels and sets the exchange rate,
 * the user bank id and two amount caps. onIndexChanged recomputes these when another channel is
 * chosen, and onBalanceChange refreshes the balance-based cap. Each edit of the amount passes the
 * input filter, then AmountWatcher, which notifies the presenter, refreshes the button, clamps to
 * the caps and recomputes the total fee.
 */
package com.alpha.common.ui.activity.personalCenter.takeCash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.origin.entity.homepage.DigiccyInfo;
import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;
import com.obrovan.test.AccountInfo;
import com.obrovan.test.ActivityWithdrawDigitalBinding;
import com.obrovan.test.AppConfig;
import org.greenrobot.eventbus.EventBus;
import com.obrovan.test.BalanceEvent;
import com.obrovan.test.BankCardAdapter;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BindDigitalDialog;
import com.obrovan.test.DecimalUtils;
import com.obrovan.test.DrawableRes2;
import org.greenrobot.eventbus.Subscribe;
import com.obrovan.test.IndexCallback;
import com.jakewharton.rxbinding4.view.RxView;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.TextParseUtils;
import com.obrovan.test.TextStyleView;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.UserInfo2;
import com.obrovan.test.ViewHeightAdjuster;
import com.obrovan.test.ViewSizeUtils;
import com.obrovan.test.WithdrawPresenter2;
import com.obrovan.test.WithdrawRequest;
import com.obrovan.test.WithdrawView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class WithdrawDigitalActivity extends BaseActivity2 implements WithdrawView, View.OnClickListener, IndexCallback {

    /**
     * Built as a WithdrawPresenter2 in onCreate. It supplies the cash limit info and amount
     * feedback, and it sends the submit and reload requests.
     */
    private TextStyleView presenter;
    private ActivityWithdrawDigitalBinding binding;
    private BankCardAdapter adapter;
    /**
     * Created once in onCreate and refilled in place by showLotteryListWithDigiccy, then passed to
     * the bind dialog and the bind screen.
     */
    private ArrayList<DigiccyInfo> bankCards;
    /**
     * minAmount and maxAmount are in digital units with four decimals. minAmount is the balance
     * divided by the rate, and maxAmount is the cash limit's feeMax divided by the rate.
     * userBankId is the selected channel's id, which canSubmit requires.
     */
    private String minAmount, maxAmount, balance, userBankId;
    private double exchangeRate;
    /**
     * digitalAvailable is only ever set to true, once a channel of type 03 has arrived.
     */
    private boolean hasError = false, realNameRequired = false, digitalAvailable = false;
    /**
     * Sent with every request and reload. It matches the channel type that enables the form in
     * showLotteryListWithDigiccy.
     */
    private final String takeType = "03";

    /**
     * Only changes the button's look. submitWithdraw checks canSubmit again, so a tap on an
     * incomplete form sends nothing.
     */
    private void refreshSubmitButton() {
        if (canSubmit()) {
            binding.btnSubmit.setBackgroundResource(DrawableRes2.bg_submit_enabled);
        } else {
            binding.btnSubmit.setBackgroundResource(DrawableRes2.bg_submit_disabled);
        }
    }

    private void initView() {
        binding.tvBalance.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.balance_format), AppConfig.balance.get(this) + " " + AppConfig.currencyUnit.get(this)));
        binding.layoutAddDigital.setBackground(ContextCompat.getDrawable(this, DrawableRes2.bg_add_digital));
        binding.tvWithdrawTip.setText(StringRes.withdraw_digital_tip);
        balance = AppConfig.balance.get(this);
    }

    private void onAmountEdited(Editable s) {
        presenter.onAmountChanged(s);
    }

    /**
     * Applies two caps, and the first one wins. When the balance is below feeMax, the amount may
     * not exceed minAmount; otherwise it may not exceed maxAmount. Example: balance 500, feeMax
     * 2000 and rate 5 give a minAmount of 100, so typing 150 becomes 100. setText fires
     * AmountWatcher again, which stops because the new value is no longer above the cap. Parse
     * failures, such as caps that are still null before channels load, are caught and leave the
     * text unchanged.
     */
    private void clampAmount() {
        try {
            if (!TextUtils.isEmpty(binding.etAmount.getText())) {
                // 账户余额低于单笔上限时，输入数量不能超过余额可兑换的数量
                if (presenter.getCashLimitInfo() != null && presenter.getCashLimitInfo().getFeeMax() > 0 &&
                        Double.parseDouble(balance) < presenter.getCashLimitInfo().getFeeMax() &&
                        Double.parseDouble(binding.etAmount.getText().toString()) > Double.parseDouble(minAmount)) {
                    binding.etAmount.setText(minAmount);
                    binding.etAmount.setSelection(minAmount.length());
                } else if (presenter.getCashLimitInfo() != null && presenter.getCashLimitInfo().getFeeMax() > 0 &&
                        Double.parseDouble(binding.etAmount.getText().toString()) > Double.parseDouble(maxAmount) &&
                        !TextUtils.isEmpty(maxAmount)) {
                    binding.etAmount.setText(maxAmount);
                    binding.etAmount.setSelection(maxAmount.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hasError comes from the latest setStyledText call and stays set until the next one.
     */
    public boolean canSubmit() {
        if (TextUtils.isEmpty(userBankId)) return false;
        if (TextUtils.isEmpty(binding.etAmount.getText())) return false;
        if (TextUtils.isEmpty(binding.gpvPassword.getPassWord())) return false;
        if (binding.gpvPassword.getPassWord().length() != 4) return false;
        return !hasError;
    }

    // 首位输入"."或"0"时补成"0."，小数最多四位
    private static CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with dest "1.2345", the part from the dot is ".2345", which has length 5, so
        // any insertion after the dot is refused by returning "". With dest "1.234" the length is
        // 4, so a fourth decimal is still accepted. Insertions before the dot are not limited, and
        // returning null keeps the typed text as it is.
        if ((source.equals(".") || source.toString().equals("0")) && dest.toString().length() == 0) {
            return "0.";
        } else if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            if (dest.toString().substring(index).length() > 4) {
                if (dstart > index) return "";
            }
        }
        return null;
    }

    /**
     * The fee sent is the value AmountWatcher last wrote to tvTotalFee. The password goes through
     * TextParseUtils.encode rather than being sent as typed.
     */
    private void submitWithdraw(Object o) throws Exception {
        binding.gpvPassword.setSelectedState(false);
        if (canSubmit()) {
            WithdrawRequest request = new WithdrawRequest();
            request.setUserBankId(userBankId);
            request.setTotalFee(binding.tvTotalFee.getText().toString());
            request.setPayPwd(TextParseUtils.encode(binding.gpvPassword.getPassWord()));
            request.setType("0");
            request.setTakeType(takeType);
            request.setDigiccyNum(binding.etAmount.getText().toString());
            presenter.submitWithdraw(request);
        }
    }

    /**
     * Chooses where adding a digital account leads. The phone number matters only when the dialog
     * switch is on and real-name is required. With a number, BindDigitalDialog opens over this
     * screen; without one, the phone screen opens with request code 2, and onActivityResult
     * continues to binding. Every other case opens BindDigitalActivity with code 101, and a
     * successful result reloads the accounts.
     */
    private void onDigitalSelected(Object o) throws Exception {
        Bundle bundle = new Bundle();
        if (AppConfig.digitalDialogEnabled.get(WithdrawDigitalActivity.this)) {
            if (realNameRequired) {
                if (!TextUtils.isEmpty(AppConfig.phoneNumber.get(WithdrawDigitalActivity.this))) {
                    BindDigitalDialog dialog = BindDigitalDialog.newInstance(bankCards);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(dialog, "tg_withdraw_digital_activity");
                    // Allowing state loss lets the dialog be added after state was saved, at the
                    // cost of it being lost on restore.
                    transaction.commitAllowingStateLoss();
                } else {
                    ToastUtils.show(StringRes.bind_phone_first, 1, WithdrawDigitalActivity.this);
                    bundle.putBoolean("type", true);
                    startActivityForResultWithBundle(MyPhoneNumberActivity.class, 2, bundle);
                }
            } else {
                bundle.putParcelableArrayList("data", bankCards);
                startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
            }
        } else {
            bundle.putParcelableArrayList("data", bankCards);
            startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
        }
    }

    /**
     * Switches between the amount form and the add-account entry: when enabled, the account row,
     * divider and input show and the add layout hides, and the reverse when disabled.
     */
    private void setFormEnabled(boolean enabled) {
        ViewSizeUtils.setVisibleOrGone(binding.layoutSelectedAccount, enabled);
        ViewSizeUtils.setVisibleOrGone(binding.viewAccountDivider, enabled);
        ViewSizeUtils.setVisibleOrGone(binding.layoutAddDigital, !enabled);
        ViewSizeUtils.setVisibleOrGone(binding.layoutAmountInput, enabled);
        binding.etAmount.setEnabled(enabled);
    }

    /**
     * 展示提示信息
     *
     * @param warningString 提示文字
     */
    @Override
    public void setLabel(String warningString) {
        binding.tvHint.setText(warningString);
    }

    @Override
    public void setAmount(SpannableStringBuilder message) {
        if (message != null)
            binding.tvNotice.setText(message);
        else
            binding.tvNotice.setText("");
    }

    @Override
    public void setStyledText(boolean warning, SpannableStringBuilder warningString) {
        hasError = warning;
        ViewSizeUtils.setVisibleOrGone(binding.tvWarning, warning);
        if (warning && !TextUtils.isEmpty(warningString)) {
            binding.tvWarning.setText(warningString);
        }
    }

    @Override
    public void showUserInfo(UserInfo2 userInfo) {
        finish();
    }

    @Override
    public void showRefreshedList(List<DigitalWithdrawChannel> digitalWithdraws, AccountInfo accountInfo) {
    }

    @Override
    public void showLotteryList(List<DigitalWithdrawChannel> digitalWithdraws) {
    }

    @Override
    public void showLotteryListWithDigiccy(List<DigitalWithdrawChannel> items, List<DigiccyInfo> bankCards, String realNameRequired) {
        // A null or empty account list keeps the previous accounts instead of clearing them.
        if (null != bankCards && bankCards.size() > 0) {
            this.bankCards.clear();
            this.bankCards.addAll(bankCards);
        }
        this.realNameRequired = realNameRequired.equals("1");
        if (null != items && items.size() > 0) {
            DigitalWithdrawChannel channel = items.get(0);
            if (channel.getType() != null) {
                exchangeRate = channel.getExchangeRate();
                presenter.setExchangeRate(exchangeRate);
                userBankId = channel.getUserBankId();
                binding.tvExchangeRate.setText(String.valueOf(channel.getExchangeRate()));
                binding.tvExchangeRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.exchange_rate_format), channel.getDigiccyName(), channel.getExchangeRate() + getString(StringRes.exchange_rate_unit)));
                // Example: feeMax 2000 and rate 5 give a maxAmount of 400, and a balance of 500
                // gives a minAmount of 100.
                maxAmount = DecimalUtils.format(4, presenter.getCashLimitInfo().getFeeMax() / exchangeRate);
                minAmount = DecimalUtils.format(4, Double.parseDouble(AppConfig.balance.get(this)) / exchangeRate);
                binding.tvAmountLimit.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s%s", minAmount, channel.getDigiccyName(), getString(StringRes.amount_limit_suffix)));
                // Only a channel of type 03, the same value as takeType, turns the form on and
                // fills the account row.
                if (channel.getType().equals("03")) {
                    digitalAvailable = true;
                    setFormEnabled(true);
                    binding.ivDigitalIcon.setImageResource(DrawableRes2.ic_digital_currency);
                    binding.tvDigiccyName.setText(channel.getDigiccyName());
                    binding.tvBankNo.setText(channel.getBankNo());
                }
                // The channel list replaces the single account row and the add entry, so both are
                // hidden even after setFormEnabled(true) showed the row.
                ViewSizeUtils.setVisibleOrGone(binding.viewAccountDivider, false);
                ViewSizeUtils.setVisibleOrGone(binding.layoutSelectedAccount, false);
                ViewSizeUtils.setVisibleOrGone(binding.layoutAddDigital, false);
                ViewSizeUtils.setVisibleOrGone(binding.rvChannels, true);
                binding.rvChannels.setHasFixedSize(true);
                binding.rvChannels.setItemAnimator(new DefaultItemAnimator());
                binding.rvChannels.setLayoutManager(new LinearLayoutManager(this));
                // onIndexChanged(0) reads items from this field, so the adapter must be assigned
                // before that call. The RecyclerView receives it afterwards.
                adapter = new BankCardAdapter();
                adapter.setData(items);
                adapter.setClickListener(this);
                adapter.setSelectedPosition(0);
                onIndexChanged(0);
                binding.rvChannels.setAdapter(adapter);
            } else {
                setFormEnabled(false);
            }
        } else {
            setFormEnabled(false);
        }
        // Unless a type 03 channel has been seen, the form ends up disabled whatever the branches
        // above did.
        if (!digitalAvailable)
            setFormEnabled(false);
    }

    @Override
    public void setRate(float progress) {

    }

    @Override
    public void close() {
        // Does not finish here; the screen finishes in showUserInfo.
        presenter.loadUserInfo(true);
    }

    @Override
    public void onIndexChanged(int position) {
        // Recomputes everything tied to the selected channel: the highlight, rate, bank id, rate
        // label and both caps. For rate 4, feeMax 1000 and balance 200, maxAmount is 250 and
        // minAmount is 50. A typed amount is cleared and the fee reset to "0", because it was
        // checked against the old rate and caps.
        userBankId = adapter.getItem(position).getUserBankId();
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        exchangeRate = adapter.getItem(position).getExchangeRate();
        presenter.setExchangeRate(exchangeRate);
        userBankId = adapter.getItem(position).getUserBankId();
        binding.tvExchangeRate.setText(String.valueOf(adapter.getItem(position).getExchangeRate()));
        binding.tvExchangeRate.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.exchange_rate_format), adapter.getItem(position).getDigiccyName(), adapter.getItem(position).getExchangeRate() + getString(StringRes.exchange_rate_unit)));
        maxAmount = DecimalUtils.format(4, presenter.getCashLimitInfo().getFeeMax() / exchangeRate);
        minAmount = DecimalUtils.format(4, Double.parseDouble(AppConfig.balance.get(this)) / exchangeRate);
        binding.tvAmountLimit.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s%s", minAmount, adapter.getItem(position).getDigiccyName(), getString(StringRes.amount_limit_suffix)));
        if (!TextUtils.isEmpty(binding.etAmount.getText())) {
            binding.etAmount.setText("");
            presenter.onAmountChanged(binding.etAmount.getText());
            binding.tvTotalFee.setText("0");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of a bind screen reloads nothing.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 101:
            case 1:
                presenter.loadAccountInfo(takeType);
                break;
            case 2:
                // Code 2 returns from the phone screen. Binding opens only if a phone number is
                // now stored.
                if (!TextUtils.isEmpty(AppConfig.phoneNumber.get(this))) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("data", bankCards);
                    startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to views. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        binding.tvBalance.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.balance_format), event.getBalance() + " " + AppConfig.currencyUnit.get(this)));
        balance = String.valueOf(event.getBalance());
        // The rate stays 0 until a channel loads, and dividing by 0 would make minAmount infinite.
        // Only minAmount follows the balance, because maxAmount depends on feeMax alone.
        if (exchangeRate > 0) {
            minAmount = DecimalUtils.format(4, Double.parseDouble(balance) / exchangeRate);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        } else if (v.getId() == binding.gpvPassword.getId()) {
            binding.gpvPassword.setSelectedState(true);
            binding.gpvPassword.requestInputFocus();
        } else if (v.getId() == binding.tvLimitDes.getId()) {
            if (presenter.getCashLimitInfo() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", presenter.getCashLimitInfo());
                bundle.putString("type", takeType);
                startActivityWithBundle(CashLimitDesActivity.class, bundle);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarLightMode(this, true);
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawDigitalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        binding.gpvPassword.setOnClickListener(this);
        binding.tvLimitDes.setOnClickListener(this);
        ViewHeightAdjuster.attach(this, findViewById(android.R.id.content));
        ViewGroup.LayoutParams params = binding.viewStatusBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(this);
        binding.viewStatusBar.setLayoutParams(params);
        presenter = new WithdrawPresenter2(this, this);
        bankCards = new ArrayList<>();
        initView();
        binding.tvCurrencyUnit.setText(AppConfig.currencyUnit.get(this));
        binding.etAmount.addTextChangedListener(new AmountWatcher());
        // The filter acts before AmountWatcher, so the watcher only sees text that
        // filterAmountInput accepted.
        binding.etAmount.setFilters(new InputFilter[]{WithdrawDigitalActivity::filterAmountInput});
        binding.gpvPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String s) {
                refreshSubmitButton();
            }

            @Override
            public void onInputFinish(String s) {

            }
        });
        // throttleFirst passes the first click and drops further clicks for 1000 ms, so a double
        // tap submits or navigates only once.
        RxView.clicks(binding.btnSubmit).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::submitWithdraw);
        RxView.clicks(binding.layoutAddDigital).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onDigitalSelected);
        // Loads last, after the listeners and bankCards exist, so the channel callbacks find
        // everything they use.
        presenter.loadAccountInfo(takeType);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is notified before the base class on pause, stop and destroy, and after it
        // on start and resume.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    private class AmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Order matters. The presenter sees the raw text first, then the button is refreshed.
            // Next, the cap may rewrite the text, which runs this method again. Last, the fee is
            // computed from the field's current text; for example, 12.5 at rate 4 gives 50,
            // formatted to two decimals.
            onAmountEdited(s);
            refreshSubmitButton();
            clampAmount();
            try {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvTotalFee.setText(DecimalUtils.format(2, Double.parseDouble(binding.etAmount.getText().toString()) * exchangeRate));
                } else {
                    binding.tvTotalFee.setText("0");
                }
            } catch (Exception e) {
                // A value that fails to parse is wiped and the fee reset to "0", so the fee never
                // shows a stale amount.
                e.fillInStackTrace();
                binding.etAmount.setText("");
                binding.tvTotalFee.setText("0");
            }
            // Keeps the cursor at the end after any rewrite by the filter, the cap or a reset.
            binding.etAmount.setSelection(binding.etAmount.length());
        }
    }

}

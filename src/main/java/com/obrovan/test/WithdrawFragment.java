/*
 * Runs the withdraw screen, which moves the stored balance out to one of the user's payout
 * accounts. initView creates a WithdrawPresenter2, and that presenter reports back through the
 * WithdrawView callbacks (showRefreshedList, setRate, setStyledText, showUserInfo, close).
 * showRefreshedList filters the channels, fills a two-column grid and selects the first bound
 * account through onIndexChanged. The selection sets takeType, bankType and selectedBankId and
 * switches between fiat and digital input rules; refreshConversion derives the digital caps. Each
 * edit of the amount goes through AmountTextWatcher, which converts and clamps it, and
 * onSubmitClick validates the amount and sends a WithdrawRequest. presenter exists only after
 * initView, so the lifecycle forwards and reloadList rely on that order.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindPaymentActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.takeCash.WithdrawAddAccountActivity;
import com.alpha.common.widget.gridPassword.GridPasswordView;
import com.alpha.origin.entity.homepage.BankInfo;
import com.alpha.origin.entity.homepage.CurrencyInfo;
import com.alpha.origin.entity.homepage.DigiccyInfo;
import com.alpha.origin.entity.homepage.DigitalWithdrawChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static com.obrovan.test.Colors.colorHighlight;
import static com.obrovan.test.Colors.colorTextNormal;
import static com.obrovan.test.Colors.pickerAccentColor;
import static com.obrovan.test.Colors.pickerBackgroundColor;
import static com.obrovan.test.Colors.pickerContainerBackground;
import static com.obrovan.test.Colors.pickerTitleColor;
import static com.obrovan.test.DeviceUtils.isRestrictedDevice;
import static com.obrovan.test.DrawableRes2.placeholderBank;
import static com.obrovan.test.DecimalUtils.formatDecimal;
import static com.obrovan.test.DecimalUtils.formatMoney;
import static com.obrovan.test.Prefs.accountLockedPref;
import static com.obrovan.test.Prefs.balancePref;
import static com.obrovan.test.Prefs.baseCurrencyPref;
import static com.obrovan.test.Prefs.currencySuffixPref;
import static com.obrovan.test.Prefs.currencySymbolPref;
import static com.obrovan.test.Prefs.currencyTypePref;
import static com.obrovan.test.Prefs.exchangeRatePref;
import static com.obrovan.test.Prefs.hasFundPasswordPref;
import static com.obrovan.test.Prefs.phoneBindRequiredPref;
import static com.obrovan.test.Prefs.phonePref;
import static com.obrovan.test.Prefs.tokenPref;
import static com.obrovan.test.Strings.amountHint;
import static com.obrovan.test.Strings.amountLabelText;
import static com.obrovan.test.Strings.cnyCurrencyName;
import static com.obrovan.test.Strings.cnySymbol;
import static com.obrovan.test.Strings.confirmText;
import static com.obrovan.test.Strings.digiccyAmountHint;
import static com.obrovan.test.Strings.digiccyAmountLabel;
import static com.obrovan.test.Strings.feeRangeFormat;
import static com.obrovan.test.Strings.rateRangeFormat;
import static com.obrovan.test.Strings.unitYuan;
import static com.obrovan.test.ViewAnimUtils.dpToPxRounded;
import static com.obrovan.test.ViewAnimUtils.visibleOrGone;
import static com.obrovan.test.ViewAnimUtils.visibleOrInArrow;
import com.jakewharton.rxbinding4.view.RxView;

public class WithdrawFragment extends BaseBindingFragment<FragmentWithdrawBinding> implements WithdrawView, IndexCallback {

    /**
     * Mirrors the last setStyledText call. While it is true, the fee rows are shown, showFeeText
     * may write to them, and canSubmit returns false.
     */
    private boolean feeVisible = false;

    /**
     * Set in showRefreshedList and true only when the account config is "1". It is passed as the
     * "code" extra when BindBankCardActivity opens.
     */
    private boolean accountMsgEnabled = false;
    /**
     * Set in onCreate from prefs and replaced by applyCurrency. The converted-amount line uses it
     * and falls back to currencyTypePref when it is empty.
     */
    private String currencySymbol;

    /**
     * Starts from exchangeRatePref in onCreate and changes in setRate. The converted line
     * multiplies the amount by it; the fiat clamp divides the balance by it.
     */
    private float currencyRate;

    /**
     * Passed to presenter.setCurrency in initView and again in applyCurrency.
     */
    private String currencyCode;

    /**
     * Holds the WithdrawPresenter2 created in initView and is null before that, which is why
     * reloadList checks it.
     */
    private TextStyleView presenter;

    /**
     * Type code of the selected bound channel. "03" switches the watcher, clamp and submit onto
     * the digital rules; any other value uses the fiat rules.
     */
    private String takeType;

    /**
     * User account id of the current selection, sent as userBankId. While it is empty or null,
     * canSubmit returns false.
     */
    private String selectedBankId;

    /**
     * Replaced with a new adapter on every non-empty showRefreshedList.
     */
    private BankCardAdapter bankAdapter;

    /**
     * Kept in a field so the custom buttons wired in bindPickerView can confirm or dismiss it.
     */
    private OptionsPicker<DigitalWithdrawChannel> pickerDialog;

    /**
     * Replaced only when the server sends a non-empty list. It is passed as "data" when binding a
     * type "00" account.
     */
    private ArrayList<BankInfo> internationalBankList;

    /**
     * Supplies icon URLs by universal type in showRefreshedList and showBankPicker, and is passed
     * as "data" to BindPaymentActivity.
     */
    private ArrayList<BankInfo> universalList;

    /**
     * The most recent confirm dialog. Its buttons dismiss it, and onDestroyView closes it if it is
     * still showing.
     */
    private AlertDialog dialog;

    /**
     * Fixed at construction. In initView, presenter.loadAccounts runs only when this is true and
     * a token exists.
     */
    private final boolean autoLoad;

    /**
     * 0 until the dialog's confirm button is first accepted. Later presses within 1000 ms of the
     * last accepted one are ignored.
     */
    private long lastClickTime;

    /**
     * Rate of the selected digital channel, written by refreshConversion and 0 before that. It
     * feeds the total-fee text and the digital caps.
     */
    private double exchangeRate;

    /**
     * Copy of balancePref taken by refreshBalanceDisplay. Both clamp branches and
     * refreshConversion parse it as a double.
     */
    private String balance;

    /**
     * Digital upper cap: the fiat feeMax times exchangeRatePref divided by exchangeRate, passed
     * through formatDecimal(4, …) in refreshConversion. It is null until that runs.
     */
    private String maxAmount;

    /**
     * Digital lower cap, computed the same way as maxAmount from feeMin.
     */
    private String minAmount;

    /**
     * Balance divided by exchangeRate, formatted to 4 places. It is also shown in exchangeRateText
     * and used as the digital cap when the balance is short.
     */
    private String convertedAmount;

    /**
     * "0", "1" or "2", written when a bound "00", "03" or "04" account is selected. It chooses the
     * list in showBankPicker and the branch in onPickerOptionSelected.
     */
    private String bankType;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the fragment,
     * not just its view.
     */
    private CurrencyUpdateReceiver currencyReceiver;

    /**
     * Passing false skips the first loadAccounts in initView; a later refreshData or reloadList
     * then performs it, because dataLoaded is still false.
     */
    public WithdrawFragment(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /** The main screen's withdraw tab (created and restored by the fragment manager) loads itself. */
    public WithdrawFragment() {
        this(true);
    }

    /**
     * True only after a non-empty channel list arrived while signed in. It decides between
     * loadAccounts and loadCurrentAccount, and whether the fund-password prompt may appear.
     */
    private boolean dataLoaded = false;

    /**
     * Final and refilled in place. It is the list handed as "data" to BindDigitalActivity and to
     * BindDigitalDialog.
     */
    private final ArrayList<DigiccyInfo> digiccyInfoList = new ArrayList<>();

    @Override
    public FragmentWithdrawBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentWithdrawBinding.inflate(inflater, container, false);
    }

    /**
     * Resets the same flag as disableInputs without touching any view. The next refreshData then
     * calls loadAccounts and may show the fund-password prompt again.
     */
    public void markNotLoaded() {
        dataLoaded = false;
    }

    /**
     * Marks the data as not loaded, so the next refreshData goes through loadAccounts again.
     */
    public void disableInputs() {
        // Every later step writes to views, so the method stops when the binding is null.
        if (binding == null) return;
        refreshBalanceDisplay();
        dataLoaded = false;
        binding.amountInput.setEnabled(false);
        binding.passwordInput.setEnabled(false);
        // The grid hidden here is shown again only by showRefreshedList, when a non-empty list
        // arrives while a token exists.
        visibleOrGone(binding.bankRecyclerView, false);
        visibleOrGone(binding.bankInfoLayout, false);
        visibleOrInArrow(binding.conversionRow, false);
        visibleOrInArrow(binding.digiccyUnitText, false);
        visibleOrGone(binding.digiccyRateRow, false);
    }

    /**
     * Does nothing while the fragment is detached, hidden or the account is locked. Before the
     * first successful load it calls loadAccounts; after that it calls loadCurrentAccount.
     */
    public void refreshData(boolean shouldLoad) {
        // Detached or hidden fragments skip the refresh, and so does a locked account; nothing
        // below runs in those cases.
        if (!isAdded() || !isVisible()) return;
        if (accountLockedPref.get(requireContext())) return;
        // Without a token, the account views are hidden and the presenter is not called at all.
        if (TextUtils.isEmpty(tokenPref.get(requireContext()))) {
            visibleOrGone(binding.bankRecyclerView, false);
            visibleOrGone(binding.bankInfoLayout, false);

        } else {
            if (!dataLoaded) {
                presenter.loadAccounts(shouldLoad);
            } else {
                presenter.loadCurrentAccount();
            }
        }
        // With a fund password, the shortcut button is hidden. Without one, the button is shown,
        // and a signed-in user whose data has not loaded yet gets the confirm dialog with
        // clickType 1, which leads to FundPasswordActivity.
        if (hasFundPasswordPref.get(requireContext())) {
            visibleOrGone(binding.fundPasswordButton, false);
        } else {
            if (!dataLoaded) {
                if (!TextUtils.isEmpty(tokenPref.get(requireContext()))) {
                    showConfirmDialog(1, Strings.bindCardTitle, Strings.bindCardMessage);
                }
            }
            visibleOrGone(binding.fundPasswordButton, true);
        }
    }


    /**
     * Returns silently when no phone number is stored. Otherwise it uses request code 101, the
     * same code the unbound digital path in onIndexChanged uses.
     */
    public void openDigiccyActivity() {
        if (TextUtils.isEmpty(phonePref.get(requireContext()))) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", digiccyInfoList);
        startActivityForResultWithBundle(BindDigitalActivity.class, 101, bundle);
    }

    public void reloadList() {
        if (presenter != null) {
            // presenter is null before initView, so a call that early does nothing.
            presenter.loadAccounts(true);
        }
    }

    @Override
    public void setLabel(String message) {
        binding.messageText.setText(message);
    }

    /**
     * Used by the press-and-hold handlers to swap the fee text between currencies. It writes only
     * while setStyledText left the row visible, so a hidden row stays hidden.
     */
    public void showFeeText(SpannableStringBuilder spannable) {
        if (feeVisible && !TextUtils.isEmpty(spannable)) {
            binding.feeText.setText(spannable);
        }
    }

    @Override
    public void setStyledText(boolean visible, SpannableStringBuilder spannable) {
        // Stored before the views change, because canSubmit reads it on the next keystroke or
        // password change.
        feeVisible = visible;
        visibleOrGone(binding.feeText, visible);
        visibleOrGone(binding.feeRow, visible);
        if (visible && !TextUtils.isEmpty(spannable)) {
            binding.feeText.setText(spannable);
        }
    }

    @Override
    public void setAmount(SpannableStringBuilder spannable) {
        // A null span clears the label rather than leaving the previous rate text.
        if (spannable != null) {
            binding.rateInfoText.setText(spannable);
        } else {
            binding.rateInfoText.setText("");
        }

    }

    @Override
    public void setRate(float rate) {
        // Writing the same amount back into the field fires AmountTextWatcher, which recomputes
        // the caps and the conversion with the new rate. The converted line is also set here
        // directly; for example, "10" with symbol "$" and rate 7 gives "10$≈", then
        // formatDecimal(2, 70), then the base currency.
        currencyRate = rate;
        String amountText = binding.amountInput.getText().toString();
        if (!TextUtils.isEmpty(amountText)) {
            binding.amountInput.setText(amountText);
            binding.convertedAmountText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                    "%s%s≈%s%s",
                    amountText,
                    currencySymbol,
                    formatDecimal(2, Double.parseDouble(amountText) * currencyRate),
                    baseCurrencyPref.get(requireContext())
            ));
        }
        binding.currencySymbolText.setText(currencySymbol);
    }


    @Override
    public void showUserInfo(UserInfo2 userInfo) {
        // the presenter has stored the server's balance: both lines and the caps read it
        refreshBalanceDisplay();
    }


    @Override
    public void close() {
        // Resets the form so the next request starts empty. Clearing the amount runs the watcher
        // with empty text, and then user info is reloaded with false.
        binding.amountInput.setText("");
        binding.passwordInput.clearPassword();
        presenter.loadUserInfo(false);
    }

    /**
     * Only afterTextChanged does work. It sees the final text after each edit or setText call.
     */
    private class AmountTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The presenter and the converted line go first, then the button state, then the
            // clamp. A clamp setText re-enters this method with the capped value, which no longer
            // exceeds the cap, so the nesting stops after one extra pass.
            onAmountChanged(editable);
            updateSubmitButton();
            clampAmountToLimit();
            try {
                // The digital total is amount × exchangeRate to 2 places; for example, 3 with rate
                // 7 gives formatDecimal(2, 21). Every other type gets "0". A parse failure on
                // input such as "." is caught and leaves the previous text.
                if ("03".equals(takeType) && !TextUtils.isEmpty(editable.toString())) {
                    binding.totalFeeText.setText(formatDecimal(2, Double.parseDouble(binding.amountInput.getText().toString()) * exchangeRate));
                } else {
                    binding.totalFeeText.setText("0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The conversion row appears only for non-digital channels with a typed amount whose
            // currency type differs from the base currency.
            visibleOrGone(binding.conversionRow, !"03".equals(takeType) && !TextUtils.isEmpty(editable.toString()) && !currencyTypePref.get(requireContext()).equals(baseCurrencyPref.get(requireContext())));
        }
    }


    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void initView() {
        // The unit and code labels are filled from prefs; currencySymbol was already set in
        // onCreate.
        binding.currencyUnitText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", baseCurrencyPref.get(requireContext())));
        binding.currencyCodeText.setText(currencyTypePref.get(requireContext()));
        binding.currencySymbolText.setText(currencySymbol);

        // On a restricted device, the currency switch is hidden when the account currency already
        // equals the base currency, since there is nothing to switch to.
        if (currencyTypePref.get(requireContext()).equals(baseCurrencyPref.get(requireContext()))) {
            if (isRestrictedDevice(requireContext())) {
                visibleOrGone(binding.currencySwitchText, false);
            }
        }

        internationalBankList = new ArrayList<>();

        universalList = new ArrayList<>();

        // Must come before updateAmountFilter and the click handlers below, which all read
        // presenter.
        presenter = new WithdrawPresenter2(requireContext(), this);

        presenter.setCurrency(currencyCode);

        // Without a token both inputs stay disabled until showRefreshedList enables them.
        if (!TextUtils.isEmpty(tokenPref.get(requireContext()))) {
            if (autoLoad)
                presenter.loadAccounts(autoLoad);
        } else {
            binding.amountInput.setEnabled(false);
            binding.passwordInput.setEnabled(false);
        }

        refreshBalanceDisplay();

        //监听输入变化
        binding.amountInput.addTextChangedListener(new AmountTextWatcher());

        //设置金额输入框的小数位数
        updateAmountFilter();


        //密码输入框变化的回调
        binding.passwordInput.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                updateSubmitButton();
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });


        // throttleFirst lets the first click through and drops any further clicks during the next
        // second, so one tap cannot fire twice.
        RxView.clicks(binding.fundPasswordButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onCardViewClick);

        RxView.clicks(binding.passwordInput).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onPasswordInputClick);

        RxView.clicks(binding.submitButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClick);

        // The long-click and touch listeners together form a press-and-hold preview. Long-click
        // swaps to the converted balance, and the touch listener restores it on release.
        binding.currencySwitchText.setOnLongClickListener(this::onAmountLongClick);

        binding.currencySwitchText.setOnTouchListener(this::onAmountTouch);

        binding.bankInfoLayout.setOnClickListener(this::onSelectBankClick);

        // Visible only while the user has no fund password, matching what refreshData later
        // enforces.
        visibleOrGone(binding.fundPasswordButton, !hasFundPasswordPref.get(requireContext()));
    }

    /**
     * Re-reads the balance pref on every call. The clamp and refreshConversion both use the
     * balance field cached here.
     */
    private void refreshBalanceDisplay() {
        balance = balancePref.get(requireContext());
        // Unlike the watcher, this test uses the converted text already on screen, since there is
        // no fresh edit to look at.
        visibleOrGone(binding.conversionRow, !"03".equals(takeType) && !TextUtils.isEmpty(binding.convertedAmountText.getText().toString()) && !currencyTypePref.get(requireContext()).equals(baseCurrencyPref.get(requireContext())));
        // The balance is shown as stored, followed by a space and the currency suffix.
        binding.balanceWithUnitText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s", balancePref.get(requireContext()), currencySuffixPref.get(requireContext())));
        binding.balanceAmountText.setText(formatMoney(Double.parseDouble(balance)));
        // Drops focus from the password grid so a refresh does not leave it selected.
        binding.passwordInput.clearFocus();
    }


    @Override
    public void showRefreshedList(List<DigitalWithdrawChannel> bankList, AccountInfo accountInfo) {
        // Refreshes the balance first so the caps computed further down use the current value.
        refreshBalanceDisplay();
        if (!TextUtils.isEmpty(accountInfo.getAccountMsgConfig())) {//0关闭，1打开
            accountMsgEnabled = "1".equals(accountInfo.getAccountMsgConfig());
        } else {
            accountMsgEnabled = false;
        }
        // Each side list is replaced only when the server sends a non-empty one, so an empty reply
        // keeps the earlier contents.
        if (accountInfo.getInternatBankList() != null && accountInfo.getInternatBankList().size() > 0) {
            internationalBankList.clear();
            internationalBankList.addAll(accountInfo.getInternatBankList());
        }

        if (accountInfo.getUniversalList() != null && accountInfo.getUniversalList().size() > 0) {
            universalList.clear();
            universalList.addAll(accountInfo.getUniversalList());
        }
        if (accountInfo.getDigiccyInfoList() != null && accountInfo.getDigiccyInfoList().size() > 0) {
            digiccyInfoList.clear();
            digiccyInfoList.addAll(accountInfo.getDigiccyInfoList());
        }
        // Gives each channel the icon of the universal entry with the same universalType. If
        // several entries match, the last one wins.
        for (DigitalWithdrawChannel absBankCardBean : bankList) {
            for (BankInfo universal : universalList) {
                if (!TextUtils.isEmpty(absBankCardBean.getUniversalType()) && absBankCardBean.getUniversalType().equals(universal.getUniversalType())) {
                    absBankCardBean.setPaymentImgUrl(universal.getUniversalUrl());
                }
            }
        }
        // An empty channel list leaves the inputs, grid and selection exactly as they were.
        if (bankList.size() > 0) {
            if (!TextUtils.isEmpty(tokenPref.get(requireContext()))) {
                // Set only while signed in. From now on refreshData calls loadCurrentAccount
                // instead of loadAccounts.
                dataLoaded = true;
                binding.amountInput.setEnabled(true);
                binding.passwordInput.setEnabled(true);
                visibleOrGone(binding.bankRecyclerView, true);
            }

            // An Iterator is used because channels are removed during the walk. Any channel whose
            // feature flag is "0" is dropped. Digital channels flagged "1" also run
            // refreshConversion, which returns early for unbound ones.
            Iterator<DigitalWithdrawChannel> iterator = bankList.iterator();
            while (iterator.hasNext()) {
                DigitalWithdrawChannel digitalWithdrawChannel = iterator.next();
                if (digitalWithdrawChannel.getType().equals("03")) {
                    if (accountInfo.getIsDigiccy().equals("0")) {
                        iterator.remove();
                    } else if (accountInfo.getIsDigiccy().equals("1")) {
                        refreshConversion(digitalWithdrawChannel);
                    }
                } else if (digitalWithdrawChannel.getType().equals("01")) {
                    if (accountInfo.getIsWechat().equals("0")) {
                        iterator.remove();
                    }
                } else if (digitalWithdrawChannel.getType().equals("02")) {
                    if (accountInfo.getIsAlipay().equals("0")) {
                        iterator.remove();
                    }
                } else if (digitalWithdrawChannel.getType().equals("00")) {
                    if (accountInfo.getIsBank().equals("0")) {
                        iterator.remove();
                    }
                } else if (digitalWithdrawChannel.getType().equals("04")) {
                    if (accountInfo.getIsUniversal().equals("0")) {
                        iterator.remove();
                    }
                }
            }

            // The grid gets a new adapter each time, and the selection is applied before
            // notifyDataSetChanged redraws it.
            binding.bankRecyclerView.setHasFixedSize(true);
            binding.bankRecyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.bankRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            bankAdapter = new BankCardAdapter();
            binding.bankRecyclerView.setAdapter(bankAdapter);
            bankAdapter.setData(bankList);

            bankAdapter.setClickListener(this);

            selectDefaultBank();

            bankAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLotteryList(List<DigitalWithdrawChannel> channelList) {
    }

    @Override
    public void showLotteryListWithDigiccy(List<DigitalWithdrawChannel> bankList, List<DigiccyInfo> digiccyInfoList, String isDigiccy) {
    }


    /**
     * Selects the first bound item whose type is "00" through "04" and runs the normal selection
     * path in onIndexChanged. A bound item of any other type clears the selection and the loop
     * goes on. When nothing is bound, the selection fields keep their earlier values.
     */
    private void selectDefaultBank() {
        for (int index = 0; index < bankAdapter.getItemCount(); index++) {
            String type = bankAdapter.getItem(index).getType();
            if (!TextUtils.isEmpty(bankAdapter.getItem(index).getUserBankId())) {//已绑卡
                switch (type) {
                    case "00":
                    case "01":
                    case "02":
                    case "03":
                    case "04":
                        visibleOrGone(binding.bankInfoLayout, true);
                        bankAdapter.setSelectedPosition(index);
                        onIndexChanged(index);
                        selectedBankId = bankAdapter.getItem(index).getUserBankId();
                        return;
                    default:
                        bankAdapter.setSelectedPosition(-1);
                        selectedBankId = "";
                        break;
                }
            }
        }
    }

    private void onAmountChanged(Editable editable) {
        // The presenter sees the raw edit before the converted line and the later checks in the
        // watcher.
        presenter.onAmountChanged(editable);
        updateConvertedText(editable);
    }

    /**
     * Formats "amount symbol ≈ converted base" with no spaces. The symbol is currencySymbol when
     * set, otherwise the currency type from prefs.
     */
    private void updateConvertedText(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString())) {
            try {
                if (!TextUtils.isEmpty(currencySymbol)) {
                    binding.convertedAmountText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "%s%s≈%s%s",
                            editable.toString(),
                            currencySymbol,
                            formatDecimal(2, Double.parseDouble(editable.toString()) * currencyRate),
                            baseCurrencyPref.get(requireContext()))
                    );
                } else {
                    binding.convertedAmountText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            "%s%s≈%s%s",
                            editable.toString(),
                            currencyTypePref.get(requireContext()),
                            formatDecimal(2, Double.parseDouble(editable.toString()) * currencyRate),
                            baseCurrencyPref.get(requireContext()))
                    );
                }
            } catch (Exception e) {
                // Input that is not a number, such as ".", blanks the line instead of leaving a
                // stale conversion.
                binding.convertedAmountText.setText("");
                e.printStackTrace();
            }
        } else {
            binding.convertedAmountText.setText("");
        }
    }

    /**
     * 将输入金额限制在余额与提现上限之内
     */
    private void clampAmountToLimit() {
        // Clamping needs the limits from the presenter; without them, the amount is left as typed.
        if (presenter.getCashLimitInfo() == null)
            return;
        // A feeMax of zero or less turns clamping off for every channel type.
        if (presenter.getCashLimitInfo().getFeeMax() > 0) {
            double userMax = (presenter.getCashLimitInfo().getFeeMax());
            double userBalance = Double.parseDouble(balance);
            if ("03".equals(takeType)) {//数字货币
                try {
                    if (!TextUtils.isEmpty(binding.amountInput.getText())) {
                        // Digital branch: when the balance is below the fiat maximum times the
                        // stored rate, the amount is capped at convertedAmount, which is
                        // balance / exchangeRate.
                        // Otherwise it is capped at maxAmount. Both values are set in
                        // refreshConversion, so before that runs the parse throws and the catch
                        // leaves the input unchanged.
                        if (userBalance < userMax * exchangeRatePref.get(requireContext()) && (Double.parseDouble(binding.amountInput.getText().toString()) > Double.parseDouble(convertedAmount))) {//实际金额不足限额
                            binding.amountInput.setText(convertedAmount);
                            binding.amountInput.setSelection(convertedAmount.length());

                        } else if (Double.parseDouble(binding.amountInput.getText().toString()) > Double.parseDouble(maxAmount) && !TextUtils.isEmpty(maxAmount)) {
                            binding.amountInput.setText(maxAmount);
                            binding.amountInput.setSelection(maxAmount.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    if (!TextUtils.isEmpty(binding.amountInput.getText())) {
                        // Fiat cap from the balance, balance / currencyRate. For example, balance
                        // "500" with rate 2 gives money 250, so an input of 300 becomes "250".
                        double money = Double.parseDouble(balance) * Math.pow(currencyRate, -1);
                        if (money < userMax && (Double.parseDouble(binding.amountInput.getText().toString()) > money)) {//实际金额不足限额
                            // The cast truncates, so 250.7 becomes "250", and the fiat cap is
                            // always a whole number.
                            int drawAmount = (int) money;
                            binding.amountInput.setText(String.valueOf(drawAmount));
                            binding.amountInput.setSelection(String.valueOf(drawAmount).length());

                        } else if (Double.parseDouble(binding.amountInput.getText().toString()) > userMax) {
                            String max = String.valueOf((int) userMax);
                            if (!TextUtils.isEmpty(max)) {
                                binding.amountInput.setText(max);
                                binding.amountInput.setSelection(max.length());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    private void updateAmountFilter() {
        // The leading-dot filter is used while presenter.isDigiccyMode() is false, and the
        // 4-decimal filter while it is true. The 4 places match the formatDecimal(4, …) values that
        // digital amounts are clamped to.
        if (!presenter.isDigiccyMode()) {//法币不允许以0或小数点开头
            binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterLeadingDot(source, start, end, dest, dstart, dend)});
        } else {
            binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterDecimalPlaces(source, start, end, dest, dstart, dend)});
        }
    }

    /**
     * Returning "" discards the typed text, and returning null keeps it. The check applies only
     * while the field is empty, so a first "0" or "." is refused but "105" typed digit by digit is
     * accepted.
     */
    private static CharSequence filterLeadingDot(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if ((source.equals(".") || source.toString().equals("0")) && dest.toString().length() == 0)
            return "";
        return null;
    }

    private static CharSequence filterDecimalPlaces(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A first "0" or "." typed into the empty field becomes "0.", so a digital amount always
        // has its decimal point from the start.
        if ((source.equals(".") || source.toString().equals("0")) && dest.toString().length() == 0)
            return "0.";

        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            // substring(index) includes the dot, so a length above 4 means four decimals are
            // already present. "1.234" still accepts a fifth character, but "1.2345" refuses more
            // digits after the point. dstart > index still allows edits before the dot.
            if ((dest.toString().substring(index).length()) > 4 && dstart > index) {
                return "";
            }
        }
        return null;
    }

    /**
     * Only the background changes. Taps still reach onSubmitClick, which checks canSubmit again.
     */
    private void updateSubmitButton() {
        boolean enable = canSubmit();
        binding.submitButton.setBackgroundResource(enable ? DrawableRes2.submitEnabledBackground : DrawableRes2.submitDisabledBackground);

    }

    /**
     * All of these must hold: an account is selected, the amount is non-empty, the password has
     * exactly 4 characters, and the fee row is hidden.
     */
    public boolean canSubmit() {
        if (TextUtils.isEmpty(selectedBankId)) {
            return false;
        }
        if (TextUtils.isEmpty(binding.amountInput.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordInput.getPassWord())) {
            return false;
        }
        if (binding.passwordInput.getPassWord().length() != 4) {
            return false;
        }
        if (feeVisible) {
            return false;
        }
        return true;
    }

    /**
     * A locked account only gets a toast. Without a fund password, a signed-in user is sent to the
     * setup prompt. Otherwise the password grid is selected and emptied for new entry.
     */
    private void onCardViewClick(Object object) throws Exception {
        if (accountLockedPref.get(requireContext())) {
            ToastUtils.showToast(Strings.operationNotAllowed, requireContext());
            return;
        }
        if (!hasFundPasswordPref.get(requireContext())) {
            if (!TextUtils.isEmpty(tokenPref.get(requireContext()))) {//已登录账户
                showConfirmDialog(1, Strings.bindCardTitle, Strings.bindCardMessage);
            }
            return;
        }
        binding.passwordInput.setSelectedState(true);
        binding.passwordInput.clearPassword();

    }

    /**
     * Same gate as the fund-password button, applied to taps on the grid itself.
     */
    private void onPasswordInputClick(Object object) throws Exception {
        if (accountLockedPref.get(requireContext())) {
            ToastUtils.showToast(Strings.operationNotAllowed, requireContext());
            return;
        }
        if (!hasFundPasswordPref.get(requireContext())) {
            if (!TextUtils.isEmpty(tokenPref.get(requireContext()))) {//已登录账户
                showConfirmDialog(1, Strings.bindCardTitle, Strings.bindCardMessage);
            }
            return;
        }
        binding.passwordInput.setSelectedState(true);
        binding.passwordInput.clearPassword();
    }

    private void onSubmitClick(Object object) throws Exception {
        // Deselects the grid even when the checks below reject the request.
        binding.passwordInput.setSelectedState(false);
        if (!canSubmit()) {
            return;
        }
        WithdrawRequest request = new WithdrawRequest();
        request.setUserBankId(selectedBankId);
        // The password is sent only in the form returned by TextParseUtils.encryptPassword.
        request.setPayPwd(TextParseUtils.encryptPassword(binding.passwordInput.getPassWord()));
        request.setType("0");
        request.setTakeType(takeType);
        if ("03".equals(takeType)) {
            // Digital limits exist only after refreshConversion; without them the tap does nothing
            // and shows no message.
            if (TextUtils.isEmpty(maxAmount) || TextUtils.isEmpty(minAmount)) {
                return;
            }
            if (Double.parseDouble(binding.amountInput.getText().toString()) > Double.parseDouble(maxAmount)) {
                // Both bounds use the same message, which shows the allowed range from minAmount
                // to maxAmount.
                ToastUtils.showTextToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(rateRangeFormat), minAmount, maxAmount), requireContext());
                return;
            }
            if (Double.parseDouble(binding.amountInput.getText().toString()) < Double.parseDouble(minAmount)) {
                ToastUtils.showTextToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(rateRangeFormat), minAmount, maxAmount), requireContext());
                return;
            }
            // The digital request carries the fiat total computed by the watcher as totalFee and
            // the typed coin amount as digiccyNum.
            request.setTotalFee(binding.totalFeeText.getText().toString());
            request.setDigiccyNum(binding.amountInput.getText().toString());
            presenter.submitWithdraw(request);
        } else {
            // Fiat input is checked against feeMin and feeMax. For example, with limits 100 and
            // 5000, an input of 50 shows the range toast and nothing is sent.
            if (Double.parseDouble(binding.amountInput.getText().toString()) > presenter.getCashLimitInfo().getFeeMax()) {
                ToastUtils.showTextToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(feeRangeFormat), String.valueOf(presenter.getCashLimitInfo().getFeeMin()), String.valueOf(presenter.getCashLimitInfo().getFeeMax())), requireContext());
                return;
            }
            if (Double.parseDouble(binding.amountInput.getText().toString()) < presenter.getCashLimitInfo().getFeeMin()) {
                ToastUtils.showTextToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(feeRangeFormat), String.valueOf(presenter.getCashLimitInfo().getFeeMin()), String.valueOf(presenter.getCashLimitInfo().getFeeMax())), requireContext());
                return;
            }
            // For fiat, the typed amount itself is the total.
            request.setTotalFee(binding.amountInput.getText().toString());
            presenter.submitWithdraw(request);
        }
    }

    /**
     * Set by the long click and cleared by the touch listener, so the balance is restored only
     * after a preview was shown.
     */
    private boolean longPressed = false;

    /**
     * Shows the balance divided by exchangeRatePref with currencySymbolPref; for example, balance
     * "100" and rate 0.5 show formatMoney(200). Returning true consumes the long click.
     */
    private boolean onAmountLongClick(View view) {
        longPressed = true;
        try {
            binding.balanceWithUnitText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", formatMoney(Double.parseDouble(balancePref.get(requireContext())) * Math.pow(exchangeRatePref.get(requireContext()), -1)), currencySymbolPref.get(requireContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showFeeText(presenter.buildStyledText(requireContext(), presenter.getRechargeCny(), presenter.getPlayCny(), currencySymbolPref.get(requireContext())));
        binding.currencySwitchText.setTextColor(ContextCompat.getColor(requireContext(), colorHighlight));
        // Index 2 of getCompoundDrawables is the right-hand drawable, tinted to match the text
        // colour.
        if (binding.currencySwitchText.getCompoundDrawables()[2] != null) {
            binding.currencySwitchText.getCompoundDrawables()[2].setTint(ContextCompat.getColor(requireContext(), colorHighlight));
        }
        return true;
    }

    private boolean onAmountTouch(View view, MotionEvent motionEvent) {
        // Restores on finger-up or when the finger leaves the view. Returning false lets the view
        // keep handling the touch, so the long click can still fire.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || (!isTouchInside(view, motionEvent))) {
            if (longPressed) {
                longPressed = false;
                binding.balanceWithUnitText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s", balancePref.get(requireContext()), currencySuffixPref.get(requireContext())));
                showFeeText(presenter.buildStyledText(requireContext(), presenter.getRechargeQuantity(), presenter.getPlayQuantity(), currencySuffixPref.get(requireContext())));
                binding.currencySwitchText.setTextColor(ContextCompat.getColor(requireContext(), colorTextNormal));
                if (binding.currencySwitchText.getCompoundDrawables()[2] != null) {
                    binding.currencySwitchText.getCompoundDrawables()[2].setTint(ContextCompat.getColor(requireContext(), colorTextNormal));
                }
            }
        }
        return false;
    }

    private boolean isTouchInside(View view, MotionEvent e) {
        // For an OnTouchListener, the event coordinates are relative to the view, so its measured
        // size is the bound.
        if (e.getX() < 0 || e.getY() < 0 || e.getX() > view.getMeasuredWidth() || e.getY() > view.getMeasuredHeight()) {
            return false;
        }
        return true;
    }

    private void onSelectBankClick(View view) {
        // The switch arrow is shown only when more than one bound account of the selected type
        // exists, so the picker never opens with a single choice.
        if (ViewAnimUtils.isVisible(binding.bankSwitchView))
            showBankPicker(bankType);
    }

    /**
     * bankType is set only when a bound bank, digital or universal channel is selected. "2" also
     * copies the name and icon onto every matching account of each universal type.
     */
    private void showBankPicker(String bankType) {
        // Without account info there is no list to offer, so no picker opens.
        if (presenter.getAccountInfo() == null)
            return;
        List<DigitalWithdrawChannel> bankCardList;
        switch (bankType) {
            case "0"://银行卡
                bankCardList = presenter.getAccountInfo().getLotUserBankList();
                break;
            case "1"://虚拟货币
                bankCardList = presenter.getAccountInfo().getLotUserDigiccyList();
                break;
            case "2"://通用 支付图标
                bankCardList = presenter.getAccountInfo().getLotUserUniversalList();
                for (BankInfo bankInfo : universalList) {
                    for (DigitalWithdrawChannel absBankCardBean : bankCardList) {
                        // Copies bankName into openBankName because onPickerOptionSelected reads
                        // openBankName for type "2".
                        if (bankInfo.getUniversalType().equals(absBankCardBean.getUniversalType())) {
                            absBankCardBean.setOpenBankName(absBankCardBean.getBankName());
                            absBankCardBean.setPaymentImgUrl(bankInfo.getUniversalUrl());
                        }
                    }
                }
                break;
            default:
                bankCardList = presenter.getAccountInfo().getLotUserBankList();
                break;
        }
        // The selection callback captures this bankCardList, and bindPickerView replaces the
        // default title-bar buttons.
        pickerDialog = new OptionsPickerBuilder(requireContext(), (options1, option2, options3, v) -> onPickerOptionSelected(bankCardList, options1, option2, options3, v)).setLayoutRes(Layouts.pickerLayout, this::bindPickerView).setSubmitColor(ContextCompat.getColor(requireContext(), pickerTitleColor)).setCancelColor(ContextCompat.getColor(requireContext(), colorHighlight)).setTitleColor(ContextCompat.getColor(requireContext(), pickerTitleColor)).setBgColor(ContextCompat.getColor(requireContext(), pickerBackgroundColor)).build();
        pickerDialog.setData(bankCardList);
        pickerDialog.show();
    }

    /**
     * 显示确认 Dialog
     */
    private void showConfirmDialog(int clickType, int title, int content) {
        // Every call builds a new dialog and stores it in the dialog field, replacing the previous
        // reference.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = LayoutInflater.from(requireContext()).inflate(Layouts.confirmDialogLayout, null);
        ((TextView) view.findViewById(Ids.dialogTitle)).setText(title);
        TextView dialog_content_p = view.findViewById(Ids.dialogMessage);
        dialog_content_p.setText(content);
        Button deleteButton = view.findViewById(Ids.dialogConfirmButton);
        deleteButton.setText(confirmText);
        // The confirm button forwards clickType, and only 1 starts FundPasswordActivity.
        deleteButton.setOnClickListener((v -> onVerifyPasswordClick(clickType, v)));
        View cancelButton = view.findViewById(Ids.dialogCancelButton);
        cancelButton.setOnClickListener(this::onDialogDismissClick);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(Colors.dialogBackground);
        }
        dialog.show();
    }

    private void onPickerCancel(View v) {
        // Closes without firing the selection callback.
        pickerDialog.dismiss();
    }

    /**
     * Restyles the custom picker layout and routes its cancel and confirm buttons through this
     * fragment.
     */
    private void bindPickerView(View view) {

        View titleBar = view.findViewById(Ids.pickerTopBar);

        titleBar.setBackgroundResource(pickerAccentColor);

        TextView pickerCancel = view.findViewById(Ids.pickerCancel);

        pickerCancel.setTextColor(ContextCompat.getColor(requireContext(), Colors.colorTextSecondary));

        TextView pickerConfirm = view.findViewById(Ids.pickerConfirm);

        pickerConfirm.setTextColor(ContextCompat.getColor(requireContext(), pickerAccentColor));

        RelativeLayout contentLayout = view.findViewById(Ids.pickerContainer);

        contentLayout.setBackgroundResource(pickerContainerBackground);

        pickerCancel.setOnClickListener(this::onPickerCancel);

        pickerConfirm.setOnClickListener(this::onPickerConfirm);
    }


    @Override
    public void onIndexChanged(int position) {
        // An item with no userBankId opens the matching bind flow instead of selecting it.
        if (TextUtils.isEmpty(bankAdapter.getItem(position).getUserBankId())) {//跳转绑定界面
            String type = bankAdapter.getItem(position).getType();
            Bundle bundle = new Bundle();
            switch (type) {
                case "00"://跳转银行卡界面
                    // Bank binding gets "type" false, the international bank list and the
                    // accountMsgEnabled flag as "code", with request code 1.
                    bundle.putBoolean("type", false);
                    bundle.putParcelableArrayList("data", internationalBankList);
                    bundle.putBoolean("code", accountMsgEnabled);
                    startActivityForResultWithBundle(BindBankCardActivity.class, 1, bundle);
                    break;
                case "01"://微信
                case "02"://支付宝
                    bundle.putString("type", type);
                    startActivityForResultWithBundle(WithdrawAddAccountActivity.class, 1, bundle);
                    break;
                case "03"://绑定电子货币钱包地址
                    // When a phone is required: with a stored phone, the bind dialog opens;
                    // otherwise MyPhoneNumberActivity opens first with request code 2.
                    if (phoneBindRequiredPref.get(requireContext())) {
                        if (!TextUtils.isEmpty(phonePref.get(requireContext()))) {
                            final BindDigitalDialog mDialog = BindDigitalDialog.newInstance(digiccyInfoList);
                            FragmentTransaction mFragTransaction = getChildFragmentManager().beginTransaction();
                            // commitAllowingStateLoss keeps the dialog from throwing if state was
                            // already saved; the dialog may then be lost on restore.
                            mFragTransaction.add(mDialog, "tg_withdraw_fragment");
                            mFragTransaction.commitAllowingStateLoss();
                        } else {
                            bundle.putBoolean("type", true);
                            startActivityForResultWithBundle(MyPhoneNumberActivity.class, 2, bundle);
                        }
                    } else {
                        // Without the phone requirement, the digital bind screen opens directly
                        // with request code 101.
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("data", digiccyInfoList);
                        startActivityForResultWithBundle(BindDigitalActivity.class, 101, data);
                    }
                    break;
                case "04"://通用
                    bundle.putBoolean("type", false);
                    bundle.putParcelableArrayList("data", universalList);
                    startActivityForResultWithBundle(BindPaymentActivity.class, 1, bundle);
                    break;
                default:
                    break;
            }
        } else {
            //选择账号
            switch (bankAdapter.getItem(position).getType()) {
                // Each bound branch stores the id, marks the grid, sets takeType and the input
                // rules, then clears the amount, which runs the watcher again with empty text.
                case "00"://银行卡
                    //选择卡片
                    bankType = "0";
                    DigitalWithdrawChannel item = bankAdapter.getItem(position);
                    selectedBankId = item.getUserBankId();
                    bankAdapter.setSelectedPosition(position);
                    bankAdapter.notifyDataSetChanged();
                    takeType = item.getType();
                    presenter.setDigiccyMode(false);
                    updateAmountFilter();
                    binding.amountInput.setText("");
                    visibleOrGone(binding.conversionRow, false);
                    binding.amountLabelText.setText(amountLabelText);
                    binding.amountInput.setHint(amountHint);
                    visibleOrInArrow(binding.universalMarker, false);
                    binding.bankNameText.setText(item.getOpenBankName());

                    toggleDigiccyLayout(false);


                    // The switch arrow appears only when more than one bound bank card exists.
                    visibleOrGone(binding.bankSwitchView, presenter.getAccountInfo().getLotUserBankList().size() > 1);

                    if (!TextUtils.isEmpty(item.getImgUrl())) {
                        ImageLoader.load(binding.bankIcon, item.getImgUrl(), requireContext());
                    } else {
                        binding.bankIcon.setImageResource(placeholderBank);
                    }
                    // Long numbers keep the first and last four digits; "6222021234567890" shows
                    // as "6222********7890".
                    if (!TextUtils.isEmpty(item.getBankNo())) {
                        if (item.getBankNo().length() > 8) {
                            StringBuilder cardNumberString = new StringBuilder(item.getBankNo().substring(0, 4));
                            for (int i = 0; i < item.getBankNo().length() - 8; i++) {
                                cardNumberString.append("*");
                            }
                            cardNumberString.append(item.getBankNo().substring(item.getBankNo().length() - 4));
                            binding.bankNumberText.setText(cardNumberString.toString());
                        } else {
                            // Numbers of 8 digits or fewer show only stars, one fewer than the
                            // length, so "123456" becomes "*****".
                            StringBuilder cardNumberString = new StringBuilder();
                            for (int i = 0; i < item.getBankNo().length() - 1; i++) {
                                cardNumberString.append("*");
                            }
                            binding.bankNumberText.setText(cardNumberString.toString());
                        }

                    }
                    break;
                // These two types leave bankType unchanged and hide the switch arrow, so the
                // picker cannot open for them.
                case "02"://支付宝
                case "01"://微信
                    //选择卡片
                    DigitalWithdrawChannel alipay = bankAdapter.getItem(position);
                    selectedBankId = alipay.getUserBankId();
                    bankAdapter.setSelectedPosition(position);
                    bankAdapter.notifyDataSetChanged();
                    takeType = alipay.getType();
                    presenter.setDigiccyMode(false);
                    updateAmountFilter();
                    binding.amountLabelText.setText(amountLabelText);
                    binding.amountInput.setHint(amountHint);
                    visibleOrInArrow(binding.universalMarker, false);
                    binding.amountInput.setText("");
                    binding.bankNumberText.setText(alipay.getBankNo());
                    toggleDigiccyLayout(false);
                    visibleOrGone(binding.bankSwitchView, false);
                    if (takeType.equals("02")) {//支付宝
                        binding.bankIcon.setImageResource(DrawableRes2.alipayIcon);
                    } else if (takeType.equals("01")) {//微信
                        binding.bankIcon.setImageResource(DrawableRes2.wechatIcon);
                    }
                    // Every character of the account name but the last becomes a star, so "abcd"
                    // shows "***d" and a one-character name shows "*".
                    if (!TextUtils.isEmpty(alipay.getAccountName())) {
                        if (alipay.getAccountName().length() > 1) {
                            StringBuilder cardNumberString = new StringBuilder();
                            for (int i = 0; i < alipay.getAccountName().length() - 1; i++) {
                                cardNumberString.append("*");
                            }
                            cardNumberString.append(alipay.getAccountName().substring(alipay.getAccountName().length() - 1));
                            binding.bankNameText.setText(cardNumberString.toString());
                        } else {
                            binding.bankNameText.setText("*");
                        }


                    }

                    break;
                case "03"://数字货币

                    // The amount is cleared before switching filters, so old fiat text never goes
                    // through the decimal filter.
                    bankType = "1";

                    DigitalWithdrawChannel digiccy = bankAdapter.getItem(position);
                    selectedBankId = digiccy.getUserBankId();
                    bankAdapter.setSelectedPosition(position);
                    bankAdapter.notifyDataSetChanged();
                    takeType = digiccy.getType();
                    binding.amountInput.setText("");
                    visibleOrInArrow(binding.universalMarker, false);
                    // Digital is the only type that calls setDigiccyMode(true) before
                    // updateAmountFilter. That order lets the filter read the state just set.
                    presenter.setDigiccyMode(true);
                    updateAmountFilter();
                    toggleDigiccyLayout(true);
                    // The arrow appears only when more than one digital account is bound.
                    visibleOrGone(binding.bankSwitchView, presenter.getAccountInfo().getLotUserDigiccyList().size() > 1);
                    //显示选中图片
                    binding.bankIcon.setImageResource(DrawableRes2.digiccyIcon);
                    binding.bankNameText.setText(digiccy.getDigiccyName());
                    binding.bankNumberText.setText(digiccy.getBankNo());
                    binding.amountLabelText.setText(digiccyAmountLabel);
                    binding.amountInput.setHint(digiccyAmountHint);
                    // Recomputes maxAmount, minAmount and convertedAmount for this account before
                    // the user types.
                    refreshConversion(digiccy);
                    break;
                case "04"://通用
                    // Universal accounts use the fiat rules but their own list and icon URL.
                    bankType = "2";
                    DigitalWithdrawChannel universal = bankAdapter.getItem(position);
                    selectedBankId = universal.getUserBankId();
                    bankAdapter.setSelectedPosition(position);
                    presenter.setDigiccyMode(false);
                    updateAmountFilter();
                    bankAdapter.notifyDataSetChanged();
                    takeType = universal.getType();
                    binding.amountInput.setText("");
                    visibleOrGone(binding.conversionRow, false);
                    binding.amountLabelText.setText(amountLabelText);
                    binding.amountInput.setHint(amountHint);
                    binding.bankNameText.setText(universal.getBankName());
                    toggleDigiccyLayout(false);
                    if (!TextUtils.isEmpty(universal.getBankNo())) {
                        if (universal.getBankNo().length() > 8) {
                            StringBuilder cardNumberString = new StringBuilder(universal.getBankNo().substring(0, 4));
                            for (int i = 0; i < universal.getBankNo().length() - 8; i++) {
                                cardNumberString.append("*");
                            }
                            cardNumberString.append(universal.getBankNo().substring(universal.getBankNo().length() - 4));
                            binding.bankNumberText.setText(cardNumberString.toString());
                        } else {
                            StringBuilder cardNumberString = new StringBuilder();
                            for (int i = 0; i < universal.getBankNo().length() - 1; i++) {
                                cardNumberString.append("*");
                            }
                            binding.bankNumberText.setText(cardNumberString.toString());
                        }

                    }


                    // The arrow appears only when more than one universal account is bound.
                    visibleOrGone(binding.bankSwitchView, presenter.getAccountInfo().getLotUserUniversalList().size() > 1);
                    // The marker shows only when a payment icon URL exists; otherwise a fixed
                    // placeholder is used.
                    if (!TextUtils.isEmpty(universal.getPaymentImgUrl())) {
                        visibleOrInArrow(binding.universalMarker, true);
                        ImageLoader.loadWithPlaceholder(binding.bankIcon, universal.getPaymentImgUrl(), DrawableRes2.placeholderBank, requireContext());
                    } else {
                        visibleOrInArrow(binding.universalMarker, false);
                        binding.bankIcon.setImageResource(DrawableRes2.universalPlaceholder);
                    }
                    break;
                default:
                    // Unknown types get the fiat labels and padding but leave bankType and the
                    // digital layout as they were.
                    DigitalWithdrawChannel other = bankAdapter.getItem(position);
                    selectedBankId = other.getUserBankId();
                    bankAdapter.setSelectedPosition(position);
                    bankAdapter.notifyDataSetChanged();
                    takeType = other.getType();
                    binding.amountInput.setText("");
                    binding.amountLabelText.setText(amountLabelText);
                    binding.amountInput.setHint(amountHint);
                    visibleOrInArrow(binding.universalMarker, false);
                    binding.amountInput.setPadding(0, 0, dpToPxRounded(20, requireContext()), 0);
                    break;
            }
        }
    }

    private void onPickerConfirm(View v) {
        // returnData sends the current wheel choice to onPickerOptionSelected before the picker
        // closes.
        pickerDialog.returnData();
        pickerDialog.dismiss();
    }

    private void onPickerOptionSelected(List bankCardList, int options1, int option2, int options3, View v) {
        // options1 indexes the same list the picker was given in showBankPicker.
        DigitalWithdrawChannel item = (DigitalWithdrawChannel) bankCardList.get(options1);
        selectedBankId = item.getUserBankId();
        // bankType still holds the type that opened the picker, so it decides which fields to
        // refresh.
        switch (bankType) {
            case "0":
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    ImageLoader.load(binding.bankIcon, item.getImgUrl(), requireContext());
                } else {
                    binding.bankIcon.setImageResource(placeholderBank);
                }
                binding.bankNameText.setText(item.getOpenBankName());
                break;
            case "2":
                if (!TextUtils.isEmpty(item.getPaymentImgUrl())) {
                    ImageLoader.load(binding.bankIcon, item.getPaymentImgUrl(), requireContext());
                } else {
                    binding.bankIcon.setImageResource(placeholderBank);
                }
                binding.bankNameText.setText(item.getOpenBankName());
                break;
            case "1":
                binding.bankIcon.setImageResource(DrawableRes2.digiccyIcon);
                binding.bankNameText.setText(item.getDigiccyName());
                refreshConversion(item);
                break;
            default:
                break;
        }
        // Uses the same masking rules as onIndexChanged.
        if (!TextUtils.isEmpty(item.getBankNo())) {
            if (item.getBankNo().length() > 8) {
                StringBuilder cardNumberString = new StringBuilder(item.getBankNo().substring(0, 4));
                for (int i = 0; i < item.getBankNo().length() - 8; i++) {
                    cardNumberString.append("*");
                }
                cardNumberString.append(item.getBankNo().substring(item.getBankNo().length() - 4));
                binding.bankNumberText.setText(cardNumberString.toString());
            } else {
                StringBuilder cardNumberString = new StringBuilder();
                for (int i = 0; i < item.getBankNo().length() - 1; i++) {
                    cardNumberString.append("*");
                }
                binding.bankNumberText.setText(cardNumberString.toString());
            }

        }
        // selectedBankId changed above, so the button state is recomputed.
        updateSubmitButton();

    }

    /**
     * Digital mode shows the coin unit and rate rows in place of the currency symbol.
     */
    private void toggleDigiccyLayout(boolean digiccy) {
        visibleOrGone(binding.currencySymbolText, !digiccy);
        visibleOrGone(binding.digiccyUnitText, digiccy);
        visibleOrGone(binding.digiccyRateRow, digiccy);
        if (digiccy) {
            // Without a symbol in front, the start padding drops from 8 dp to 0; the end padding
            // stays at 20 dp.
            binding.amountInput.setPadding(0, 0, dpToPxRounded(20, requireContext()), 0);
        } else {
            binding.amountInput.setPadding(dpToPxRounded(8, requireContext()), 0, dpToPxRounded(20, requireContext()), 0);
        }
    }

    private void onDialogDismissClick(View view) {
        // Shared by the cancel button; dismissing an already closed dialog is skipped.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void onVerifyPasswordClick(int clickType, View view) {
        // 防止一秒内重复点击
        if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime > 1000L) {
            // The timestamp is updated only on accepted presses, so the window counts from the
            // last accepted press.
            lastClickTime = System.currentTimeMillis();
            // Request code 3 is used for fund-password setup. The dialog closes on any accepted
            // press.
            if (clickType == 1) {
                startActivityForResultWithTransition(new Intent(requireContext(), FundPasswordActivity.class), 3);
            }
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Unbound channels and non-positive rates leave every digital value unchanged.
     */
    private void refreshConversion(DigitalWithdrawChannel localDigiccy) {
        if (TextUtils.isEmpty(localDigiccy.getUserBankId()))
            return;
        if (localDigiccy.getExchangeRate() > 0) {
            exchangeRate = localDigiccy.getExchangeRate();
            presenter.setExchangeRate(exchangeRate);
            try {
                if (exchangeRate > 0) {
                    // Example: feeMax 700, exchangeRatePref 1 and rate 7 give a maxAmount of 100,
                    // and a balance of 350 gives a convertedAmount of 50, both through
                    // formatDecimal(4, …). If getCashLimitInfo() returns null, the call throws
                    // here, the catch runs and the caps keep their old values.
                    double feeMax = presenter.getCashLimitInfo().getFeeMax();
                    maxAmount = formatDecimal(4, (feeMax * exchangeRatePref.get(requireContext())) / exchangeRate);
                    minAmount = formatDecimal(4, (presenter.getCashLimitInfo().getFeeMin() * exchangeRatePref.get(requireContext())) / exchangeRate);
                    convertedAmount = formatDecimal(4, Double.parseDouble(balance) / exchangeRate);
                    binding.exchangeRateText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s", convertedAmount, getString(unitYuan)));
                    // An empty amount makes this parse throw after the caps and the label are set,
                    // so only the total-fee text keeps its old value.
                    binding.totalFeeText.setText(formatDecimal(2, Double.parseDouble(binding.amountInput.getText().toString()) * exchangeRate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // presenter is assigned in initView, so these forwards need initView to have run first.
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }


    @Override
    public void onPause() {
        // The presenter pauses and stops before the fragment's own teardown, the reverse of the
        // start order.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        // Closes a showing confirm dialog so it does not outlive the view, then ends the
        // presenter.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播
        currencyReceiver = new CurrencyUpdateReceiver();
        // Registered before any view exists, so currency broadcasts are received even while the
        // view is being rebuilt.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(currencyReceiver, new IntentFilter("currency_update_action"));
        // The built-in yuan type uses the cnySymbol string and code "CNY"; any other type asks
        // CurrencyUtils for its code and uses the saved symbol.
        if (currencyTypePref.get(requireContext()).equals(requireContext().getString(cnyCurrencyName))) {
            currencySymbol = requireContext().getString(cnySymbol);
            currencyCode = "CNY";
        } else {
            currencyCode = CurrencyUtils.getCode(currencyTypePref.get(requireContext()));
            currencySymbol = currencySymbolPref.get(requireContext());
        }
        // This starting rate is used until setRate replaces it.
        currencyRate = exchangeRatePref.get(requireContext());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(currencyReceiver);
    }

    /**
     * Clearing dataLoaded makes the next refreshData use loadAccounts instead of
     * loadCurrentAccount.
     */
    public void onAddBankEvent() {
        // Refreshes the balance only while the fragment is shown, since hidden views need no
        // update.
        dataLoaded = false;
        if (isVisible() && isAdded() && !isHidden()) {
            refreshBalanceDisplay();
        }
    }

    /**
     * Performs the same reset and balance refresh as onAddBankEvent.
     */
    public void refreshAfterReturn() {
        dataLoaded = false;
        if (isVisible() && isAdded() && !isHidden()) {
            refreshBalanceDisplay();
        }
    }

    private final class CurrencyUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only admits this one action.
            if (intent.getAction().equals("currency_update_action")) {
                // The new currency arrives as a parcelable under "Currency_key".
                CurrencyInfo currencyBean = intent.getParcelableExtra("Currency_key");
                applyCurrency(currencyBean);
            }
        }
    }

    /**
     * Updates only the symbol and code. currencyRate changes only through setRate.
     */
    private void applyCurrency(CurrencyInfo currencyBean) {
        // Setting the currency and then loading the exchange rate asks the presenter for a rate
        // that matches the new code.
        currencySymbol = currencyBean.getIcon();
        currencyCode = currencyBean.getCur();
        presenter.setCurrency(currencyCode);
        presenter.loadExchangeRate();
    }
}

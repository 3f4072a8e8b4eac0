/*
 * Shows a bet confirmation dialog for one lottery bet and sends the amount to a presenter.
 * initView creates the presenter, reads whether free amount entry is enabled, and wires the close,
 * clear and submit controls. initArguments then fills the lottery, play, period, number, count and
 * amount views from the "data" argument and asks the presenter to load the bet data. The presenter
 * reports back through showPeriod, showTotalAmount and closeDialog. Submit clicks are throttled
 * and validated before presenter.placeBet, and the presenter is released in onDestroyView.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alpha.origin.entity.chat.LotteryBetData;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class LotteryBetFragment extends BaseBindingDialogFragment<DialogLotteryBetBinding> implements ILotteryBetView, View.OnClickListener {
    /**
     * Set at the end of view setup; submitBet ignores clicks until it is true.
     */
    private boolean initialized;
    private ILotteryBetPresenter presenter;
    /**
     * True when the user types the per-bet amount; otherwise the computed amount is only shown as
     * text and the bet is placed with 0.
     */
    private boolean inputMode;

    // Keeps the typed amount to at most two decimal places.
    private static CharSequence decimalFilter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Follows InputFilter rules: null keeps the typed text, an empty string rejects it, and
        // any other value replaces it. A dot typed into an empty field becomes "0.".
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            // The length counted from the dot includes the dot itself. So "12.3" gives 2 and still
            // accepts a digit, while "12.34" gives 3 and rejects further input placed after the
            // dot.
            int mlength = dest.toString().substring(index).length();
            if (mlength > 2 && dstart > index)
                return "";
        } else if (source.toString().equals(".") && dest.length() - dend > 2) {
            // A dot typed into a whole number may leave at most two digits after it.
            return "";
        }
        // Input reaching here is accepted. For example, "." typed into "12345" after the third
        // digit leaves two digits after it and passes, while after the second digit it would leave
        // three and is rejected above.
        return null;
    }

    @Override
    protected void initArguments(@Nullable Bundle arguments) {
        if (arguments != null) {
            LotteryBetData betData = arguments.getParcelable("data");
            // The secondary flag and the multiple are written only by newInstanceWithMultiple.
            // Dialogs made with newInstance therefore read false and 1.
            presenter.setSecondary(arguments.getBoolean("value", false));
            presenter.setBetData(betData);
            presenter.setTargetId(arguments.getString("targetId"));
            String id = arguments.getString("id");
            presenter.setId(id);
            int multiple = arguments.getInt("multiple", 1);
            // A zero or negative multiple is raised to 1, so the per-bet division below never
            // divides by zero or flips the sign.
            if(multiple < 1){
                multiple = 1;
            }
            presenter.setMultiple(multiple);
            if(betData != null) {
                if (!TextUtils.isEmpty(betData.getLotteryIcon())) {
                    ImageLoader.load(binding.lotteryIcon, betData.getLotteryIcon(), requireContext());
                }
                binding.lotteryNameText.setText(betData.getLotteryName());
                binding.playNameText.setText(betData.getPlayName());
                String amountStr;
                // A zero betting count is treated as 1 for the same reason.
                int num = betData.getBettingNum()!= 0?betData.getBettingNum():1;
                // The per-bet amount is the total buy money split over bets times multiple; for
                // example, 20 over 2 bets at multiple 5 gives 2. In overseas mode the total is
                // first divided by the configured exchange rate.
                if(DeviceUtils2.isOverseasMode(requireContext())){
                    amountStr = DecimalUtils.format((betData.getBuyMoney() / AppConfig.EXCHANGE_RATE.get(requireContext()).floatValue()) / (num * multiple));
                }else {
                    amountStr = DecimalUtils.format(betData.getBuyMoney() / (num* multiple));
                }
                // In input mode the amount prefills the editable field with the cursor at its end;
                // otherwise it is shown read-only.
                if (inputMode) {
                    binding.amountInput.setText(amountStr);
                    binding.amountInput.setSelection(amountStr.length());
                } else {
                    binding.amountText.setText(amountStr);
                }

                // Period numbers longer than three characters are cut to their last three, so
                // "1234567" shows as "567". Overseas mode with a non-Chinese language puts a
                // prefix before the number and hides the unit view; every other case appends a
                // suffix.
                if (!TextUtils.isEmpty(betData.getPeriodNo()) && betData.getPeriodNo().length() > 3) {
                    if(DeviceUtils2.isOverseasMode(requireContext())){
                        if(!CountryCodeUtils.getLanguage(requireContext()).contains("zh")){
                            binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.period_prefix), betData.getPeriodNo().substring(betData.getPeriodNo().length() - 3)));
                            ViewAnimUtils.setVisible(binding.periodUnitView, false);
                        }else{
                            binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s" ,betData.getPeriodNo().substring(betData.getPeriodNo().length() - 3), getString(StringRes.period_suffix)));
                        }
                    }else{
                        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betData.getPeriodNo().substring(betData.getPeriodNo().length() - 3), getString(StringRes.period_suffix)));
                    }
                } else {
                    if(DeviceUtils2.isOverseasMode(requireContext())){
                        if(!CountryCodeUtils.getLanguage(requireContext()).contains("zh")){
                            binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.period_prefix), betData.getPeriodNo()));
                            ViewAnimUtils.setVisible(binding.periodUnitView, false);
                        }else {
                            binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betData.getPeriodNo(), getString(StringRes.period_suffix)));
                        }
                    }else{
                        binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betData.getPeriodNo(), getString(StringRes.period_suffix)));
                    }

                }

                binding.lotteryNumberText.setText(betData.getLotteryNumber());
                // The count is shown as given, even when the division above used 1 in place of 0.
                binding.betCountText.setText(String.valueOf(betData.getBettingNum()));
                if(DeviceUtils2.isOverseasMode(requireContext())) {
                    binding.totalAmountText.setText(DecimalUtils.format(betData.getBuyMoney() / AppConfig.EXCHANGE_RATE.get(requireContext()).floatValue()));
                }else {
                    binding.totalAmountText.setText(DecimalUtils.format(betData.getBuyMoney()));
                }

                presenter.loadBetData(betData, true);
            }

        }
    }

    @Override
    public void showTotalAmount(String text) {
        binding.totalAmountText.setText(text);
    }

    @Override
    public void closeDialog() {
        // The keyboard is hidden before dismissing because the amount field may hold focus.
        // dismissAllowingStateLoss lets this run even after the fragment's state is saved.
        AppUtils.hideKeyboard(requireContext(), binding.amountInput);
        dismissAllowingStateLoss();
    }

    @Override
    protected DialogLotteryBetBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogLotteryBetBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showPeriod(String periodNo, long remainingMillis, boolean refresh) {
        // The countdown restarts from the given remaining time on each call.
        binding.countdownView.start(remainingMillis);
        // The period text follows the same last-three-characters and prefix-or-suffix rules as
        // initArguments.
        if (!TextUtils.isEmpty(periodNo) && periodNo.length() > 3) {
            if(DeviceUtils2.isOverseasMode(requireContext())){
                if(!CountryCodeUtils.getLanguage(requireContext()).contains("zh")){
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.period_prefix), periodNo.substring(periodNo.length() - 3)));
                    ViewAnimUtils.setVisible(binding.periodUnitView, false);
                }else{
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", periodNo.substring(periodNo.length() - 3), getString(StringRes.period_suffix)));
                }
            }else{
                binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE,  "%s%s", periodNo.substring(periodNo.length() - 3), getString(StringRes.period_suffix)));
            }

        } else {
            if(DeviceUtils2.isOverseasMode(requireContext())){
                if(!CountryCodeUtils.getLanguage(requireContext()).contains("zh")){
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", getString(StringRes.period_prefix), periodNo));
                    ViewAnimUtils.setVisible(binding.periodUnitView, false);
                }else {
                    binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE,  "%s%s", periodNo, getString(StringRes.period_suffix)));
                }
            }else{
                binding.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE,  "%s%s", periodNo, getString(StringRes.period_suffix)));
            }

        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.closeButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        initialized = true;
        // Needs the host activity, and initArguments depends on this being set.
        presenter = new LotteryBetPresenter(requireActivity(), this);
        // The configured entry mode decides whether the fixed amount text or the editable field
        // with its clear button is visible.
        inputMode = AppConfig.AMOUNT_INPUT_ENABLED.get(requireContext());
        ViewAnimUtils.setVisible(binding.amountText, !inputMode);
        ViewAnimUtils.setVisible(binding.amountInput, inputMode);
        ViewAnimUtils.setVisible(binding.clearButton, inputMode);
        binding.amountLabel.setText(inputMode ? StringRes.amount_input_label : StringRes.amount_label);
        binding.currencyText.setText(AppConfig.CURRENCY_SYMBOL.get(requireContext()));
        if (inputMode) {

            // The two-decimal filter replaces any filters previously set on the field.
            binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend)
                    -> decimalFilter(source, start, end, dest, dstart, dend)});
            binding.amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Amounts above the allowed maximum are clamped to it.
                    try {
                        // Setting the field to the maximum fires this watcher again. The new value
                        // is not above the maximum, so that second pass reports it to the
                        // presenter.
                        if(!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > presenter.getMaxAmount()){
                            String value = String.valueOf(presenter.getMaxAmount());
                            binding.amountInput.setText(value);
                            binding.amountInput.setSelection(value.length());
                        }else{
                            presenter.onAmountChanged(s);
                        }
                    }catch (Exception e){
                        // Text that does not parse as a number is still passed on to the presenter
                        // unchanged.
                        presenter.onAmountChanged(s);
                        e.printStackTrace();
                    }

                }
            });
        }

        // Only the first click in each one-second window reaches submitBet, so quick repeated taps
        // submit once.
        RxView.clicks(binding.submitButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::submitBet);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.closeButton.getId()) {
            closeDialog();
        } else if (v.getId() == binding.clearButton.getId()) {
            // The clear button is only visible in input mode, where emptying the field also passes
            // through the watcher above.
            binding.amountInput.setText("");
        }
    }

    private void submitBet(Object o) throws Exception {
        if (initialized) {
            if (inputMode) {
                // In input mode, an empty field, unparsable text or a value of zero or less shows
                // a tip and places no bet. For example, "0." parses to 0 and is rejected.
                if (TextUtils.isEmpty(binding.amountInput.getText())) {
                    ToastUtils.show(StringRes.amount_empty_tip, requireContext());
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(binding.amountInput.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    amount = 0;
                }
                if (amount <= 0) {
                    ToastUtils.show(StringRes.amount_invalid_tip, requireContext());
                    return;
                }

                presenter.placeBet(amount);
            } else {
                // Without input mode no typed amount exists, so 0 is passed instead.
                presenter.placeBet(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    /**
     * Empty or null target and id strings are left out of the arguments, so initArguments reads
     * them as null. The secondary flag and multiple fall back to false and 1.
     */
    public static LotteryBetFragment newInstance(LotteryBetData lotteryItem, String targetId, String id) {

        Bundle args = new Bundle();
        if(lotteryItem != null){
            args.putParcelable("data", lotteryItem);
        }
        if(!TextUtils.isEmpty(targetId)){
            args.putString("targetId", targetId);
        }
        if(!TextUtils.isEmpty(id)){
            args.putString("id", id);
        }
        LotteryBetFragment fragment = new LotteryBetFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Like newInstance, but also stores the secondary flag and multiple; a multiple below 1 is
     * raised to 1 when read back.
     */
    public static LotteryBetFragment newInstanceWithMultiple(LotteryBetData lotteryItem, boolean isSecondary, String targetId, String id, int multiple) {

        Bundle args = new Bundle();
        if (lotteryItem != null) {
            args.putParcelable("data", lotteryItem);
        }
        args.putBoolean("value", isSecondary);
        if (!TextUtils.isEmpty(targetId)) {
            args.putString("targetId", targetId);
        }
        if (!TextUtils.isEmpty(id)) {
            args.putString("id", id);
        }
        args.putInt("multiple", multiple);
        LotteryBetFragment fragment = new LotteryBetFragment();
        fragment.setArguments(args);
        return fragment;
    }

}

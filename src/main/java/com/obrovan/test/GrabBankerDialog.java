/*
 * Shows a dialog for entering an amount and choosing one of three bet options, then sends them to
 * GrabBankerPresenter. onCreate reads the arguments and sets the default bet type, and initView
 * wires clicks, the input filter and a formatting TextWatcher that keeps the amount field updated.
 * The confirm button triggers submitBid, and the presenter's result comes back through
 * onBankerSelected, which checks the balance, may open the room screen and always dismisses the
 * dialog.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alpha.common.ui.activity.banker.GrabBankerRoomActivity;
import com.alpha.origin.entity.banker.BankerRoom;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding4.view.RxView;

public class GrabBankerDialog extends BaseDialogFragment<DialogGrabBankerBinding> implements GrabBankerView, View.OnClickListener {
    /**
     * The id, name, code and status fields come from the arguments, amount is the comma-free text
     * kept by the TextWatcher, and betType is "0", "1" or "2".
     */
    private String name, code, id, status, amount, betType;
    private OnFinishListener listener;
    /**
     * Stored in onAttach, and used for the toast in submitBid and for hiding the keyboard.
     */
    private Context context;
    private GrabBankerPresenter presenter;

    public static GrabBankerDialog newInstance(String id, String name, String code, String status) {
        Bundle bundle = new Bundle();
        GrabBankerDialog dialog = new GrabBankerDialog();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("code", code);
        bundle.putString("status", status);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected DialogGrabBankerBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return DialogGrabBankerBinding.inflate(inflater, parent, false);
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is notified before the room is checked, so it fires even when room is null or
     * the balance is too low.
     */
    @Override
    public void onBankerSelected(BankerRoom room) {
        if (listener != null) {
            listener.onFinish();
        }
        if (room != null) {
            try {
                // Any exception in this block, such as a balance value that does not parse, is
                // logged and ends the method without navigating.
                if (room.getMinMoney() > Double.parseDouble(AppConfig.BALANCE.get(requireContext()))) {
                    ToastUtils.show(StringRes.N0, requireContext());
                } else {
                    Intent intent = new Intent(requireActivity(), GrabBankerRoomActivity.class);
                    Bundle data = new Bundle();
                    data.putString("value", room.getRoomId());
                    data.putString("id", String.valueOf(room.getLotteryId()));
                    data.putString("targetId", room.getRongyunChatRoomId());
                    data.putString("code", code);
                    // For example, name "Game" and room number "12" give the title "Game - 12".
                    data.putString("title", name + " - " + room.getRoomNo());
                    data.putString("number", room.getRoomNo());
                    data.putString("type", "0");
                    data.putString("speakMode", room.getSpeechMode());
                    data.putString("status", status);
                    intent.putExtras(data);
                    requireActivity().startActivity(intent);
                    requireActivity().overridePendingTransition(AnimRes.activityEnter, AnimRes.activityExit);
                }
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        }
        // Reached on every path, including a null room and a caught exception, so the dialog
        // always closes.
        dismiss();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.closeView.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);
        binding.outsideView.setOnClickListener(this);
        binding.backgroundView.setOnClickListener(this);
        binding.optionZeroView.setOnClickListener(this);
        binding.optionTwoView.setOnClickListener(this);
        binding.optionOneView.setOnClickListener(this);
        // throttleFirst passes the first confirm tap and drops any more taps in the next 500 ms,
        // which prevents duplicate submissions.
        RxView.clicks(binding.confirmView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::submitBid);
        // filterAmountInput runs first, and LengthFilter then caps the field at 11 characters,
        // counting the commas the watcher inserts.
        binding.amountInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterAmountInput(source, start, end, dest, dstart, dend), new InputFilter.LengthFilter(11)});
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detached during the edit because setText would otherwise call afterTextChanged
                // again, recursively; it is reattached at the end.
                binding.amountInput.removeTextChangedListener(this);
                try {
                    amount = s.toString();
                    if (amount.contains(",")) {
                        // Grouping commas from an earlier pass are removed so the number can be
                        // parsed again.
                        amount = amount.replaceAll(",", "");
                    }
                    // Text that is empty or holds a decimal point fails here; the field is left as
                    // typed, and amount keeps that raw text.
                    long value = Long.parseLong(amount);
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE);
                    symbols.setDecimalSeparator('.');
                    DecimalFormat decimal = (DecimalFormat) MoneyFormatter.getNumberFormat();
                    decimal.setDecimalFormatSymbols(symbols);
                    decimal.applyPattern("#,###.##");
                    String formatted = decimal.format(value);
                    // Digits are regrouped, for example "12345" shows as "12,345", a value of 0
                    // clears the field, and the cursor is moved to the end.
                    binding.amountInput.setText(value == 0 ? "" : formatted);
                    binding.amountInput.setSelection(binding.amountInput.getText().length());
                    if (binding.amountInput.getText().toString().startsWith("0")) {
                        binding.amountInput.setText(binding.amountInput.getText().toString().substring(1));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Reattached even after a parse failure, so later edits are still formatted.
                binding.amountInput.addTextChangedListener(this);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void submitBid(Object o) throws Exception {
        // An empty field, or one starting with "0" such as "0.5", is rejected with a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(binding.amountInput.getText().toString()) || binding.amountInput.getText().toString().startsWith("0")) {
            Toast.makeText(context, StringRes.R4, Toast.LENGTH_SHORT).show();
        } else {
            // amount is the comma-free copy from the watcher, and id comes from the arguments; if
            // either fails to parse, an exception is thrown from this handler.
            presenter.grabBanker(Long.parseLong(id), Double.parseDouble(amount), betType);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The close, cancel, outside and background views all dismiss the dialog and hide the
        // keyboard.
        if (v.getId() == binding.closeView.getId() || v.getId() == binding.cancelView.getId() || v.getId() == binding.outsideView.getId() || v.getId() == binding.backgroundView.getId()) {
            dismiss();
            AppUtils.hideKeyboard(context, binding.amountInput);
        } else if (v.getId() == binding.optionZeroView.getId()) {
            // Each option branch marks its own view as checked and the other two as unchecked, so
            // exactly one option appears selected.
            binding.optionZeroView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionChecked, 0, 0, 0);
            binding.optionTwoView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionUnchecked, 0, 0, 0);
            binding.optionOneView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionUnchecked, 0, 0, 0);
            betType = "0";
        } else if (v.getId() == binding.optionTwoView.getId()) {
            binding.optionZeroView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionUnchecked, 0, 0, 0);
            binding.optionTwoView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionChecked, 0, 0, 0);
            binding.optionOneView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionUnchecked, 0, 0, 0);
            betType = "2";
        } else if (v.getId() == binding.optionOneView.getId()) {
            binding.optionZeroView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionUnchecked, 0, 0, 0);
            binding.optionTwoView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionUnchecked, 0, 0, 0);
            binding.optionOneView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.optionChecked, 0, 0, 0);
            betType = "1";
        }
    }

    /**
     * As an InputFilter, returning null keeps the typed text unchanged, returning "" rejects it,
     * and any other value replaces it.
     */
    private static CharSequence filterAmountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A "0" typed into an empty field becomes "1", so the amount cannot start with zero this
        // way.
        if (source.toString().equals("0") && dest.toString().length() == 0) {
            return "1";
        }
        // A "." typed into an empty field is turned into "0.".
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int decimalsIndex = dest.toString().indexOf(".");
            // The count includes the dot itself: for "3.45" the substring is ".45" with length 3,
            // so more digits typed after the dot are rejected, allowing two decimals at most.
            int decimalCount = dest.toString().substring(decimalsIndex).length();
            if (decimalCount > 2 && dstart > decimalsIndex) {
                return "";
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, StyleRes.dialogTheme);
        presenter = new GrabBankerPresenterImpl(requireContext(), this);
        // Option "0" is the default until another option is clicked, so submitBid always has a bet
        // type.
        this.betType = "0";
        if (getArguments() != null) {
            id = getArguments().getString("id");
            code = getArguments().getString("code");
            name = getArguments().getString("name");
            status = getArguments().getString("status");
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}

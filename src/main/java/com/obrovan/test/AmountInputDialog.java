/*
 * Collects an amount either as typed text or as a set of preset chips, and reports it through
 * SelectionListener. initView reads the arguments packed by newInstance, installs a text watcher
 * and builds the chips. The inputCleared flag keeps the two in step: tapping a chip clears the
 * field without deselecting chips, and typing a preset amount selects only its chip. On confirm, a
 * positive chip sum wins; otherwise the typed amount, raised to minBet, is reported.
 */
package com.obrovan.test;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AmountInputDialog extends BaseBindingFragment<DialogAmountInputBinding> implements IndexCallback, View.OnClickListener {

    /**
     * Chip face values, paired with chips by position, so chip i is worth amounts[i]. Typed text
     * is matched against them as strings: "100" matches but "100.0" does not.
     */
    private final String[] amounts = new String[]{"1", "10", "100", "1000", "5000", "10000", "50000"};
    private String code;
    /**
     * Cap on typed text, enforced only when above zero; chip sums are not capped.
     */
    private double singleBetLimit;
    /**
     * Floor for a typed amount on confirm: typing 5 with minBet 10 reports 10. Chip sums ignore
     * it.
     */
    private double minBet;
    private double value;
    private AmountChipAdapter adapter;
    private SelectionListener listener;
    /**
     * While false, the next text change skips chip syncing and sets this back to true. toggleChip
     * sets it false before clearing the field, so the clear does not deselect chips. It starts
     * false, so the first text change after creation only flips it.
     */
    private boolean inputCleared;

    /**
     * Whole-number input filter: returning null keeps the typed text, and returning "1" replaces
     * it. Only a lone "0" entered into an empty field is swapped, so typing 0 gives 1, while
     * typing 5 then 0 gives 50.
     */
    private static CharSequence filterZeroInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.toString().equals("0") && dest.toString().length() == 0) {
            return "1";
        }
        return null;
    }

    /**
     * Typed text and chips are exclusive, so the field is cleared first. If the field is already
     * empty, no text event fires and the flag is set here instead. Chips toggle independently and
     * are summed on confirm; out-of-range positions are ignored.
     */
    private void toggleChip(int index) {
        if (!TextUtils.isEmpty(binding.etAmount.getText())) {
            inputCleared = false;
            binding.etAmount.setText("");
        } else {
            inputCleared = true;
        }
        if (adapter != null && adapter.getItemCount() > index && index > -1) {
            adapter.getItem(index).setSelected(!adapter.getItem(index).isSelected());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * initView reads code, value, singleBetLimit and min back from these arguments; the direction
     * is stored under "data".
     */
    public static AmountInputDialog newInstance(String code, double amount, int direction, double singleBetLimit, double min) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putDouble("value", amount);
        args.putInt("data", direction);
        args.putDouble("singleBetLimit", singleBetLimit);
        args.putDouble("min", min);
        AmountInputDialog fragment = new AmountInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds each selected chip's face value by position: chips 1 and 2 give 10 + 100 = 110. A
     * result of 0 sends onClick to the typed amount instead.
     */
    private double sumSelected() {
        List<AmountChip> data = adapter.getData();
        double sum = 0;
        if (data != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelected()) {
                    sum += Integer.parseInt(amounts[i]);
                }
            }
        }
        return sum;
    }

    public void clearSelection() {
        if (adapter != null && adapter.getData() != null) {
            for (AmountChip entry : adapter.getData()) {
                entry.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public DialogAmountInputBinding createBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return DialogAmountInputBinding.inflate(layoutInflater, viewGroup, false);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        binding.etAmount.setHint(String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.amountHint),
                (DeviceUtils2.isDecimalMode(requireContext()) ? AppConfig.decimalMinAmount : AppConfig.minAmount).get(requireContext())));
        binding.ivClose.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        if (getArguments() != null) {
            code = getArguments().getString("code");
            value = getArguments().getDouble("value");
            singleBetLimit = getArguments().getDouble("singleBetLimit");
            minBet = getArguments().getDouble("min");
        }
        List<String> amountList = Arrays.asList(amounts);
        // Decimal mode skips the zero filter and instead allows a decimal point.
        if (!DeviceUtils2.isDecimalMode(requireContext())) {
            binding.etAmount.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterZeroInput(source, start, end, dest, dstart, dend)});
        } else {
            binding.etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        binding.etAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text above a positive cap is replaced by the formatted cap, with the cursor
                    // at the end; with cap 3000, text 3500 is replaced. setText reruns this
                    // watcher on the new text, so this pass stops here. Unparsable text such as a
                    // lone "." is logged and falls through to chip syncing.
                    if (singleBetLimit > 0 && !TextUtils.isEmpty(s)
                            && Double.parseDouble(s.toString()) > singleBetLimit) {
                        String singleMax = DecimalUtils.format(singleBetLimit);
                        binding.etAmount.setText(singleMax);
                        binding.etAmount.setSelection(singleMax.length());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // On user edits, text exactly equal to a preset selects that chip alone; for
                // example, 100 selects the third chip. Any other text, or empty text, clears all
                // chips.
                if (inputCleared) {
                    if (adapter != null) {
                        if (!TextUtils.isEmpty(s)) {
                            int indexInList = amountList.indexOf(s.toString());
                            if (indexInList > -1 && indexInList < amountList.size()) {
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    adapter.getItem(i).setSelected(i == indexInList);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                clearSelection();
                            }
                        } else {
                            clearSelection();
                        }
                    }
                } else {
                    inputCleared = true;
                }
            }
        });

        // A starting value equal to a preset leaves the field empty, and no chip is preselected
        // because the chips below start unselected. Other values, except 2.0, are written to the
        // field, which runs the watcher while adapter is still null.
        int indexInList = amountList.indexOf(DecimalUtils.format(value));

        if (indexInList <= -1 || indexInList >= amountList.size()) {
            if (value != 2.0) {
                binding.etAmount.setText(DecimalUtils.format(value));
            }
        }

        List<AmountChip> list = new ArrayList<>();
        TypedArray icons;
        // The icon array's length sets the chip count, and its order pairs each chip with amounts.
        if (DeviceUtils2.isDecimalMode(requireContext())) {
            icons = getResources().obtainTypedArray(ArrayRes.decimalChipIcons);
        } else {
            icons = getResources().obtainTypedArray(ArrayRes.chipIcons);
        }
        final int length = icons.length();

        for (int i = 0; i < length; i++) {
            final AmountChip entry = new AmountChip();
            entry.setResId(icons.getResourceId(i, 0));
            entry.setSelected(false);
            list.add(entry);
        }
        // Recycled once the ids are read, as TypedArray requires.
        icons.recycle();
        binding.rvChips.setHasFixedSize(true);
        binding.rvChips.setItemAnimator(null);
        binding.rvChips.addItemDecoration(
                new DividerDecoration.Builder(requireContext())
                        .color(ColorRes.defaultText)
                        .size(DimenRes.chipSpacing)
                        .build()
        );
        binding.rvChips.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new AmountChipAdapter(0);
        adapter.setData(list);
        adapter.setOnItemClickListener(this::toggleChip);
        binding.rvChips.setAdapter(adapter);

    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void onClick(View v) {
        // Close and cancel only hide the keyboard and report onClear.
        if (v.getId() == binding.ivClose.getId()
                || v.getId() == binding.btnCancel.getId()) {
            AppUtils.hideKeyboard(requireContext(), binding.etAmount);
            if (listener != null) {
                listener.onClear();
            }
        } else if (v.getId() == binding.btnConfirm.getId()) {
            AppUtils.hideKeyboard(requireContext(), binding.etAmount);
            // A positive chip sum is reported with the selected positions, and the field is
            // ignored.
            if (adapter != null) {
                double sum = sumSelected();
                if (sum > 0) {
                    List<Integer> indexList = new ArrayList<>();
                    if (adapter.getData() != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).isSelected()) {
                                indexList.add(i);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onConfirm(sum, 1, indexList);
                    }
                } else {
                    // With no chips on, empty, unparsable or non-positive text shows the
                    // enter-amount toast instead of reporting.
                    if (TextUtils.isEmpty(binding.etAmount.getText())) {
                        ToastUtils.showRes(StringRes.enterAmount, requireContext());
                    } else {
                        double typed;
                        try {
                            typed = Double.parseDouble(binding.etAmount.getText().toString());
                        } catch (NumberFormatException e) {
                            typed = 0;
                        }
                        if (typed > 0) {
                            if (listener != null) {
                                listener.onConfirm(Math.max(Double.parseDouble(binding.etAmount.getText().toString()), minBet), 1, null);
                            }
                        } else {
                            ToastUtils.showRes(StringRes.enterAmount, requireContext());
                        }
                    }
                }
            }
        }
    }

    public interface SelectionListener {
        /**
         * amount is the chip sum or the typed value; direction is always 1 from this dialog;
         * amountList holds the selected chip positions, or null for a typed amount.
         */
        void onConfirm(double amount, int direction, List<Integer> amountList);

        void onClear();
    }

}

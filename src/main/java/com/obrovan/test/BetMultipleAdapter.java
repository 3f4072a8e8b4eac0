/*
 * Shows bet slips with an editable multiple and the resulting amount, the slip amount times the
 * multiple, prefixed by the currency symbol. The multiple can change through the plus and minus
 * buttons or by typing, and each path writes the new multiple into the item, redraws the amount
 * and reports position and multiple to the AmountChangeListener. A per-holder TextWatcher is kept
 * in boundWatchers and attached to the input only while it has focus, so text set by code while
 * unfocused is not treated as typing. The select view reports its position to itemSelectListener.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BetMultipleAdapter extends BaseListAdapter<BetRecord2, BetMultipleViewHolder> {
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    private final AmountChangeListener amountChangeListener;
    /**
     * Remembers the watcher created by the last bind of each holder so the next bind can detach
     * it; otherwise watchers from earlier binds would pile up on the same input.
     */
    private final Map<BetMultipleViewHolder, TextWatcher> boundWatchers = new HashMap<>();
    public ItemSelectListener itemSelectListener;

    public BetMultipleAdapter(AmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
        setHasStableIds(true);
    }

    @Override
    @NonNull
    public BetMultipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BetMultipleViewHolder(BetMultipleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BetMultipleViewHolder holder, int position) {
        Context mContext = ViewHolderUtils.getContext(holder);
        String currency = AppConfig.settings.getCurrencySymbol(mContext);
        BetRecord2 bet = getItem(position);
        // Period numbers longer than 8 characters are shown from the ninth character on, so
        // "ABCDEFGH042" shows as "042"; the prefix or suffix string is then added depending on
        // usesPeriodPrefix.
        if (!TextUtils.isEmpty(bet.getPeriodNo()) && bet.getPeriodNo().length() > 8){
            if (DeviceUtils2.usesPeriodPrefix(mContext)){
                holder.periodView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", mContext.getString(StringRes.period_prefix), bet.getPeriodNo().substring(8)));
            }else {
                holder.periodView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", bet.getPeriodNo().substring(8), mContext.getString(StringRes.period_suffix)));
            }
        }else {
            if (DeviceUtils2.usesPeriodPrefix(mContext)){
                holder.periodView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", mContext.getString(StringRes.period_prefix), bet.getPeriodNo()));
            }else {
                holder.periodView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", bet.getPeriodNo(), mContext.getString(StringRes.period_suffix)));
            }
        }
        holder.multipleInput.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d",bet.getMultiple()));
        // The amount is slips amount times multiple, so 2.0 with a multiple of 5 is formatted from
        // 10.0.
        holder.amountView.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s",currency,DecimalUtils.formatAmount(bet.getSlipsAmount() * bet.getMultiple())));
        holder.increaseButton.setOnClickListener(view -> increaseMultiple(holder, currency, view));

        holder.decreaseButton.setOnClickListener(view -> decreaseMultiple(holder, currency, view));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the field has focus are handled; anything else falls
                // through untouched.
                if (holder.multipleInput.hasFocus()) {
                    // Empty text counts as a multiple of 0.
                    int multiple = !TextUtils.isEmpty(s) ? Integer.parseInt(s.toString()) : 0;
                    // Values above 10000 are replaced by "10000"; that setText runs this watcher
                    // again, and the second pass stores 10000 and notifies the listener.
                    if (!TextUtils.isEmpty(s) && Integer.parseInt(s.toString()) > 10000) {
                        holder.multipleInput.setText("10000");
                        holder.multipleInput.setSelection(holder.multipleInput.getText().length());
                    } else {
                        // The position is read from the holder when the text changes, not captured
                        // at bind time, so it follows later moves of the row.
                        getItem(holder.getAdapterPosition()).setMultiple(multiple);
                        holder.amountView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", currency, DecimalUtils.formatAmount(getItem(holder.getAdapterPosition()).getSlipsAmount() * multiple)));
                        if (amountChangeListener != null) {
                            amountChangeListener.onAmountChanged(holder.getAdapterPosition(), multiple);
                        }
                    }
                }
            }
        };

        // put returns the watcher from this holder's previous bind, which is removed before the
        // new one can be attached.
        TextWatcher oldWatcher = boundWatchers.put(holder, textWatcher);
        if (oldWatcher != null) {
            holder.multipleInput.removeTextChangedListener(oldWatcher);
        }
        // If the field already has focus, no focus change will arrive to attach the watcher, so it
        // is added now.
        if (holder.multipleInput.hasFocus()) {
            holder.multipleInput.addTextChangedListener(textWatcher);
        }
        // Later focus gains and losses add or remove this bind's watcher through updateWatcher.
        holder.multipleInput.setOnFocusChangeListener((view, hasFocus) -> updateWatcher(holder, textWatcher, view, hasFocus));

        holder.selectView.setTag(position);
        holder.selectView.setOnClickListener(view -> onSelectClicked(holder, view));
    }

    /**
     * Adds one only while the multiple is below 10000, so 10000 is the ceiling, and does nothing
     * on empty text; the item, amount and listener are then updated here unless the increase
     * button holds focus.
     */
    private void increaseMultiple(BetMultipleViewHolder holder, String currency, View view) {
        if (!TextUtils.isEmpty(holder.multipleInput.getText())) {
            if (Integer.parseInt(holder.multipleInput.getText().toString()) < 10000) {
                holder.multipleInput.setText(String.valueOf(Integer.parseInt(holder.multipleInput.getText().toString()) + 1));
                holder.multipleInput.setSelection(holder.multipleInput.getText().length());
                if (!holder.increaseButton.hasFocus()) {
                    int multiple = !TextUtils.isEmpty(holder.multipleInput.getText()) ? Integer.parseInt(holder.multipleInput.getText().toString()) : 0;
                    getItem(holder.getAdapterPosition()).setMultiple(multiple);
                    holder.amountView.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s",currency,DecimalUtils.formatAmount(getItem(holder.getAdapterPosition()).getSlipsAmount() * multiple)));
                    if (amountChangeListener != null) {
                        amountChangeListener.onAmountChanged(holder.getAdapterPosition(), multiple);
                    }
                }
            }
        }
    }

    /**
     * Subtracts one only above 1, so this button never takes the multiple below 1; the item,
     * amount and listener are still refreshed with the current value, behind the same
     * increase-button focus check.
     */
    private void decreaseMultiple(BetMultipleViewHolder holder, String currency, View view) {
        if (!TextUtils.isEmpty(holder.multipleInput.getText())) {
            int multiple = Integer.parseInt(holder.multipleInput.getText().toString());
            if (multiple > 1) {
                holder.multipleInput.setText(String.valueOf(multiple - 1));
                holder.multipleInput.setSelection(holder.multipleInput.getText().length());
            }
            if (!holder.increaseButton.hasFocus()) {
                multiple = !TextUtils.isEmpty(holder.multipleInput.getText()) ? Integer.parseInt(holder.multipleInput.getText().toString()) : 0;
                getItem(holder.getAdapterPosition()).setMultiple(multiple);
                holder.amountView.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s",currency,DecimalUtils.formatAmount(getItem(holder.getAdapterPosition()).getSlipsAmount() * multiple)));
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(holder.getAdapterPosition(), multiple);
                }
            }
        }
    }

    private static void updateWatcher(BetMultipleViewHolder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.multipleInput.addTextChangedListener(textWatcher);
        } else {
            holder.multipleInput.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Closes the row's itemLayout, then reports the position stored in the select view's tag.
     */
    private void onSelectClicked(BetMultipleViewHolder holder, View l) {
        // 检查itemSelectListener是否为null
        if (itemSelectListener != null) {
            holder.itemLayout.close();
            itemSelectListener.onItemSelected((Integer) l.getTag());
        }
    }

    @Override
    public void onViewRecycled(@NonNull BetMultipleViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, matching setHasStableIds in the constructor.
        return position;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }
}

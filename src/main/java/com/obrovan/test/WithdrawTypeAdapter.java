/*
 * Shows each WithdrawTypeItem as a ChoiceTextHolder card. setWithdrawTypes hands the list to
 * BaseListAdapter.setData, and each bind turns the item's type code into a label and applies its
 * background. The callback is handed to the holder at bind time, so setOnItemClickListener must be
 * called before rows are bound for their taps to be reported.
 */
package com.obrovan.test;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.tg0519.R;

import java.util.List;

/** The withdrawal types the account may use, one card each; a tap reports the position. */
public class WithdrawTypeAdapter extends BaseListAdapter<WithdrawTypeItem, ChoiceTextHolder> {
    private IndexCallback callback;

    public void setOnItemClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    public void setWithdrawTypes(List<WithdrawTypeItem> items) {
        setData(items);
    }

    @NonNull
    @Override
    public ChoiceTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChoiceTextHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceTextHolder holder, int position) {
        WithdrawTypeItem item = getItem(position);
        int name;
        // Switching on a String throws NullPointerException for a null type code; any code other
        // than 01, 02 or 03, such as 00, gets the bank label.
        switch (item.getTypeId()) {
            case "01":
                name = R.string.pay_withdraw_type_wechat;
                break;
            case "02":
                name = R.string.pay_withdraw_type_alipay;
                break;
            case "03":
                name = R.string.pay_withdraw_type_digital;
                break;
            default:
                name = R.string.pay_withdraw_type_bank;
                break;
        }
        holder.bind(holder.itemView.getContext().getString(name), false, callback);
        // A zero resource id leaves the card's current background unchanged.
        if (item.getBgResId() != 0) {
            holder.itemView.setBackgroundResource(item.getBgResId());
        }
    }
}

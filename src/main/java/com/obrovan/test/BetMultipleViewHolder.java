/*
 * Holds the views of one chase row, taken from its binding, so the adapter can read the period,
 * the multiple controls, the amount and the selection straight from these fields.
 */
package com.obrovan.test;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A chase row of BetMultipleAdapter (layout bet_multiple).
 */
public class BetMultipleViewHolder extends RecyclerView.ViewHolder {
    public final SwipeItemLayout itemLayout;
    public final TextView periodView;
    public final TextView decreaseButton;
    public final EditText multipleInput;
    public final TextView increaseButton;
    public final TextView amountView;
    public final TextView selectView;

    /**
     * The binding's root is passed up as the item view; each field then copies the matching
     * binding view once.
     */
    public BetMultipleViewHolder(BetMultipleBinding binding) {
        super(binding.getRoot());
        itemLayout = binding.itemLayout;
        periodView = binding.periodView;
        decreaseButton = binding.decreaseButton;
        multipleInput = binding.multipleInput;
        increaseButton = binding.increaseButton;
        amountView = binding.amountView;
        selectView = binding.selectView;
    }
}

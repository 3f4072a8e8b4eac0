package com.obrovan.test;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * A row of the operator list: its check box and its name.
 */
public class BettingViewHolder {
    public final CheckBox checkBox;
    public final TextView nameView;

    public BettingViewHolder(ItemBettingBinding binding) {
        checkBox = binding.checkBox;
        nameView = binding.nameView;
    }
}

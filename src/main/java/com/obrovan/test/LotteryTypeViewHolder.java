package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A lottery type row of the trend picker: its name over a grid of its lotteries.
 */
public class LotteryTypeViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeName;
    public final RecyclerView lotteryList;

    public LotteryTypeViewHolder(LotteryTypeItemBinding binding) {
        super(binding.getRoot());
        typeName = binding.typeName;
        lotteryList = binding.lotteryList;
    }
}

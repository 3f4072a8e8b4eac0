package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A play group row of LotteryPlayAdapter2 (layout play_group_item): the group name and the grid of
 * its plays.
 */
public class LotteryPlayViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final RecyclerView recyclerView;

    public LotteryPlayViewHolder(PlayGroupItemBinding binding) {
        super(binding.getRoot());
        nameText = binding.nameText;
        recyclerView = binding.recyclerView;
    }
}

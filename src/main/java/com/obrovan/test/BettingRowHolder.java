package com.obrovan.test;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ball row of BettingRowAdapter (layout item_betting_row): the header with title and subtitle,
 * the ball grid and the quick-pick button grid.
 */
public class BettingRowHolder extends RecyclerView.ViewHolder {
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final GridView ballGrid;
    public final GridView buttonGrid;

    public BettingRowHolder(ItemBettingRowBinding binding) {
        super(binding.getRoot());
        headerLayout = binding.headerLayout;
        titleText = binding.titleText;
        subtitleText = binding.subtitleText;
        ballGrid = binding.ballGrid;
        buttonGrid = binding.buttonGrid;
    }
}

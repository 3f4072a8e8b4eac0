package com.obrovan.test;

import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ball row of the bet grid (layout dialog_web): the row name, the ball grid and the quick-pick
 * button grid.
 */
public class BetViewHolder extends RecyclerView.ViewHolder {
    public final TextView rowNameView;
    public final GridView ballGrid;
    public final GridView buttonGrid;

    public BetViewHolder(DialogWebBinding binding) {
        super(binding.getRoot());
        rowNameView = binding.titleView;
        ballGrid = binding.gridView;
        buttonGrid = binding.secondGridView;
    }
}

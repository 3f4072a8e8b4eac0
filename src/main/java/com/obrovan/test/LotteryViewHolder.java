/*
 * Caches the views of one item_lottery row so an adapter can fill them without looking them up
 * again. The constructor copies each view reference out of an ItemLotteryBinding, and the
 * binding's root becomes the row's itemView; the holder keeps no other state.
 */
package com.obrovan.test;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of item_lottery (the chat room's lottery strip and the lottery list).
 */
public class LotteryViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView periodView;
    public final TextView intervalView;
    public final TextView actionView;
    public final GridView numberGrid;
    public final LinearLayout colorNumberLayout;
    public final CardView firstColorCard;
    public final CardView secondColorCard;
    public final TextView colorNumberView;

    /**
     * RecyclerView.ViewHolder needs a non-null itemView, so the binding must come from an inflated
     * row; every field then points into that same view tree.
     */
    public LotteryViewHolder(@NonNull ItemLotteryBinding binding) {
        super(binding.getRoot());
        itemLayout = binding.itemLayout;
        iconView = binding.iconView;
        nameView = binding.nameView;
        periodView = binding.periodView;
        intervalView = binding.intervalView;
        actionView = binding.actionView;
        numberGrid = binding.numberGrid;
        colorNumberLayout = binding.colorNumberLayout;
        firstColorCard = binding.firstColorCard;
        secondColorCard = binding.secondColorCard;
        colorNumberView = binding.colorNumberView;
    }
}

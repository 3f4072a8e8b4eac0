/*
 * Holds the four views of one record_item row, taken from its RecordItemBinding when the holder is
 * built, so that binding a receipt only sets text and images on fields it already has and never
 * looks views up again.
 */
package com.obrovan.test;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A receipt row of ReceiveRecordAdapter (layout record_item).
 */
public class ReceiveRecordViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarImage;
    public final TextView receiveUserCodeText;
    public final TextView receiveTimeText;
    public final TextView moneyText;

    public ReceiveRecordViewHolder(RecordItemBinding binding) {
        super(binding.getRoot());
        avatarImage = binding.avatarImage;
        receiveUserCodeText = binding.receiveUserCodeText;
        receiveTimeText = binding.receiveTimeText;
        moneyText = binding.moneyText;
    }
}

package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A red packet row of RedPacketChatAdapter (layout dialog_virtual): its text and action button.
 */
public class RedPacketViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentText;
    public final TextView actionButton;

    public RedPacketViewHolder(DialogVirtualBinding binding) {
        super(binding.getRoot());
        contentText = binding.contentText;
        actionButton = binding.actionButton;
    }
}

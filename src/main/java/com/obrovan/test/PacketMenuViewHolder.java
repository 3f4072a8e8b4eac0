package com.obrovan.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A menu entry of RequestItemAdapter (layout item_packet_menu): the row, its icon and label.
 */
public class PacketMenuViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView icon;
    public final TextView label;

    public PacketMenuViewHolder(ItemPacketMenuBinding binding) {
        super(binding.getRoot());
        root = binding.getRoot();
        icon = binding.icon;
        label = binding.label;
    }
}

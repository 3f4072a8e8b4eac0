/*
 * Copies each view reference from an ItemBinding into public fields of a RecyclerView holder, so
 * adapter code can reach the views directly without keeping the binding.
 */
package com.obrovan.test;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout layout;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;
    public TextView amountView;
    public ImageView iconView;
    public TextView statusView;

    public ItemViewHolder2(ItemBinding binding) {
        // The binding root becomes the holder's itemView, as RecyclerView requires.
        super(binding.getRoot());
        layout = binding.layout;
        nameView = binding.nameView;
        timeView = binding.timeView;
        contentView = binding.contentView;
        amountView = binding.amountView;
        iconView = binding.iconView;
        statusView = binding.statusView;
    }
}

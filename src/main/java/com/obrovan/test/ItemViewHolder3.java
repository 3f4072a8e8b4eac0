/*
 * RecyclerView holder built from a CheckItemBinding: the binding root becomes itemView, and its
 * layout, title text and check image are kept in public fields for an adapter to fill.
 */
package com.obrovan.test;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public ConstraintLayout itemLayout;
    public TextView titleView;
    public ImageView checkView;

    public ItemViewHolder3(CheckItemBinding binding) {
        super(binding.getRoot());
        itemLayout = binding.itemLayout;
        titleView = binding.titleText;
        checkView = binding.checkImage;
    }
}

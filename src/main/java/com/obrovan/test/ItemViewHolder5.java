/*
 * Holds a row's ConstraintLayout, icon and title views for a RecyclerView adapter. The views are
 * taken ready-made rather than looked up, and the layout becomes the holder's itemView.
 */
package com.obrovan.test;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public ConstraintLayout itemLayout;
    public ImageView iconView;
    public TextView titleText;

    public ItemViewHolder5(ConstraintLayout itemLayout, ImageView iconView, TextView titleText) {
        super(itemLayout);
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}

package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A text row of a simple list.
 */
public class ListViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public ListViewHolder(TextView itemView) {
        super(itemView);
        textView = itemView;
    }
}

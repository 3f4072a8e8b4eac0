/*
 * RecyclerView holder exposing a title and left and right card views, which the caller passes in
 * already found inside itemView; the fields are public and mutable.
 */
package com.obrovan.test;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public TextView title;
    public CardView cardLeft;
    public CardView cardRight;

    public ItemViewHolder4(View itemView, TextView title, CardView cardLeft, CardView cardRight) {
        super(itemView);
        this.title = title;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
    }
}

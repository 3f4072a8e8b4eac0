/*
 * RecyclerView holder built from an inflated binding: the binding's root becomes the item view,
 * and the holder exposes the binding's title text and nesting grid.
 */
package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.NestingGridView;

public class NestedGridHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public NestingGridView gridView;

    public NestedGridHolder(BindingInflater holder) {
        super(holder.getRoot());

        titleView = holder.titleText;
        gridView = holder.gridView;
    }

}

/*
 * Holds one option row's view and keeps its title and subtitle TextViews from the binding, so an
 * adapter can set them directly.
 */
package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SelectOptionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public SelectOptionViewHolder(SelectOptionBinding binding) {
        super(binding.getRoot());
        titleView = binding.titleText;
        subtitleView = binding.subtitleText;
    }
}

/*
 * RecyclerView holder built from a LabelItemBinding, using the binding's root as the item view and
 * keeping its label text view.
 */
package com.obrovan.test;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LabelViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public LabelViewHolder(LabelItemBinding binding) {
        super(binding.getRoot());

        label = binding.labelText;
    }
}

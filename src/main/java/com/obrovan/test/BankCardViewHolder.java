/*
 * Copies the binding's views into fields once, at construction, so BankCardAdapter can fill a row
 * without looking views up again. The binding's root becomes the holder's itemView.
 */
package com.obrovan.test;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Row of BankCardAdapter: a bound account's icon, name, masked number and selection tick. */
public class BankCardViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView numberView;
    public final ImageView checkView;

    public BankCardViewHolder(@NonNull BankCardBinding binding) {
        super(binding.getRoot());
        itemLayout = binding.itemLayout;
        iconView = binding.iconView;
        nameView = binding.nameView;
        numberView = binding.numberView;
        checkView = binding.checkView;
    }
}

/*
 * Keeps the TextView from a TextItemBinding for reuse.
 */
package com.obrovan.test;

import android.widget.TextView;

public class TextViewHolder {
    public TextView textView;

    public TextViewHolder(TextItemBinding binding) {
        this.textView = binding.textView;
    }
}

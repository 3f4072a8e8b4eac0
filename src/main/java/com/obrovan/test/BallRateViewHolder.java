package com.obrovan.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one BallRateAdapter cell, kept as the row's tag.
 */
public class BallRateViewHolder {
    public final View clickView;
    public final LinearLayout container;
    public final TextView textView;
    public final TextView oddsView;

    public BallRateViewHolder(BallRateItemBinding binding) {
        clickView = binding.clickView;
        container = binding.container;
        textView = binding.textView;
        oddsView = binding.oddsView;
    }
}

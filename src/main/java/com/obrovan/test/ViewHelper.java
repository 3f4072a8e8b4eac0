package com.obrovan.test;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the items of a one-item-per-page horizontal strip: each item as wide as the strip.
 */
public class ViewHelper {

    public void onCreateView(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null && parent.getWidth() > 0) {
            params.width = parent.getWidth();
            itemView.setLayoutParams(params);
        }
    }

    /** Gives every item the same side padding; the count is the strip's (possibly endless) size. */
    public void onBindView(View itemView, int position, int itemCount) {
        itemView.setPadding(8, 0, 8, 0);
    }
}

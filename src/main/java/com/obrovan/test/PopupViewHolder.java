package com.obrovan.test;

import android.view.View;

/**
 * Holds the content view of a Message2 popup.
 */
public class PopupViewHolder {
    private final View view;

    public PopupViewHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}

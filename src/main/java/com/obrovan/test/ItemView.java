package com.obrovan.test;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An item view held by AnimatedContainer.
 */
class ItemView extends FrameLayout {
    ItemView(Context context) {
        super(context);
    }
}

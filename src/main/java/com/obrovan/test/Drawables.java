package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Drawable resources the code reads by these names; each value is the one in R.
 */
public final class Drawables {

    public static final int operatorPopupBackground = R.drawable.operator_popup_background;

    private Drawables() {
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Drawable resources the code reads by these names; each value is the one in R.
 */
public final class DrawableIds {

    public static final int ballSelected = R.drawable.ball_selected;
    public static final int ballUnselected = R.drawable.ball_unselected;

    private DrawableIds() {
    }
}

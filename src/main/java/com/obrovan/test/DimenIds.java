package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Dimension resources the code reads by these names; each value is the one in R.
 */
public final class DimenIds {

    public static final int dividerHeight = R.dimen.dividerHeight;
    public static final int dividerMargin = R.dimen.dividerMargin;
    public static final int divider_height = R.dimen.divider_height;
    public static final int quick_money_spacing = R.dimen.quick_money_spacing;

    private DimenIds() {
    }
}

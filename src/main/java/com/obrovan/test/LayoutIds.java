package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Layout resources the code reads by these names; each value is the one in R.
 */
public final class LayoutIds {

    public static final int lotteryOrder = R.layout.lottery_order;

    private LayoutIds() {
    }
}

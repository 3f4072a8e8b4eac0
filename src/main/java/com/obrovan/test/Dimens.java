package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Dimension resources the code reads by these names; each value is the one in R.
 */
public final class Dimens {

    public static final int dividerMargin = R.dimen.dividerMargin;
    public static final int dividerSize = R.dimen.dividerSize;

    private Dimens() {
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Integer resources the code reads by these names; each value is the one in R.
 */
public final class IntegerRes {

    public static final int defaultThemeId = R.integer.defaultThemeId;

    private IntegerRes() {
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Theme attributes the code resolves by these names; each value is the one in R.
 */
public final class ThemeAttr {

    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorPrimaryAccent = R.attr.colorPrimaryAccent;

    private ThemeAttr() {
    }
}

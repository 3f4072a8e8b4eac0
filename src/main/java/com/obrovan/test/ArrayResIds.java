package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Array resources the code reads by these names; each value is the one in R.
 */
public final class ArrayResIds {

    public static final int TAB_TITLES_DEFAULT = R.array.TAB_TITLES_DEFAULT;
    public static final int TAB_TITLES_STAFF = R.array.TAB_TITLES_STAFF;
    public static final int TAB_TITLES_VIP = R.array.TAB_TITLES_VIP;
    public static final int credit_conversion_tabs = R.array.credit_conversion_tabs;
    public static final int dragon_tabs = R.array.dragon_tabs;

    private ArrayResIds() {
    }
}

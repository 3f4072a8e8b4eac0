package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Default-currency string resources the code reads by these names; each value is the one in R.
 */
public final class DefaultCurrencyRes {

    public static final int actionPrefix = R.string.actionPrefix;
    public static final int cnyName = R.string.cnyName;
    public static final int cnySymbol = R.string.cnySymbol;
    public static final int default_currency = R.string.default_currency;

    private DefaultCurrencyRes() {
    }
}

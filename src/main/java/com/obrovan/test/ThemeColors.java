package com.obrovan.test;

/**
 * AppUtils under the name some screens use (theme colours, keyboard, browser, clipboard).
 */
public final class ThemeColors extends AppUtils {

    private ThemeColors() {
    }
}

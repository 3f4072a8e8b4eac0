package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Style resources the code reads by these names; each value is the one in R.
 */
public final class StyleRes {

    public static final int dialogTheme = R.style.dialogTheme;
    public static final int loading_dialog = R.style.loading_dialog;

    private StyleRes() {
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Layout resources the code reads by these names; each value is the one in R.
 */
public final class Layouts {

    public static final int confirmDialogLayout = R.layout.confirm_dialog_layout;
    public static final int pickerLayout = R.layout.picker_layout;

    private Layouts() {
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * View id resources the code reads by these names; each value is the one in R.
 */
public final class Ids {

    public static final int dialogCancelButton = R.id.dialogCancelButton;
    public static final int dialogConfirmButton = R.id.dialogConfirmButton;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int pickerCancel = R.id.pickerCancel;
    public static final int pickerConfirm = R.id.pickerConfirm;
    public static final int pickerContainer = R.id.pickerContainer;
    public static final int pickerTopBar = R.id.pickerTopBar;

    private Ids() {
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Colour resources the code reads by these names; each value is the one in R.
 */
public final class Colors {

    public static final int colorHighlight = R.color.colorHighlight;
    public static final int colorTextNormal = R.color.colorTextNormal;
    public static final int colorTextSecondary = R.color.colorTextSecondary;
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int pickerAccentColor = R.color.pickerAccentColor;
    public static final int pickerBackgroundColor = R.color.pickerBackgroundColor;
    public static final int pickerContainerBackground = R.color.pickerContainerBackground;
    public static final int pickerTitleColor = R.color.pickerTitleColor;

    private Colors() {
    }
}

/*
 * Re-exports R.color ids under fixed constant names, so callers refer to ColorIds instead of R.
 * The values are resource ids, not colours, and must be resolved through Resources before use. The
 * private constructor keeps the class from being instantiated.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Colour resources the code reads by these names; each value is the one in R.
 */
public final class ColorIds {

    public static final int ballNormalText = R.color.ballNormalText;
    public static final int ballSelectedText = R.color.ballSelectedText;
    public static final int confirm_label = R.color.confirm_label;
    public static final int confirm_spacer = R.color.confirm_spacer;
    public static final int confirm_value = R.color.confirm_value;
    public static final int dividerPhone = R.color.dividerPhone;
    public static final int dividerTablet = R.color.dividerTablet;
    public static final int hint_label = R.color.hint_label;
    public static final int hint_value = R.color.hint_value;
    public static final int listBackgroundPhone = R.color.listBackgroundPhone;
    public static final int lotteryIconPlaceholder = R.color.lotteryIconPlaceholder;
    public static final int searchTextPhone = R.color.searchTextPhone;
    public static final int titleBarPhone = R.color.titleBarPhone;

    private ColorIds() {
    }
}

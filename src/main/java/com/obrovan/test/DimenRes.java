/*
 * Collects dimension resource ids from R.dimen as constants under the names the code uses, so that
 * callers pass DimenRes fields instead of R directly. Nothing here is computed; each field is a
 * copy of the generated id.
 */
package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Dimension resources the code reads by these names; each value is the one in R.
 */
public final class DimenRes {

    public static final int DIVIDER_INSET = R.dimen.DIVIDER_INSET;
    public static final int DIVIDER_SIZE = R.dimen.DIVIDER_SIZE;
    public static final int agreementPrefixSize = R.dimen.agreementPrefixSize;
    public static final int agreementSuffixSize = R.dimen.agreementSuffixSize;
    public static final int chipSpacing = R.dimen.chipSpacing;
    /**
     * Names that differ only in style, such as dividerHeight and divider_height or dividerSize and
     * DIVIDER_SIZE, are separate entries of R.dimen. Changing one resource's value leaves the
     * others as they are.
     */
    public static final int dividerHeight = R.dimen.dividerHeight;
    public static final int dividerMargin = R.dimen.dividerMargin;
    public static final int dividerPadding = R.dimen.dividerPadding;
    public static final int dividerSize = R.dimen.dividerSize;
    public static final int divider_height = R.dimen.divider_height;
    public static final int divider_margin = R.dimen.divider_margin;
    public static final int divider_width = R.dimen.divider_width;
    public static final int grid_divider_size = R.dimen.grid_divider_size;
    public static final int list_divider_size = R.dimen.list_divider_size;
    public static final int suffixTextSize = R.dimen.suffixTextSize;
    public static final int tabIndicatorHeight = R.dimen.tabIndicatorHeight;
    public static final int titleTextSize = R.dimen.titleTextSize;

    /**
     * Private constructor: the class is a holder of constants and is never instantiated.
     */
    private DimenRes() {
    }
}

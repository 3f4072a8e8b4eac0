package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Array resources the code reads by these names; each value is the one in R.
 */
public final class ArrayIds {

    public static final int zodiac_images = R.array.zodiac_images;

    private ArrayIds() {
    }
}

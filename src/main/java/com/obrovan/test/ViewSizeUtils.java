package com.obrovan.test;

/**
 * ViewAnimUtils under the name many screens use (dp conversion and visibility helpers).
 */
public final class ViewSizeUtils extends ViewAnimUtils {

    private ViewSizeUtils() {
    }
}

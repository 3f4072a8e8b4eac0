package com.obrovan.test;

/**
 * TextParseUtils under the name the reset-password dialog uses (same password transform).
 */
public final class Utils extends TextParseUtils {

    private Utils() {
    }
}

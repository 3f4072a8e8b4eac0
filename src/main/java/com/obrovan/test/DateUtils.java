package com.obrovan.test;

import java.util.Date;

/**
 * Formats a time in milliseconds with a pattern.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String format(long millis, String pattern) {
        return DateFormatUtil.format(new Date(millis), pattern);
    }
}

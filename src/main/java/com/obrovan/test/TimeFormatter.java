package com.obrovan.test;

import android.content.Context;

import java.util.Locale;

/**
 * A line's response time for display: under a second in ms ("120ms"), else in seconds ("1.5s").
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(long millis, Context context) {
        if (millis < 1000) {
            return millis + "ms";
        }
        return String.format(Locale.US, "%.1fs", millis / 1000.0);
    }
}

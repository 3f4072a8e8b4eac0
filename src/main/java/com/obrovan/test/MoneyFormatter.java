package com.obrovan.test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Balances shown with exactly 2 decimals ('.' and no grouping, so the text parses back).
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A balance given as text; text that is not a number is returned as it is. */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        try {
            return format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** scale decimals with a BigDecimal rounding mode. */
    public static String format(double value, int scale, int roundingMode) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    public static DecimalFormat getNumberFormat() {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }
}

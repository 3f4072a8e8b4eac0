package com.obrovan.test;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number formatting for amounts and odds. Results use '.' and no grouping, so they can be parsed
 * back with Double.parseDouble.
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    private static BigDecimal decimal(double value) {
        return BigDecimal.valueOf(value);
    }

    private static BigDecimal parse(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String upTo(BigDecimal value, int maxScale) {
        BigDecimal v = value.setScale(maxScale, RoundingMode.HALF_UP).stripTrailingZeros();
        if (v.scale() < 0) {
            v = v.setScale(0, RoundingMode.UNNECESSARY);
        }
        return v.toPlainString();
    }

    /** Up to 2 decimals, trailing zeros dropped: 2.0 gives "2", 1.5 gives "1.5". */
    public static String format(double value) {
        return upTo(decimal(value), 2);
    }

    public static String format(String value) {
        return value == null ? "" : upTo(parse(value), 2);
    }

    /** Exactly scale decimals, rounded half up: (4, 15.384615) gives "15.3846". */
    public static String format(int scale, double value) {
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Exactly scale decimals with a BigDecimal rounding mode: (20.367, 2, ROUND_DOWN) gives "20.36". */
    public static String format(double value, int scale, int roundingMode) {
        return decimal(value).setScale(scale, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    public static String formatScale(double value, int scale, int roundingMode) {
        return format(value, scale, roundingMode);
    }

    public static String formatDecimal(int scale, double value) {
        return format(scale, value);
    }

    public static String formatFixed(int scale, double value) {
        return format(scale, value);
    }

    /** Up to 2 decimals, at least one: 60 gives "60.0", 3.456 gives "3.46". */
    public static String formatAmount(double value) {
        return amount(decimal(value));
    }

    public static String formatAmount(String value) {
        return value == null ? "" : amount(parse(value));
    }

    private static String amount(BigDecimal value) {
        BigDecimal v = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (v.scale() < 1) {
            v = v.setScale(1, RoundingMode.UNNECESSARY);
        }
        return v.toPlainString();
    }

    public static String formatBalance(double value) {
        return formatAmount(value);
    }

    public static String formatBalance(String value) {
        return formatAmount(value);
    }

    /** Exactly 2 decimals. */
    public static String formatMoney(double value) {
        return format(2, value);
    }

    public static String formatMoney(String value) {
        return value == null ? "" : parse(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Odds: up to 3 decimals, trailing zeros dropped. */
    public static String formatOdds(double value) {
        return upTo(decimal(value), 3);
    }

    public static String formatOdds(String value) {
        return value == null ? "" : upTo(parse(value), 3);
    }

    /** An amount given as text, rounded to 2 decimals. */
    public static BigDecimal toAmount(String value) {
        return parse(value).setScale(2, RoundingMode.HALF_UP);
    }

    /** Odds given as text, rounded to 3 decimals. */
    public static BigDecimal toDecimal(String value) {
        return parse(value).setScale(3, RoundingMode.HALF_UP);
    }

    public static double toDouble(String value) {
        return toDecimal(value).doubleValue();
    }

    public static double toOdds(String value) {
        return toDecimal(value).doubleValue();
    }

    /** A plain number format ('.' decimals); callers set digits and grouping. */
    public static NumberFormat newFormat() {
        return NumberFormat.getNumberInstance(Locale.US);
    }

    public static NumberFormat newNumberFormat() {
        return newFormat();
    }

    public static NumberFormat getNumberFormat() {
        return newFormat();
    }
}

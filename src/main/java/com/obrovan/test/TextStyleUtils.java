package com.obrovan.test;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Fits a text view to the length of the text it is about to show: the longer the text, the
 * smaller the font.
 */
public final class TextStyleUtils {
    private TextStyleUtils() {
    }

    public static void apply(TextView view, String text) {
        int length = text != null ? text.length() : 0;
        float sp = length > 12 ? 12f : length > 8 ? 14f : 16f;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** A balance text: the longer the amount, the smaller the font. */
    public static void applyMoneyStyle(TextView view, String amount) {
        apply(view, amount);
    }

    public static void applyNameStyle(TextView view, String name) {
        apply(view, name);
    }

    public static void applyStyle(TextView view, String name) {
        apply(view, name);
    }
}

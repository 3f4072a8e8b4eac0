package com.obrovan.test;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Joins text pieces into one styled text. Each TextItem gives its text, a colour and optionally
 * a text size (dimen resource); 0 leaves the default.
 */
public final class SpannableBuilder {

    private SpannableBuilder() {
    }

    /** Colours are colour resource ids, or colour values (told apart by the id's package byte). */
    public static SpannableStringBuilder build(List<TextItem> items, Context context) {
        return join(items, context, true);
    }

    public static SpannableStringBuilder buildFromColorRes(List<TextItem> items, Context context) {
        return join(items, context, true);
    }

    /** Colours are colour values (ARGB ints). */
    public static SpannableStringBuilder buildFromColors(List<TextItem> items, Context context) {
        return join(items, context, false);
    }

    private static SpannableStringBuilder join(List<TextItem> items, Context context, boolean colorIsRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (items == null) {
            return builder;
        }
        for (TextItem item : items) {
            String text = item.getStr() == null ? "" : item.getStr();
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (end == start) {
                continue;
            }
            int color = item.getTextColorId();
            if (color != 0) {
                // callers of build hand over resource ids or (AddExtensionActivity) colour values
                boolean isRes = colorIsRes && (color >>> 24) >= 0x01 && (color >>> 24) <= 0x7f;
                int value = isRes ? ContextCompat.getColor(context, color) : color;
                builder.setSpan(new ForegroundColorSpan(value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (item.getTextSizeId() != 0) {
                int px = context.getResources().getDimensionPixelSize(item.getTextSizeId());
                builder.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}

package com.obrovan.test;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Drops typed characters that match a pattern (by default punctuation and symbols). */
public class SpecialCharInputFilter implements InputFilter {
    private static final String DEFAULT_PATTERN = "[\\p{Punct}\\p{S}！＠＃￥％…＆＊（）—＋【】｛｝｜；：‘’“”，。、《》？]";

    private final Pattern pattern;

    public SpecialCharInputFilter() {
        this(DEFAULT_PATTERN);
    }

    public SpecialCharInputFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            String ch = String.valueOf(source.charAt(i));
            if (pattern.matcher(ch).matches()) {
                changed = true;
            } else {
                kept.append(ch);
            }
        }
        return changed ? kept.toString() : null;
    }
}

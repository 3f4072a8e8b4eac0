package com.obrovan.test;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Drops the typed characters that match the pattern (the characters a field does not accept). */
public class RegexInputFilter implements InputFilter {
    private final Pattern pattern;

    public RegexInputFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String kept = pattern.matcher(typed).replaceAll("");
        return kept.equals(typed) ? null : kept;
    }
}

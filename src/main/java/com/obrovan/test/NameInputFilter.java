package com.obrovan.test;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Keeps only what a person's or bank's name holds: letters (any script), spaces, dots, apostrophes and hyphens. */
public class NameInputFilter implements InputFilter {
    private final Pattern blocked;

    public NameInputFilter() {
        this(null);
    }

    /** Also drops the characters matching blockedRegex. */
    public NameInputFilter(String blockedRegex) {
        blocked = blockedRegex == null ? null : Pattern.compile(blockedRegex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (blocked != null && blocked.matcher(String.valueOf(c)).matches()) {
                continue;
            }
            if (Character.isLetter(c) || c == ' ' || c == '.' || c == '\'' || c == '-' || c == '\u00b7' || c == '\u2022') {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept;
    }
}

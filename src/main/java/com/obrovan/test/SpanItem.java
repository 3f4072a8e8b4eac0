package com.obrovan.test;

import android.text.SpannableStringBuilder;

/**
 * A long-dragon text and its run length; items order by the run length.
 */
public class SpanItem implements Comparable<SpanItem> {
    private SpannableStringBuilder spannableStringBuilder;
    private int count;

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int compareTo(SpanItem other) {
        return Integer.compare(count, other.count);
    }
}

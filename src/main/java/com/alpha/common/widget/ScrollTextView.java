package com.alpha.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls sideways (the platform marquee) while started.
 */
public class ScrollTextView extends AppCompatTextView {
    private boolean scrolling;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        scrolling = true;
        setSelected(true);
    }

    public void stopScroll() {
        scrolling = false;
        setSelected(false);
    }

    public void startMarquee() {
        startScroll();
    }

    public void stopMarquee() {
        stopScroll();
    }

    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public boolean isFocused() {
        // The platform marquee only runs on a focused view; while started it counts as focused.
        return scrolling || super.isFocused();
    }
}

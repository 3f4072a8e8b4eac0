package com.obrovan.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An entry picture floating at the screen's edge. While the page scrolls it moves half of itself
 * out of sight, and comes back once scrolling has stopped for a moment.
 */
public class FloatingEntryView extends AppCompatImageView {
    private final Runnable showAgain = () -> animate().translationX(0).setDuration(200).start();

    public FloatingEntryView(Context context) {
        super(context);
    }

    public FloatingEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideToSide() {
        animate().translationX(getWidth() / 2f).setDuration(200).start();
    }

    public void onContentScroll() {
        hideToSide();
        removeCallbacks(showAgain);
        postDelayed(showAgain, 1000);
    }
}

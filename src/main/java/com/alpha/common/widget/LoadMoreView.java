/*
 * Footer built entirely in code: a small platform spinner followed by the loading string from
 * resources, centred on one horizontal line.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alpha.tg0519.R;

/**
 * List footer showing a small spinner and a "loading" line.
 */
public class LoadMoreView extends LinearLayout {

    public LoadMoreView(Context context) {
        // Passes null attributes so that both constructors build the same two children.
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText(R.string.load_more_text);
        addView(text);
    }
}

/*
 * A text view whose playSwitchAnimation makes its current text rise into place while fading in.
 */
package com.obrovan.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line notice that slides its next text in from below. */
public class NoticeSwitchTextView extends AppCompatTextView {

    public NoticeSwitchTextView(Context context) {
        super(context);
    }

    public NoticeSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playSwitchAnimation() {
        AnimationSet set = new AnimationSet(true);
        // The text starts one view height below its place, or 40 pixels while the view has no
        // height yet, and ends at its normal position.
        set.addAnimation(new TranslateAnimation(0, 0, getHeight() > 0 ? getHeight() : 40, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // The slide and the fade share this 300 ms duration and, through the true flag, one
        // interpolator.
        set.setDuration(300);
        startAnimation(set);
    }
}

package com.obrovan.test;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * A container that animates its item views out; when a removal animation ends the view is removed
 * and the listener told its key. animating is true while a removal runs.
 */
class AnimatedContainer extends FrameLayout {
    OnRemovedListener listener;
    boolean animating;

    AnimatedContainer(Context context) {
        super(context);
    }

    interface OnRemovedListener {
        void onRemoved(String key);
    }

    /** Reacts only to the end of an animation. */
    abstract class AnimationEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}

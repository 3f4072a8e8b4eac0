/*
 * When the animation finishes, removes the item view from its container, reports the key to the
 * container's listener, and then clears the animating flag.
 */
package com.obrovan.test;

import android.view.animation.Animation;

class RemoveViewOnAnimationEnd extends AnimatedContainer.AnimationEndListener {
    final AnimatedContainer container;
    final ItemView view;
    final String key;

    RemoveViewOnAnimationEnd(AnimatedContainer container, ItemView view, String key) {
        // The superclass is an inner class of AnimatedContainer, so it needs this qualified
        // constructor call.
        container.super();
        this.container = container;
        this.view = view;
        this.key = key;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeView(view);
        container.listener.onRemoved(key);
        container.animating = false;
    }
}

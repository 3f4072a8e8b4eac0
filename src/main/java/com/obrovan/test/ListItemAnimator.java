/*
 * Forwards RecyclerView's add-animation start and end to a single Animation.AnimationListener,
 * passing null for the Animation argument because no view Animation is involved.
 */
package com.obrovan.test;

import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/** Item animator of the game list; tells a listener when its add animations start and end. */
public class ListItemAnimator extends DefaultItemAnimator {
    private Animation.AnimationListener animationListener;

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Runs once per added item, so adding three items gives three start and three end calls.
     */
    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        if (animationListener != null) animationListener.onAnimationStart(null);
    }

    @Override
    public void onAddFinished(@NonNull RecyclerView.ViewHolder item) {
        if (animationListener != null) animationListener.onAnimationEnd(null);
    }
}

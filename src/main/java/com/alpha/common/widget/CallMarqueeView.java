/*
 * A ViewFlipper that shows each item of a MarqueeFactory's data as one child view. It switches
 * every 3 seconds with a half-second slide up: the new view enters from one view height below
 * while the old one leaves upward. setMarqueeFactory builds the children from the factory's
 * current data, so setData must come first, and it stops any flipping without starting it again.
 * When showNext would move past the last child, it stops flipping and calls onMarqueeFinished
 * instead of wrapping around.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical marquee: flips through the views its MarqueeFactory makes, one per item, sliding each
 * in from below. After the last item it stops and tells the MarqueeFlippingListener.
 */
public class CallMarqueeView extends ViewFlipper {
    private MarqueeFlippingListener marqueeFlippingListener;

    public interface MarqueeFlippingListener {
        void onMarqueeFinished();
    }

    /**
     * Turns each data item into the view shown for it.
     */
    public abstract static class MarqueeFactory<E> {
        protected final Context context;
        /**
         * The factory keeps its own list of the items: setData replaces the contents, and a null
         * list leaves it empty.
         */
        private final List<E> data = new ArrayList<>();

        public MarqueeFactory(Context context) {
            this.context = context;
        }

        public void setData(List<E> items) {
            data.clear();
            if (items != null) data.addAll(items);
        }

        public List<E> getData() {
            return data;
        }

        protected abstract View createView(E item);
    }

    public CallMarqueeView(Context context) {
        this(context, null);
    }

    public CallMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeFlippingListener(MarqueeFlippingListener listener) {
        this.marqueeFlippingListener = listener;
    }

    public <E> void setMarqueeFactory(MarqueeFactory<E> factory) {
        stopFlipping();
        removeAllViews();
        // Children are made in data order; empty data leaves the flipper with no children.
        for (E item : factory.getData()) {
            addView(factory.createView(item));
        }
    }

    @Override
    public void showNext() {
        // On the last child, for example child 2 of 3, there is no wrap back to child 0. With no
        // children the check 0 >= -1 also ends at once.
        if (getDisplayedChild() >= getChildCount() - 1) {
            stopFlipping();
            if (marqueeFlippingListener != null) marqueeFlippingListener.onMarqueeFinished();
            return;
        }
        super.showNext();
    }
}

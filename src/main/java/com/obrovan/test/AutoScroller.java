/*
 * Moves a RecyclerView forward one position at a time on a main-thread Handler. start posts the
 * step runnable, each step smooth-scrolls to the next index and reposts itself after interval ms,
 * and stop clears the flag and removes what is pending. attach must come before a step can scroll
 * anything.
 */
package com.obrovan.test;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a horizontal list one item further every interval while started.
 */
public class AutoScroller {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private float speed = 1.0F;
    private int interval = 5000;
    /**
     * Grows by one on each step; start and stop leave it as it is.
     */
    private int currentPosition;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // A missing list, a missing adapter or an empty adapter ends the chain without a
            // repost until start is called again.
            if (!running || recyclerView == null || recyclerView.getAdapter() == null
                    || recyclerView.getAdapter().getItemCount() == 0) {
                return;
            }
            currentPosition++;
            recyclerView.smoothScrollToPosition(currentPosition);
            handler.postDelayed(this, interval);
        }
    };

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setInterval(int interval) {
        // Clamped to at least 1 ms, so zero or a negative value still gives a delay.
        this.interval = Math.max(1, interval);
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Starts (or restarts) scrolling; the first step comes after delay ms, at once when immediately. */
    public void start(int delay, boolean immediately) {
        running = true;
        // Removing first keeps a restart from running two step chains side by side.
        handler.removeCallbacks(step);
        handler.postDelayed(step, immediately ? 0 : delay);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(step);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}

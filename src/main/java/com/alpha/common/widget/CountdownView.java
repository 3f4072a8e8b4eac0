package com.alpha.common.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text that counts a time down as HH:MM:SS, once a second, and tells its listener at zero.
 */
public class CountdownView extends AppCompatTextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private long endAt;
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;
    private final Runnable tick = this::tick;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    /** Starts counting down from millis; zero or less shows 00:00:00 and ends at once. */
    public void start(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + Math.max(0L, millis);
        running = true;
        tick();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    /** Milliseconds left, 0 once ended or never started. */
    public long getRemainTime() {
        return running ? Math.max(0L, endAt - SystemClock.elapsedRealtime()) : 0L;
    }

    private void tick() {
        long left = Math.max(0L, endAt - SystemClock.elapsedRealtime());
        long s = (left + 999) / 1000;
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
        if (left <= 0) {
            running = false;
            if (onCountdownEndListener != null) {
                onCountdownEndListener.onEnd(this);
            }
        } else {
            postDelayed(tick, Math.min(1000L, left));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

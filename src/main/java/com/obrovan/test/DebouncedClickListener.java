/*
 * Click listener for the two buttons of a ButtonPair. It forwards a tap to the pair's listener and
 * blocks repeat taps for a short time.
 */
package com.obrovan.test;

import android.view.View;

class DebouncedClickListener implements View.OnClickListener {
    final ButtonPair pair;

    DebouncedClickListener(ButtonPair pair) {
        this.pair = pair;
    }

    @Override
    public void onClick(View view) {
        ButtonPair.Listener listener = pair.listener;
        if (listener != null) {
            // The view is disabled before dispatch, and ReenableRunnable enables it again after
            // 256 ms. When there is no listener, nothing is disabled.
            view.setEnabled(false);
            ButtonPair.handler.postDelayed(new ReenableRunnable(this, view), 256L);
            if (view == pair.first) {
                listener.onFirstClick(pair);
            } else if (view == pair.second) {
                listener.onSecondClick(pair);
            }
        }
    }
}

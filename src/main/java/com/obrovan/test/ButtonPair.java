package com.obrovan.test;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Two buttons (first, second) that report their clicks to one listener through
 * DebouncedClickListener.
 */
class ButtonPair {
    static final Handler handler = new Handler(Looper.getMainLooper());

    View first;
    View second;
    Listener listener;

    interface Listener {
        void onFirstClick(ButtonPair pair);

        void onSecondClick(ButtonPair pair);
    }
}

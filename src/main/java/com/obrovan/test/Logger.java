/*
 * Sends messages under one TAG, log at debug level and error at error level; String.valueOf turns
 * a null message into the text null.
 */
package com.obrovan.test;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class Logger {

    private static final String TAG = "tg0519";

    protected Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

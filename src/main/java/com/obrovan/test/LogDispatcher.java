package com.obrovan.test;

import android.util.Log;

/**
 * Writes HiLogger's levels (3 info, 4 debug, 5 analytics, 6 error) to the Android log; levels below
 * minLevel are not loggable.
 */
public class LogDispatcher {
    private final int minLevel;

    public LogDispatcher() {
        this(3);
    }

    public LogDispatcher(int minLevel) {
        this.minLevel = minLevel;
    }

    public boolean isLoggable(int level) {
        return level >= minLevel;
    }

    public void log(int level, String tag, String msg) {
        if (!isLoggable(level) || msg == null) {
            return;
        }
        int priority = level == 6 ? Log.ERROR : level == 4 ? Log.DEBUG : Log.INFO;
        Log.println(priority, tag, msg);
    }
}

package com.obrovan.test;

/**
 * Whether the app has at least one started screen. ActivityHolder keeps the count as activities
 * start and stop; ChatMessageReceiver reads it to decide between opening the main screen and
 * bringing the app up.
 */
public final class AppStatus {
    private static int startedActivities;

    private AppStatus() {
    }

    /** A new process (Application) has no started screens yet. */
    static synchronized void reset() {
        startedActivities = 0;
    }

    static synchronized void onActivityStarted() {
        startedActivities++;
    }

    static synchronized void onActivityStopped() {
        if (startedActivities > 0) startedActivities--;
    }

    public static synchronized boolean isRunning() {
        return startedActivities > 0;
    }
}

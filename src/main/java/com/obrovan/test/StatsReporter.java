package com.obrovan.test;

import android.content.Context;

/**
 * Stand-in for the SDK's statistics upload: events are written to the log only.
 */
final class StatsReporter {
    private StatsReporter() {
    }

    static void report(Context context, String category, String event, String value) {
        Logger.log("stats " + category + "/" + event + "=" + value);
    }
}

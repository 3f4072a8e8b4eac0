/*
 * Static facade that sends tagged messages to one shared LogDispatcher at fixed levels: info 3,
 * debug 4, analytics 5 and error 6. The format variants ask isLoggable first, so String.format
 * runs only when that level is enabled.
 */
package com.obrovan.test;

public abstract class HiLogger {

    private static final int LEVEL_INFO = 3;

    private static final int LEVEL_DEBUG = 4;

    private static final int LEVEL_ANALYTICS = 5;

    private static final int LEVEL_ERROR = 6;

    private static LogDispatcher logger = new LogDispatcher();

    public static void info(String tag, String msg) {
        logger.log(LEVEL_INFO, tag, msg);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        // A null format is dropped silently. Arguments that don't fit the format make
        // String.format throw.
        if (isDebugEnabled() && format != null) {
            debug(tag, String.format(format, args));
        }
    }

    public static boolean isDebugEnabled() {
        return logger.isLoggable(LEVEL_DEBUG);
    }

    public static void debug(String tag, String msg) {
        logger.log(LEVEL_DEBUG, tag, msg);
    }

    public static void analyticsFormat(String eventId, String formatParams, Object... args) {
        if (isAnalyticsEnabled() && formatParams != null) {
            String msg = String.format(formatParams, args);
            // For example, eventId "login" is logged under the tag "HiAnalytics_login". Calling
            // analytics directly adds no prefix.
            analytics("HiAnalytics_" + eventId, msg);
        }
    }

    public static boolean isAnalyticsEnabled() {
        return logger.isLoggable(LEVEL_ANALYTICS);
    }

    public static void analytics(String eventId, String msg) {
        logger.log(LEVEL_ANALYTICS, eventId, msg);
    }

    public static void error(String tag, String msg) {
        logger.log(LEVEL_ERROR, tag, msg);
    }
}

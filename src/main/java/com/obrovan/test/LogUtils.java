package com.obrovan.test;

/**
 * Logger under the name some classes use.
 */
public final class LogUtils extends Logger {

    private LogUtils() {
    }

    public static void logError(Throwable throwable) {
        error(String.valueOf(throwable));
    }
}

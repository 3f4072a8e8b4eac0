package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current page error (set by ConfigWebViewClient) and the errors recorded so far.
 */
final class ErrorRecorder {
    static volatile String current;
    private static final List<String> recorded = new ArrayList<>();

    private ErrorRecorder() {
    }

    static String currentError() {
        return current;
    }

    static synchronized void record(String error) {
        if (error != null) {
            recorded.add(error);
        }
    }
}

/*
 * Each method returns a fresh map from RequestParams.build, the stored session laid over the guest
 * headers; the three differ only in name.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.Map;

/** The betting screens' name for RequestParams' session headers. */
public final class RequestHeaders {

    private RequestHeaders() {
    }

    public static Map<String, String> forBetting(Context context) {
        return RequestParams.build(context);
    }

    public static Map<String, String> forPeriod(Context context) {
        return RequestParams.build(context);
    }

    public static Map<String, String> forPlay(Context context) {
        return RequestParams.build(context);
    }
}

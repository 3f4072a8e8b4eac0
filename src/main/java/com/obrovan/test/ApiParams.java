package com.obrovan.test;

import android.content.Context;

import java.util.Map;

/** The home list's name for RequestParams' session headers. */
public final class ApiParams {

    private ApiParams() {
    }

    public static Map<String, String> build(Context context) {
        return RequestParams.build(context);
    }
}

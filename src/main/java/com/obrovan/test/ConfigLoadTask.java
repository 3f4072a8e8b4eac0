/*
 * Wraps one ConfigReader.read call, with fixed source, context and parameters, as a Callable. call
 * returns the String result and lets any exception pass through.
 */
package com.obrovan.test;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class ConfigLoadTask implements Callable {

    final ConfigSource request;
    final Context context;
    final HashMap params;

    ConfigLoadTask(ConfigSource request, Context context, HashMap params) {
        this.request = request;
        this.context = context;
        this.params = params;
    }

    public String loadConfig() throws Exception {
        return ConfigReader.read(request, context, params);
    }

    @Override
    public Object call() throws Exception {
        return loadConfig();
    }
}

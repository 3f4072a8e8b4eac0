/*
 * Background job that loads config data through a new ConfigLoader and hands its result, then a
 * ConfigSource snapshot, to the listener in that order.
 */
package com.obrovan.test;

import android.content.Context;

class DataLoadTask implements Runnable {
    final ResultListener listener;
    final ConfigSource requestParams;
    final Context context;

    DataLoadTask(ResultListener listener, ConfigSource requestParams, Context context) {
        this.listener = listener;
        this.requestParams = requestParams;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            ConfigLoader dataLoader = new ConfigLoader();
            ConfigData data = dataLoader.load(requestParams, context);
            // A null load result skips both callbacks; any Throwable, including one thrown by the
            // listener, is only logged and the run ends.
            if (data != null) {
                listener.onResult(data.getResult());
                listener.onSourceUpdated(ConfigSource.snapshot());
            }
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
    }
}

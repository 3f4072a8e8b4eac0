package com.alpha.common;

import android.app.Application;

import com.obrovan.test.ActivityHolder;
import com.obrovan.test.ApiClient;

/**
 * The app's Application: tracks the screens (ActivityHolder, which also keeps AppStatus) and gives
 * the API client the context its server setting is read from.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityHolder.getInstance().register(this);
        ApiClient.init(this);
    }
}

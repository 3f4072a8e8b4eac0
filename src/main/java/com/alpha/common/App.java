package com.alpha.common;

import android.app.Application;

import com.obrovan.test.ActivityHolder;
import com.obrovan.test.ApiClient;
import com.obrovan.test.VivoPushManager;

/**
 * The app's Application: tracks the screens (ActivityHolder, which also keeps AppStatus), gives
 * the API client the context its server setting is read from and starts push (its preferences).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityHolder.getInstance().register(this);
        ApiClient.init(this);
        VivoPushManager.getInstance().initialize(this);
    }
}

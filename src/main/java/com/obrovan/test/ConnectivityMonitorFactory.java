/*
 * Builds a connectivity monitor for a listener. It returns the real ConnectivityMonitorImpl only
 * when the app holds the ACCESS_NETWORK_STATE permission, and a NoopConnectivityMonitor otherwise.
 * The permission is checked on every build call, so a monitor that was already returned does not
 * change if the permission is granted later.
 */
package com.obrovan.test;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements ConnectivityMonitorProvider {

    private static final String TAG = "ConnectivityMonitor";
    private static final String PERMISSION = "android.permission.ACCESS_NETWORK_STATE";

    @Override
    @NonNull
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.Listener listener) {
        boolean isConnectedPermissionGranted = ContextCompat.checkSelfPermission(context, PERMISSION)
                == PackageManager.PERMISSION_GRANTED;
        // The outcome is logged only when debug logging is enabled for this tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, isConnectedPermissionGranted
                    ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                    : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return isConnectedPermissionGranted
                ? new ConnectivityMonitorImpl(context, listener)
                : new NoopConnectivityMonitor();
    }
}

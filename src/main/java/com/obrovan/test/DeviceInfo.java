/*
 * Static holder for a Context and TelephonyManager; init must run before the getters can return
 * device data.
 */
package com.obrovan.test;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class DeviceInfo {

    private static Context context;
    private static TelephonyManager telephony;

    public static String getNetworkOperator() {
        // Returns null until init has run.
        return telephony != null ? telephony.getNetworkOperator() : null;
    }

    public static void init(Context context) {
        DeviceInfo.context = context;
        DeviceInfo.telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns the telephony device id only when READ_PHONE_STATE is granted; a missing context, a
     * denied permission, a null result or any exception gives UNKNOWN.
     */
    public static String getDeviceId() {
        String deviceId = null;
        try {
            if (context != null && context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                if (telephony != null) {
                    deviceId = telephony.getDeviceId();
                }
            }
        } catch (Exception e) {

        }
        if (deviceId == null) {
            deviceId = "UNKNOWN";
        }
        return deviceId;
    }


}

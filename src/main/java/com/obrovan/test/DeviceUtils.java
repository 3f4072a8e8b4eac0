package com.obrovan.test;

import android.content.Context;

import com.alpha.tg0519.R;

/** Build switches read by the withdraw page. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether this build is a restricted one (bool pay_restricted_device). */
    public static boolean isRestrictedDevice(Context context) {
        return context.getResources().getBoolean(R.bool.pay_restricted_device);
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Icon resources the code reads by these names; each value is the one in R.
 */
public final class IconResIds {

    public static final int notificationIcon = R.drawable.notification_icon;

    private IconResIds() {
    }
}

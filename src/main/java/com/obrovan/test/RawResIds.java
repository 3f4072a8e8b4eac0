package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Raw resources the code reads by these names; each value is the one in R.
 */
public final class RawResIds {

    public static final int notificationSound = R.raw.notification_sound;

    private RawResIds() {
    }
}

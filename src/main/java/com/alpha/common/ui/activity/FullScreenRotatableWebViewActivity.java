package com.alpha.common.ui.activity;

import android.content.pm.ActivityInfo;

/** A game page over the whole screen that turns with the device. */
public class FullScreenRotatableWebViewActivity extends FullScreenWebViewActivity {
    @Override
    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }
}

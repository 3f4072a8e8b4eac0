package com.alpha.common.ui.activity;

import android.content.pm.ActivityInfo;

/** A game page over the whole screen, in portrait. */
public class FullVerticalScreenWebViewActivity extends FullScreenWebViewActivity {
    @Override
    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}

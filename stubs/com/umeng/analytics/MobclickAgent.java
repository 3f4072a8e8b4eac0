/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the real SDK counts page
 * visits and sends them to Umeng's servers. This stand-in keeps only the calls the app makes
 * and records nothing and sends nothing; each call is a no-op.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

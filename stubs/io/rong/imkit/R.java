/*
 * Stand-in for RongCloud IMKit's resource class (io.rong.imkit.R): the SDK is not available, so
 * the resources the app reads through it point at resources that exist here: the app's own
 * title id, and the framework's transparent colour.
 */
package io.rong.imkit;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int tv_title = com.alpha.tg0519.R.id.tv_title;

        private id() {
        }
    }

    public static final class color {
        public static final int transparent = android.R.color.transparent;

        private color() {
        }
    }
}

package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * String resources the code reads by these names; each value is the one in R.
 */
public final class AppStrings {

    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int go_to_settings = R.string.go_to_settings;
    public static final int login_expired = R.string.login_expired;
    public static final int login_required = R.string.login_required;
    public static final int network_unavailable_message = R.string.network_unavailable_message;
    public static final int network_unavailable_title = R.string.network_unavailable_title;
    public static final int server_switched = R.string.server_switched;

    private AppStrings() {
    }
}

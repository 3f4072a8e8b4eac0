package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Drawable resources the code reads by these names; each value is the one in R.
 */
public final class DrawableRes {

    public static final int bg_send_code_disabled = R.drawable.bg_send_code_disabled;
    public static final int bg_send_code_enabled = R.drawable.bg_send_code_enabled;
    public static final int bg_submit_disabled = R.drawable.bg_submit_disabled;
    public static final int bg_submit_enabled = R.drawable.bg_submit_enabled;
    public static final int btnCountdown = R.drawable.btn_countdown;
    public static final int btnDisabled = R.drawable.btn_disabled;
    public static final int btnEnabled = R.drawable.btn_enabled;
    public static final int buttonDisabledBackground = R.drawable.button_disabled_background;
    public static final int buttonEnabledBackground = R.drawable.button_enabled_background;
    public static final int grayButtonBackground = R.drawable.gray_button_background;
    public static final int popupBackground = R.drawable.popup_background;
    public static final int statusGreen = R.drawable.status_green;
    public static final int statusRed = R.drawable.status_red;

    private DrawableRes() {
    }
}

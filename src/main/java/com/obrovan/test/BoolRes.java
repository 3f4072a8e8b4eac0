package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Boolean resources the code reads by these names; each value is the one in R.
 */
public final class BoolRes {

    public static final int is_vx_default = R.bool.is_vx_default;
    public static final int openUrlInApp = R.bool.openUrlInApp;
    public static final int version_switch_enabled = R.bool.version_switch_enabled;

    private BoolRes() {
    }
}

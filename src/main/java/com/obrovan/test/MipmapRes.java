package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Icon resources the code reads by these names; each value is the one in R.
 */
public final class MipmapRes {

    public static final int ic_banker_more = R.drawable.ic_banker_more;
    public static final int ic_banker_detail = R.drawable.ic_banker_detail;

    private MipmapRes() {
    }
}

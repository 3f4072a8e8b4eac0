package com.obrovan.test;

import com.alpha.tg0519.R;

/**
 * Layout resources the code reads by these names; each value is the one in R.
 */
public final class LayoutRes {

    public static final int bettingLoadMore = R.layout.betting_load_more;
    public static final int dialog_progress_loading = R.layout.dialog_progress_loading;
    public static final int textItem = R.layout.text_item;

    private LayoutRes() {
    }
}

package com.obrovan.test;

import android.os.Bundle;

/** Loads the account's money flow page by page with the drawer's filter. */
public interface AccountDetailPresenter {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void loadTradeRecords(int page, int pageSize, boolean loadMore, TradeQuery query);
}

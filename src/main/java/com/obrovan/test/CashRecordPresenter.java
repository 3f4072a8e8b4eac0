package com.obrovan.test;

import android.os.Bundle;

/** Loads the withdrawal records page by page with the drawer's filter. */
public interface CashRecordPresenter {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void loadRecords(int page, int pageSize, boolean append, CashQuery query);
}

package com.obrovan.test;

import android.os.Bundle;

/** Loads borrow and repay records page by page (pages count from 0). */
public interface RecordPresenter {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void loadBorrowRecords(int page, int pageSize, boolean append);

    void loadReturnRecords(int page, int pageSize, boolean append);

    void onDestroy();
}

package com.obrovan.test;

/**
 * Loads pages of the user's credit transfers.
 */
public interface CreditConversionRecordPresenter {
    void loadRecords(int page, int pageSize, boolean isLoadMore);

    void onDestroy();
}

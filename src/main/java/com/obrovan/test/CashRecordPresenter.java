package com.obrovan.test;

/** Loads the withdrawal records page by page with the drawer's filter. */
public interface CashRecordPresenter extends BasePresenter {
    void loadRecords(int page, int pageSize, boolean append, CashQuery query);
}

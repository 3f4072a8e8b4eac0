package com.obrovan.test;

import java.util.List;

/** Money flow list: a page of records with the total; loadMore adds it after the shown ones. */
public interface AccountDetailView {
    void onDataLoaded(int totalCount, List<TradeRecord> dataList, boolean loadMore);
}

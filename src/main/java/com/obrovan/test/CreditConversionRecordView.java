package com.obrovan.test;

import java.util.List;

/**
 * A list of credit transfers, filled page by page.
 */
public interface CreditConversionRecordView {
    void showEmptyState();

    void onDataLoaded(int totalSize, List<TransferRecord> records, boolean isLoadMore);
}

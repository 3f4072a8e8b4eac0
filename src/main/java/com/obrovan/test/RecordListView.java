package com.obrovan.test;

import com.alpha.origin.entity.borrow.BorrowRecordResult;

import java.util.List;

/** Borrow or repay record list. */
public interface RecordListView {
    /** A page came back: the total, its records, and whether it follows the shown ones. */
    void onRecordsLoaded(int total, List<BorrowRecordResult.RecordItem> records, boolean append);

    /** The whole list as it is now (the server answered with code), replacing what is shown. */
    void onRecordsReceived(List<BorrowRecordResult.RecordItem> records, int total, int code, boolean append);

    /** A request ended without records: show the empty state if nothing is listed. */
    void updateEmptyState();
}

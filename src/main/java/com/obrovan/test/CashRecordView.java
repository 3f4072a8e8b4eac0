package com.obrovan.test;

import com.alpha.origin.entity.homepage.CashRecord;

import java.util.List;

/** Withdrawal record list: a page of records with the total; append adds it after the shown ones. */
public interface CashRecordView {
    void onRecordsLoaded(int total, List<CashRecord> records, boolean append);
}

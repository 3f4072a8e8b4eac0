package com.obrovan.test;

import com.alpha.origin.entity.homepage.RechargeRecord;

import java.util.List;

/** Deposit record list: a page of records with the total; isRefresh replaces the list. */
public interface RechargeView {
    void setRechargeList(int total, List<RechargeRecord> records, boolean isRefresh);
}

package com.obrovan.test;

import com.alpha.origin.entity.homepage.CashRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply data of /api/v2/user/queryTakeFeeList (ApiService2); the total count and one page of withdrawal records. */
public class TakeFeeListResult {
    private int total;
    @SerializedName("list")
    private List<CashRecord> takeFeeList;

    public int getTotal() {
        return total;
    }

    public List<CashRecord> getTakeFeeList() {
        return takeFeeList;
    }
}

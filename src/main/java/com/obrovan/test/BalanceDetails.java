package com.obrovan.test;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply data of /api/v2/user/queryBalanceDetailList (ApiService2); the total count and one page of the money flow. */
public class BalanceDetails {
    private int total;
    @SerializedName("list")
    private List<TradeRecord> balanceList;

    public int getTotal() {
        return total;
    }

    public List<TradeRecord> getBalanceList() {
        return balanceList;
    }
}

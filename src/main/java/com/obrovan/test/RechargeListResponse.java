package com.obrovan.test;

import com.alpha.origin.entity.homepage.RechargeRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of user/queryRechargeList: the total count and one page of deposit records. */
public class RechargeListResponse {
    private int total;
    @SerializedName("list")
    private List<RechargeRecord> rechargeList;

    public int getTotal() {
        return total;
    }

    public List<RechargeRecord> getRechargeList() {
        return rechargeList;
    }
}

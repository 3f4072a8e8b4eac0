package com.obrovan.test;

import java.util.List;

/** Reply data of /api/v2/betting/queryBettingInfoList (ApiService2): the user's bets. */
public class BettingInfoList {
    private List<BettingInfo> list;

    public List<BettingInfo> getList() {
        return list;
    }

    public void setList(List<BettingInfo> list) {
        this.list = list;
    }
}

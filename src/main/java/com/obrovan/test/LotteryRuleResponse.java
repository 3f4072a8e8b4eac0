package com.obrovan.test;

import java.util.List;

/** Reply data of /api/v2/lottery/queryLotteryTypeRuleList (ApiService2): the play rules of every lottery type. */
public class LotteryRuleResponse {
    private List<GameRule> lotteryTypeRuleList;

    public List<GameRule> getLotteryTypeRuleList() {
        return lotteryTypeRuleList;
    }

    public void setLotteryTypeRuleList(List<GameRule> lotteryTypeRuleList) {
        this.lotteryTypeRuleList = lotteryTypeRuleList;
    }
}

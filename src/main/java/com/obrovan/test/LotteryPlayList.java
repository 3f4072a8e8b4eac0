package com.obrovan.test;

import java.util.List;

/** Reply data of /api/v2/lottery/queryLotteryPlayList (ApiService2): the lottery types with their plays. */
public class LotteryPlayList {
    private List<LotteryTypeBean> lotteryTypeList;

    public List<LotteryTypeBean> getLotteryTypeList() {
        return lotteryTypeList;
    }

    public void setLotteryTypeList(List<LotteryTypeBean> lotteryTypeList) {
        this.lotteryTypeList = lotteryTypeList;
    }
}

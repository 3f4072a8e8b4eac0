package com.obrovan.test;

import com.alpha.origin.entity.lottery.LotteryItem;
import java.util.List;

/**
 * Reply of lottery/queryChatPrizeList: the lotteries of the chat room strip.
 */
public class LotteryListResponse {
    private List<LotteryItem> lotteryList;

    public List<LotteryItem> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<LotteryItem> lotteryList) {
        this.lotteryList = lotteryList;
    }
}

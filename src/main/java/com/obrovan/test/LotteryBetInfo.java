/*
 * Mutable holder for a lottery, its default play and its list of plays, with plain accessors and
 * no checks.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.LotteryPlay;

import java.util.List;

public class LotteryBetInfo {

    private LotteryInfo lottery;

    /**
     * Unset fields stay null, and no setter rejects null.
     */
    private LotteryPlay defaulPlay;
    private List<LotteryPlay> lotteryPlayList;

    public LotteryPlay getDefaulPlay() {
        return defaulPlay;
    }

    public LotteryInfo getLottery() {
        return lottery;
    }

    public List<LotteryPlay> getLotteryPlayList() {
        return lotteryPlayList;
    }

    public void setDefaulPlay(LotteryPlay defaulPlay) {
        this.defaulPlay = defaulPlay;
    }

    public void setLottery(LotteryInfo lottery) {
        this.lottery = lottery;
    }

    public void setLotteryPlayList(List<LotteryPlay> lotteryPlayList) {
        this.lotteryPlayList = lotteryPlayList;
    }
}

/*
 * Groups lotteries under a type name: a plain bean whose list of OptionBallLottery entries is
 * returned as stored and stays null until set.
 */
package com.obrovan.test;

import java.util.List;

public class LotteryType {
    private String typeName;
    private List<OptionBallLottery> lotterys;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<OptionBallLottery> getLotterys() {
        return lotterys;
    }

    public void setLotterys(List<OptionBallLottery> lotterys) {
        this.lotterys = lotterys;
    }
}

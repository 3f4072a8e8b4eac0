package com.obrovan.test;

import com.alpha.origin.entity.betting.BetRecord;

/**
 * A period of a chase plan: the period plus its multiple and the amount of one slip set.
 */
public class BetRecord2 extends BetRecord {
    private int multiple = 1;
    private double slipsAmount;
    private boolean canCallBack;

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public double getSlipsAmount() {
        return slipsAmount;
    }

    public void setSlipsAmount(double slipsAmount) {
        this.slipsAmount = slipsAmount;
    }

    public boolean isCanCallBack() {
        return canCallBack;
    }

    public void setCanCallBack(boolean canCallBack) {
        this.canCallBack = canCallBack;
    }
}

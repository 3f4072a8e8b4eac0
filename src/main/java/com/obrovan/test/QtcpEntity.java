/*
 * Holds one row of trend data: the period number, a time, and value, span and sizeRatio as display
 * text. Each of those three texts has an int colour id next to it. The row also keeps the list of
 * LotteryEntity that belongs to it. All members are plain getters and setters with no checks or
 * conversion, and every value is kept exactly as the caller set it.
 */
package com.obrovan.test;

import com.alpha.origin.entity.trend.LotteryEntity;
import java.util.List;

public class QtcpEntity {
    private String periodNo;
    private String time;
    private String value;
    private String span;
    private String sizeRatio;
    /**
     * The three colour ids pair with value, span and sizeRatio by name; they default to 0 until
     * set, and nothing here resolves them.
     */
    private int valueColorId;
    private int spanColorId;
    private int sizeRatioColorId;
    /**
     * This stays null until setLotteryEntityList is called.
     */
    private List<LotteryEntity> lotteryEntityList;

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSpan() {
        return span;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public String getSizeRatio() {
        return sizeRatio;
    }

    public void setSizeRatio(String sizeRatio) {
        this.sizeRatio = sizeRatio;
    }

    public int getValueColorId() {
        return valueColorId;
    }

    public void setValueColorId(int valueColorId) {
        this.valueColorId = valueColorId;
    }

    public int getSpanColorId() {
        return spanColorId;
    }

    public void setSpanColorId(int spanColorId) {
        this.spanColorId = spanColorId;
    }

    public int getSizeRatioColorId() {
        return sizeRatioColorId;
    }

    public void setSizeRatioColorId(int sizeRatioColorId) {
        this.sizeRatioColorId = sizeRatioColorId;
    }

    public List<LotteryEntity> getLotteryEntityList() {
        return lotteryEntityList;
    }

    public void setLotteryEntityList(List<LotteryEntity> lotteryEntityList) {
        this.lotteryEntityList = lotteryEntityList;
    }
}

package com.obrovan.test;

import com.alpha.origin.entity.trend.LotteryEntity;
import java.util.List;

public class PcddEntity {
    private String periodNo;
    private String time;
    private String bigDoubleText;
    private String waveColorText;
    private int bigDoubleColorId;
    private int waveColorId;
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

    public String getBigDoubleText() {
        return bigDoubleText;
    }

    public void setBigDoubleText(String bigDoubleText) {
        this.bigDoubleText = bigDoubleText;
    }

    public String getWaveColorText() {
        return waveColorText;
    }

    public void setWaveColorText(String waveColorText) {
        this.waveColorText = waveColorText;
    }

    public int getBigDoubleColorId() {
        return bigDoubleColorId;
    }

    public void setBigDoubleColorId(int bigDoubleColorId) {
        this.bigDoubleColorId = bigDoubleColorId;
    }

    public int getWaveColorId() {
        return waveColorId;
    }

    public void setWaveColorId(int waveColorId) {
        this.waveColorId = waveColorId;
    }

    public List<LotteryEntity> getLotteryEntityList() {
        return lotteryEntityList;
    }

    public void setLotteryEntityList(List<LotteryEntity> lotteryEntityList) {
        this.lotteryEntityList = lotteryEntityList;
    }
}

/*
 * A Gson-mapped description of a lottery type: its code, its display name and its list of plays,
 * each exposed through a getter and setter.
 */
package com.obrovan.test;

import com.alpha.origin.entity.betting.LotteryPlay;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LotteryTypeBean {

    /**
     * Names the JSON key explicitly; the other fields rely on Gson matching their field names.
     */
    @SerializedName("lotteryType")
    public String lotteryType;

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }
    private String lotteryTypeName;
    private ArrayList<LotteryPlay> lotteryPlayList;

    public String getLotteryTypeName() {
        return lotteryTypeName;
    }

    public void setLotteryTypeName(String lotteryTypeName) {
        this.lotteryTypeName = lotteryTypeName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public ArrayList<LotteryPlay> getLotteryPlayList() {
        return lotteryPlayList;
    }

    public void setLotteryPlayList(ArrayList<LotteryPlay> lotteryPlayList) {
        this.lotteryPlayList = lotteryPlayList;
    }
}

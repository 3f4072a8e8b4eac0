package com.obrovan.test;

public class LotteryTypeBean {

    /**
     * The field is public, so it can be set directly as well as through the setter.
     */
    @JsonKey("lotteryType")
    public String lotteryType;

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }
}

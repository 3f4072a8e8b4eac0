/*
 * Plain holder of a lottery's id, name, option-ball text and code, all strings that start null.
 * The setters store each value unchanged.
 */
package com.obrovan.test;

public class TrendMenu {
    private String lotteryId;
    private String lotteryName;
    /**
     * Kept as one unparsed string; nothing here splits it into separate balls.
     */
    private String optionBalls;
    private String code;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getOptionBalls() {
        return optionBalls;
    }

    public void setOptionBalls(String optionBalls) {
        this.optionBalls = optionBalls;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

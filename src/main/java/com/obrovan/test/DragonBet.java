/*
 * Holds one long-dragon entry: its lottery, play, betting and record ids, the selling period, the
 * two options with their odds, and the user's choice and stake. The fields are plain getters and
 * setters, with nothing checked or derived.
 */
package com.obrovan.test;

public class DragonBet {
    /**
     * DragonBetPresenter compares this with its current lottery to move matching entries to the
     * front of the list.
     */
    private String lotteryId;
    private String lotteryName;
    private String lotteryPlayId;
    private String lotteryBettingId;
    private String lotteryRecordId;
    private String playName;
    /**
     * Sent as the period number of the bet's record.
     */
    private String sellingPeriodNo;
    private String leftOption;
    /**
     * placeBet sends leftOption as the betting number when left is true, and rightOption
     * otherwise.
     */
    private String rightOption;
    /**
     * Kept as a string and sent unchanged as the odds of the bet.
     */
    private String maxOdds;
    private int count;
    /**
     * The stake in whole units. placeBet compares it with the parsed balance and sends it as both
     * the betting money and the total money.
     */
    private int money;
    private long endTime;
    /**
     * placeBet does nothing unless this is true.
     */
    private boolean selected;
    /**
     * left and right are separate flags. placeBet reads only left, so with both false it bets the
     * right option.
     */
    private boolean left;
    private boolean right;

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

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public String getLotteryBettingId() {
        return lotteryBettingId;
    }

    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public String getLotteryRecordId() {
        return lotteryRecordId;
    }

    public void setLotteryRecordId(String lotteryRecordId) {
        this.lotteryRecordId = lotteryRecordId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getSellingPeriodNo() {
        return sellingPeriodNo;
    }

    public void setSellingPeriodNo(String sellingPeriodNo) {
        this.sellingPeriodNo = sellingPeriodNo;
    }

    public String getLeftOption() {
        return leftOption;
    }

    public void setLeftOption(String leftOption) {
        this.leftOption = leftOption;
    }

    public String getRightOption() {
        return rightOption;
    }

    public void setRightOption(String rightOption) {
        this.rightOption = rightOption;
    }

    public String getMaxOdds() {
        return maxOdds;
    }

    public void setMaxOdds(String maxOdds) {
        this.maxOdds = maxOdds;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}

package com.obrovan.test;

/**
 * A drawn lottery result posted on the EventBus: lottery id, period (issue), draw time, the
 * numbers (code) and whether the next period is already open.
 */
public class LotteryResultEvent {
    private String lotteryId;
    private String issue;
    private long openTime;
    private String code;
    private boolean nextIssue;

    public LotteryResultEvent(String lotteryId, String issue, long openTime, String code, boolean nextIssue) {
        this.lotteryId = lotteryId;
        this.issue = issue;
        this.openTime = openTime;
        this.code = code;
        this.nextIssue = nextIssue;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getIssue() {
        return issue;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getCode() {
        return code;
    }

    public boolean getNextIssue() {
        return nextIssue;
    }
}

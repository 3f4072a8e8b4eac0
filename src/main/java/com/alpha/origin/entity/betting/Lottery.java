/*
 * Every field here has a getter, but none has a setter or a constructor assignment, so all values
 * must be filled from outside the shown methods. Unlike the betting entities around it, this class
 * is not Parcelable.
 */
package com.alpha.origin.entity.betting;

/** A lottery of the lottery list (lottery/queryLottery): name, icon, status ("0" in maintenance) and draw timing. */
public class Lottery {
    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    /**
     * Held as text, so checks on it compare strings such as "0" rather than numbers.
     */
    private String status;
    private long nextPrizeTime;
    private long sysDate;
    private String prizeIntervalDesc;
    private String code;

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getStatus() {
        return status;
    }

    public long getNextPrizeTime() {
        return nextPrizeTime;
    }

    public long getSysDate() {
        return sysDate;
    }

    public String getPrizeIntervalDesc() {
        return prizeIntervalDesc;
    }

    public String getCode() {
        return code;
    }
}

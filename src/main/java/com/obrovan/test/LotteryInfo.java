package com.obrovan.test;

import com.alpha.origin.entity.lottery.LotteryItem;

/** A lottery as its detail gives it: the list entry's fields and its official page, status and draw interval. */
public class LotteryInfo extends LotteryItem {
    private String officialUrl;
    private String status;
    private String prizeIntervalDesc;

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrizeIntervalDesc() {
        return prizeIntervalDesc;
    }

    public void setPrizeIntervalDesc(String prizeIntervalDesc) {
        this.prizeIntervalDesc = prizeIntervalDesc;
    }
}

/*
 * Plain mutable holder of four strings, with a getter and setter for each. It does not implement
 * Parcelable, unlike the agent entities, so it carries no parcel order to keep in step.
 */
package com.alpha.origin.entity.banker;

/** Reply data of /api/v2/conduct/queryRoomLotterys (ApiService2): a lottery that has banker rooms. */
public class BankerLotteryItem {
    private String lotteryId;
    private String lotteryName;
    private String code;
    /**
     * Raw status string; no value is mapped or checked here.
     */
    private String status;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package com.obrovan.test;

/** Request body of /api/v2/lotUserFavorites/save (ApiService2): a play marked as favourite (status 1) or not (0). */
public class FavoritesRequest {
    private String lotteryId;
    private String lotteryPlayId;
    private int status;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * A plain holder for a user's bet statistics: hit rate, image URL, nickname, user code and level
 * icon, each with a getter and setter.
 */
package com.obrovan.test;

public class UserBetInfo {

    /**
     * A primitive, so it reads 0.0 rather than null when it was never set.
     */
    private double betHitRate;
    private String imgUrl;
    private String nickName;
    private String userCode;
    private String userLevelIcon;

    public double getBetHitRate() {
        return this.betHitRate;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public String getUserLevelIcon() {
        return this.userLevelIcon;
    }

    public void setBetHitRate(double betHitRate) {
        this.betHitRate = betHitRate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }
}

package com.obrovan.test;

/**
 * The banker of a room (conduct/queryLotteryRoomBankerInfo): who holds it, the bound backing it,
 * the room's chat room and speech mode, and the banker's state. continueFlag "1" asks the banker
 * whether to keep the room for another term.
 */
public class BankerInfo {
    private String roomId;
    private String userId;
    private String nickName;
    private String headImage;
    private Double money;
    private String ryRoomId;
    private String speechMode;
    private String continueFlag;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getRyRoomId() {
        return ryRoomId;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }

    public String getSpeechMode() {
        return speechMode;
    }

    public void setSpeechMode(String speechMode) {
        this.speechMode = speechMode;
    }

    public String getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(String continueFlag) {
        this.continueFlag = continueFlag;
    }
}

/*
 * Plain holder of a live room's fields, each a String with a getter and setter and null until set.
 * LiveMenuAdapter shows cover, roomName, nickname and hotNum, while roomId, uid and roomName match
 * the three fields that LiveRequest carries when a room's stream is asked for.
 */
package com.obrovan.test;

/**
 * One entry of chat/getLiveList (ApiService2): a live room with its host.
 */
public class LiveItem {
    private String roomId;
    private String uid;
    private String roomName;
    private String avatar;
    private String nickname;
    /**
     * hotNum is text, not a number, so the adapter appends it as received with no formatting or
     * arithmetic.
     */
    private String hotNum;
    private String cover;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHotNum() {
        return hotNum;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

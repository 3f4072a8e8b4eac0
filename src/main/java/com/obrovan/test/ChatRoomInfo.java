package com.obrovan.test;

/** The chat room of a banker room as the room's info gives it: its RongCloud id and speech mode. */
public class ChatRoomInfo {
    private String ryRoomId;
    private String speechMode;

    public ChatRoomInfo() {
    }

    public ChatRoomInfo(String ryRoomId, String speechMode) {
        this.ryRoomId = ryRoomId;
        this.speechMode = speechMode;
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
}

package com.obrovan.test;

import com.alpha.origin.entity.chat.ChatNotice;
import java.util.List;

/**
 * Reply of chat/queryChatAdmin: the user's role and rights in the room, the sign-in flag and the room notices.
 */
public class RoomInfo extends SeatMessage {
    private String isAdmin;
    private String speakStatus;
    private String privateChat;
    private String isCustomerService;
    private String signFlag;
    private List<ChatNotice> rspMap;

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(String speakStatus) {
        this.speakStatus = speakStatus;
    }

    public String getPrivateChat() {
        return privateChat;
    }

    public void setPrivateChat(String privateChat) {
        this.privateChat = privateChat;
    }

    public String getIsCustomerService() {
        return isCustomerService;
    }

    public void setIsCustomerService(String isCustomerService) {
        this.isCustomerService = isCustomerService;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public List<ChatNotice> getRspMap() {
        return rspMap;
    }

    public void setRspMap(List<ChatNotice> rspMap) {
        this.rspMap = rspMap;
    }
}

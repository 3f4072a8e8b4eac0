/*
 * Holds five string fields of one chat-room red packet and exposes them through getters only; with
 * no setters and no constructor, each getter returns null on a plain new instance.
 */
package com.alpha.origin.entity.chat;

/** A red packet of a chat room. */
public class ChatRedPacket {
    private String redpacketId;
    private String status;
    private String createUserCode;
    private String redpacketDesc;
    private String totalMoney;

    public String getRedpacketId() {
        return redpacketId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getRedpacketDesc() {
        return redpacketDesc;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}

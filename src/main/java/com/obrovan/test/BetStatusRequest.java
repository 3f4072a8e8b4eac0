/*
 * Carries a chat id and a type code as the request body; both stay null until their setters run.
 */
package com.obrovan.test;

/**
 * Request body of hbgame/hbCurrentGameInfo.
 */
public class BetStatusRequest {
    private String chatId;
    private String typeCode;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}

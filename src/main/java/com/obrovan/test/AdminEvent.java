package com.obrovan.test;

/**
 * Posted on the EventBus when an admin changes the user's standing in a chat room.
 */
public class AdminEvent {
    private final String chatId;

    public AdminEvent(String chatId) {
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }
}

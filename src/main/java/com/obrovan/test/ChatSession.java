package com.obrovan.test;

/**
 * Whether the chat room screen is the one in front: false while the conversation list is open.
 */
public final class ChatSession {
    private static volatile boolean active = true;

    private ChatSession() {
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }

    public static boolean isActive() {
        return active;
    }
}

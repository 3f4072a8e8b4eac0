package com.alpha.expansion.iMlib.message;

/**
 * Stand-in for the custom RongCloud message "someone joined the chat room": the text shown in the join strip.
 */
public class ChatRoomJoinMessage {
    private String content;
    private String userId;
    private String targetId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}

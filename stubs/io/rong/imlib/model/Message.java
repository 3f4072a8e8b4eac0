/*
 * Stand-in for RongCloud IM: one message of a conversation, as the in-process bus carries it: a text, with the
 * extra (JSON) the sender may attach to it, or the notice that the sender entered the chat room (JOIN).
 */
package io.rong.imlib.model;

public class Message {
    public static final String TEXT = "text";
    public static final String JOIN = "join";

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String content;
    private final long sentTime;
    private final String extra;
    private final String objectName;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   String content, long sentTime) {
        this(conversationType, targetId, senderUserId, content, sentTime, null);
    }

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   String content, long sentTime, String extra) {
        this(conversationType, targetId, senderUserId, content, sentTime, extra, TEXT);
    }

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   String content, long sentTime, String extra, String objectName) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
        this.extra = extra;
        this.objectName = objectName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** The room id for a chat room; for a private message, the other party seen from the receiver. */
    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** What the sender attached to the text (JSON), or null. */
    public String getExtra() {
        return extra;
    }

    /** What the message is: TEXT or JOIN. */
    public String getObjectName() {
        return objectName;
    }
}

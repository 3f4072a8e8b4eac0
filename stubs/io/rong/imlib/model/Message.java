/*
 * Stand-in for RongCloud IM: one text message of a conversation, as the in-process bus carries it, with the
 * extra (JSON) the sender may attach to the text.
 */
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String content;
    private final long sentTime;
    private final String extra;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   String content, long sentTime) {
        this(conversationType, targetId, senderUserId, content, sentTime, null);
    }

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   String content, long sentTime, String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
        this.extra = extra;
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
}

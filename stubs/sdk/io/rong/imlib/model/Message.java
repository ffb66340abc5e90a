// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// One message of a conversation: who sent it, which way, when, and its content.
package io.rong.imlib.model;

import java.io.Serializable;

public class Message implements Serializable {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private int messageId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private long sentTime;

    private Message(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType conversationType,
                                 MessageContent content) {
        return new Message(targetId, conversationType, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}

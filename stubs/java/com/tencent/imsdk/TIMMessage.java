/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMMessage, a list of elements with its
 * conversation and send time. Each receiver of the relay gets its own copy, whose
 * conversation is the sender (C2C) or the group.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private long timestamp = System.currentTimeMillis() / 1000;

    public void addElement(TIMElem elem) {
        elements.add(elem);
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * Seconds since the epoch at which the message was sent (made, until it is sent).
     */
    public long timestamp() {
        return timestamp;
    }

    /**
     * Marks the message as sent now, in the conversation as the sender sees it.
     */
    void stamp(TIMConversation conversation) {
        this.conversation = conversation;
        // Takes the device clock here, while the real SDK gives the server's time of the message.
        timestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * The copy a receiver gets, in the conversation as the receiver sees it.
     */
    TIMMessage receivedCopy(TIMConversation conversation) {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.timestamp = timestamp;
        copy.conversation = conversation;
        return copy;
    }
}

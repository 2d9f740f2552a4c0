/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMMessageListener, the inbox of a
 * participant of the relay.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

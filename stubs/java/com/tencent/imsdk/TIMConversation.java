/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMConversation, a C2C talk with one peer or
 * a group; sending goes through the relay in TIMManager.
 */
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * The other user (C2C) or the group id (Group).
     */
    public String getPeer() {
        return peer;
    }

    /**
     * Sends as the logged-in user: to the peer (C2C), or to the other members of the group, which
     * the sender must have joined. Answers success with the sent message.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty()) {
            TIMManager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (type == TIMConversationType.Group && !TIMManager.isMember(me, peer)) {
            TIMManager.post(() -> callBack.onError(TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of group " + peer));
            return;
        }
        msg.stamp(this);
        TIMManager.deliver(me, type, peer, msg);
        TIMManager.post(() -> callBack.onSuccess(msg));
    }

    /**
     * An online message reaches only receivers that are online now; in the relay every registered
     * receiver is, so it goes the same way as {@link #sendMessage}.
     */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        sendMessage(msg, callBack);
    }
}

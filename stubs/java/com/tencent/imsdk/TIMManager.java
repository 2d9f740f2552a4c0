/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMManager, here an in-process relay.
 *
 * The one TIMManager instance serves the app's logged-in user: its message listeners are that
 * user's inbox. Anyone else (a room's machine, a second user in a test) takes part through the
 * static registerPeer / joinGroupAs / sendAs. Group membership (per user id) and
 * the peers are static state of the relay. Every delivery and callback is posted to the main
 * looper, never called inline.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMManager INSTANCE = new TIMManager();

    private static final Object LOCK = new Object();
    /** Group id -> ids of its members. */
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    /** Participant id -> inbox, for everyone but the app's logged-in user. */
    private static final Map<String, TIMMessageListener> PEERS = new HashMap<>();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The relay needs no set-up: there is no server to reach.
     */
    public void init(Context context, TIMSdkConfig config) {
    }

    /**
     * The logged-in user's id, or "" when no one is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Succeeds for a non-empty user and sig; the user's group memberships are kept from earlier
     * logins.
     */
    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        // Any non-empty identifier and userSig log in here; the real SDK checks the userSig with
        // Tencent's server and fails a bad one.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "identifier and userSig must not be empty"));
            return;
        }
        loginUser = identifier;
        post(callBack::onSuccess);
    }

    public void logout(TIMCallBack callBack) {
        loginUser = "";
        post(callBack::onSuccess);
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    /**
     * The relay has no use for the config (see TIMUserConfig).
     */
    public void setUserConfig(TIMUserConfig config) {
    }

    /**
     * The relay delivers every message online, so it makes no offline pushes.
     */
    public void setOfflinePushListener(TIMOfflinePushListener listener) {
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * Registers a participant other than the app's logged-in user: C2C messages to {@code id} and
     * group messages in the groups {@code id} has joined reach {@code inbox}.
     */
    public static void registerPeer(String id, TIMMessageListener inbox) {
        synchronized (LOCK) {
            PEERS.put(id, inbox);
        }
    }

    public static void joinGroupAs(String id, String groupId) {
        join(id, groupId);
    }

    /**
     * Delivers {@code msg} from {@code fromId} to user {@code to} (C2C) or to the members of group
     * {@code to} other than the sender (Group).
     */
    public static void sendAs(String fromId, TIMConversationType type, String to, TIMMessage msg) {
        // sendAs, registerPeer, joinGroupAs and memberCount have no match in the real TIMManager,
        // where other users send from their own devices through the server.
        msg.stamp(new TIMConversation(type, to));
        deliver(fromId, type, to, msg);
    }

    /**
     * Number of members of a group now; 0 for a group nobody has joined (for TIMGroupManagerExt).
     */
    public static int memberCount(String groupId) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            return members == null ? 0 : members.size();
        }
    }

    static void join(String id, String groupId) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            if (members == null) {
                members = new HashSet<>();
                GROUPS.put(groupId, members);
            }
            members.add(id);
        }
    }

    /**
     * Takes the user out of the group; false when it was not a member.
     */
    static boolean quit(String id, String groupId) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            return members != null && members.remove(id);
        }
    }

    static boolean isMember(String id, String groupId) {
        synchronized (LOCK) {
            Set<String> members = GROUPS.get(groupId);
            return members != null && members.contains(id);
        }
    }

    /**
     * Hands a sent message to each receiver's inbox, as a copy whose conversation is the sender
     * (C2C) or the group. A receiver with no inbox (not logged in, not registered) gets nothing.
     */
    static void deliver(String fromId, TIMConversationType type, String to, TIMMessage msg) {
        List<String> receivers = new ArrayList<>();
        TIMConversation conversation;
        synchronized (LOCK) {
            if (type == TIMConversationType.Group) {
                Set<String> members = GROUPS.get(to);
                if (members != null) {
                    receivers.addAll(members);
                }
                receivers.remove(fromId);
                conversation = new TIMConversation(type, to);
            } else {
                receivers.add(to);
                conversation = new TIMConversation(type, fromId);
            }
        }
        for (String id : receivers) {
            List<TIMMessageListener> inboxes = inboxesOf(id);
            // A receiver skipped here loses the message for good, while the real server keeps
            // messages for a user who is offline and delivers them at the next login.
            if (inboxes.isEmpty()) {
                continue;
            }
            final List<TIMMessage> batch = Collections.singletonList(msg.receivedCopy(conversation));
            for (final TIMMessageListener inbox : inboxes) {
                post(() -> inbox.onNewMessages(batch));
            }
        }
    }

    /**
     * The app's listeners when {@code id} is its logged-in user, else the peer registered for it.
     */
    private static List<TIMMessageListener> inboxesOf(String id) {
        String app = INSTANCE.loginUser;
        if (!app.isEmpty() && app.equals(id)) {
            return INSTANCE.messageListeners;
        }
        synchronized (LOCK) {
            TIMMessageListener peer = PEERS.get(id);
            return peer == null ? Collections.<TIMMessageListener>emptyList() : Collections.singletonList(peer);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

/*
 * Stands in for the game machines: one participant of the IM relay stand-in per room (peer id = the
 * room's mid, a member of the room's group). It hands the app's control commands (C2C MsgInfo t0 100
 * whose data is a ContralInfo) to Api.command, and sends the machine's messages as MsgInfo JSON in a
 * text element, stamped with the current time.
 */
package com.gallania.amazing.server;

import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.velromex.bean.MsgInfo;
import com.zenbetia.bean.ContralInfo;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.frame.utils.DateUtil;

final class Machine {
    /**
     * What a machine does on an HTTP call (the round starting, coins, a ball) is sent this long
     * after the call, so the app has the call's reply in hand first, as with the real machines.
     */
    private static final long AFTER_CALL_MS = 300;
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(Machine::daemon);

    private Machine() {
    }

    static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    }

    static void register(final long mid, String groupId) {
        String id = String.valueOf(mid);
        TIMManager.registerPeer(id, msgs -> {
            for (TIMMessage msg : msgs) {
                receive(mid, msg);
            }
            return true;
        });
        TIMManager.joinGroupAs(id, groupId);
    }

    /** Commands come C2C; of the room's group messages only greetings and heartbeats (101) count. */
    private static void receive(long mid, TIMMessage msg) {
        boolean group = msg.getConversation().getType() != TIMConversationType.C2C;
        for (int i = 0; i < msg.getElementCount(); i++) {
            if (!(msg.getElement(i) instanceof TIMTextElem)) {
                continue;
            }
            try {
                MsgInfo info = Api.GSON.fromJson(((TIMTextElem) msg.getElement(i)).getText(), MsgInfo.class);
                if (group) {
                    if (info != null && info.getT0() == 101) {
                        Api.presence(mid, info);
                    }
                    continue;
                }
                ContralInfo c = info == null || info.getT0() != 100 ? null : Api.GSON.fromJson(info.getData(), ContralInfo.class);
                if (c != null) {
                    Api.command(mid, c.getuId(), c.getToken(), c.getCmd());
                }
            } catch (JsonParseException e) {
                // not a command
            }
        }
    }

    /**
     * Sends a message of type t0/t1 from machine {@code mid} to user {@code to} (C2C) or to group
     * {@code to}. An addressed message names the machine (objId, objName, mid) and is routed by its
     * type; an unaddressed one carries a ContralInfo with the mid in its data.
     */
    static void send(long mid, TIMConversationType type, String to, int t0, int t1, Object data, boolean addressed) {
        Map<String, Object> info = Api.m("t0", t0, "t1", t1, "data", Api.GSON.toJson(data), "time", DateUtil.getTime());
        if (addressed) {
            info.put("objId", mid);
            info.put("objName", String.valueOf(mid));
            info.put("mid", mid);
        }
        TIMTextElem text = new TIMTextElem();
        text.setText(Api.GSON.toJson(info));
        TIMMessage msg = new TIMMessage();
        msg.addElement(text);
        TIMManager.sendAs(String.valueOf(mid), type, to, msg);
    }

    static void afterCall(Runnable sends) {
        LATER.schedule(sends, AFTER_CALL_MS, TimeUnit.MILLISECONDS);
    }
}

package com.velromex.logic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.gallania.amazing.bean.UserInfo;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.velromex.bean.MsgInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.frame.base.AppBase;
import lib.frame.logic.LogicBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Room chat over IM: a group message of one member reaches the other member, both ways. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogicTxImGroupTest {

    @Test
    public void groupMessageReachesTheOtherMember() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo me = new UserInfo();
        me.setUid(7);
        new AppBase(context) {
        }.setUserInfo(me);
        LogicTxIm im = LogicTxIm.getInstance(context);
        final List<MsgInfo> received = new ArrayList<>();
        im.setOnTxImListener(new LogicTxIm.OnTxImListener() {
            @Override
            public void onMsgAdd(MsgInfo msgInfo) {
            }

            @Override
            public void onMsgReceived(MsgInfo msgInfo) {
                received.add(msgInfo);
            }
        });
        final List<TIMMessage> peerInbox = new ArrayList<>();
        TIMManager.registerPeer("8", msgs -> peerInbox.addAll(msgs));
        TIMManager.joinGroupAs("8", "room7");

        im.connect("7", "sig7", null);
        idle();
        im.joinGroup("room7");
        idle();
        MsgInfo hello = im.initMsgSend();
        hello.setT0(102);
        hello.setData("hi from 7");
        im.sendGroupMsg(hello, "room7");
        idle();

        assertEquals(1, peerInbox.size());
        TIMMessage got = peerInbox.get(0);
        assertEquals("7", got.getSender());
        assertEquals("room7", got.getConversation().getPeer());
        MsgInfo sent = LogicBase.getInstance().handleData(((TIMTextElem) got.getElement(0)).getText(), MsgInfo.class);
        assertEquals("hi from 7", sent.getData());

        TIMMessage reply = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("{\"t0\":102,\"t1\":1,\"uId\":8,\"data\":\"hi from 8\"}");
        reply.addElement(text);
        TIMManager.sendAs("8", TIMConversationType.Group, "room7", reply);
        idle();

        assertEquals(1, received.size());
        assertEquals("hi from 8", received.get(0).getData());
        assertEquals(2, received.get(0).getImMsgType());
        TIMManager.unregisterPeer("8");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}

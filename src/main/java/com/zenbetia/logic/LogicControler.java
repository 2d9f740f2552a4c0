/*
 * Lazily created singleton that turns direction, stop, catch and coin actions into ContralInfo
 * commands. It sends each one as an online message through LogicTxIm to targetId. Each action
 * builds a fresh ContralInfo holding one command code and passes it to sendCmd. sendCmd stamps the
 * current user's uid and the pay token, wraps the JSON in a MsgInfo carrying the sender's profile,
 * and sends it. setTargetId and setPayToken need to come before any action; otherwise targetId is
 * 0 and the token is null.
 */
package com.zenbetia.logic;

import android.content.Context;

import com.velromex.bean.MsgInfo;
import com.velromex.logic.LogicTxIm;
import com.zenbetia.bean.ContralInfo;

import lib.frame.base.AppBase;
import lib.frame.utils.DateUtil;

public class LogicControler {
    private static LogicControler logicControler;
    private Context mContext;
    private AppBase mApp;

    private String mToken;

    private LogicControler(Context context) {
        // Only the context from the first getInstance call is kept, for the life of the process.
        mContext = context;
        mApp = AppBase.getInstance(context);
    }

    /**
     * Not synchronized, so two threads calling this for the first time at once could each build an
     * instance.
     */
    public static LogicControler getInstance(Context context) {
        if (logicControler == null) {
            logicControler = new LogicControler(context);
        }
        return logicControler;
    }

    /**
     * Builds a message of type 1 stamped with the sender's uid, avatar, nickname and the current
     * time from the app's user info.
     */
    private MsgInfo initMsgSend() {
        MsgInfo msgInfo = new MsgInfo();
        msgInfo.setMsgType(1);
        msgInfo.setBelongUid(mApp.getUserInfo().getUid());//消息所有者uid
        msgInfo.setHeader(mApp.getUserInfo().getHeader());//头像
        msgInfo.setNickName(mApp.getUserInfo().getNickName());//昵称
        msgInfo.setuId(mApp.getUserInfo().getUid());
        msgInfo.setTime(DateUtil.getTime());//该消息生成的时间戳
        return msgInfo;
    }

    private long targetId;

    /**
     * Overwrites any uid or token already on contralInfo, so each command carries the current
     * user's values.
     */
    private void sendCmd(ContralInfo contralInfo) {
        contralInfo.setuId(mApp.getUserInfo().getUid());
        contralInfo.setToken(mToken);
        MsgInfo msgInfo = initMsgSend();
        // 控制指令消息类型
        msgInfo.setT0(100);
        // The command travels as the message's data string in JSON form.
        msgInfo.setData(contralInfo.toJsonStr());
        LogicTxIm.getInstance(mContext).sendOnlineMsg(msgInfo, targetId);
    }

    public void goUp() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionUp);
        sendCmd(contralInfo);
    }

    public void goDown() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionDown);
        sendCmd(contralInfo);
    }

    public void goLeft() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionLeft);
        sendCmd(contralInfo);
    }

    public void goRight() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionRight);
        sendCmd(contralInfo);
    }

    public void goLeftUp() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionLeftUp);
        sendCmd(contralInfo);
    }

    public void goLeftDown() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionLeftDown);
        sendCmd(contralInfo);
    }

    public void goRightUp() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionRightUp);
        sendCmd(contralInfo);
    }

    public void goRightDown() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionRightDown);
        sendCmd(contralInfo);
    }

    /**
     * Stop is sent as the center code 9.
     */
    public void doStop() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.RockDirectionCenter);
        sendCmd(contralInfo);
    }

    public void doCatch() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.CMD_CATCH);
        sendCmd(contralInfo);
    }

    /**
     * CMD_COIN is 0, the same as the default of an unset cmd, so a ContralInfo sent without setCmd
     * would also read as a coin command.
     */
    public void doCoin() {
        ContralInfo contralInfo = new ContralInfo();
        contralInfo.setCmd(ContralInfo.CMD_COIN);
        sendCmd(contralInfo);
    }

    public void setPayToken(String token) {
        mToken = token;
    }

    public String getPayToken() {
        return mToken;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}

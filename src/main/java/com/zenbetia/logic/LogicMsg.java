/*
 * Lazily created singleton that registers itself with LogicTxIm as its message listener during
 * construction, so creating it is what connects it to incoming messages. Neither callback acts on
 * the messages it receives.
 */
package com.zenbetia.logic;

import android.content.Context;

import com.velromex.bean.MsgInfo;
import com.velromex.logic.LogicTxIm;

import lib.frame.base.AppBase;

public class LogicMsg implements LogicTxIm.OnTxImListener {

    private static final String TAG = LogicMsg.class.getSimpleName();

    private static LogicMsg logicMsg;
    private AppBase mApp;
    private LogicTxIm logicTxIm;

    /**
     * The context is used only to fetch AppBase and LogicTxIm and is not stored.
     */
    private LogicMsg(Context context) {
        mApp = AppBase.getInstance(context);
        LogicTxIm.getInstance(context).setOnTxImListener(this);
    }

    /**
     * Not synchronized; the first call creates the instance and registers the listener.
     */
    public static LogicMsg getInstance(Context context) {
        if (logicMsg == null) {
            logicMsg = new LogicMsg(context);
        }
        return logicMsg;
    }

    @Override
    public void onMsgReceived(MsgInfo msgInfo) {
        msgInfo.getT0();
    }

    @Override
    public void onMsgAdd(MsgInfo msgInfo) {

    }
}

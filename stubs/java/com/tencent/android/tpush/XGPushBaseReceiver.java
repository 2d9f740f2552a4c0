// Stand-in for the XG push SDK (com.tencent.android.tpush): the receiver that turns XG broadcasts
// into callbacks.
//
// Broadcasts it understands (the stand-in XGPushManager sends the FEEDBACK ones; a test may send
// either kind to the app's receiver):
//   action "com.tencent.android.tpush.action.PUSH_MESSAGE", String extra "type":
//     "text"    -> onTextMessage             extras "title", "content", "custom_content"
//     "clicked" -> onNotifactionClickedResult extras "title", "content", "custom_content",
//                  long "action_type" (0 = notification opened, 2 = notification cleared)
//   action "com.tencent.android.tpush.action.FEEDBACK", String extra "type", int extra "error_code"
//   (0 = success):
//     "register"   -> onRegisterResult   extra "token"
//     "set_tag"    -> onSetTagResult     extra "tag"
// No notification is shown and the app never unregisters or deletes a tag, so the other
// callbacks are never called.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the push broadcasts described at the top of this file and hands each one to the
 * matching callback.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("type"));
        int code = intent.getIntExtra("error_code", 0);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            switch (type) {
                case "text":
                    onTextMessage(context, new XGPushTextMessage(intent));
                    break;
                case "clicked":
                    onNotifactionClickedResult(context, new XGPushClickedResult(intent));
                    break;
            }
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            switch (type) {
                case "register":
                    onRegisterResult(context, code, new XGPushRegisterResult(intent));
                    break;
                case "set_tag":
                    onSetTagResult(context, code, intent.getStringExtra("tag"));
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}

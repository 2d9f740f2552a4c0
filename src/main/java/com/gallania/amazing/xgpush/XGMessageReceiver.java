/*
 * Receives callbacks from the Tencent XG push SDK and reports each result to the log; only the
 * click handler acts beyond logging, by cancelling the app's shown notifications. The register,
 * unregister and tag callbacks treat errorCode 0 as success and append the code otherwise. The
 * click and pass-through handlers also parse the message's custom content as JSON and log the
 * value under "key" when it is present.
 */
package com.gallania.amazing.xgpush;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {

    protected static final String logTag = XGMessageReceiver.class.getSimpleName();

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {//通知展示后
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        Log.d(logTag, "+++++++++++++++++++++++++++++展示通知的回调");
    }

    // 取消注册回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // errorCode 0 is the success case; any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";

        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(logTag, text);
    }

    // 设置标签回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name is quoted in the log line so an empty or space-padded name stays visible.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"" + "设置成功";

        } else {
            text = "\"" + tagName + "\"" + "设置失败,错误码：" + errorCode;
        }
        Log.d(logTag, text);
    }

    // 删除标签回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"" + "删除成功";
        } else {
            text = "\"" + tagName + "\"" + "删除失败,错误码：" + errorCode;
        }
        Log.d(logTag, text);
    }

    // 通知被点击
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        Log.e(logTag,"+++++++++++++++ 通知被点击 跳转到指定页面。");
        // cancelAll removes every notification this app has posted, not only the one that was
        // clicked.
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action type 0 is an open from the status bar and 2 a clearing; any other type leaves
        // text empty.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Missing or empty custom content is skipped; malformed JSON is caught and its stack trace
        // printed, so the final log line still runs.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(logTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.d(logTag, text);
    }

    // 注册结果回调
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // As in the other callbacks, 0 means success and any other code is logged with the result.
        if (errorCode == 0) {
            text = message + "注册成功";
            message.getToken();
            // 在这里拿token
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
        Log.d(logTag, text);
    }

    // 消息透传回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Pass-through messages are only logged here, with the same custom-content parsing as the
        // click handler.
        String text = "收到消息:" + message.toString();

        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(logTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.d(logTag, "++++++++++++++++透传消息");
        Log.d(logTag, text);
    }

}

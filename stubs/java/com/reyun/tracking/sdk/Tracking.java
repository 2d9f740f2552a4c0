// Stand-in for the Reyun tracking SDK (com.reyun.tracking.sdk): install, login and payment events.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Tracking events. The stand-in sends nothing; it logs each event. The device id is made once per
 * process.
 */
public class Tracking {

    private static String deviceId;

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.d("Tracking", "init " + appKey + " channel " + channelId);
    }

    public static void exitSdk() {
        Log.d("Tracking", "exit");
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.d("Tracking", "login " + accountId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d("Tracking", "register " + accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        Log.d("Tracking", "payment " + transactionId + " " + paymentType + " " + currencyAmount + " " + currencyType);
    }

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
        }
        return deviceId;
    }
}

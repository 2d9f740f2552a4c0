// Stand-in for the XG push SDK (com.tencent.android.tpush): vendor push settings.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Settings for the phone makers' own push channels. The stand-in has no such channel, so the
 * settings change nothing.
 */
public class XGPushConfig {

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setMzPushAppId(Context context, String appId) {
    }

    public static void setMzPushAppKey(Context context, String appKey) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }
}

// Stand-in for the Umeng common SDK (com.umeng.commonsdk): start-up of the Umeng services.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Starts the Umeng services. The stand-in reaches no Umeng server; it logs the start.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // deviceType and pushSecret are dropped here, while the real init uses them.
        Log.d("UMConfigure", "init " + appKey + " channel " + channel);
    }

    /**
     * The stand-in logs its start either way.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}

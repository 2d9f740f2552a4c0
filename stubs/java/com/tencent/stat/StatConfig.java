// Stand-in for the MTA statistics SDK (com.tencent.stat): settings.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

/**
 * Install channel and user of the statistics. The stand-in sends nothing; it logs the settings.
 */
public class StatConfig {

    public static void setInstallChannel(String channel) {
        Log.d("StatConfig", "channel " + channel);
    }

    public static void setCustomUserId(Context context, String userId) {
        Log.d("StatConfig", "user " + userId);
    }
}

// Stand-in for the Xiaomi push SDK's logger (com.xiaomi.channel.commonutils.logger.b).
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/**
 * Log of the Xiaomi helpers: writes to the Android log under the tag "MiPush".
 */
public class b {

    /**
     * Logs a message.
     */
    public static void a(String msg) {
        Log.i("MiPush", msg);
    }

    /**
     * Logs a debug message.
     */
    public static void d(String msg) {
        Log.d("MiPush", msg);
    }
}

// Stand-in for the Bugly SDK (com.tencent.bugly.crashreport): crash report user.
package com.tencent.bugly.crashreport;

import android.util.Log;

/**
 * Names the user that crash reports belong to. The stand-in sends no report; it logs the user.
 */
public class CrashReport {

    public static void setUserId(String userId) {
        Log.d("CrashReport", "user " + userId);
    }
}

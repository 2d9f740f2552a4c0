// Stand-in for the MTA statistics SDK (com.tencent.stat): page events.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

/**
 * Page events of the statistics. The stand-in sends nothing; it logs each event.
 */
public class StatService {

    public static void onResume(Context context) {
        Log.d("StatService", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("StatService", "pause " + context.getClass().getSimpleName());
    }

    public static void onStop(Context context) {
        Log.d("StatService", "stop " + context.getClass().getSimpleName());
    }
}

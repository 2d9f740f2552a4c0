// Stand-in for the Bugly SDK (com.tencent.bugly): crash report and hot-fix start-up.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Starts Bugly. The stand-in reaches no Bugly server, so no patch ever arrives for
 * {@link com.tencent.bugly.beta.Beta#betaPatchListener}; it only logs the start.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
        Log.d("Bugly", "init " + appId + " debug=" + debug);
    }
}

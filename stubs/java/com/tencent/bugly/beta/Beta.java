// Stand-in for the Bugly SDK (com.tencent.bugly.beta): hot-fix settings.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/**
 * Hot-fix settings. The stand-in delivers no patch, so the listener is kept but never called.
 */
public class Beta {

    public static BetaPatchListener betaPatchListener;
}

// Stand-in for utilcode (com.blankj.utilcode.util): start-up of the helpers.
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Start-up of the helpers. The helpers used here (FileUtils) need no application, so there is
 * nothing to set up.
 */
public class Utils {

    /**
     * This does nothing, whereas utilcode's init keeps the application and registers for its
     * activity lifecycle callbacks.
     */
    public static void init(Application application) {
    }
}

package lib.frame.utils;

import lib.frame.base.AppBase;

/**
 * android.util.Log that writes only while {@link AppBase#DEBUG} is on.
 */
public class Log {

    public static void d(String tag, String msg) {
        if (AppBase.DEBUG) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (AppBase.DEBUG) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (AppBase.DEBUG) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}

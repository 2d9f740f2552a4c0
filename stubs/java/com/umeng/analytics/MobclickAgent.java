// Stand-in for the Umeng analytics SDK (com.umeng.analytics): user and page events.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * User and page events of the analytics. The stand-in sends nothing; it logs each event.
 */
public class MobclickAgent {

    /** Kind of app the analytics count for. */
    public enum EScenarioType {
        E_DUM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.d("MobclickAgent", "scenario " + type);
    }

    public static void onProfileSignIn(String userId) {
        Log.d("MobclickAgent", "sign in " + userId);
    }

    public static void onProfileSignOff() {
        Log.d("MobclickAgent", "sign off");
    }

    public static void onPageStart(String page) {
        Log.d("MobclickAgent", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d("MobclickAgent", "page end " + page);
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}

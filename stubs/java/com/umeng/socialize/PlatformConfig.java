// Stand-in for the Umeng socialize SDK (com.umeng.socialize): the app ids of the platforms.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the app id the app has for each platform maker. Sign-in and share fail for a platform
 * whose maker has no app id.
 */
public class PlatformConfig {

    private static final Map<String, String> APP_IDS = new ConcurrentHashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        // appSecret is dropped here, while the real config keeps it with the app id.
        APP_IDS.put("weixin", appId);
    }

    public static void setQQZone(String appId, String appKey) {
        APP_IDS.put("qq", appId);
    }

    /**
     * @return "qq" for QQ and QZONE, "weixin" for WEIXIN and WEIXIN_CIRCLE.
     */
    static String maker(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "qq" : "weixin";
    }

    /**
     * @return whether the platform's maker has an app id.
     */
    static boolean isSet(SHARE_MEDIA platform) {
        return platform != null && APP_IDS.containsKey(maker(platform));
    }
}

// Stand-in for the Umeng socialize SDK (com.umeng.socialize): sign-in with a platform.
//
// No platform app is opened. An authorization answers on the main looper with onStart and then
// onComplete(platform, ACTION_AUTHORIZE, map), the map holding "access_token" (new for each
// authorization), "openid" and "unionid" (the same for one maker's platforms within the process),
// or with onError when PlatformConfig has no app id for the platform's maker. The authorization is
// kept until deleteOauth, which answers onComplete(platform, ACTION_DELETE, empty map).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Authorizes the app with a platform and keeps the authorizations.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    /** The person signed in to the platforms on this device, made once per process. */
    private final String user = UUID.randomUUID().toString().replace("-", "");
    private final AtomicInteger tokens = new AtomicInteger();
    private final Set<SHARE_MEDIA> authorized = Collections.newSetFromMap(new ConcurrentHashMap<SHARE_MEDIA, Boolean>());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isAuthorize(Context context, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (!PlatformConfig.isSet(platform)) {
                    listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE,
                            new IllegalStateException("no app id for " + platform));
                    return;
                }
                String maker = PlatformConfig.maker(platform);
                Map<String, String> map = new HashMap<>();
                map.put("access_token", maker + "_token_" + tokens.incrementAndGet());
                map.put("openid", maker + "_openid_" + user);
                map.put("unionid", maker + "_unionid_" + user);
                authorized.add(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, map);
            }
        });
    }

    public void deleteOauth(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authorized.remove(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /**
     * The stand-in opens no platform app, so no answer comes back through activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The stand-in holds no activity, so there is nothing to release.
     */
    public void release() {
    }
}

// Stand-in for the Umeng socialize SDK (com.umeng.socialize): a share to a platform.
//
// No platform app is opened. share() answers the callback on the main looper with onStart and
// then onResult, or with onError when no platform or no media is set or PlatformConfig has no app
// id for the platform's maker.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds and sends a share.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    /**
     * The stand-in opens no other app, so it does not keep the activity.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMWeb media = this.media;
        final UMShareListener callback = this.callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(platform);
                }
                if (media == null || !PlatformConfig.isSet(platform)) {
                    if (callback != null) {
                        callback.onError(platform, new IllegalStateException("cannot share " + media + " to " + platform));
                    }
                    return;
                }
                Log.d("ShareAction", "shared " + media + " to " + platform);
                if (callback != null) {
                    callback.onResult(platform);
                }
            }
        });
    }
}

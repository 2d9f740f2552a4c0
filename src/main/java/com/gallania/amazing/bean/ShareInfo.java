/*
 * Builds a Umeng web share from title, text and url, then starts it. Callers set those three
 * through the setters and then call doShare. qrcode can only arrive from a reply, since it has no
 * setter.
 */
package com.gallania.amazing.bean;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

/**
 * A page to share (url, title, text) and, on the invite page, the user's invite code (qrcode).
 */
public class ShareInfo implements Serializable {

    private String qrcode;
    private String title;
    private String text;
    private String url;

    public String getQrcode() {
        return qrcode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Shares the page to the platform; the listener hears the result. The context must be the
     * activity the share starts from.
     */
    public void doShare(Context context, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // The cast throws ClassCastException when the context is not an Activity, for example when
        // it is an application context.
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}

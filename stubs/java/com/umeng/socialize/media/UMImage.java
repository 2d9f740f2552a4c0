// Stand-in for the Umeng socialize SDK (com.umeng.socialize.media): an image to share.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image given by its URL.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}

/*
 * Stand-in for the Tencent LiteAV video view (com.tencent.rtmp.ui): TXCloudVideoView, a plain
 * FrameLayout (no video is rendered).
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No renderer is held, so there is nothing to release.
     */
    public void onDestroy() {
    }
}

/*
 * Stand-in for the Tencent LiteAV live player (com.tencent.rtmp): TXLivePlayer. It decodes no video:
 * for a non-empty URL, startPlay tells the listener that play began (event 2002) on the main
 * looper; an empty URL gets the error event -2301. stopPlay stops further events.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private static final int PLAY_EVT_PLAY_BEGIN = 2002;
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Posts this player's events; stopPlay drops the ones not yet given. */
    private final Handler events = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    /**
     * No stream is buffered, decoded or drawn, so the config, the view, the decoder choice and the
     * rotation change nothing.
     */
    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void startPlay(String url, int playType) {
        final int event = TextUtils.isEmpty(url) ? PLAY_ERR_NET_DISCONNECT : PLAY_EVT_PLAY_BEGIN;
        events.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(event, new Bundle());
            }
        });
    }

    public void stopPlay(boolean clearLastFrame) {
        events.removeCallbacksAndMessages(null);
    }

    public void setRenderRotation(int rotation) {
    }

    /**
     * Nothing is ever recorded, so there is nothing to stop.
     */
    public void stopRecord() {
    }
}

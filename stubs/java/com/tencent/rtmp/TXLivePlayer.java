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
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private boolean hardwareDecode;
    private int renderRotation;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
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
        renderRotation = rotation;
    }

    /**
     * Nothing is ever recorded, so there is nothing to stop.
     */
    public void stopRecord() {
    }
}

/*
 * Stand-in for the Tencent LiteAV live player (com.tencent.rtmp): TXLivePlayConfig. With no stream
 * to buffer, the cache settings change nothing.
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean auto) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }
}

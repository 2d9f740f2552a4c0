/*
 * Stand-in for the Tencent LiteAV live player (com.tencent.rtmp): ITXLivePlayListener, the events
 * of a TXLivePlayer.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}

/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.controller): DrawHandler, here only the
 * holder of the view's Callback. The stand-in view calls only prepared.
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {

    private DrawHandler() {
    }

    public interface Callback {
        /** The view has read its parser and may be started. */
        void prepared();

        /** Each drawn frame, with the view time. */
        void updateTimer(DanmakuTimer timer);

        /** A comment appears for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last comment on screen has left it. */
        void drawingFinished();
    }
}

/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android): DanmakuFactory.
 */
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /**
     * A new comment of the type, or null for a type the view does not draw (only scrolling
     * comments are drawn).
     */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}

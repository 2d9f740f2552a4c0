/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.controller): IDanmakuView, the view that
 * shows comments, and its click listener (of which the stand-in view calls only onDanmakuClick).
 */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        /** A tap on comments: those under the finger, latest last. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A tap where no comment is. */
        boolean onViewClick(IDanmakuView view);
    }
}

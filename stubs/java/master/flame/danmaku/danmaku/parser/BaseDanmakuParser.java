/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.parser): BaseDanmakuParser, the
 * source of the comments a view starts with.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus danmakus;

    protected abstract IDanmakus parse();

    /**
     * The parsed comments; parsed once.
     */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}

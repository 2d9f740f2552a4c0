/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model): IDanmakus, a list of
 * comments in time order.
 */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus extends Iterable<BaseDanmaku> {
    int size();

    /**
     * The latest comment, or null when there is none.
     */
    BaseDanmaku last();
}

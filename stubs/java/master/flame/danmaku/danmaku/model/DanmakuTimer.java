/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model): DanmakuTimer, the view's
 * clock as given to DrawHandler.Callback.updateTimer.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    /** The view time in ms. */
    public long currMillisecond;
}

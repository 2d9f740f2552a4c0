/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model): DanmakuTimer, the view's
 * clock as given to DrawHandler.Callback.updateTimer, which the stand-in view never calls.
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    private DanmakuTimer() {
    }
}

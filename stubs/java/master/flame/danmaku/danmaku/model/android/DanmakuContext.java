/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android): DanmakuContext, the
 * settings a DanmakuView draws with.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    /** IDisplayer style, and the outline width for the stroke style. */
    public int danmakuStyle;
    public float styleValue;
    /** Drops a comment whose text is already waiting or on screen. */
    public boolean duplicateMergingEnabled;
    /** Scroll time multiplier: above 1 is slower. */
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    /** Type -> most lines that type may use. */
    public Map<Integer, Integer> maximumLines = new HashMap<>();
    /** Type -> whether a comment waits for a free line rather than overlap another. */
    public Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    /** Space in px between two lines and between two comments on a line. */
    public int margin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleValue = values.length > 0 ? values[0] : 0;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines = lines == null ? new HashMap<Integer, Integer>() : lines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        preventOverlapping = prevent == null ? new HashMap<Integer, Boolean>() : prevent;
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}

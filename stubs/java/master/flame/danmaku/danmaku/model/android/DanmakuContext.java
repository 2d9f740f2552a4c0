/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android): DanmakuContext, the
 * settings a DanmakuView draws with.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    /** Width of the outline in the shadow colour (IDisplayer.DANMAKU_STYLE_STROKEN); 0 for none. */
    public float strokeWidth;
    /** Scroll time multiplier: above 1 is slower. */
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    /** Type -> most lines that type may use. */
    public Map<Integer, Integer> maximumLines = new HashMap<>();
    /** Space in px between two lines and between two comments on a line. */
    public int margin;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * The one style drawn is the outline (IDisplayer.DANMAKU_STYLE_STROKEN), {@code values[0]} wide.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        // The style argument is ignored, so any style given a value draws an outline, where
        // DanmakuFlameMaster also has shadow and projection styles.
        strokeWidth = values.length > 0 ? values[0] : 0;
        return this;
    }

    /**
     * The app keeps duplicates; nothing is merged.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        // The flag is ignored, so true merges nothing here, unlike DanmakuFlameMaster.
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

    /**
     * Comments never overlap: a comment waits for a free line.
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}

/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.ui.widget): DanmakuView. A view with its own
 * clock (ms since start, standing still while paused) that draws each added comment from its time
 * on, scrolling it from the right edge to the left one on a line of its own. Of the callback it
 * calls only prepared, and of the click listener only onDanmakuClick: the app's other callbacks do
 * nothing.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    /** Time a comment takes to cross the view, at scroll speed factor 1. */
    private static final long SCROLL_MS = 4000;
    private static final long FRAME_MS = 16;

    /** A comment waiting for its time, or on screen. */
    private static class Item {
        final BaseDanmaku danmaku;
        int line = -1;
        long start;
        float width;
        float x;
        float top;

        Item(BaseDanmaku danmaku) {
            this.danmaku = danmaku;
        }
    }

    private final List<Item> items = new ArrayList<>();
    /** Per line, the view time from which a new comment no longer overlaps the last one. */
    private long[] lineFreeAt = new long[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    /** Uptime at which the view time was 0; while paused, the view time itself. */
    private long clock;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return clickListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                IDanmakus hit = itemsAt(e.getX(), e.getY());
                return hit.size() > 0 && clickListener.onDanmakuClick(hit);
            }
        });
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /**
     * Takes the settings and the parser's comments; tells the callback "prepared" on the main
     * looper.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        items.clear();
        for (BaseDanmaku d : parser.getDanmakus()) {
            items.add(new Item(d));
        }
        prepared = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        clock = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            clock = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            clock = SystemClock.uptimeMillis() - clock;
            paused = false;
            invalidate();
        }
    }

    /**
     * Drops every comment and stops the clock; the view must be prepared again.
     */
    public void release() {
        prepared = false;
        started = false;
        paused = false;
        items.clear();
        lineFreeAt = new long[0];
        invalidate();
    }

    /**
     * Always off: no frame rate is drawn.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Comments are drawn straight from their text; there is no cache to turn on.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /**
     * The view time in ms: 0 until started, standing still while paused.
     */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? clock : SystemClock.uptimeMillis() - clock;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        // Appends in call order, where DanmakuFlameMaster keeps the view's comments sorted by
        // time.
        items.add(new Item(danmaku));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || getWidth() == 0) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (SCROLL_MS * config.scrollSpeedFactor);
        // Every comment scrolls from right to left whatever its type, so one of type TYPE_FIX_TOP
        // also moves, where DanmakuFlameMaster holds it still at the top.
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            BaseDanmaku d = item.danmaku;
            if (d.getTime() > now) {
                continue;
            }
            if (item.line < 0 && !place(item, now, duration)) {
                continue;
            }
            float progress = (now - item.start) / (float) duration;
            if (progress >= 1) {
                it.remove();
                continue;
            }
            setTextPaint(d);
            item.x = getWidth() - progress * (getWidth() + item.width);
            float baseline = item.top + d.padding - paint.ascent();
            float textX = item.x + d.padding;
            String text = String.valueOf(d.text);
            if (config.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.strokeWidth);
                paint.setColor(d.textShadowColor);
                canvas.drawText(text, textX, baseline, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(d.textColor);
            canvas.drawText(text, textX, baseline, paint);
        }
        if (!paused && !items.isEmpty()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }

    /**
     * Gives a comment whose time has come the first line free of overlap. False when it must wait
     * for a line.
     */
    private boolean place(Item item, long now, long duration) {
        BaseDanmaku d = item.danmaku;
        setTextPaint(d);
        item.width = paint.measureText(String.valueOf(d.text)) + 2 * d.padding;
        float lineHeight = Math.max(1, paint.descent() - paint.ascent() + 2 * d.padding);
        int lines = (int) Math.max(1, (getHeight() + config.margin) / (lineHeight + config.margin));
        Integer max = config.maximumLines.get(d.getType());
        if (max != null && max > 0) {
            lines = Math.min(lines, max);
        }
        if (lineFreeAt.length != lines) {
            long[] resized = new long[lines];
            System.arraycopy(lineFreeAt, 0, resized, 0, Math.min(lines, lineFreeAt.length));
            lineFreeAt = resized;
        }
        int line = 0;
        while (line < lines && lineFreeAt[line] > now) {
            line++;
        }
        if (line == lines) {
            return false;
        }
        float speed = (getWidth() + item.width) / duration;
        lineFreeAt[line] = now + (long) ((item.width + config.margin) / speed);
        item.line = line;
        // A comment starts scrolling when it is placed, not at its own time, so one added long
        // after its time still crosses the whole view, where DanmakuFlameMaster skips a comment
        // whose duration after its time is over.
        item.start = now;
        item.top = line * (lineHeight + config.margin);
        return true;
    }

    private void setTextPaint(BaseDanmaku d) {
        paint.setTextSize(d.textSize * config.scaleTextSize);
    }

    /**
     * The comments on screen under the point, in time order.
     */
    private IDanmakus itemsAt(float x, float y) {
        Danmakus hit = new Danmakus();
        for (Item item : items) {
            if (item.line < 0) {
                continue;
            }
            setTextPaint(item.danmaku);
            float height = paint.descent() - paint.ascent() + 2 * item.danmaku.padding;
            if (x >= item.x && x <= item.x + item.width && y >= item.top && y <= item.top + height) {
                hit.addItem(item.danmaku);
            }
        }
        return hit;
    }
}

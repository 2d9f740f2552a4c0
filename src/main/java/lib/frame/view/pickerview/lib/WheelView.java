/*
 * Draws a vertical picker from a single pixel scroll offset. Drags move the offset directly;
 * flings hand it to a Scroller, which computeScroll drains each frame. When motion stops, snap
 * either animates to the nearest item boundary or, once there, wraps the index into range and
 * reports a change. setCurrentItem and setAdapter move the wheel without reporting. A non-cyclic
 * wheel keeps the offset between the first and last item; a cyclic one lets it run and wraps
 * indices with modulo.
 */
package lib.frame.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import lib.frame.view.pickerview.adapter.ArrayWheelAdapter;
import lib.frame.view.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: it shows the items around the current one, scrolls and flings with
 * the finger, settles on the nearest item and then tells its listener that item's index (only
 * when it changed through the user). It wraps around when cyclic.
 */
public class WheelView extends View {
    /**
     * Sets the measured height (five rows) and, with one extra row on each side, how many rows
     * onDraw paints.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * For example, 16sp on a density-2 screen gives 32px text and 70.4px rows.
     */
    private static final float ITEM_HEIGHT_PER_TEXT = 2.2f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private float itemHeight;
    /** Scroll position in pixels: item i is centred at i * itemHeight. */
    private int offset;
    /**
     * Always 0 when there are no items, otherwise between 0 and count - 1, because setCurrentItem
     * and snap are the only places that assign it.
     */
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // This call gives itemHeight its first value, and everything else depends on itemHeight.
        setTextSize(16);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a fling or snap in progress so the finger takes over from the current
                // offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the distance since the previous event, positive when the finger moves up,
                // so the offset grows and later items rise toward the centre.
                offset = clamp(offset + Math.round(dy));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int count = count();
                // Velocity is negated to match onScroll's sign: an upward fling has negative vy
                // and must increase the offset. Cyclic bounds use half the int range so the offset
                // cannot overflow. Non-cyclic bounds stop at the last item; for example, 10 items
                // at 70.4px stop at 634.
                scroller.fling(0, offset, 0, Math.round(-vy), 0, 0,
                        cyclic ? Integer.MIN_VALUE / 2 : 0,
                        cyclic ? Integer.MAX_VALUE / 2 : Math.round(Math.max(0, count - 1) * itemHeight));
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Reapplying the index clamps it to the new item count and realigns the offset.
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows index (kept within the items) without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // For example, index 12 with 10 items becomes 9; with no items, min gives -1 and max then
        // gives 0.
        currentItem = Math.max(0, Math.min(index, count() - 1));
        // The scroller was stopped first so computeScroll cannot overwrite this offset on the next
        // frame.
        offset = Math.round(currentItem * itemHeight);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        itemHeight = paint.getTextSize() * ITEM_HEIGHT_PER_TEXT;
        // Recomputed so the same item stays centred at the new row height; requestLayout runs
        // because the measured height depends on itemHeight.
        offset = Math.round(currentItem * itemHeight);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private int clamp(int value) {
        // With no items, the non-cyclic range is 0 to 0.
        return cyclic ? value : Math.max(0, Math.min(value, Math.round(Math.max(0, count() - 1) * itemHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or at-most height from the parent override five row heights.
        int height = resolveSize(Math.round(itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees ACTION_UP first and may start a fling there; returning true keeps the
        // whole gesture coming to this view.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Snaps on release only when no fling was started; after a fling, computeScroll snaps when
        // the scroller finishes.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // On the frame where the scroller finishes, it still returns true, so snap runs with
            // the final offset and may start the 200ms settle scroll. The invalidate call keeps
            // frames coming while that scroll runs.
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                snap();
            }
            invalidate();
        }
    }

    /** Scrolls to the nearest item, or settles there when already on it. */
    private void snap() {
        int count = count();
        if (count == 0) {
            return;
        }
        // For example, offset 150 with 70.4px rows gives nearest 2 and target 141, so the wheel
        // scrolls 9px back; on the next snap the two match and it settles.
        int nearest = Math.round(offset / itemHeight);
        int target = Math.round(nearest * itemHeight);
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 200);
            invalidate();
            return;
        }
        // Wraps negative and over-range indices in cyclic mode; for example, nearest -1 with 10
        // items gives 9. Resetting the offset to 9 rows keeps it bounded and shows the same rows,
        // because drawing wraps the same way.
        int index = ((nearest % count) + count) % count;
        offset = Math.round(index * itemHeight);
        // The listener hears only real changes; setCurrentItem updates currentItem silently, so
        // settling later on that same index reports nothing.
        if (index != currentItem) {
            currentItem = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paint);
        // The two lines around the centre slot are drawn even when there are no items.
        if (count == 0) {
            return;
        }
        int nearest = Math.round(offset / itemHeight);
        // ascent is negative and larger in size than descent, so subtracting half their sum moves
        // the baseline down and centres the text vertically on y.
        float textShift = (paint.descent() + paint.ascent()) / 2f;
        // With VISIBLE_ITEMS 5, k runs from -3 to 3, so rows partly scrolled in at either edge are
        // still painted.
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int i = nearest + k;
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre is drawn darker.
            paint.setColor(Math.abs(y - centerY) < half ? Color.DKGRAY : Color.GRAY);
            Object item = adapter.getItem(((i % count) + count) % count);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y - textShift, paint);
        }
    }
}

/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators):
 * LinePagerIndicator, a rounded line at the bottom under the text of the current title, gliding
 * between titles as the pager scrolls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private float lineHeight;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The one mode drawn is MODE_WRAP_CONTENT, the app's.
     */
    public void setMode(int mode) {
    }

    /**
     * The line's colour (the first one given).
     */
    public void setColors(Integer... colors) {
        // Colours after the first are ignored, where LinePagerIndicator blends from one colour to
        // the next as the pages change.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public void setRoundRadius(float radius) {
        roundRadius = radius;
    }

    public void setLineHeight(float height) {
        lineHeight = height;
    }

    @Override
    public void onPageScrolled(View from, View to, float offset) {
        line.left = left(from) + (left(to) - left(from)) * offset;
        line.right = right(from) + (right(to) - right(from)) * offset;
        invalidate();
    }

    private float left(View title) {
        return (title.getLeft() + title.getRight() - span(title)) / 2f;
    }

    private float right(View title) {
        return (title.getLeft() + title.getRight() + span(title)) / 2f;
    }

    private float span(View title) {
        TextView text = (TextView) title;
        return Math.min(text.getPaint().measureText(String.valueOf(text.getText())), title.getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}

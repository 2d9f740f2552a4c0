/*
 * A TextView that draws a line across its text unless setLine(false) is called. The line slants
 * from (0, oY) to (width, height - oY). For example, with height 40 and text size 20, oY is 13, so
 * the line runs from y 13 down to y 27.
 */
package com.gallania.amazing.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.gallania.amazing.R;

public class PriceView extends AppCompatTextView {
    private Context mContext;
    private boolean isLine = true;
    private Paint mPaint;

    public PriceView(Context context) {
        super(context);
        this.mContext = context;
        initThis();
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initThis();
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initThis();

    }

    private void initThis() {
        mPaint = new Paint();
        // The line colour is copied from the text colour once, at construction, so a later
        // setTextColor does not change the line.
        mPaint.setColor(getTextColors().getDefaultColor());
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.new_1px));
        mPaint.setAntiAlias(true);

    }

    /**
     * No invalidate is requested here; the change shows on the next draw.
     */
    public void setLine(boolean line) {
        this.isLine = line;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isLine) {
            float oY = ((getMeasuredHeight() - getTextSize()) / 2) + 3;
            canvas.drawLine(0, oY, getMeasuredWidth(), getMeasuredHeight() - oY, mPaint);
        }
    }
}

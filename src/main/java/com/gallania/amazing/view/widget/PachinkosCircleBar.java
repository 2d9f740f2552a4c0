/*
 * Draws a circular progress ring. A white arc over the full range sits underneath, and a coloured
 * arc on top grows as progress rises. startAddPro starts an RxJava timer that adds one degree per
 * tick on the main thread and calls the listener's onSuccess once the arc is full. recoverState
 * cancels the timer and clears the arc. onMeasure fixes the square size and arc bounds that onDraw
 * reads, so drawing depends on a prior measure.
 */
package com.gallania.amazing.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gallania.amazing.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PachinkosCircleBar extends View {

    private static final String TAG = "CircleBar";
    private Context context;
    private int mWheelColor;//画笔的颜色
    private Paint mColorWheelPaint;//圆画笔
    private Paint mDefaultWheelPaint;
    private float mColorWheelRadius;//圆半径
    private float circleStrokeWidth;//画笔宽度
    private RectF mColorWheelRectangle = new RectF();//圆弧边界
    private float mStartSweepAngle;//开始弧度
    private float mMaxSweepAngle;//最大弧度
    private float mSweepAnglePer;//当前进度
    /**
     * Holds the running timer so a restart or recoverState can cancel it.
     */
    private Disposable mDisposable;

    private float pressExtraStrokeWidth;
    private PachinkosLisitener pachinkosLisitener;
    /**
     * Makes sure onSuccess fires at most once per startAddPro run, although the timer keeps
     * ticking after the arc is full.
     */
    private boolean isSendSuc;

    public PachinkosCircleBar(Context context) {
        super(context);
        this.context = context;
        this.init(context, null, 0);
    }

    public PachinkosCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }


    public PachinkosCircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PachinkosCircleBar);
        // Values are read by position in the PachinkosCircleBar styleable array, so reordering its
        // attributes changes which value lands where. The defaults are color_ffb400, a start of 0,
        // a maximum of 360 degrees, a stroke of new_6px and an extra inset of new_2px.
        mWheelColor = a.getColor(0, getResources().getColor(R.color.color_ffb400));
        mStartSweepAngle = a.getInteger(1, 0);
        mMaxSweepAngle = a.getInteger(2, 360);
        circleStrokeWidth = a.getDimension(4, getResources().getDimensionPixelOffset(R.dimen.new_6px));
        pressExtraStrokeWidth = a.getDimension(3, getResources().getDimensionPixelOffset(R.dimen.new_2px));
        mColorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorWheelPaint.setColor(mWheelColor);
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mColorWheelPaint.setStrokeWidth(circleStrokeWidth);
        mColorWheelPaint.setStrokeCap(Paint.Cap.ROUND);

        // The background paint shares the stroke width and round caps, so the coloured arc covers
        // it exactly.
        mDefaultWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultWheelPaint.setColor(getResources().getColor(R.color.white));
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeWidth(circleStrokeWidth);
        mDefaultWheelPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The start angle is negated because canvas angles run clockwise from three o'clock; a
        // start of 90 therefore begins at twelve o'clock. The coloured arc is drawn second, so it
        // lies on top.
        canvas.drawArc(mColorWheelRectangle, -mStartSweepAngle, mMaxSweepAngle, false, mDefaultWheelPaint);
        canvas.drawArc(mColorWheelRectangle, -mStartSweepAngle, mSweepAnglePer, false, mColorWheelPaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        // mColorWheelRadius holds the right and bottom edge of the bounds. For example, with min
        // 200, stroke 6 and extra 2, the rect is (8, 8, 192, 192): an 8 px inset on every side,
        // which keeps the 3 px half-stroke inside the view.
        mColorWheelRadius = min - circleStrokeWidth - pressExtraStrokeWidth;
        mColorWheelRectangle.set(circleStrokeWidth + pressExtraStrokeWidth, circleStrokeWidth + pressExtraStrokeWidth, mColorWheelRadius, mColorWheelRadius);
    }


    /**
     * Only the paint changes and no invalidate is requested, so the new colour appears at the next
     * redraw.
     */
    public void setWheelColor(int color) {
        mColorWheelPaint.setColor(color);
    }

    public void startAddPro() {
        isSendSuc = false;
        // A running timer is cancelled, and the progress is reset even after a timer that ended,
        // so each call restarts from zero.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mSweepAnglePer = 0;
        postInvalidate();

        // The first tick comes after 800 ms, then one every 5 ms, for at most 1400 ticks. With a
        // maximum of 360, the arc is full after 360 ticks, about 1.8 s after the delay, and tick
        // 361 calls onSuccess. A maximum above 1400 is never reached.
        mDisposable = Flowable.interval(800, 5, TimeUnit.MILLISECONDS).take(1400)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mSweepAnglePer < mMaxSweepAngle) {
                            mSweepAnglePer += 1;
                            if (mSweepAnglePer > mMaxSweepAngle) {
                                mSweepAnglePer = mMaxSweepAngle;
                            }
                            postInvalidate();
                        } else if (!isSendSuc){
                            // If no listener is set yet, isSendSuc stays false, so a listener
                            // attached before the ticks run out still gets onSuccess.
                            if(pachinkosLisitener!=null){
                                isSendSuc = true;
                                pachinkosLisitener.onSuccess();
                            }
                        }
                    }
                });
    }

    private void stopAddPro() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 释放操作，取消定时更新进度
     */
    public void recoverState() {
        // Cancelling first stops a pending tick from redrawing or firing onSuccess after the
        // reset.
        stopAddPro();
        mSweepAnglePer = 0;
        postInvalidate();
    }

    /**
     * 当前进度
     */
    public int getSweepAnglePer() {
        // Truncates the float to whole degrees, in the range 0 to the maximum sweep.
        return (int) mSweepAnglePer;
    }

    public interface PachinkosLisitener {
        void onSuccess();
    }


    public void setPachinkosLisitener(PachinkosLisitener pachinkosLisitener) {
        this.pachinkosLisitener = pachinkosLisitener;
    }

}

/*
 * Controls for a pachinko-style game. Holding the send button plays two pulsing circle animations
 * and lets PachinkosCircleBar fill; releasing it converts the bar's angle into a vigor value sent
 * to OnClickPksListener. The bar's own success callback is relayed as onRepeat, and a tap on the
 * gold row becomes onGameGold. initView must run before any touch arrives, because it loads the
 * animations and installs both listeners.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.view.widget.PachinkosCircleBar;

import lib.frame.base.BaseFrameView;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.view.widget.WgShapeImageView;

public class BlockGamePachinkosBt extends BaseFrameView {

    @BindView(R.id.a_game_gold_icon)
    private ImageView a_game_gold_icon;
    @BindView(R.id.tv_gold)
    private TextView tv_gold;
    @BindView(R.id.pks_circleBar)
    private PachinkosCircleBar pks_circleBar;
    @BindView(R.id.iv_send)
    private WgShapeImageView iv_send;
    @BindView(R.id.iv_circle_w)
    private WgShapeImageView iv_circle_w;
    @BindView(R.id.iv_circle_n)
    private WgShapeImageView iv_circle_n;

    private Animation scaleAnimationW;
    private Animation scaleAnimationN;

    private OnClickPksListener onClickPksListener;

    /**
     * Top of the vigor scale, reached when the bar's sweep is 270.
     */
    private final int MACHINE_VIGOR = 255;//发送活力值

    public BlockGamePachinkosBt(Context context) {
        super(context);
    }

    public BlockGamePachinkosBt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGamePachinkosBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_pachinkos_bt;
    }

    @Override
    protected void initView() {
        super.initView();
        scaleAnimationW = AnimationUtils.loadAnimation(context, R.anim.anim_points_w_circle);
        scaleAnimationN = AnimationUtils.loadAnimation(context, R.anim.anim_points_n_circle);
        // The bar reports onSuccess by itself; it is relayed as onRepeat only when a listener is
        // set.
        pks_circleBar.setPachinkosLisitener(new PachinkosCircleBar.PachinkosLisitener() {
            @Override
            public void onSuccess() {
                if (onClickPksListener != null)
                    onClickPksListener.onRepeat();
            }
        });

        iv_send.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for every event keeps this view receiving the rest of the gesture
                // after ACTION_DOWN, and the touch is never passed on as a click.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        iv_circle_w.setAnimation(scaleAnimationW);
                        iv_circle_w.startAnimation(scaleAnimationW);
                        iv_circle_n.setAnimation(scaleAnimationN);
                        iv_circle_n.startAnimation(scaleAnimationN);
                        // The bar starts filling on press whether or not a listener is set.
                        pks_circleBar.startAddPro();
                        if (onClickPksListener != null)
                            onClickPksListener.onUnderBall();
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel is handled like release, so an interrupted press still sends a shot
                    // and resets the bar.
                    case MotionEvent.ACTION_CANCEL:
                        iv_circle_w.clearAnimation();
                        iv_circle_n.clearAnimation();
                        if (onClickPksListener != null) {
                            // Multiplying before dividing keeps integer precision: a sweep of 135
                            // gives 135 * 255 / 270 = 127, and a sweep of 270 gives 255. A result
                            // of zero or below is raised to 1, so a quick tap still sends a vigor
                            // of 1.
                            int vigor = pks_circleBar.getSweepAnglePer() * MACHINE_VIGOR / 270;//机器活力值
                            if(vigor <=0){
                                vigor = 1;
                            }
                            onClickPksListener.onSendQiu(vigor);
                        }
                        // The reset comes after the read, because getSweepAnglePer is consulted
                        // just above.
                        pks_circleBar.recoverState();
                        break;
                }
                return true;
            }
        });
    }

    @OnClick({R.id.re_game_gold})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (onClickPksListener == null) return;
        switch (view.getId()) {
            case R.id.re_game_gold:
                onClickPksListener.onGameGold();
                break;
        }
    }

    public void setOnClickPksListener(OnClickPksListener onClickPksListener) {
        this.onClickPksListener = onClickPksListener;
    }

    public void setMoneyIcon(int resId) {
        a_game_gold_icon.setImageResource(resId);
    }

    public void setTv_gold(String str) {
        tv_gold.setText(str);
    }

    interface OnClickPksListener {
        void onSendQiu(int vigor);

        void onUnderBall();

        void onGameGold();

        void onRepeat();
    }
}

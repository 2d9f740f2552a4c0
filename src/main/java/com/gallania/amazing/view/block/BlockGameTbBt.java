/*
 * Controls for a coin-pusher game: taps on the gold row, the insert button and the shovel go to
 * BlockGameTbBtClick, and setters show coin counts and the currency icon. setAddCoin drops a
 * short-lived "+n" label above the player's gold row. The label fades and slides down, then
 * removes itself. The Handler field, created with the view, posts that removal on the thread that
 * built the view.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;

import lib.frame.base.BaseFrameView;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class BlockGameTbBt extends BaseFrameView {
    @BindView(R.id.a_game_gold_icon)
    private ImageView a_game_gold_icon;
    @BindView(R.id.tv_coin)
    private TextView tv_coin;
    @BindView(R.id.tv_gold)
    private TextView tv_gold;
    @BindView(R.id.my_game_gold_icon)
    private ImageView my_game_gold_icon;
    @BindView(R.id.tv_my_gold)
    private TextView tv_my_gold;

    @BindView(R.id.re_tb)
    private RelativeLayout re_tb;

    @BindView(R.id.iv_tb_deplane)
    private ImageView iv_tb_deplane;//铲子

    /**
     * Length in milliseconds of both parts of the "+n" animation.
     */
    private final long duration = 500;

    private BlockGameTbBtClick blockGameTbBtClick;

    private Handler handler = new Handler();

    public BlockGameTbBt(Context context) {
        super(context);
    }

    public BlockGameTbBt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGameTbBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_tb_bt;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.re_game_gold,R.id.a_game_play_tb,R.id.iv_tb_deplane})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Taps made before a listener is set are dropped after the base handler has run.
        if (blockGameTbBtClick == null) return;

        switch (view.getId()) {
            case R.id.re_game_gold:
                blockGameTbBtClick.onGameGold();
                break;
            case R.id.a_game_play_tb://投币
                blockGameTbBtClick.onInsertCoins();
                break;
            case R.id.iv_tb_deplane://铲币
                blockGameTbBtClick.onDeplane();
                break;
        }
    }

    public void setMoneyIcon(int resId) {
        a_game_gold_icon.setImageResource(resId);
        // The same icon is used for both the room's gold and the player's gold.
        my_game_gold_icon.setImageResource(resId);
    }

    public void setTv_coin(String str) {
        tv_coin.setText(str);
    }

    public void setTv_gold(String str) {
        tv_gold.setText(str);
    }

    public void setTv_My_coin(String str) {
        tv_my_gold.setText(str);
    }

    /**
     * Only a positive amount shows anything; a zero or negative amount leaves the layout
     * unchanged. Each call adds its own label, so calls in quick succession stack labels that
     * animate independently.
     */
    public void setAddCoin(final int addCoin) {
        if (addCoin > 0) {
            final int padding = getResources().getDimensionPixelOffset(R.dimen.new_30px);
            final TextView addCoinView = new TextView(getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().
                    getDimensionPixelOffset(R.dimen.new_85px), RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Anchors the label to the right edge of re_my_game_gold and just above it, with
            // new_30px of space below.
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.re_my_game_gold);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.re_my_game_gold);
            layoutParams.bottomMargin = padding;
            addCoinView.setGravity(Gravity.CENTER);
            addCoinView.setTextColor(getResources().getColor(R.color.white));
            addCoinView.setTextSize(getResources().getDimensionPixelSize(R.dimen.new_9px));
            addCoinView.setText("+" + addCoin);
            re_tb.addView(addCoinView, layoutParams);
            // The set's interpolator is shared by both animations, which run together for 500 ms:
            // opacity drops from 1 to 0.3 while the label moves down by new_40px from its laid-out
            // position.
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.3f);
            alphaAnimation.setDuration(duration);
            animationSet.addAnimation(alphaAnimation);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE
                    , getResources().getDimensionPixelOffset(R.dimen.new_40px));
            translateAnimation.setDuration(duration);
            animationSet.addAnimation(translateAnimation);
            addCoinView.startAnimation(animationSet);
            // The label leaves re_tb only through this callback; without it, every label would
            // stay in the layout.
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The removal is posted rather than done inline, so it waits until the current
                    // callback returns instead of changing re_tb while the animation end is still
                    // being dispatched.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            re_tb.removeView(addCoinView);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public void setBlockGameTbBtClick(BlockGameTbBtClick blockGameTbBtClick) {
        this.blockGameTbBtClick = blockGameTbBtClick;
    }

    interface BlockGameTbBtClick {
        void onInsertCoins();

        void onDeplane();

        void onGameGold();
    }
}

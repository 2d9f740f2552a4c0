/*
 * Direction pad and catch button for a claw game. The four arrow images report press and release
 * through BlockPlayBtClick: onAction_down receives the pressed view, and onAction_up marks the
 * release. The catch button reports onCatch through the click annotation. Callers toggle the catch
 * button with setCatchEnable and must set the listener before input has any effect.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gallania.amazing.R;

import lib.frame.base.BaseFrameView;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class BlockGamePlayBt extends BaseFrameView implements View.OnTouchListener {

    @BindView(R.id.a_game_do)
    private ImageView a_game_do;
    @BindView(R.id.a_game_left)
    private ImageView a_game_left;
    @BindView(R.id.a_game_right)
    private ImageView a_game_right;
    @BindView(R.id.a_game_up)
    private ImageView a_game_up;
    @BindView(R.id.a_game_down)
    private ImageView a_game_down;


    private BlockPlayBtClick blockPlayBtClick;

    public BlockGamePlayBt(Context context) {
        super(context);
    }

    public BlockGamePlayBt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGamePlayBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_play_bt;
    }

    @Override
    protected void initView() {
        super.initView();

        // The catch button is not wired here; it goes through onClick instead of touch.
        a_game_left.setOnTouchListener(this);
        a_game_right.setOnTouchListener(this);
        a_game_up.setOnTouchListener(this);
        a_game_down.setOnTouchListener(this);
    }

    @OnClick({R.id.a_game_do})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (blockPlayBtClick == null) return;
        switch (v.getId()) {
            case R.id.a_game_do:
                blockPlayBtClick.onCatch();
                break;

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // performClick runs on release even without a listener, so the view's click
                // handling and accessibility still see the tap.
                v.performClick();
                if (blockPlayBtClick == null) {
                    return true;
                } else {
                    blockPlayBtClick.onAction_up();
                }
                break;
            // Cancel sends onAction_up without performClick, so a gesture taken over by a parent
            // still stops the movement that began on press.
            case MotionEvent.ACTION_CANCEL:
                if (blockPlayBtClick != null) {
                    blockPlayBtClick.onAction_up();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (blockPlayBtClick == null) {
                    return true;
                } else {
                    // The pressed view is passed so the listener can tell which arrow is held.
                    blockPlayBtClick.onAction_down(v);
                }
                break;
        }
        // Every event is consumed, including when no listener is set, so the UP and CANCEL of this
        // gesture keep coming to this view.
        return true;
    }

    public void setCatchEnable(boolean catchEnable) {
        a_game_do.setEnabled(catchEnable);
    }

    public void setBlockPlayBtClick(BlockPlayBtClick blockPlayBtClick) {
        this.blockPlayBtClick = blockPlayBtClick;
    }

    interface BlockPlayBtClick {
        void onCatch();

        void onAction_up();

        void onAction_down(View v);
    }
}

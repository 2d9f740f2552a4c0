/*
 * Bottom control bar of a game room: it binds a start button, several info rows and chat and share
 * buttons, and forwards each tap to a single BlockGameBtClick callback. The host sets the listener
 * and feeds a RoomInfo, which decides which rows appear. It then pushes display text and the
 * currency icon through the setters. Taps made before a listener is set do nothing.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallania.amazing.R;
import com.gallania.amazing.bean.RoomInfo;

import lib.frame.base.BaseFrameView;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;

public class BlockGameBt extends BaseFrameView {

    @BindView(R.id.iv_share_gold)
    private ImageView iv_share_gold;
    @BindView(R.id.re_will_pro)
    private RelativeLayout re_will_pro;
    @BindView(R.id.tv_willProbability)
    private TextView tv_willProbability;
    @BindView(R.id.a_game_gold_icon)
    private ImageView a_game_gold_icon;
    @BindView(R.id.tv_coin)
    private TextView tv_coin;
    @BindView(R.id.a_game_start)
    private ImageView a_game_start;
    @BindView(R.id.tv_turn)
    private TextView tv_turn;
    @BindView(R.id.re_game_turn)
    private RelativeLayout re_game_turn;
    @BindView(R.id.tv_gold)
    private TextView tv_gold;
    @BindView(R.id.tv_points)
    private TextView tv_points;
    @BindView(R.id.re_game_points)
    private RelativeLayout re_game_points;

    /**
     * Receiver of all button taps; it may stay null, in which case onClick returns early.
     */
    private BlockGameBtClick blockGameBtClick;

    private RoomInfo roomInfo;

    public BlockGameBt(Context context) {
        super(context);
    }

    public BlockGameBt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGameBt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_bt;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Some ids listed here, such as the gold row, chat and share, have no bound field; they are
     * wired for clicks only through this annotation.
     */
    @OnClick({R.id.a_game_start, R.id.re_game_turn, R.id.re_game_gold, R.id.re_game_points,R.id.re_will_pro, R.id.a_game_chat, R.id.a_game_share})
    @Override
    public void onClick(View view) {
        // The base handler runs before the listener check, so it sees every tap even when no
        // listener is set.
        super.onClick(view);
        if (blockGameBtClick == null) return;
        switch (view.getId()) {
            case R.id.a_game_start:
                blockGameBtClick.onStartGame();
                break;
            case R.id.re_game_turn:
                blockGameBtClick.onGameTurn();
                break;
            case R.id.re_game_gold:
                blockGameBtClick.onGameGold();
                break;
            case R.id.re_game_points:
                blockGameBtClick.onGamePoints();
                break;
            case R.id.re_will_pro:
                blockGameBtClick.onGameWillPro();
                break;
            case R.id.a_game_chat:
                blockGameBtClick.onChat();
                break;
            case R.id.a_game_share:
                blockGameBtClick.onShare();
                break;
        }
    }

    /**
     * Each flag must equal exactly 1, or the type exactly 2, to show its row; any other value
     * hides it. The turn row uses INVISIBLE and keeps its space in the layout, while the will and
     * points rows use GONE and collapse. For example, a room with cumulative 0, bing 1 and type 2
     * hides the turn row but leaves its gap, and shows the other two rows.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        setViewTurnVisibility(roomInfo.getCumulative() == 1 ? VISIBLE : INVISIBLE);
        setViewWillVisibility(roomInfo.getBing() == 1 ? VISIBLE : GONE);
        setViewPointsVisibility(roomInfo.getType() == 2 ? VISIBLE : GONE);
    }

    public void setTv_coin(String str) {
        tv_coin.setText(str);
    }

    /**
     * Only the start button is toggled; the other rows stay clickable.
     */
    public void setEnable(boolean enable) {
        a_game_start.setEnabled(enable);
    }

    public void setTv_turn(String str) {
        tv_turn.setText(str);
    }

    public void setTv_points(String str) {
        tv_points.setText(str);
    }

    public void settv_willProbability(String str) {
        tv_willProbability.setText(str);
    }

    public void setMoneyIcon(int resId) {
        a_game_gold_icon.setImageResource(resId);
    }

    public void setTv_gold(String str) {
        tv_gold.setText(str);
    }

    public void setViewTurnVisibility(int isvisibility) {
        re_game_turn.setVisibility(isvisibility);
    }

    public void setViewPointsVisibility(int isvisibility) {
        re_game_points.setVisibility(isvisibility);
    }

    public void setShareGoldVisible(int visible){
        iv_share_gold.setVisibility(visible);
    }

    public void setViewWillVisibility(int isvisibility) {
        re_will_pro.setVisibility(isvisibility);
    }

    public void setBlockGameBtClick(BlockGameBtClick blockGameBtClick) {
        this.blockGameBtClick = blockGameBtClick;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface BlockGameBtClick {
        void onStartGame();

        void onGameTurn();

        void onGameGold();

        void onGamePoints(); //房间里面的积分

        void onGameWillPro();

        void onChat();

        void onShare();
    }
}

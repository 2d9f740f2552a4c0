package com.zenbetia;

import com.zenbetia.bean.PointsCoinInfo;
import com.zenbetia.bean.ResultInfo;
import com.zenbetia.bean.TbAddCoinInfo;

import lib.frame.bean.UserBaseInfo;

public interface IZenbeTiaListener {

    /**
     * Called with the new head count whenever the room population changes.
     */
    void onRoomCountUpdate(long count);
    /**
     * 接起投币的回调
     */
    void onGameReady();

    /**
     * Overload without a result; the other overload carries the server's ResultInfo.
     */
    void onGameStart();

    /**
     * 游戏开始反馈
     *
     */
    void onGameStart(final ResultInfo resultInfo);

    /**
     * 游戏开始失败反馈
     */
    void onGameStartFail();

    /**
     * Game lost; per the other comments, onGameFree covers the case where no coin is charged.
     */
    void onGameFail(final ResultInfo resultInfo);

    /***
     * 不中奖， 但不用扣币
     * @param resultInfo
     */
    void onGameFree(final ResultInfo resultInfo);

    /**
     * 抓中，会扣币
     *
     * @param resultInfo
     */
    void onGameSuccess(final ResultInfo resultInfo);

    /**
     * The type argument tells which ending occurred; its values are defined by the caller.
     */
    void onGameEnd(final ResultInfo resultInfo, int type);

    /**
     * 投币成功反馈
     *
     * @param addCoinInfo
     */
    void onGameUpCoinInfo(final TbAddCoinInfo addCoinInfo);

    /**
     * 有玩家加入
     * @param useInfo
     */
    void onUserIn(final UserBaseInfo useInfo);
    /**
     * 有玩家退出
     * @param useInfo
     */
    void onUserOut(final UserBaseInfo useInfo);

    /**
     * 房间内收到消息
     * @param userBaseInfo
     * @param msg
     */
    void onReceiveMsg(final UserBaseInfo userBaseInfo, final String msg);

    /**
     * 积分兑换币数 主要用来更新币数
     */
    void onGamePointsUpCoinInfo(final PointsCoinInfo pointsCoinInfo);
}

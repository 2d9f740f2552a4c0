/*
 * Embeds one live video player and an instant-messaging group connection for a single remote
 * machine room, and turns incoming group messages into callbacks on an IZenbeTiaListener.
 * setRoomInfo joins the room's group, points the shared LogicControler at the machine id and
 * starts the chosen stream. When the join is reported through onJoinGroup, a greeting is sent and
 * a heartbeat loop starts every 30 seconds. Received messages are filtered by age and by whether
 * they concern the current machine id, then dispatched on their t0 and t1 type codes. leaveRoom
 * releases the player and detaches the IM listeners that initComponents registered.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.google.gson.reflect.TypeToken;
import com.velromex.bean.MsgInfo;
import com.velromex.logic.LogicTxIm;
import com.velromex.utils.txcos.BizServer;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.zenbetia.IZenbeTia;
import com.zenbetia.IZenbeTiaListener;
import com.zenbetia.bean.ContralInfo;
import com.zenbetia.bean.PointsCoinInfo;
import com.zenbetia.bean.ResultInfo;
import com.zenbetia.bean.TbAddCoinInfo;
import com.zenbetia.logic.LogicControler;

import java.util.List;

import lib.frame.base.BaseFrameView;
import lib.frame.bean.UserBaseInfo;
import lib.frame.logic.LogicBase;
import lib.frame.module.ui.BindView;
import lib.frame.utils.DateUtil;

public class BlockTxPlayerViewOne extends BaseFrameView implements LogicTxIm.OnTxImGroupListener, LogicTxIm.OnTxImListener, IZenbeTia {
    /**
     * Top-level type codes compared with MsgInfo.getT0() in onMsgReceived to pick a handler;
     * values may equal TYPE1 codes because the two sets are never compared with each other.
     */
    public static final int TYPE0_MACHINE = 100;
    public static final int TYPE0_GROUP = 101;
    public static final int TYPE0_CHAT = 102;
    public static final int TYPE0_TB_MACHINE = 888;
    public static final int TYPE0_TB_GROUP_MACHINE = 889;
    public static final int TYPE0_PIN_BALL_MACHINE = 1001;

    /**
     * Sub-type codes compared with MsgInfo.getT1() only inside the handler for one t0, so equal
     * numbers under different t0 values do not clash (100 is a greeting under TYPE0_GROUP, 101 a
     * game start under TYPE0_MACHINE). TYPE1_CHAT and TYPE1_GROUP_HEARTBEAT are only set on
     * outgoing messages here.
     */
    public static final int TYPE1_SAY_HI = 100;
    public static final int TYPE1_PLAYING = 101;
    public static final int TYPE1_FREE = 102;
    public static final int TYPE1_CHAT = 1;
    public static final int TYPE1_GROUP_HEARTBEAT = 101002;
    public static final int TYPE1_GROUP_UPDATE_PLAYER_LIST = 101001;
    public static final int TYPE1_SAY_BYE = 103;
    public static final int TYPE1_TB_UPDATA_COIN = 888005;
    public static final int TYPE1_TB_PLAYING = 889002;
    public static final int TYPE1_TB_FREE = 889003;
    public static final int TYPE1_PIN_BALL_PLAYING = 1001001;
    public static final int TYPE1_PIN_BALL_RESULT = 1001002;
    public static final int TYPE1_PIN_BALL_FREE = 1001003;
    public static final int TYPE1_PIN_BALL_C2C_FREE = 1001004;


    @BindView(id = R.id.block_tx_player_0)
    private TXCloudVideoView vPlayer0;
    @BindView(id = R.id.block_tx_player_status)
    private TextView vStatus;


    /**
     * Application-wide data holder; it supplies the logged-in user's uid, new UserBaseInfo objects
     * and the current activity checked by the heartbeat.
     */
    private AppData mApp;
    /**
     * Single player reused for both streams of the room; created in initPull and set to null by
     * leaveRoom.
     */
    private TXLivePlayer mLivePlayer0;

    /**
     * Stream selector: 0 plays getStreamTx0 and any other value plays getStreamTx1. switchStream
     * toggles it, and the direction methods also read it to remap commands.
     */
    private int curIndex = 0;
    /**
     * Set true only in onJoinGroup; chat and goodbye messages are sent only while it is true.
     */
    private boolean isInGroup = false;

    private RoomInfo roomInfo;
    private String mGroupId;
    /**
     * Machine id taken from the room. It filters received messages, is stamped as objId and
     * objName on every outgoing message and is given to the controller. It stays 0 until
     * setRoomInfo, so the heartbeat check mId > 0 fails before a room is set.
     */
    private long mId;

    /**
     * Receives game and room events; each handler checks it for null before calling, so messages
     * arriving with no listener are dropped.
     */
    private IZenbeTiaListener mListener;

    public BlockTxPlayerViewOne(Context context) {
        super(context);
    }

    public BlockTxPlayerViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockTxPlayerViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_tx_player_one;
    }

    /**
     * Requires a non-null room and an initialized player, so initComponents must have run first. Each call
     * joins the group, retargets the controller and restarts playback, which is why onResume can
     * reuse it.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        mId = roomInfo.getMid();
        mGroupId = roomInfo.getGroupId();
        LogicTxIm.getInstance(mContext).joinGroup(mGroupId);
        LogicControler.getInstance(mContext).setTargetId(mId);
        // Starts the stream chosen by curIndex, so a resume after switchStream plays the stream
        // that was last selected.
        mLivePlayer0.startPlay(curIndex == 0 ? roomInfo.getStreamTx0() : roomInfo.getStreamTx1(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC);
        // Only rooms of type 1 get a 270-degree render rotation; the rotation is not reset for
        // other types.
        if (roomInfo.getType() == 1) {
            mLivePlayer0.setRenderRotation(270);
        }
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        // Uses the application context so the shared data object does not hold this view's
        // context.
        mApp = AppData.getInstance(mContext.getApplicationContext());
        // Registers this view as both group and message listener on the LogicTxIm singleton;
        // leaveRoom clears both.
        LogicTxIm.getInstance(mContext).setOnTxImGroupListener(this);
        LogicTxIm.getInstance(mContext).setOnTxImListener(this);

        // Creates mLivePlayer0 here, which setRoomInfo, switchStream and onPause all depend on.
        initPull();
    }

    private void initPull() {
        TXLivePlayConfig config = new TXLivePlayConfig();
        // Lets the player tune its cache between a minimum of 1 and a maximum of 5.
        config.setAutoAdjustCacheTime(true);
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(5);

        mLivePlayer0 = new TXLivePlayer(mContext);
        mLivePlayer0.setConfig(config);
        mLivePlayer0.setPlayerView(vPlayer0);
        mLivePlayer0.enableHardwareDecode(true);
        mLivePlayer0.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                switch (event) {
                    // Event code 2002 is the only player event acted on, and it notifies the
                    // listener that the game is ready; every other event and all network status
                    // updates are ignored.
                    case 2002:
                        if (mListener != null) mListener.onGameReady();
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });

    }

    @Override
    public void onMsgAdd(MsgInfo msgInfo) {

    }

    @Override
    public void onMsgReceived(MsgInfo msgInfo) {
        // Drops messages whose time lags DateUtil.getTime() by more than 60000. For example, a
        // message stamped 100000 that is read at 170000 lags by 70000 and is skipped, which keeps
        // stale queued messages from being handled.
        if (DateUtil.getTime() - msgInfo.getTime() > 60000) {
            return;
        }
        // A message belongs to this machine if its objId, its objName read as a decimal string, or
        // its mid equals mId. With mId 42, objName "42" matches even when objId differs.
        if (msgInfo.getObjId() == mId
                || (msgInfo.getObjName() != null && msgInfo.getObjName().equals(String.valueOf(mId)))
                || msgInfo.getMid() == mId) {
            // t0 values not listed here are ignored.
            switch (msgInfo.getT0()) {
                case TYPE0_MACHINE:
                    handleMechineMsg(msgInfo);
                    break;
                case TYPE0_TB_MACHINE:
                    handleUpCoinMsg(msgInfo);
                    break;
                case TYPE0_PIN_BALL_MACHINE:
                    handlePinBallMechineMsg(msgInfo);
                    break;
                case TYPE0_GROUP:
                    handleGroupMsg(msgInfo);
                    break;
                case TYPE0_TB_GROUP_MACHINE:
                    handleTbMechineMsg(msgInfo);
                    break;
                case TYPE0_CHAT:
                    handleChatMsg(msgInfo);
                    break;
            }
        } else {
            // Any other message is parsed from its data as a ContralInfo. It is handled only if
            // parsing gives an object whose getmId() equals mId; a failed parse is treated the
            // same as a mismatch.
            ContralInfo info = LogicBase.getInstance(mContext).handleData(msgInfo.getData(), ContralInfo.class);
            if(info == null || info.getmId() != mId) return;
            // Command 101 reports a start, 102 a failed start, 103 a success carrying the gain as
            // red_pack plus the probability, and 104 a failure carrying only the probability;
            // other commands do nothing.
            switch (info.getCmd()) {
                case 101:
                    if (mListener != null) {
                        mListener.onGameStart();
                    }
                    break;
                case 102:
                    if (mListener != null) {
                        mListener.onGameStartFail();
                    }
                    break;
                case 103:
                    if (mListener != null) {
                        ResultInfo resultInfo = new ResultInfo();
                        resultInfo.setRed_pack(info.getGain());
                        resultInfo.setWillProbability(info.getWillProbability());
                        mListener.onGameSuccess(resultInfo);
                    }
                    break;
                case 104:
                    if (mListener != null) {
                        ResultInfo resultInfo = new ResultInfo();
                        resultInfo.setWillProbability(info.getWillProbability());
                        mListener.onGameFail(resultInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With curIndex 0, directions pass straight through. Otherwise they are permuted: left sends
     * down, right sends up, up sends left and down sends right.
     */
    public void goLeft() {
        if (curIndex == 0) LogicControler.getInstance(mContext).goLeft();
        else LogicControler.getInstance(mContext).goDown();
    }

    public void goRight() {
        if (curIndex == 0) LogicControler.getInstance(mContext).goRight();
        else LogicControler.getInstance(mContext).goUp();
    }

    public void goUp() {
        if (curIndex == 0) LogicControler.getInstance(mContext).goUp();
        else LogicControler.getInstance(mContext).goLeft();
    }

    public void goDown() {
        if (curIndex == 0) LogicControler.getInstance(mContext).goDown();
        else LogicControler.getInstance(mContext).goRight();
    }

    public void goStop() {
        LogicControler.getInstance(mContext).doStop();
    }

    public void doCatch() {
        LogicControler.getInstance(mContext).doCatch();
    }

    /**
     * Handles machine messages. A playing message parses its optional data into a ResultInfo and
     * calls onGameStart, with null when the data is empty. A free message stores its parsed data
     * in gameResultInfo, runs handleGameResult and then calls onGameEnd. When the data is empty,
     * gameResultInfo keeps whatever value it already held.
     */
    private void handleMechineMsg(MsgInfo msgInfo) {
        ResultInfo resultInfo = null;
        switch (msgInfo.getT1()) {
            case TYPE1_PLAYING:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        resultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                    }
                    mListener.onGameStart(resultInfo);
                }
                break;
            case TYPE1_FREE:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        gameResultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                        handleGameResult();
                    }
                    mListener.onGameEnd(gameResultInfo, msgInfo.getImMsgType());
                }
                break;
        }
    }

    /**
     * Handles pin-ball messages. A result message reports a PointsCoinInfo, a free message ends
     * the game, and a C2C free message calls onGameFree. Neither free case calls handleGameResult.
     */
    private void handlePinBallMechineMsg(MsgInfo msgInfo) {
        ResultInfo resultInfo = null;
        switch (msgInfo.getT1()) {
            case TYPE1_PIN_BALL_PLAYING:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        resultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                    }
                    mListener.onGameStart(resultInfo);
                }
                break;
            case TYPE1_PIN_BALL_RESULT:
                if (mListener != null) {
                    PointsCoinInfo result = null;
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        result = LogicBase.getInstance().handleData(msgInfo.getData(), PointsCoinInfo.class);
                    }
                    mListener.onGamePointsUpCoinInfo(result);
                }
                break;
            case TYPE1_PIN_BALL_FREE:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        gameResultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                    }
                    mListener.onGameEnd(gameResultInfo, msgInfo.getImMsgType());
                }
                break;

            case TYPE1_PIN_BALL_C2C_FREE:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        gameResultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                    }
                    mListener.onGameFree(gameResultInfo);
                }
                break;
        }
    }

    /**
     * Handles TB group-machine messages in the same start and end pattern as handleMechineMsg, but
     * without calling handleGameResult.
     */
    private void handleTbMechineMsg(MsgInfo msgInfo) {
        ResultInfo resultInfo = null;
        switch (msgInfo.getT1()) {
            case TYPE1_TB_PLAYING:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        resultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                    }
                    mListener.onGameStart(resultInfo);
                }
                break;
            case TYPE1_TB_FREE:
                if (mListener != null) {
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        gameResultInfo = LogicBase.getInstance().handleData(msgInfo.getData(), ResultInfo.class);
                    }
                    mListener.onGameEnd(gameResultInfo, msgInfo.getImMsgType());
                }
                break;
        }
    }

    /**
     * Last parsed end-of-game result. The machine, pin-ball and TB handlers write it, and
     * handleGameResult and the end callbacks read it.
     */
    private ResultInfo gameResultInfo;

    /**
     * Only the coin-update sub-type is handled; it passes a TbAddCoinInfo, or null when the data
     * is empty, to onGameUpCoinInfo.
     */
    private void handleUpCoinMsg(MsgInfo msgInfo) {
        switch (msgInfo.getT1()) {
            case TYPE1_TB_UPDATA_COIN:
                if (mListener != null) {
                    TbAddCoinInfo result = null;
                    if (!TextUtils.isEmpty(msgInfo.getData())) {
                        result = LogicBase.getInstance().handleData(msgInfo.getData(), TbAddCoinInfo.class);
                    }
                    mListener.onGameUpCoinInfo(result);
                }
                break;
         }
    }

    /**
     * Stops the player's recording. When the finished game's uid equals the logged-in user's uid,
     * it copies the result's COS token into the static BizServer.cosToken.
     */
    private void handleGameResult() {
        mLivePlayer0.stopRecord();

        if (gameResultInfo!=null && gameResultInfo.getUid() == mApp.getUserInfo().getUid()) {
            BizServer.cosToken = gameResultInfo.getCosToken();
        }
    }

    /**
     * Builds a fresh user object from the sender fields carried on the message.
     */
    private UserBaseInfo getUserinfo(MsgInfo msgInfo) {
        UserBaseInfo user = mApp.createUserinfo();
        user.setUid(msgInfo.getuId());
        user.setNickName(msgInfo.getNickName());
        user.setHeader(msgInfo.getHeader());
        return user;
    }

    private void handleChatMsg(MsgInfo msgInfo) {
        if (mListener != null) {
            mListener.onReceiveMsg(getUserinfo(msgInfo), msgInfo.getData());
        }
    }

    /**
     * Greeting and goodbye messages become onUserIn and onUserOut. A player-list message goes to
     * the separate OnBlockTxPlayerViewListener. Heartbeat messages match no case here and are
     * ignored.
     */
    private void handleGroupMsg(MsgInfo msgInfo) {
        switch (msgInfo.getT1()) {
            case TYPE1_SAY_HI:
                if (mListener != null) {
                    mListener.onUserIn(getUserinfo(msgInfo));
                }
                break;
            case TYPE1_SAY_BYE:
                if (mListener != null) {
                    mListener.onUserOut(getUserinfo(msgInfo));
                }
                break;
            case TYPE1_GROUP_UPDATE_PLAYER_LIST:
                // The anonymous TypeToken subclass keeps the List<UserInfo> element type for
                // parsing; a null result is not forwarded.
                List<UserInfo> list = LogicBase.getInstance().handleDatas(msgInfo.getData(), new TypeToken<List<UserInfo>>() {
                });
                if (list != null && mOnBlockTxPlayerViewListener != null) {
                    mOnBlockTxPlayerViewListener.onUpdatePlayerList(list);
                }
                break;
        }
    }

    @Override
    public void setMid(long mid) {

    }

    @Override
    public void joinRoom(String roomId, String groupId) {

    }

    /**
     * Releases the player and view, nulling both so a second call skips them. Every later use of
     * mLivePlayer0 then needs a new initComponents call.
     */
    @Override
    public void leaveRoom() {
        if (mLivePlayer0 != null) {
            mLivePlayer0.stopPlay(true);
            mLivePlayer0 = null;
        }
        if (vPlayer0 != null) {
            vPlayer0.onDestroy();
            vPlayer0 = null;
        }

        // The goodbye message is always built, but it is sent only if onJoinGroup has run.
        // Quitting the group and clearing the listeners and queue happen in every case.
        MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
        msgInfo.setT0(TYPE0_GROUP);
        msgInfo.setT1(TYPE1_SAY_BYE);
        msgInfo.setObjId(mId);
        msgInfo.setObjName(String.valueOf(mId));
        if (isInGroup) {
            LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);
        }
        LogicTxIm.getInstance(mContext).quitGroup(mGroupId);
        LogicTxIm.getInstance(mContext).setOnTxImListener(null);
        LogicTxIm.getInstance(mContext).setOnTxImGroupListener(null);
        LogicTxIm.getInstance(mContext).clearMsgQueue();

        // Clears the game listener as well, so late callbacks reach no listener.
        setZenbeTiaListener(null);
    }

    @Override
    public void initStream(String stream1, String stream2) {

    }

    @Override
    public void playStream(int index) {

    }

    @Override
    public void switchStream() {
        // Toggles between the two streams; any nonzero curIndex becomes 0.
        if (curIndex == 0) curIndex = 1;
        else curIndex = 0;
        // Restarts playback on the newly selected stream. This requires roomInfo to be set and the
        // player to exist.
        mLivePlayer0.stopPlay(true);
        mLivePlayer0.startPlay(curIndex == 0 ? roomInfo.getStreamTx0() : roomInfo.getStreamTx1(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC);
    }

    @Override
    public void setScaleType(int type) {

    }

    @Override
    public void startGame() {

    }

    @Override
    public void finishGame() {
        // Clears the controller's pay token. isFinishGame then returns true, because it treats an
        // empty token as a finished game.
        setPayToken("");
    }

    @Override
    public boolean isFinishGame() {
        return TextUtils.isEmpty(LogicControler.getInstance(mContext).getPayToken());
    }

    @Override
    public void setPayToken(String token) {
        LogicControler.getInstance(mContext).setPayToken(token);
    }


    @Override
    public void updateRoomCount() {
        // The count arrives asynchronously through the callback and is forwarded only if a
        // listener is set at that time.
        LogicTxIm.getInstance(mContext).getGroupCount(mGroupId, new LogicTxIm.OnGroupNumCallback() {
            @Override
            public void onNumUpdate(long num) {
                if (mListener != null) {
                    mListener.onRoomCountUpdate(num);
                }
            }
        });
    }

    @Override
    public void sendChatMsg(String msg) {
        // A chat message carries the text as its data and is tagged with the machine id. It is
        // dropped without notice until onJoinGroup has set isInGroup.
        MsgInfo info = LogicTxIm.getInstance(mContext).initMsgSend();
        info.setT0(TYPE0_CHAT);
        info.setT1(TYPE1_CHAT);
        info.setObjId(mId);
        info.setObjName(String.valueOf(mId));
        info.setData(msg);
        if (isInGroup) {
            LogicTxIm.getInstance(mContext).sendGroupMsg(info, mGroupId);
        }
    }

    @Override
    public void onPause() {
        // Only stops playback. onResume restarts it through setRoomInfo, which also joins the
        // group and retargets the controller again.
        mLivePlayer0.stopPlay(true);
    }

    @Override
    public void onResume() {
        if (roomInfo != null) {
            setRoomInfo(roomInfo);
        }
    }

    private void doHeartbeat() {
        // Each run waits 30 * 1000 ms, then sends one heartbeat and schedules the next run. The
        // chain continues only while mId is positive and the current activity's TAG equals
        // GameActivity2's simple name. Once either check fails it stops, and only another
        // onJoinGroup starts it again.
        Task.delay(30 * 1000).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> tTask) throws Exception {
                if (mId > 0 && mApp.getCurActivity().TAG.equals(GameActivity2.class.getSimpleName())) {
                    MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
                    msgInfo.setT0(TYPE0_GROUP);
                    msgInfo.setT1(TYPE1_GROUP_HEARTBEAT);
                    msgInfo.setMid(mId);
                    msgInfo.setObjId(mId);
                    msgInfo.setObjName(String.valueOf(mId));
                    LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);
                    doHeartbeat();
                }
                return null;
            }
        });
    }

    @Override
    public void onJoinGroup() {
        // Announces this user to the group with a greeting tagged with the machine id.
        MsgInfo msgInfo = LogicTxIm.getInstance(mContext).initMsgSend();
        msgInfo.setT0(TYPE0_GROUP);
        msgInfo.setT1(TYPE1_SAY_HI);
        msgInfo.setObjId(mId);
        msgInfo.setObjName(String.valueOf(mId));
        LogicTxIm.getInstance(mContext).sendGroupMsg(msgInfo, mGroupId);

        // The flag is set after the greeting, so sendChatMsg and leaveRoom send to the group only
        // once a join has been reported.
        isInGroup = true;

        doHeartbeat();
    }

    /**
     * Static wrappers around the LogicTxIm singleton, so callers can set up, connect and
     * disconnect IM without a view instance.
     */
    public static void initIM(Context appBase, int sdkAppId, int accountType) {
        LogicTxIm.getInstance(appBase).init(sdkAppId, accountType);
    }

    public static void login(Context appBase, String userId, String sign, LogicTxIm.OnLoginCallback callback) {
        LogicTxIm.getInstance(appBase).connect(userId, sign, callback);
    }

    public static void logout(Context appBase) {
        LogicTxIm.getInstance(appBase).disCconnect();
    }

    public void setZenbeTiaListener(IZenbeTiaListener listener) {
        this.mListener = listener;
    }

    /**
     * Separate listener used only for player-list updates from group messages, independent of the
     * IZenbeTiaListener.
     */
    public interface OnBlockTxPlayerViewListener {
        void onUpdatePlayerList(List<UserInfo> list);
    }

    private OnBlockTxPlayerViewListener mOnBlockTxPlayerViewListener;

    public void setOnBlockTxPlayerViewListener(final OnBlockTxPlayerViewListener l) {
        this.mOnBlockTxPlayerViewListener = l;
    }
}

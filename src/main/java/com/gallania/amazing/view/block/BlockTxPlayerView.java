/*
 * Shows a room's one or two live video streams and turns group IM messages into game callbacks for
 * the room's machine. initComponents creates both players and registers this view with the IM.
 * setRoomInfo then joins the room's group, sets the control target and starts playback, so it must
 * run after initialization. Incoming messages older than 60 seconds are dropped, the rest are
 * matched to this room by id and sent by their T0 and T1 codes to handlers that parse the data
 * string and call the IZenbeTiaListener or OnBlockTxPlayerViewListener. Joining the group sends a
 * greeting and starts a 30-second heartbeat loop; leaveRoom sends a goodbye, releases the players
 * and detaches the IM and game listeners.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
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

public class BlockTxPlayerView extends BaseFrameView implements LogicTxIm.OnTxImGroupListener, LogicTxIm.OnTxImListener,
    IZenbeTia {

  // 通用消息类型
  public static final int TYPE0_MACHINE = 100;
  public static final int TYPE0_GROUP = 101;
  public static final int TYPE0_CHAT = 102;

  /**
   * T1 values are read only within their T0 group, so they may repeat T0 values or each other
   * across groups; TYPE1_FREE's value 102 is the end case that handleMechineMsg matches.
   */
  public static final int TYPE1_SAY_HI = 100;
  public static final int TYPE1_PLAYING = 101;
  public static final int TYPE1_FREE = 102;
  public static final int TYPE1_CHAT = 1;
  public static final int TYPE1_SAY_BYE = 103;

  /**
   * Group-level T1 codes: the player list is parsed as a list of UserInfo in handleGroupMsg, and
   * the heartbeat is what doHeartbeat sends every 30 seconds.
   */
  public static final int TYPE1_GROUP_UPDATE_PLAYER_LIST = 101001;
  public static final int TYPE1_GROUP_HEARTBEAT = 101002;

  // 推币机消息类型
  public static final int TYPE0_TB_MACHINE = 888;
  /**
   * This T1 is handled under TYPE0_TB_MACHINE by handleUpCoinMsg, while TYPE1_TB_PLAYING and
   * TYPE1_TB_FREE arrive under TYPE0_TB_GROUP_MACHINE.
   */
  public static final int TYPE1_TB_UPDATA_COIN = 888005;
  public static final int TYPE0_TB_GROUP_MACHINE = 889;

  public static final int TYPE1_TB_PLAYING = 889002; // 进入游戏状态
  public static final int TYPE1_TB_FREE = 889003; // 非游戏状态

  // 边玩边赚
  public static final int TYPE0_PIN_BALL_MACHINE = 1001;

  public static final int TYPE1_PIN_BALL_PLAYING = 1001001; // 进入游戏
  public static final int TYPE1_PIN_BALL_RESULT = 1001002;// 钉柱结果
  public static final int TYPE1_PIN_BALL_FREE = 1001003;// 游戏完成
  public static final int TYPE1_PIN_BALL_C2C_FREE = 1001004;//边玩边赚之间切换


  @BindView(id = R.id.block_tx_player_0)
  private TXCloudVideoView vPlayer0;
  @BindView(id = R.id.block_tx_player_status)
  private TextView vStatus;
  @BindView(id = R.id.block_tx_player_1)
  private TXCloudVideoView vPlayer1;

  private TXLivePlayer mLivePlayer0;
  private TXLivePlayer mLivePlayer1;

  /**
   * Index of the shown stream, 0 or 1; switchStream toggles it and the go methods use it to remap
   * directions.
   */
  private int curIndex = 0;

  private String mGroupId;
  /**
   * The room's machine id: it is given to LogicControler as the target, written into every
   * outgoing message's ObjId and ObjName, and compared with incoming messages to decide whether
   * they belong to this room.
   */
  private long mId;
  private RoomInfo roomInfo;

  private AppData mApp;

  /**
   * Set once onJoinGroup has sent its greeting; chat and goodbye messages are sent only while it
   * is true.
   */
  private boolean isInGroup = false;
  /**
   * Last parsed end-of-game result, kept between messages, so an end message with empty data
   * reports the previous result, or null if none has arrived yet.
   */
  private ResultInfo gameResultInfo;

  /**
   * These static helpers act on the shared LogicTxIm instance, so the IM can be set up and logged
   * in or out without any view existing.
   */
  public static void initIM(Context appBase, int id, int accoutType) {
    LogicTxIm.getInstance(appBase).init(id, accoutType);
  }

  public static void login(Context context, String id, String token, LogicTxIm.OnLoginCallback callback) {
    LogicTxIm.getInstance(context).connect(id, token, callback);
  }

  public static void logout(Context context) {
    LogicTxIm.getInstance(context).disCconnect();
  }

  public BlockTxPlayerView(Context context) {
    super(context);
  }

  public BlockTxPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlockTxPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayout() {
    return R.layout.block_tx_player;
  }

  /**
   * Requires initComponents to have created both players, since it calls startPlay on them.
   * onResume calls it again with the saved info to rejoin the group and restart playback.
   */
  public void setRoomInfo(RoomInfo info) {
    roomInfo = info;
    mId = info.getMid();
    mGroupId = info.getGroupId();

    LogicTxIm.getInstance(mContext).joinGroup(mGroupId);
    LogicControler.getInstance(mContext).setTargetId(mId);

    mLivePlayer0.startPlay(info.getStreamTx0(), 5);
    // 类型 1、2 只有一路流
    if (info.getType() != 1 && info.getType() != 2) {
      mLivePlayer1.startPlay(info.getStreamTx1(), 5);
    }

    // Shows only the view that matches curIndex, so after a resume the stream chosen before is
    // still the visible one.
    switchSpeedChannel(false);

    // 类型 1 的画面需旋转
    if (info.getType() == 1) {
      mLivePlayer0.setRenderRotation(270);
    }
  }

  public void switchSpeedChannel(boolean on) {
    vPlayer0.setVisibility(curIndex == 0 ? View.VISIBLE : View.GONE);
    vPlayer1.setVisibility(curIndex == 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void initComponents() {
    super.initComponents();

    mApp = AppData.getInstance(mContext.getApplicationContext());

    // From here on this view receives group joins and messages; leaveRoom sets both listeners back
    // to null.
    LogicTxIm.getInstance(mContext).setOnTxImGroupListener(this);
    LogicTxIm.getInstance(mContext).setOnTxImListener(this);

    initPull();
  }

  private void initPull() {
    // Both players share this one config, with cache time adjusting automatically between a
    // minimum of 1 and a maximum of 5.
    TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
    mPlayConfig.setAutoAdjustCacheTime(true);
    mPlayConfig.setMinAutoAdjustCacheTime(1);
    mPlayConfig.setMaxAutoAdjustCacheTime(5);

    mLivePlayer0 = new TXLivePlayer(mContext);
    mLivePlayer0.setConfig(mPlayConfig);
    mLivePlayer0.setPlayerView(vPlayer0);

    // Hardware decoding is turned on for the first player only.
    mLivePlayer0.enableHardwareDecode(true);

    mLivePlayer1 = new TXLivePlayer(mContext);
    mLivePlayer1.setConfig(mPlayConfig);
    mLivePlayer1.setPlayerView(vPlayer1);
    // Event 2002 from either player calls onGameReady, so a room with two streams can report ready
    // twice.
    mLivePlayer0.setPlayListener(new ITXLivePlayListener() {
      @Override
      public void onPlayEvent(int event, Bundle param) {
        switch (event) {
          case 2002:
            if (mListener != null) {
              mListener.onGameReady();
            }
            break;
          default:
            break;
        }
      }

      @Override
      public void onNetStatus(Bundle status) {
      }
    });

    mLivePlayer1.setPlayListener(new ITXLivePlayListener() {
      @Override
      public void onPlayEvent(int event, Bundle param) {
        switch (event) {
          case 2002:
            if (mListener != null) {
              mListener.onGameReady();
            }
            break;
          default:
            break;
        }
      }

      @Override
      public void onNetStatus(Bundle status) {
      }
    });

  }

  /**
   * On stream 0 directions pass through unchanged. On stream 1 each is turned a quarter: left
   * becomes down, right becomes up, up becomes left and down becomes right.
   */
  public void goLeft() {
    if (curIndex == 0) {
      LogicControler.getInstance(mContext).goLeft();
    } else {
      LogicControler.getInstance(mContext).goDown();
    }
  }

  public void goRight() {
    if (curIndex == 0) {
      LogicControler.getInstance(mContext).goRight();
    } else {
      LogicControler.getInstance(mContext).goUp();
    }
  }

  public void goUp() {
    if (curIndex == 0) {
      LogicControler.getInstance(mContext).goUp();
    } else {
      LogicControler.getInstance(mContext).goLeft();
    }
  }

  public void goDown() {
    if (curIndex == 0) {
      LogicControler.getInstance(mContext).goDown();
    } else {
      LogicControler.getInstance(mContext).goRight();
    }
  }

  public void goStop() {
    LogicControler.getInstance(mContext).doStop();
  }

  public void doCatch() {
    LogicControler.getInstance(mContext).doCatch();
  }

  /**
   * Handles T0 100 messages. T1 101 parses an optional start result and reports onGameStart. 102
   * parses the result, stops recording and may update the storage token, then reports onGameEnd
   * with the message's IM type.
   */
  private void handleMechineMsg(MsgInfo info) {
    switch (info.getT1()) {
      case TYPE1_PLAYING:
        if (mListener != null) {
          ResultInfo resultInfo = null;
          // Empty data gives a null result without any parse attempt.
          if (!TextUtils.isEmpty(info.getData())) {
            resultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
          }
          mListener.onGameStart(resultInfo);
        }
        break;
      case 102:
        if (mListener != null) {
          if (!TextUtils.isEmpty(info.getData())) {
            gameResultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
            // Runs only when new data arrived; with empty data gameResultInfo keeps its previous
            // value, and that is what onGameEnd receives.
            handleGameResult();
          }
          mListener.onGameEnd(gameResultInfo, info.getImMsgType());
        }
        break;
      default:
        break;
    }
  }

  /**
   * Follows the same start and end pattern for the pin-ball machine. It adds
   * TYPE1_PIN_BALL_RESULT, which parses a PointsCoinInfo, and TYPE1_PIN_BALL_C2C_FREE, which
   * reports onGameFree instead of onGameEnd.
   */
  private void handlePinBallMechineMsg(MsgInfo info) {
    switch (info.getT1()) {
      case TYPE1_PIN_BALL_PLAYING:
        if (mListener != null) {
          ResultInfo resultInfo = null;
          if (!TextUtils.isEmpty(info.getData())) {
            resultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
          }
          mListener.onGameStart(resultInfo);
        }
        break;
      case TYPE1_PIN_BALL_RESULT:
        if (mListener != null) {
          PointsCoinInfo up = null;
          if (!TextUtils.isEmpty(info.getData())) {
           up = LogicBase.getInstance().handleData(info.getData(), PointsCoinInfo.class);
          }
          mListener.onGamePointsUpCoinInfo(up);
        }
        break;
      case TYPE1_PIN_BALL_FREE:
        if (mListener != null) {
          if (!TextUtils.isEmpty(info.getData())) {
            gameResultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
          }
          mListener.onGameEnd(gameResultInfo, info.getImMsgType());
        }
        break;
      case TYPE1_PIN_BALL_C2C_FREE: // 边玩边赚相互切换
        if (mListener != null) {
          if (!TextUtils.isEmpty(info.getData())) {
            gameResultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
          }
          mListener.onGameFree(gameResultInfo);
        }
        break;
      default:
        break;
    }
  }


  /**
   * Start and end messages for the coin pusher; the end case shares gameResultInfo with the other
   * end handlers.
   */
  private void handleTbMechineMsg(MsgInfo info) {
    switch (info.getT1()) {
      case TYPE1_TB_PLAYING:
        if (mListener != null) {
          ResultInfo resultInfo = null;
          if (!TextUtils.isEmpty(info.getData())) {
            resultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
          }
          mListener.onGameStart(resultInfo);
        }
        break;
      case TYPE1_TB_FREE:
        if (mListener != null) {
          if (!TextUtils.isEmpty(info.getData())) {
            gameResultInfo = LogicBase.getInstance().handleData(info.getData(), ResultInfo.class);
          }
          mListener.onGameEnd(gameResultInfo, info.getImMsgType());
        }
        break;
      default:
        break;
    }
  }

  /**
   * Acts only on TYPE1_TB_UPDATA_COIN and passes the parsed TbAddCoinInfo, or null for empty data,
   * to onGameUpCoinInfo.
   */
  private void handleUpCoinMsg(MsgInfo info) {
    switch (info.getT1()) {
      case TYPE1_TB_UPDATA_COIN:
        if (mListener != null) {
          TbAddCoinInfo tbAddCoinInfo = null;
          if (!TextUtils.isEmpty(info.getData())) {
            tbAddCoinInfo = LogicBase.getInstance().handleData(info.getData(), TbAddCoinInfo.class);
          }
          mListener.onGameUpCoinInfo(tbAddCoinInfo);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Recording is stopped on the first player only. The cosToken held statically by BizServer is
   * replaced only when the result's uid equals the logged-in user's uid, so results of other
   * players in the room leave it unchanged.
   */
  private void handleGameResult() {
    mLivePlayer0.stopRecord();
    // 如果是自己的游戏结果，更新cosToken
    if (gameResultInfo != null && gameResultInfo.getUid() == mApp.getUserInfo().getUid()) {
      BizServer.cosToken = gameResultInfo.getCosToken();
    }
  }

  // 由消息构建发送者信息
  private UserBaseInfo getUserinfo(MsgInfo info) {
    // Builds the user from the sender fields carried in the message itself.
    UserBaseInfo userInfo = mApp.createUserinfo();
    userInfo.setUid(info.getuId());
    userInfo.setNickName(info.getNickName());
    userInfo.setHeader(info.getHeader());
    return userInfo;
  }

  private void handleChatMsg(MsgInfo info) {
    if (mListener != null) {
      mListener.onReceiveMsg(getUserinfo(info), info.getData());
    }
  }

  /**
   * Greeting and goodbye go to the game listener. The player-list update goes to the separate
   * OnBlockTxPlayerViewListener and is skipped when parsing yields null or no such listener is
   * set.
   */
  private void handleGroupMsg(MsgInfo info) {
    switch (info.getT1()) {
      case TYPE1_SAY_HI:
        if (mListener != null) {
          mListener.onUserIn(getUserinfo(info));
        }
        break;
      case TYPE1_SAY_BYE:
        if (mListener != null) {
          mListener.onUserOut(getUserinfo(info));
        }
        break;
      case TYPE1_GROUP_UPDATE_PLAYER_LIST:
        List<UserInfo> players = LogicBase.getInstance().handleDatas(info.getData(), new TypeToken<List<UserInfo>>() {
        });
        if (players != null && mOnBlockTxPlayerViewListener != null) {
          mOnBlockTxPlayerViewListener.onUpdatePlayerList(players);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onMsgAdd(MsgInfo msg) {
  }

  @Override
  public void onMsgReceived(MsgInfo info) {
    // 忽略超过 60 秒的过期消息
    if (DateUtil.getTime() - info.getTime() > 60 * 1000) {
      return;
    }

    // 判断是否本房间的消息
    if (info.getObjId() == mId || (info.getObjName() != null && info.getObjName().equals(String.valueOf(mId)))
        || info.getMid() == mId) {
      switch (info.getT0()) {
        case TYPE0_MACHINE:
          handleMechineMsg(info);
          break;
        case TYPE0_GROUP:
          handleGroupMsg(info);
          break;
        case TYPE0_CHAT:
          handleChatMsg(info);
          break;
        case TYPE0_TB_MACHINE:
          handleUpCoinMsg(info);
          break;
        case TYPE0_TB_GROUP_MACHINE:
          handleTbMechineMsg(info);
          break;
        case TYPE0_PIN_BALL_MACHINE:
          handlePinBallMechineMsg(info);
          break;
        default:
          break;
      }
    } else {
      // Messages for other targets are tried as control info, and only those whose own mId matches
      // this room act. Command 101 reports start, 102 start failure, 103 success with gain and
      // probability, and 104 failure with probability only; other commands are ignored.
      ContralInfo ctrl = LogicBase.getInstance(mContext).handleData(info.getData(), ContralInfo.class);
      if (ctrl != null) {
        if (ctrl.getmId() == mId) {
          switch (ctrl.getCmd()) {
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
                ResultInfo ri = new ResultInfo();
                ri.setRed_pack(ctrl.getGain());
                ri.setWillProbability(ctrl.getWillProbability());
                mListener.onGameSuccess(ri);
              }
              break;
            case 104:
              if (mListener != null) {
                ResultInfo ri = new ResultInfo();
                ri.setWillProbability(ctrl.getWillProbability());
                mListener.onGameFail(ri);
              }
              break;

            default:
              break;
          }
        }
      }
    }
  }

  @Override
  public void setMid(long mid) {
  }

  @Override
  public void joinRoom(String roomId, String groupId) {
  }

  /**
   * Order matters: players are stopped before their views are destroyed. The goodbye goes out
   * before the group is quit, and only if the greeting was sent. Listeners are cleared last so no
   * later message reaches this view. Afterwards both players and views are null.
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

    if (mLivePlayer1 != null) {
      mLivePlayer1.stopPlay(true);
      mLivePlayer1 = null;
    }

    if (vPlayer1 != null) {
      vPlayer1.onDestroy();
      vPlayer1 = null;
    }

    MsgInfo sayByeMsg = LogicTxIm.getInstance(mContext).initMsgSend();
    sayByeMsg.setT0(TYPE0_GROUP);
    sayByeMsg.setT1(TYPE1_SAY_BYE);
    sayByeMsg.setObjId(mId); // 信息消费对象
    sayByeMsg.setObjName(String.valueOf(mId));
    if (isInGroup) {
      LogicTxIm.getInstance(mContext).sendGroupMsg(sayByeMsg, mGroupId);
    }

    LogicTxIm.getInstance(mContext).quitGroup(mGroupId);
    LogicTxIm.getInstance(mContext).setOnTxImListener(null);
    LogicTxIm.getInstance(mContext).setOnTxImGroupListener(null);
    LogicTxIm.getInstance(mContext).clearMsgQueue();
    setZenbeTiaListener(null);
  }

  @Override
  public void initStream(String streamUrl0, String streamUrl1) {
  }

  @Override
  public void playStream(int index) {
  }

  /**
   * Toggles the two views directly; the go methods follow the new curIndex from the next call on.
   */
  @Override
  public void switchStream() { // 0--> 1 --> 0
    if (curIndex == 0) {
      curIndex = 1;
      vPlayer0.setVisibility(View.GONE);
      vPlayer1.setVisibility(View.VISIBLE);
    } else {
      curIndex = 0;
      vPlayer0.setVisibility(View.VISIBLE);
      vPlayer1.setVisibility(View.GONE);
    }
  }

  @Override
  public void setScaleType(int type) {
  }

  /**
   * Only refreshes view visibility for the current curIndex.
   */
  @Override
  public void startGame() {
    switchSpeedChannel(true);
  }

  @Override
  public void finishGame() {
    setPayToken("");
  }

  /**
   * A game counts as finished exactly when LogicControler holds an empty or null pay token;
   * finishGame clears it with an empty string.
   */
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
    // The count arrives asynchronously and is forwarded only if a game listener is still set when
    // the callback runs.
    LogicTxIm.getInstance(mContext).getGroupCount(mGroupId, new LogicTxIm.OnGroupNumCallback() {
      @Override
      public void onNumUpdate(long n) {
        if (mListener != null) {
	        mListener.onRoomCountUpdate(n);
        }
      }
    });
  }

  @Override
  public void sendChatMsg(String content) {
    // 发起者
    MsgInfo msg = LogicTxIm.getInstance(mContext).initMsgSend();
    msg.setT0(TYPE0_CHAT);
    msg.setT1(TYPE1_CHAT);

    msg.setObjId(mId);
    msg.setObjName(String.valueOf(mId));

    msg.setData(content);

    if (isInGroup) {
      LogicTxIm.getInstance(mContext).sendGroupMsg(msg, mGroupId);
    }
  }

  @Override
  public void onPause() {
    // Stops both streams; onResume restarts them through setRoomInfo only when room info was set.
    mLivePlayer0.stopPlay(true);
    mLivePlayer1.stopPlay(true);
  }

  @Override
  public void onResume() {
    if (roomInfo != null) {
      setRoomInfo(roomInfo);
    }
  }

  // 30s 发射一个心跳包、发送至群组
  private void doHeartbeat() {
    // Each call waits 30 s. If mId is positive and the current activity's TAG equals
    // GameActivity2's simple name, it sends a heartbeat and schedules itself again; once either
    // check fails the loop ends for good. Each onJoinGroup call starts its own loop.
    Task.delay(30 * 1000).continueWith(new Continuation<Void, Object>() {
      @Override
      public Object then(Task<Void> task) throws Exception {
        if (mId > 0 && mApp.getCurActivity().TAG.equals(GameActivity2.class.getSimpleName())) {
          // 心跳消息
          MsgInfo sayImHiMsg = LogicTxIm.getInstance(mContext).initMsgSend();
          sayImHiMsg.setT0(TYPE0_GROUP);
          sayImHiMsg.setT1(TYPE1_GROUP_HEARTBEAT);
          // Unlike the other outgoing messages, the heartbeat also sets Mid.
          sayImHiMsg.setMid(mId);
          sayImHiMsg.setObjId(mId); // 信息消费对象
          sayImHiMsg.setObjName(String.valueOf(mId));
          LogicTxIm.getInstance(mContext).sendGroupMsg(sayImHiMsg, mGroupId);
          doHeartbeat();
        }
        return null;
      }
    });
  }

  @Override
  public void onJoinGroup() {
    // 进入群组后打招呼
    MsgInfo me = LogicTxIm.getInstance(mContext).initMsgSend();
    me.setT0(TYPE0_GROUP);
    me.setT1(TYPE1_SAY_HI);
    me.setObjId(mId);
    me.setObjName(String.valueOf(mId));
    LogicTxIm.getInstance(mContext).sendGroupMsg(me, mGroupId);
    isInGroup = true;

    doHeartbeat();
  }

  public void setZenbeTiaListener(IZenbeTiaListener l) {
    // Passing null, as leaveRoom does, stops all game callbacks, since every handler checks
    // mListener first.
    mListener = l;
  }

  private IZenbeTiaListener mListener;

  public void setOnBlockTxPlayerViewListener(OnBlockTxPlayerViewListener l) {
    this.mOnBlockTxPlayerViewListener = l;
  }

  private OnBlockTxPlayerViewListener mOnBlockTxPlayerViewListener;

  public interface OnBlockTxPlayerViewListener {
    void onUpdatePlayerList(List<UserInfo> players);
  }
}

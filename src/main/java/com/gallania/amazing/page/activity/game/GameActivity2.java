/*
 * Runs a game room screen whose list holds only the full-screen BlockGameRT header, with an
 * adapter that is never given items. initData enters the room over HTTP, or backs out when no
 * RoomInfo was passed in through handleObject. The room response replaces the room info, stores
 * the static keyword list read by isKey, feeds grab items and multipliers to the game block, and
 * only then picks and starts background music by room type. The go_catch callback stores a room
 * id, closes the screen and sets isDestory, so onDestroy leaves the room, releases players and
 * opens a new GameActivity2 for that id.
 */
package com.gallania.amazing.page.activity.game;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.GameInfo;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockGameRT;
import com.gallania.amazing.view.dlg.DlgExit;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameDialog;
import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.FileUtils;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.wrapper.HeaderAndFooterWrapper;

/**
 * 游戏中
 */
public class GameActivity2 extends BaseActivity {
    @BindView(R.id.a_game_list)
    private RecyclerView vList;
    private BlockGameRT vBlockGame;

    private WgAdapter<WawaInfo> mAdapter;
    private HeaderAndFooterWrapper mWrapper;
    private RoomInfo mRoomInfo;


    private static final int ID_GET_ROOM = 123;
    private GameInfo listInfo;
    private MediaPlayer mMediaPlayer;
    private static List<String> keyWord; //发送消息屏蔽词集合
    private DlgExit mDlgExit; // 退出对话框
    private int mid;
    /**
     * isDestory is set only by the go_catch callback; onDestroy then reopens this screen for mid.
     */
    private boolean isScroll = true, isDestory = false;

    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void setLayoutId() {
        super.setLayoutId();
        rootViewId = R.layout.a_game;
    }

    public static boolean isKey(String msg) {
        // Returns true only when msg contains none of the stored keywords, e.g. keywords ["ab"]
        // and msg "cab" give false.
        for (String key : keyWord) {
            if (msg.contains(key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reset here so a fresh screen never reopens itself on destroy.
        isDestory = false;
        mDlgExit = new DlgExit(mContext);
        mDlgExit.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                // On confirmation in a room of type 1 with the Tb start view showing,
                // handCoinNextPlay is called on the game block before closing.
                if (vBlockGame != null && mRoomInfo != null &&
                        mRoomInfo.getType() == 1 && vBlockGame.isShowTbStartView()) {
                    vBlockGame.handCoinNextPlay();
                }
                // Goes to the base back handling directly so the dialog is not shown again.
                GameActivity2.super.onBackPressed();
            }
        });
        vList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return isScroll && super.canScrollVertically();
            }
        });
        vList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new WgAdapter<WawaInfo>(mContext) {
            @Override
            protected ItemBase<WawaInfo> createItem(@NonNull Context context) {
                // No items are created and setLists is never called on this adapter, so the header
                // is the list's only content.
                return null;
            }
        };
        mWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        vList.setAdapter(mWrapper);

        vBlockGame = new BlockGameRT(mContext);
        UIHelper.setView(vBlockGame, UIHelper.scrW, UIHelper.scrH);
        vBlockGame.setRoomInfo(mRoomInfo);
        vBlockGame.setCallBack(new ItemBase.ItemCallback() {
            @Override
            public void callback(int id, int pos, Object... objects) {
                switch (id) {
                    case R.id.a_game_detail://游戏详情
                        if (listInfo != null) {
                            goToActivity(GameDetailActivity.class, listInfo);
                        }
                        break;
                    case R.id.go_catch:
                        if (objects.length > 0) {
                            // The first object must be an Integer room id, since the cast unboxes
                            // it to int.
                            mid = (int) objects[0];
                            GameActivity2.super.onBackPressed();
                            // onDestroy reads this flag to open the next room after this screen
                            // closes.
                            isDestory = true;

                        }
                        break;
                }
            }
        });
        mWrapper.addHeaderView(vBlockGame);
    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        if (objects.length > 0) {
            mRoomInfo = (RoomInfo) objects[0];
        }
    }

    @Override
    public void handleEvent(int type, Object[] objects) {
        super.handleEvent(type, objects);
        // Type 1004 makes the game block refresh its balance.
        if (type == 1004) {
            vBlockGame.upBalance();
        }
    }

    @Override
    protected void initData() {
        if (mRoomInfo == null) {
            // With no room the screen closes through the base back handling, skipping the exit
            // dialog, and no request is sent.
            super.onBackPressed();
        } else {
            vBlockGame.setRoomInfo(mRoomInfo);
            LogicUser.enterRoom(ID_GET_ROOM, mRoomInfo.getMid(), getHttpHelper());
        }
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_GET_ROOM:
                listInfo = HttpResult.getResults(httpResult);
                if (listInfo == null) break;
                RoomInfo roomInfo = listInfo.getDetail();
                // Only the thumbnail from the passed room is carried over before the server's
                // detail replaces mRoomInfo.
                roomInfo.setPthumb(mRoomInfo.getPthumb());
                mRoomInfo = roomInfo;
                vBlockGame.setInfo(mRoomInfo);
                keyWord = listInfo.getKeywords();
                vBlockGame.setRoomInfo(roomInfo);

                vBlockGame.setGrabItemsInfoList(listInfo.getGrab_items());
                vBlockGame.setMaxMultiple(mRoomInfo.getDbl());
                vBlockGame.setList(listInfo.getDbl());

                // Music is set up only now because the track choice depends on the room type in
                // the response.
                initMediaPlayer();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Exit without confirmation only when none of the three start views is showing.
        if (!vBlockGame.isShowTbStartView() && !vBlockGame.isShowStartView() && !vBlockGame.isShowPinBallStartView()) {
            super.onBackPressed();
        } else {
            mDlgExit.show();
        }
    }

    @Override
    protected void onPause() {
        vBlockGame.onPause();
        if (mMediaPlayer != null) mMediaPlayer.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vBlockGame.onResume();
        // Null-safe, so resumes before the room response arrives play nothing.
        startMediaPlayer();
    }

    /**
     * 分享
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every destroy leaves the room, whether by back press or by the go_catch switch.
        vBlockGame.leaveRoom();
        UMShareAPI.get(this).release();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        if (isDestory) {
            // The new screen receives a RoomInfo holding only the mid; its own room response fills
            // in the rest.
            RoomInfo roomInfo = new RoomInfo();
            roomInfo.setMid(mid);
            goToActivity(GameActivity2.class, roomInfo);
        }
    }

    @Override
    public void onEvent(EventBase event) {
        super.onEvent(event);
        switch (event.getType()) {
            case 1003:
                vBlockGame.joinRoom();
                break;
        }
    }

    @Override
    protected void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        vBlockGame.updateGold();
    }


    /**
     * 播放bgm
     */
    private void initMediaPlayer() {
        // The player is built once; later room responses only restart it.
        if (mMediaPlayer == null) {
            if (FileUtils.isFileExists(appData.getBgmInfo().getBgm_url())) {
                mMediaPlayer = MediaPlayer.create(this, Uri.parse(appData.getBgmInfo().getBgm_url()));
                if (mMediaPlayer == null) {
                    // Type 1 uses the coin-machine track, type 2 gets no player at all, and any
                    // other type uses the standard track; e.g. type 2 with no downloaded file
                    // leaves mMediaPlayer null and no music plays.
                    if (mRoomInfo.getType() == 1) {
                        mMediaPlayer = MediaPlayer.create(this, R.raw.put_coin_bgm);
                    } else if (mRoomInfo.getType() != 2) {
                        mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
                    }
                    // The unreadable file is deleted and its URL cleared even when the room type
                    // leaves no fallback player.
                    FileUtils.deleteFile(appData.getBgmInfo().getBgm_url());
                    appData.getBgmInfo().setBgm_url("");
                }
            } else {
                if (mRoomInfo.getType() == 1) {
                    mMediaPlayer = MediaPlayer.create(this, R.raw.put_coin_bgm);
                } else if (mRoomInfo.getType() != 2) {
                    mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
                }
            }
        }
        if (mMediaPlayer != null) mMediaPlayer.setLooping(true);
        startMediaPlayer();
    }

    /**
     * 开始播放bgm
     */
    private void startMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            if (mRoomInfo != null && mRoomInfo.getType() == 1) {//投币机降低音量
                // Applied on every start, at 0.3 of full volume on both channels.
                mMediaPlayer.setVolume(0.3f, 0.3f);
            }
        }
    }
}

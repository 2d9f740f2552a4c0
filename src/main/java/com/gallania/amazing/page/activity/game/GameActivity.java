/*
 * Runs a game room screen as one scrolling list: a full-screen BlockGameRT game block and a record
 * title are headers, ReviewInfo records are the items, and a BlockGameFooter is the footer.
 * handleObject must store the RoomInfo before initData runs, and initData uses views built in
 * initView, so it must come after that method. initData enters the room over HTTP and prepares
 * looping background music. The room response replaces mRoomInfo, fills the block, footer and
 * list, and stores the keyword list that the static isKey reads. Back presses either leave the
 * room at once or go through the DlgExit confirmation, which also leaves the room.
 */
package com.gallania.amazing.page.activity.game;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.bean.GameInfo;
import com.gallania.amazing.bean.ReviewInfo;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.view.block.BlockGameFooter;
import com.gallania.amazing.view.block.BlockGameRT;
import com.gallania.amazing.view.dlg.DlgExit;
import com.gallania.amazing.view.item.ItemReview;

import java.util.List;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameDialog;
import lib.frame.bean.EventBase;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.utils.FileUtils;
import lib.frame.utils.SysTools;
import lib.frame.utils.UIHelper;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.wrapper.HeaderAndFooterWrapper;

public class GameActivity extends BaseActivity {

    /**
     * Read by the layout manager below; the game block's start callback sets it false and its do
     * callback sets it true again.
     */
    private boolean isScroll = true;
    @BindView(R.id.a_game_list)
    private RecyclerView vList;

    private BlockGameRT vBlockGame;
    private TextView vRecordTitle;
    private BlockGameFooter vBlockGameFooter;

    private WgAdapter<ReviewInfo> mAdapter;
    private HeaderAndFooterWrapper mWrapper;
    private RoomInfo mRoomInfo;

    private static final int ID_GET_ROOM = 123;
    private GameInfo listInfo;
    private MediaPlayer mMediaPlayer;
    /**
     * Static so isKey can be called without an instance; each room response replaces it, so it
     * holds the list from the most recently loaded room.
     */
    private static List<String> keyWord; //发送消息屏蔽词集合
    private DlgExit mDlgExit; // 退出对话框
    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    @Override
    protected void setLayoutId() {
        super.setLayoutId();
        rootViewId = R.layout.a_game;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new WgAdapter<ReviewInfo>(mContext) {
            @Override
            protected ItemBase<ReviewInfo> createItem(@NonNull Context context) {
                return new ItemReview(mActivity);
            }

            @Override
            protected void setData(View view, int position) {
                super.setData(view, position);
                // Only the last record gets the rounded bottom, so with 3 records position 2 is
                // rounded and 0 and 1 are plain white; with the rounded-top title this draws one
                // card.
                view.setBackgroundResource(position == mList.size() - 1?
                    R.drawable.white_bg_round_bottom_corner: R.color.white);
            }
        };
        vList.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                // Both conditions must hold, so while isScroll is false the list cannot scroll
                // even if it has content below the fold.
                return isScroll && super.canScrollVertically();
            }
        });
        mWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        vList.setAdapter(mWrapper);

        vBlockGame = new BlockGameRT(mContext);
        // Sized to the full screen, so the game block fills the first page and the records only
        // appear after scrolling.
        UIHelper.setView(vBlockGame, UIHelper.scrW, UIHelper.scrH);

        vRecordTitle = new TextView(mContext);
        vRecordTitle.setText(R.string.a_game_recorder);
        vRecordTitle.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.new_18px));
        vRecordTitle.setGravity(Gravity.CENTER);
        vRecordTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_normal_black));
        vRecordTitle.setBackgroundResource(R.drawable.white_bg_round_top_corner);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.new_60px));
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.new_15px);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.new_15px);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.new_32px);
        vRecordTitle.setLayoutParams(layoutParams);
        // Stays hidden until a room response with at least one record shows it.
        vRecordTitle.setVisibility(View.GONE);

        // Header order matters: the game block is adapter position 0, which is what
        // scrollToPosition(0) returns to.
        mWrapper.addHeaderView(vBlockGame);
        mWrapper.addHeaderView(vRecordTitle);
        vBlockGameFooter = new BlockGameFooter(mContext);
        mWrapper.addFootView(vBlockGameFooter);

        vBlockGame.setCallBack(new ItemBase.ItemCallback() {
            @Override
            public void callback(int id, int pos, Object... objects) {
                switch (id) {
                    case R.id.a_game_start:
                        // Locks scrolling and jumps back to the game block so it is fully in view
                        // while a game runs.
                        isScroll = false;
                        vList.scrollToPosition(0);
                        break;
                    case R.id.a_game_do:
                        isScroll = true;
                        break;
                    case R.id.a_game_detail:
                        // listInfo is null until the room response arrives, so taps on details
                        // before that do nothing.
                        if (listInfo != null) {
                            goToActivity(GameDetailActivity.class, listInfo);
                        }
                        break;
                }
            }
        });

        mDlgExit = new DlgExit(mContext);
        mDlgExit.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int id, Object... objects) {
                vBlockGame.leaveRoom();
                // Calls the base back handling directly; calling this class's onBackPressed would
                // show the dialog again instead of closing.
                GameActivity.super.onBackPressed();
            }
        });

    }

    @Override
    public void handleObject(String tag, Object... objects) {
        super.handleObject(tag, objects);
        // Only the first object is used, and it must be a RoomInfo or the cast throws.
        if (objects.length > 0) {
            mRoomInfo = (RoomInfo) objects[0];
        }
    }

    @Override
    protected void initData() {
        // Without a room nothing can be requested, so the screen closes before any request or
        // music setup.
        if (mRoomInfo == null) {
            finish();
            return;
        }
        vBlockGame.setRoomInfo(mRoomInfo);
        LogicUser.enterRoom(ID_GET_ROOM, mRoomInfo.getMid(), getHttpHelper());

        // A downloaded music file is preferred; if MediaPlayer.create cannot open it and returns
        // null, the bundled track is used, and the file is deleted and its URL cleared so later
        // runs go straight to the bundled track.
        if (FileUtils.isFileExists(appData.getBgmInfo().getBgm_url())) {
            mMediaPlayer = MediaPlayer.create(this, Uri.parse(appData.getBgmInfo().getBgm_url()));
            if (mMediaPlayer == null) {
                mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
                FileUtils.deleteFile(appData.getBgmInfo().getBgm_url());
                appData.getBgmInfo().setBgm_url("");
            }
        } else
            mMediaPlayer = MediaPlayer.create(this, R.raw.bgm);
        // create can also return null for the bundled track, so looping is set only on a real
        // player.
        if (mMediaPlayer != null) mMediaPlayer.setLooping(true);
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, resContent, reqObject, httpResult);
        switch (reqId) {
            case ID_GET_ROOM:
                // HttpResult.getResults returns null here when the request failed or had no data.
                listInfo = HttpResult.getResults(httpResult);
                // A failed or empty result leaves the screen as it is.
                if (listInfo == null) {
                    break;
                }
                keyWord = listInfo.getKeywords();
                // The record title is shown only when the record list is non-empty, e.g. 0 records
                // keep it GONE.
                vRecordTitle.setVisibility(listInfo.getList().size() == 0? View.GONE: View.VISIBLE);
                RoomInfo roomInfo = listInfo.getDetail();
                // The server's room detail replaces mRoomInfo, so the thumbnails from the room
                // passed into this screen are copied over first to survive the swap.
                roomInfo.setThumb_list(mRoomInfo.getThumb_list());
                roomInfo.setPthumb(mRoomInfo.getPthumb());
                vBlockGame.setRoomInfo(roomInfo);
                mRoomInfo = roomInfo;
                vBlockGame.setInfo(mRoomInfo);
                vBlockGame.setMaxMultiple(mRoomInfo.getDbl());
                vBlockGame.setList(listInfo.getDbl());
                vBlockGameFooter.setInfo(mRoomInfo);
                // The wrapper is notified rather than the inner adapter because its positions are
                // offset by the two headers and the footer.
                mAdapter.setLists(listInfo.getList());
                mWrapper.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A direct exit happens only when the running package name equals this app's own id and
        // neither start view of the game block is showing; every other case asks for confirmation.
        if (SysTools.getPackageName(mContext).equals("com.gallania.amazing") &&
                !vBlockGame.isShowTbStartView() && !vBlockGame.isShowStartView()) {
            vBlockGame.leaveRoom();
            super.onBackPressed();
        } else {
            mDlgExit.show();
        }
    }

    @Override
    protected void onPause() {
        // The game block is paused before the activity itself; the music is paused only if a
        // player was created.
        vBlockGame.onPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vBlockGame.onResume();
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * 分享
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so share flows started from this screen receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share SDK's per-activity state is released, then the music player is stopped and
        // released.
        UMShareAPI.get(this).release();
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    @Override
    public void onEvent(EventBase event) {
        super.onEvent(event);
        switch (event.getType()) {
            // Type 1003 makes the game block join the room again; the null check covers events
            // arriving before initView.
            case 1003:
                if (vBlockGame != null) {
                    vBlockGame.joinRoom();

                }
                break;
        }
    }

    @Override
    protected void onUserInfoChanged(UserInfo userInfo) {
        super.onUserInfoChanged(userInfo);
        // Keeps the game block's gold display in step with the updated user info.
        vBlockGame.updateGold();
    }

    /**
     * 检测消息是否不含屏蔽词
     */
    public static  boolean isKey(String msg){
        // Returns false as soon as any keyword occurs in msg, e.g. keywords ["ab"] and msg "xaby"
        // give false; an empty keyword list gives true.
        for(String key:keyWord){
            if(msg.contains(key)){
                return false;
            }
        }
        return true;
    }

}

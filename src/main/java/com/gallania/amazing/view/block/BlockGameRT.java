/*
 * Drives a single game-room screen that supports three room types, using one set of shared fields
 * for all of them. Type 0 uses the direction-and-catch panel, type 1 uses the coin-insert panel,
 * and type 2 uses the pinball panel. A start request goes out through LogicUser and its response
 * arrives in onHttpCallBack. Either that response or an IZenbeTiaListener event then calls
 * onGameStart, which starts the one-second countdown held in mDisposable. The game ends through
 * the success, fail, end or coin-info callbacks, and these reset the start flags, the wallet in
 * appData and the enable state. Chat messages, danmaku, sounds and many result and choice dialogs
 * hang off the same view.
 */
package com.gallania.amazing.view.block;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.gallania.amazing.BR;
import com.gallania.amazing.R;
import com.gallania.amazing.base.BaseActivity;
import com.gallania.amazing.base.BaseItem;
import com.gallania.amazing.base.PublicMethodUtil;
import com.gallania.amazing.base.mvvm.BaseMvvmView;
import com.gallania.amazing.bean.ChatInfo;
import com.gallania.amazing.bean.GrabItemsInfo;
import com.gallania.amazing.bean.GradeProductInfo;
import com.gallania.amazing.bean.PayInfo;
import com.gallania.amazing.bean.PinBallInMachLoginInfo;
import com.gallania.amazing.bean.RedResultInfo;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.bean.TbPutCoinInfo;
import com.gallania.amazing.bean.TbStartGameInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.databinding.BlockGameRtBinding;
import com.gallania.amazing.logic.LogicUser;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.page.activity.personal.RedPackageActivity;
import com.gallania.amazing.view.dlg.DlgFail;
import com.gallania.amazing.view.dlg.DlgGrabItems;
import com.gallania.amazing.view.dlg.DlgHePoints;
import com.gallania.amazing.view.dlg.DlgInput;
import com.gallania.amazing.view.dlg.DlgNoGold;
import com.gallania.amazing.view.dlg.DlgPointsBigPrize;
import com.gallania.amazing.view.dlg.DlgPointsSuc;
import com.gallania.amazing.view.dlg.DlgRedPackage;
import com.gallania.amazing.view.dlg.DlgShare;
import com.gallania.amazing.view.dlg.DlgSuccess;
import com.gallania.amazing.view.dlg.DlgSuccessWillPro;
import com.gallania.amazing.view.dlg.DlgTbExplain;
import com.gallania.amazing.view.dlg.DlgTurn;
import com.gallania.amazing.view.dlg.DlgWillBe;
import com.gallania.amazing.view.dlg.DlgWillExplain;
import com.zenbetia.IZenbeTiaListener;
import com.zenbetia.bean.PointsCoinInfo;
import com.zenbetia.bean.ResultInfo;
import com.zenbetia.bean.TbAddCoinInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.frame.adapter.WgAdapter;
import lib.frame.base.BaseFrameDialog;
import lib.frame.bean.UserBaseInfo;
import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.FileUtils;
import lib.frame.utils.Log;
import lib.frame.utils.StringUtils;
import lib.frame.view.item.ItemBase;
import lib.frame.view.recyclerView.itemdecoration.SpacesItemDecoration;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class BlockGameRT extends BaseMvvmView<BlockGameRtBinding>
        implements SoundPool.OnLoadCompleteListener, View.OnTouchListener, IZenbeTiaListener {

    /**
     * Request ids are passed with each LogicUser call and switched on in onHttpCallBack and
     * onHttpErrorCallBack to route each response. Responses for ID_CANCEL_UP_GRADE,
     * ID_TB_COIN_NEXT_PLAY, ID_PINBALL_UNDERBALL and ID_PINBALL_SENDBALL match no case there.
     */
    private static final int ID_DO_COIN = 1234;
    private static final int ID_SHARE_REPORT = 1235;
    private static final int ID_GET_GRADE_PRODUCT_LIST = 12345;
    private static final int ID_CANCEL_UP_GRADE = 12346;
    private static final int ID_TB_DO_COIN = 12347;
    private static final int ID_TB_PUT_COIN = 12348;
    private static final int ID_TB_COIN_NEXT_PLAY = 12349;
    private static final int ID_PINBALL_UNDERBALL = 12350;
    private static final int ID_PINBALL_IN_MACH_LOGIN = 12351;
    private static final int ID_PINBALL_SENDBALL = 12352;

    /**
     * Set only by onGameReady. Until it is set, the start button and the type-0 detail button do
     * nothing.
     */
    private boolean isReady = false;
    /**
     * Mirrors the last value given to setEnable. onGameEnable compares against it so the dialogs
     * and panels are only pushed to when the state actually flips.
     */
    private boolean isEnable = true;
    private boolean isStart = false;
    private boolean isShowTbStartView = false;
    private boolean isShowStartView = false;
    private boolean isShowPinBallStartView = false;
    /**
     * Countdown length in seconds, taken from the start or put-coin response. It must be set
     * before countDownTime runs, because the interval's take count is read when the countdown is
     * created.
     */
    private int totalTime = 0;
    /**
     * Holds the logged-in user first, then one placeholder UserInfo per non-empty thumb URL. On
     * channel 1 the player-list listener replaces it, and onRoomCountUpdate shows its size as the
     * room count.
     */
    private List<UserInfo> mUserList = new ArrayList<>();

    /**
     * The running countdown. Catch, stop and direction handlers check that it exists and is not
     * disposed to decide whether a round is in progress.
     */
    private Disposable mDisposable;
    /**
     * A 25-second fallback armed after a catch or after requesting the next coin play. Success,
     * fail, end and pinball-result paths dispose it so the fallback does not also fire.
     */
    private Disposable mTimeoutDisposable;
    private String mTime;

    private DlgFail mDlgFail;
    private DlgInput mDlgInput;
    private DlgNoGold mDlgNogold;
    private DlgShare mDlgShare;
    private DlgRedPackage mDlgRedPackage;
    private DlgTurn mDlgTurn;
    private DlgHePoints dlgHePoints;
    /**
     * turn, points and willProbability are bet multipliers that start at 1. The start flow treats
     * a value still at 1 as "not chosen yet" and opens the matching picker dialog instead of
     * starting.
     */
    private int turn = 1;
    private int points = 1;
    private int willProbability = 1;
    private DlgWillBe mDlgWillBe;
    private DlgWillExplain mDlgWillExplain;
    /**
     * Set whenever mDlgWillBe is opened. When the room's probability reaches 100, the dialog's own
     * number is reset to 1 only if it has been shown.
     */
    private boolean isShowDlgWillBe;
    private DlgPointsSuc dlgPointsSuc;
    private DlgPointsBigPrize dlgPointsBigPrize;
    private DlgSuccessWillPro dlgSuccessWillPro;

    private WgAdapter<ChatInfo> mAdapterChat;
    private List<ChatInfo> mList;

    private DanmakuContext mDanmakuContext;

    /**
     * Upgrade product picked in dlgSuccessWillPro. It selects the upgrade-specific fail and
     * success titles, and showWinDlg clears it after use in grade rooms.
     */
    private GradeProductInfo.ProductList productList;
    private RoomInfo mRoomInfo;
    /**
     * Last Y position seen by the chat list touch handler, used to tell a downward drag from an
     * upward one.
     */
    private float oldY;
    /**
     * isEndSucGame and sucResultInfo tell the shared grade-product response whether it was
     * requested before a start (false) or after a win (true). executeIsGrade then either starts
     * the game or shows the stored win.
     */
    private boolean isEndSucGame = false;
    private ResultInfo sucResultInfo;
    private DlgSuccess mDlgSuccess;

    private DlgTbExplain dlgTbExplain;

    private SoundPool mSoundPool;
    /**
     * Sound ids returned by SoundPool.load. A value of 0 means not loaded yet, and playSound skips
     * it.
     */
    private int catchId;
    private int moveId;
    private int successId;
    private int failId;
    private int startId;
    private int goldCoinFlyingId;
    private int underBallId;
    private int pksRepat;
    private int sendQiuId;
    /**
     * Set when a pinball countdown completes and the send sound is played automatically. It stops
     * onSendQiu from playing that sound a second time, and onUnderBall clears it.
     */
    private boolean isSendQiu;
    private DlgGrabItems dlgGrabItems;
    private List<GrabItemsInfo> grabItemsInfoList;

    public BlockGameRT(Context context) {
        super(context);
    }

    public BlockGameRT(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockGameRT(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.block_game_rt;
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.blockGameTop.setBlockGameTopClick(new BlockGameTop.BlockGameTopClick() {
            @Override
            public void onDetail(int pos) {
                // Positions 1 and 2 open the explanation dialog with the room's first thumbnail,
                // or an empty URL when the list is empty. Any other position is forwarded to the
                // host only after the game is ready.
                if (pos == 1 || pos == 2) {
                    dlgTbExplain.setImgUrl(StringUtils.isEmptyList(mRoomInfo.getThumb()) ? "" : mRoomInfo.getThumb().get(0));
                    dlgTbExplain.show();
                } else {
                    if (isReady) {
                        gameCallback.callback(R.id.a_game_detail, 0);
                    }
                }
            }

            @Override
            public void onWillDoubt() {
                mDlgWillExplain.show();
            }

            @Override
            public void onClose() {
                ((BaseActivity) context).onBackPressed();
            }

        });

        binding.blockGameBt.setBlockGameBtClick(new BlockGameBt.BlockGameBtClick() {
            @Override
            public void onStartGame() {
                if (isReady) {
                    if (appData.isLogin()) {
                        if (mRoomInfo.getCumulative() == 1 && turn == 1) {
                            mDlgTurn.setRun().setFail(false).show();
                        } else if (mRoomInfo.getBing() == 1 && willProbability == 1 && mRoomInfo.getWillProbability() != 100) {
                            isShowDlgWillBe = true;
                            mDlgWillBe.setRun().show();
                        } else if (mRoomInfo.getType() == 2 && points == 1) {
                            dlgHePoints.setRun().show();
                        } else {
                            doStart();
                        }
                    } else {
                        goToActivity(LoginActivity.class);
                        showToast(R.string.a_game_login_tip);
                    }
                }
            }

            @Override
            public void onGameTurn() {
                mDlgTurn.setFail(false).show();
            }

            @Override
            public void onGamePoints() {
                dlgHePoints.setRun().show();
            }

            @Override
            public void onGameWillPro() {
                if (mRoomInfo.getWillProbability() != 100) {
                    isShowDlgWillBe = true;
                    mDlgWillBe.setRun().show();
                }
            }

            @Override
            public void onGameGold() {
                showPay();
            }

            @Override
            public void onChat() {
                if (appData.isLogin()) {
                    mDlgInput.show();
                } else {
                    goToActivity(LoginActivity.class);
                    showToast(R.string.a_game_login_tip);
                }
            }

            @Override
            public void onShare() {
                mDlgShare.setRoominfo(mRoomInfo).show();
            }
        });

        binding.blockGameTbBt.setBlockGameTbBtClick(new BlockGameTbBt.BlockGameTbBtClick() {
            @Override
            public void onInsertCoins() {
                long curPrice = 0;
                long playPrice = (mRoomInfo.getMdiscount() == 0 ? mRoomInfo.getMprice() : mRoomInfo.getMdiscount())
                        * (mRoomInfo.getBing() == 1 ? willProbability : turn);
                boolean isRun = false;
                if (mRoomInfo.getVip() == 0) {
                    curPrice = appData.getUserInfo().getGold();
                } else {
                    curPrice = appData.getUserInfo().getDiamonds();
                }
                if (curPrice < playPrice) {
                    mDlgNogold.show();
                } else {
                    isRun = true;
                }

                if (isRun) {
                    LogicUser.tbPutCoin(ID_TB_PUT_COIN, mRoomInfo.getMid(), getHttpHelper());
                }
            }

            @Override
            public void onDeplane() {
                handCoinNextPlay();
            }

            @Override
            public void onGameGold() {
                showPay();
            }
        });

        binding.blockGamePlayBt.setBlockPlayBtClick(new BlockGamePlayBt.BlockPlayBtClick() {
            @Override
            public void onCatch() {
                // Catching is only possible while the countdown is running. handleCatch itself
                // disposes the countdown, so a second tap in the same round is ignored.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    handleCatch();
                }
            }

            @Override
            public void onAction_up() {
                // Releasing a direction button stops the claw only on channel 1 and only while a
                // round is running.
                if (mDisposable != null && !mDisposable.isDisposed() && mRoomInfo.getUsedChannel() == 1) {
                    binding.aGameZenbetiaTx.goStop();
                }
            }

            @Override
            public void onAction_down(View v) {
                handleDir(v.getId());
                v.performClick();
            }
        });

        binding.blockGamePksBt.setOnClickPksListener(new BlockGamePachinkosBt.OnClickPksListener() {
            @Override
            public void onGameGold() {
                showPay();
            }

            @Override
            public void onUnderBall() {
                isSendQiu = false;
                playSound(underBallId);
                LogicUser.pinballUnderball(ID_PINBALL_UNDERBALL, mRoomInfo.getMid(), getHttpHelper());
            }

            @Override
            public void onRepeat() {
                playSound(pksRepat);
            }

            @Override
            public void onSendQiu(int currentScore) {
                if (!isSendQiu) {
                    playSound(sendQiuId);
                }
                LogicUser.pinballSendBall(ID_PINBALL_SENDBALL, mRoomInfo.getMid(), currentScore, getHttpHelper());
            }
        });

        initDanmaKu();

        // mList is the list the adapter shows and the list addMsg appends to. addMsg may swap it
        // for a trimmed list, so it always hands the new instance to the adapter.
        mList = new ArrayList<>();
        mAdapterChat = new WgAdapter<ChatInfo>(context) {
            @Override
            protected ItemBase<ChatInfo> createItem(@NonNull Context cxt) {
                return new BaseItem<ChatInfo>(cxt) {
                    private TextView vText;

                    @Override
                    public void setInfo(@NonNull ChatInfo info) {
                        if (TextUtils.isEmpty(info.getName())) {
                            vText.setTextColor(ContextCompat.getColor(context, R.color.block_game_chat_sys));
                            vText.setText(info.getMsg());
                        } else {
                            vText.setTextColor(ContextCompat.getColor(context, R.color.white));
                            SpannableStringBuilder builder = new SpannableStringBuilder(info.getName() + "：");
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.block_game_chat));
                            builder.setSpan(redSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.append(info.getMsg());
                            vText.setText(builder);
                        }
                    }

                    @Override
                    protected View getLayoutView() {
                        vText = new TextView(context);
                        vText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.new_14px));
                        vText.setLineSpacing(context.getResources().getDimensionPixelOffset(R.dimen.new_4px), 1f);
                        return vText;
                    }
                };
            }
        };
        mAdapterChat.setLists(mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Stacks rows from the bottom so a short chat sits against the input area, like a message
        // log.
        linearLayoutManager.setStackFromEnd(true);
        binding.aGameChatlist.setLayoutManager(linearLayoutManager);
        binding.aGameChatlist.setAdapter(mAdapterChat);
        binding.aGameChatlist.addItemDecoration(new SpacesItemDecoration(1, context.getResources().getDimensionPixelOffset
                (R.dimen.new_4px), false));
        // Gives the scroll gesture back to the parent when the list is at its top and the finger
        // moves down, or at its bottom and the finger moves up. Otherwise it blocks the parent
        // from intercepting. Returning false lets the RecyclerView still scroll normally.
        binding.aGameChatlist.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewParent parent = v.getParent();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.performClick();
                        oldY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        if (y - oldY > 0 && !binding.aGameChatlist.canScrollVertically(-1)) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        } else if (y - oldY < 0 && !binding.aGameChatlist.canScrollVertically(1)) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        oldY = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                }
                return false;
            }
        });


        // The fail, points-success and big-prize dialogs restart the game on any callback, going
        // back through the grade and price checks in doStart.
        mDlgFail = new DlgFail(context);
        mDlgFail.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                doStart();
            }
        });

        dlgPointsSuc = new DlgPointsSuc(context);
        dlgPointsSuc.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                doStart();
            }
        });

        dlgPointsBigPrize = new DlgPointsBigPrize(context);
        dlgPointsBigPrize.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                doStart();
            }
        });

        // The input dialog shares the chat adapter, so its own list shows the same messages. A
        // message is only posted when GameActivity2.isKey accepts it, and it is broadcast to the
        // channel only when usedChannel is 1.
        mDlgInput = new DlgInput(context).setAdapter(mAdapterChat);
        mDlgInput.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                if (param.length > 0) {
                    String msg = (String) param[0];
                    if (GameActivity2.isKey(msg)) {
                        addMsg(appData.getUserInfo().getNickName(), msg);
                        if (mRoomInfo.getUsedChannel() == 1) {
                            binding.aGameZenbetiaTx.sendChatMsg(msg);
                        }
                    }
                }

            }
        });
        mDlgInput.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Hides the inline chat while the dialog shows its own copy. The keyboard request
                // is posted so it runs after the dialog has finished showing.
                binding.aGameChatlist.scrollToPosition(mList.size() - 1);
                binding.aGameChatlist.setVisibility(INVISIBLE);
                final DlgInput dlgInput = (DlgInput) dialog;
                dlgInput.updateList();
                post(new Runnable() {
                    @Override
                    public void run() {
                        dlgInput.ShowKeyboard();
                    }
                });
            }
        });
        mDlgInput.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.aGameChatlist.setVisibility(VISIBLE);
            }
        });

        mDlgNogold = new DlgNoGold(context);

        mDlgSuccess = new DlgSuccess(context);

        mDlgShare = new DlgShare(context);
        mDlgShare.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                // The share reward is requested only for a logged-in user who has not yet been
                // rewarded. The ID_SHARE_REPORT response sets share_status to 1, which stops any
                // further requests.
                if (appData.isLogin() && mRoomInfo.getShare_status() == 0) {
                    LogicUser.shareReport(ID_SHARE_REPORT, getHttpHelper());
                }
            }
        });

        mDlgRedPackage = new DlgRedPackage(context);
        mDlgRedPackage.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                // param[0] is the opened red packet. Its gain is added to the locally held
                // balance, which is then shown again with upBalance.
                if (param.length > 0) {
                    RedResultInfo redResultInfo = (RedResultInfo) param[0];
                    appData.getUserInfo().setBalance(
                            appData.getUserInfo().getBalance() + redResultInfo.getGain());
                    upBalance();
                }
            }
        });

        mDlgTurn = new DlgTurn(context);
        mDlgTurn.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                // param[0] is the new turn multiplier, which also refreshes the price label. An
                // optional second boolean param asks to start right away.
                if (param.length > 0) {
                    setTurn((Integer) param[0]);
                }
                if (param.length > 1 && (boolean) param[1]) {
                    doStart();
                }
            }
        });

        dlgHePoints = new DlgHePoints(context);
        dlgHePoints.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                // Same contract as the turn picker: param[0] is the points multiplier and param[1]
                // is the start flag.
                if (param.length > 0 && param.length > 0) {
                    setPoints((Integer) param[0]);
                }
                if (param.length > 1 && (boolean) param[1]) {
                    doStart();
                }
            }
        });

        mDlgWillBe = new DlgWillBe(context);
        mDlgWillBe.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                // The start flag is only honoured when a probability value came with it.
                if (param.length > 0) {
                    setWillProbability((Integer) param[0]);
                    if (param.length > 1 && (boolean) param[1]) {
                        doStart();
                    }
                }
            }
        });

        dlgSuccessWillPro = new DlgSuccessWillPro(context);
        dlgSuccessWillPro.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                switch (resId) {
                    // A product with is_jump 1 that belongs to a different, non-zero machine makes
                    // the host switch rooms with that mid. Otherwise the game starts here with the
                    // product's pid. Closing the dialog tells the server the upgrade was declined.
                    case R.id.go_catch:
                        if (param.length > 0) {
                            productList = (GradeProductInfo.ProductList) param[0];
                            if (productList != null) {
                                if (productList.getIs_jump() == 1 && productList.getMid() != 0 && productList.getMid() != mRoomInfo.getMid()) {
                                    gameCallback.callback(R.id.go_catch, 0, productList.getMid());
                                } else {
                                    doStart(productList.getPid());
                                }
                            }
                        }
                        break;
                    case R.id.dlg_suc_will_close:
                        cancelUpGrade();
                        break;
                }
            }
        });

        dlgGrabItems = new DlgGrabItems(context);
        dlgGrabItems.setCallback(new BaseFrameDialog.DlgCallback() {
            @Override
            public void callback(int resId, Object... param) {
                // Closing the records dialog shows the entry button again, which onClick hid when
                // it opened the dialog.
                binding.tvGoRight.setVisibility(VISIBLE);
            }

        });

        mDlgWillExplain = new DlgWillExplain(context);

        dlgTbExplain = new DlgTbExplain(context);

        initSound();

        binding.setViewModel(this);
    }

    /**
     * Creates the pool and loads every sound on an io thread, so the ids stay 0 until each load
     * call returns. A configured download path is used when the file exists, else the bundled raw
     * resource. onLoadComplete handles failed loads.
     */
    private void initSound() {
        Flowable
                .create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(FlowableEmitter<Object> e) throws Exception {
                        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                        mSoundPool.setOnLoadCompleteListener(BlockGameRT.this);
                        catchId = loadSound(appData.getBgmInfo().getCatch_url(), R.raw.catchs);
                        moveId = loadSound(appData.getBgmInfo().getMove_url(), R.raw.move);
                        failId = loadSound(appData.getBgmInfo().getFail_url(), R.raw.fail);
                        successId = loadSound(appData.getBgmInfo().getSuccess_url(), R.raw.success);
                        startId = loadSound(appData.getBgmInfo().getStart_url(), R.raw.start);
                        // These four sounds have no configurable URL, so an empty path is passed
                        // and the bundled resource is always loaded.
                        goldCoinFlyingId = loadSound("", R.raw.gold_coin_flying);
                        underBallId = loadSound("", R.raw.pks_foco_energia);
                        pksRepat = loadSound("", R.raw.pks_repeat);
                        sendQiuId = loadSound("", R.raw.pks_send);
                        e.onNext("");
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void initDanmaKu() {
        // Right-to-left scrolling comments are limited to 5 lines, and both scrolling and
        // top-fixed comments get overlap prevention.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuContext = DanmakuContext.create();
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);
        // The danmaku view may be missing from the layout, so every danmaku call in this class is
        // guarded by this null check.
        if (binding.aGameDanmaku != null) {

            binding.aGameDanmaku.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    // Playback can only begin once the view reports it has been prepared.
                    binding.aGameDanmaku.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });
            binding.aGameDanmaku.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    // A click is consumed only when a comment was hit. The text is just logged.
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });
            // Prepared with an empty parser, so the view starts with no comments and only shows
            // the live ones addDanmaku adds.
            binding.aGameDanmaku.prepare(new BaseDanmakuParser() {

                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            }, mDanmakuContext);
            binding.aGameDanmaku.showFPS(false);
            binding.aGameDanmaku.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Any current player already known is carried over onto the incoming info before it replaces
     * the old one. The code then assumes getCur_player() is non-null, because it is read without a
     * check below. The call refreshes all panels and price labels, copies the room's wallet
     * figures into appData, and sets the enable state from mstatus.
     */
    public void setInfo(RoomInfo mRoomInfo) {
        if (this.mRoomInfo != null && this.mRoomInfo.getCur_player() != null) {
            mRoomInfo.setCur_player(this.mRoomInfo.getCur_player());
        }
        this.mRoomInfo = mRoomInfo;
        binding.blockGameTop.setmRoomInfo(mRoomInfo);
        binding.blockGameBt.setRoomInfo(mRoomInfo);
        updateGoldIcon();
        updateGold();
        setShareGoldVisible();
        setPlayPrice();
        // The current multipliers are reapplied so the price labels reflect the new room's price.
        setTurn(turn);
        setPoints(points);
        setWillProbability(willProbability);
        mDlgWillBe.setDateInfo(mRoomInfo.getVip(), mRoomInfo.getMprice());
        mDlgWillExplain.setWillinfo(mRoomInfo.getBing_desc());
        mDlgRedPackage.setRoomInfo(mRoomInfo);
        if (!StringUtils.isEmpty(mRoomInfo.getCur_player().getNick_name()) && mRoomInfo.getBing() == 1) {
            setPlayWillProbability(mRoomInfo.getCur_player().getWillProbability());
            setIsShowPlayWillProbability(true);
        } else {
            setIsShowPlayWillProbability(false);
        }

        // The room response is taken as the source of the user's diamonds, balance and gold.
        appData.getUserInfo().setDiamonds(mRoomInfo.getUserdiamonds());
        appData.getUserInfo().setBalance(mRoomInfo.getUserbalance());
        appData.updateGold(mRoomInfo.getUsergold());

        if (appData.isLogin()) {
            mUserList.add(appData.getUserInfo());
        }

        if (!StringUtils.isEmptyList(mRoomInfo.getThumb_list())) {
            for (String img : mRoomInfo.getThumb_list()) {
                if (!TextUtils.isEmpty(img)) {
                    UserInfo user = new UserInfo();
                    user.setThumb(img);
                    mUserList.add(user);
                }
            }
        }

        // Only type-0 rooms show viewer thumbnails, and the records entry appears only for rooms
        // with a non-zero rem_id.
        if (mRoomInfo.getType() == 0) {
            binding.blockGameTop.setThumbList(mUserList);

            if (mRoomInfo.getRem_id() != 0) {
                binding.tvGoRight.setVisibility(View.VISIBLE);
            }
        }

        // A named current player marks the machine as busy, so controls start disabled whenever
        // someone else is playing. For example, mstatus 0 with an empty nick gives enabled, and
        // any nick gives disabled.
        if (!TextUtils.isEmpty(mRoomInfo.getCur_player().getNick_name())) {
            mRoomInfo.setMstatus(1);
        }
        isEnable = mRoomInfo.getMstatus() == 0;
        setEnable(isEnable);

        if (mRoomInfo.getUsedChannel() == 1) {
            binding.aGameZenbetiaTx.setVisibility(View.VISIBLE);
            binding.aGameZenbetiaTx.setRoomInfo(mRoomInfo);
            // On channel 1 the channel's own player list replaces the local one and drives both
            // the count and the thumbnails.
            binding.aGameZenbetiaTx.setOnBlockTxPlayerViewListener(new BlockTxPlayerViewOne.OnBlockTxPlayerViewListener() {
                @Override
                public void onUpdatePlayerList(List<UserInfo> mUserList) {
                    BlockGameRT.this.mUserList = mUserList;
                    binding.aGameZenbetiaTx.updateRoomCount();
                    binding.blockGameTop.setThumbList(BlockGameRT.this.mUserList);
                }
            });
        }
        addMsg(null, getString(R.string.a_game_welcome));
        notifyChange();
    }

    /**
     * One list of values feeds all three multiplier pickers.
     */
    public void setList(List<Integer> list) {
        mDlgTurn.setTurnList(list);
        mDlgWillBe.setWillBeList(list);
        dlgHePoints.setPointsList(list);
    }

    public void setMaxMultiple(int maxMultiple) {
        mDlgTurn.setMaxMultiple(maxMultiple);
        dlgHePoints.setMaxMultiple(maxMultiple);
    }

    public void joinRoom() {
        if (mRoomInfo.getUsedChannel() == 1 && appData.isLogin()) {
            binding.aGameZenbetiaTx.updateRoomCount();
        }
    }

    /**
     * Fans the enabled state out to the restart-capable dialogs and the bottom panel. onGameEnable
     * calls this only on a real change.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        mDlgFail.setEnable(enable);
        mDlgTurn.setEnable(enable);
        dlgHePoints.setEnable(enable);
        binding.blockGameBt.setEnable(enable);
        dlgPointsSuc.setEnable(enable);
        dlgPointsBigPrize.setEnable(enable);
    }


    @Bindable
    public boolean isStart() {
        return isStart;
    }

    @Bindable
    public boolean isShowTbStartView() {
        return isShowTbStartView;
    }

    @Bindable
    public boolean isShowPinBallStartView() {
        return isShowPinBallStartView;
    }

    @Bindable
    public boolean isShowStartView() {
        return isShowStartView;
    }

    /**
     * The three view flags are derived from type, so only the panel for this room's type shows
     * while a round runs. A type-1 round resets the coin counter to "0". Type-2 rooms hide the top
     * detail, header and visitor views while playing and show them again when stopped. Other types
     * leave those views untouched.
     */
    public void setStart(boolean start) {
        isStart = start;
        notifyPropertyChanged(BR.start);

        isShowTbStartView = isStart && mRoomInfo.getType() == 1;
        isShowPinBallStartView = isStart && mRoomInfo.getType() == 2;
        isShowStartView = isStart && mRoomInfo.getType() == 0;
        if (isShowTbStartView) {
            binding.blockGameTbBt.setTv_My_coin("0");
        }
        notifyPropertyChanged(BR.showStartView);
        notifyPropertyChanged(BR.showTbStartView);
        notifyPropertyChanged(BR.showPinBallStartView);

        if (isShowPinBallStartView) {
            binding.blockGameTop.setDetailVisibility(INVISIBLE);
            binding.blockGameTop.setHeaderVisibility(INVISIBLE);
            binding.blockGameTop.setVisitorVisibility(INVISIBLE);
        } else if (mRoomInfo.getType() == 2) {
            binding.blockGameTop.setDetailVisibility(VISIBLE);
            binding.blockGameTop.setHeaderVisibility(VISIBLE);
            binding.blockGameTop.setVisitorVisibility(VISIBLE);
        }
    }

    public RoomInfo getRoomInfo() {
        return mRoomInfo;
    }

    public void setRoomInfo(RoomInfo mRoomInfo) {
        this.mRoomInfo = mRoomInfo;
    }

    public void setGrabItemsInfoList(List<GrabItemsInfo> grabItemsInfoList) {
        this.grabItemsInfoList = grabItemsInfoList;
    }

    /**
     * Stops both timers, releases the danmaku view and releases the SoundPool. After this call
     * playSound must not be reached, because the released pool is still referenced.
     */
    public void leaveRoom() {
        Log.i(tag, "leave");
        if (mRoomInfo.getUsedChannel() == 1) {
            binding.aGameZenbetiaTx.leaveRoom();
        }

        if (mDlgRedPackage != null) {
            mDlgRedPackage.destory();
        }

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }

        if (binding.aGameDanmaku != null) {
            binding.aGameDanmaku.release();
        }
        mSoundPool.release();
    }


    /**
     * onPause and onResume forward lifecycle to the danmaku view, but only once it is prepared,
     * and to the channel player when usedChannel is 1.
     */
    public void onPause() {
        if (binding.aGameDanmaku != null && binding.aGameDanmaku.isPrepared()) {
            binding.aGameDanmaku.pause();
        }
        if (mRoomInfo != null && mRoomInfo.getUsedChannel() == 1 && binding.aGameZenbetiaTx != null) {
            binding.aGameZenbetiaTx.onPause();
        }
    }

    public void onResume() {
        if (binding.aGameDanmaku != null && binding.aGameDanmaku.isPrepared() && binding.aGameDanmaku.isPaused()) {
            binding.aGameDanmaku.resume();
        }

        if (mRoomInfo != null && mRoomInfo.getUsedChannel() == 1 && binding.aGameZenbetiaTx != null) {
            binding.aGameZenbetiaTx.onResume();
        }

    }

    /**
     * Bound to the current-player area of the layout. It is refreshed through BR.user whenever
     * onGameEnable changes the player.
     */
    @Bindable
    public ResultInfo getUser() {
        return mRoomInfo != null ? mRoomInfo.getCur_player() : null;
    }

    @OnClick({R.id.a_game_redpackage, R.id.a_game_change_camera, R.id.tv_go_right, R.id.a_game_walle})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_game_change_camera:
                // Camera switching is only supported through the channel-1 player.
                if (mRoomInfo.getUsedChannel() == 1) {
                    binding.aGameZenbetiaTx.switchStream();
                }
                break;

            case R.id.tv_go_right:
                // Shows the records dialog with the list given by setGrabItemsInfoList plus any
                // records appended by addGameRecord.
                dlgGrabItems.show();
                dlgGrabItems.setInitData(grabItemsInfoList);
                binding.tvGoRight.setVisibility(GONE);
                break;

            case R.id.a_game_redpackage:
                mDlgRedPackage.show();
                break;

            case R.id.a_game_walle:
                if (appData.isLogin()) {
                    goToActivity(RedPackageActivity.class);
                } else {
                    goToActivity(LoginActivity.class);
                    showToast(R.string.a_game_login_tip);
                }
                break;

        }
    }

    /**
     * Grade rooms first ask for upgrade products. The response either shows the product dialog or,
     * on code 10001 or an error, falls back to executeIsGrade, which starts with pid 0 because
     * isEndSucGame was just cleared.
     */
    private void doStart() {
        if (mRoomInfo.getIs_grade() == 1) {
            isEndSucGame = false;
            getGradeProductList();
        } else {
            doStart(0);
        }
    }

    /**
     * The multiplier is willProbability in bing rooms, points in type-2 rooms and turn otherwise.
     * In non-VIP rooms, gold alone may fall short as long as gold plus diamonds covers the price.
     * For example, a price of 20 with gold 5 and diamonds 20 gives 25 and starts. VIP rooms need
     * enough diamonds alone.
     */
    private void doStart(int pid) {
        long curPrice = 0;
        long playPrice = (mRoomInfo.getMdiscount() == 0 ? mRoomInfo.getMprice() : mRoomInfo.getMdiscount())
                * (mRoomInfo.getBing() == 1 ? willProbability : mRoomInfo.getType() == 2 ? points : turn);
        if (mRoomInfo.getVip() == 0) {
            curPrice = appData.getUserInfo().getGold();
            if (curPrice < playPrice) {
                if (appData.getUserInfo().getGold() + appData.getUserInfo().getDiamonds() >= playPrice) {
                    playStart(pid);
                } else {
                    mDlgNogold.show();
                }
            } else {
                playStart(pid);
            }
        } else {
            curPrice = appData.getUserInfo().getDiamonds();
            if (curPrice < playPrice) {
                mDlgNogold.show();
            } else {
                playStart(pid);
            }
        }
    }

    /**
     * Each room type has its own start request. Only the type-0 coin request carries the
     * multiplier and the product pid. Controls are disabled until a response, error code or game
     * event enables them again.
     */
    private void playStart(long pid) {
        if (mRoomInfo != null && mRoomInfo.getType() == 1) {
            LogicUser.tbDoCoin(ID_TB_DO_COIN, mRoomInfo.getMid(), getHttpHelper());
        } else if (mRoomInfo != null && mRoomInfo.getType() == 2) {
            LogicUser.pinballInMachLogin(ID_PINBALL_IN_MACH_LOGIN, mRoomInfo.getMid(), points, getHttpHelper());
        } else {
            LogicUser.doCoin(ID_DO_COIN, mRoomInfo.getMid(), mRoomInfo.getBing() == 1 ? willProbability : turn, pid, getHttpHelper());
        }

        setEnable(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mDisposable != null && mDisposable.isDisposed() && binding.aGameZenbetiaTx != null) {
                    playSound(moveId);
                }
                v.performClick();
                break;
            // Releasing a touch stops the claw on channel 1 while a round runs, matching
            // onAction_up on the play panel.
            case MotionEvent.ACTION_UP:
                v.performClick();
                if (mDisposable != null && !mDisposable.isDisposed() && mRoomInfo.getUsedChannel() == 1) {
                    binding.aGameZenbetiaTx.goStop();
                }
                break;
        }
        // Always consumes the event, so the view this listener is attached to never gets its own
        // touch handling.
        return true;
    }

    private void handleDir(int id) {
        // The move sound plays for any room while a round runs, but movement commands are only
        // sent through the channel-1 player. Ids not in the switch are ignored.
        if (mDisposable != null && !mDisposable.isDisposed() && binding.aGameZenbetiaTx != null) {
            playSound(moveId);
            if (mRoomInfo.getUsedChannel() == 1) {
                switch (id) {
                    case R.id.a_game_down:
                        binding.aGameZenbetiaTx.goDown();
                        break;
                    case R.id.a_game_left:
                        binding.aGameZenbetiaTx.goLeft();
                        break;
                    case R.id.a_game_up:
                        binding.aGameZenbetiaTx.goUp();
                        break;
                    case R.id.a_game_right:
                        binding.aGameZenbetiaTx.goRight();
                        break;
                }

            }
        }
    }

    /**
     * Ends the current coin round by stopping the countdown and requesting the next play. If no
     * end event disposes the 25-second fallback first, it re-enables controls and runs onGameEnd
     * with an empty result and message type 2.
     */
    public void handCoinNextPlay() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        coinNextPlay();
        mTimeoutDisposable = Flowable.timer(25, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onGameEnable(true, null);
                        onGameEnd(new ResultInfo(), 2);
                    }
                });
    }

    /**
     * Locks the catch button and stops the countdown so its completion action cannot fire a second
     * catch. It then shows the catch tip in place of the time. If no success or fail event arrives
     * within 25 seconds, the round is reported as failed with an empty result.
     */
    private void handleCatch() {
        setCatchEnable(false);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        playSound(catchId);
        if (mRoomInfo.getUsedChannel() == 1) {
            binding.aGameZenbetiaTx.doCatch();
        }
        mTime = getString(R.string.a_game_catch_tip);
        notifyPropertyChanged(BR.time);

        mTimeoutDisposable = Flowable.timer(25, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onGameEnable(true, null);
                        onGameFail(new ResultInfo());
                    }
                });
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String content, Object object, HttpResult<T> httpResult) {
        super.onHttpCallBack(resultType, reqId, content, object, httpResult);
        switch (reqId) {
            case ID_DO_COIN:
                // totalTime must be stored before onGameStart, because that call starts the
                // countdown which reads it.
                PayInfo payInfo = HttpResult.getResults(httpResult);
                totalTime = payInfo.getTime();
                if (mRoomInfo.getVip() == 0) {
                    appData.getUserInfo().setGold(payInfo.getGold());
                    appData.getUserInfo().setDiamonds(payInfo.getDiamonds());
                    // When gold drops to zero the icon switches to diamonds, matching updateGold,
                    // which then shows the diamond count.
                    if (appData.getUserInfo().getGold() == 0) {
                        updateGoldIcon();
                    }
                    appData.updateUserInfo();
                } else {
                    appData.getUserInfo().setDiamonds(payInfo.getDiamonds());
                    appData.updateUserInfo();
                }
                if (mRoomInfo.getUsedChannel() == 1) {
                    // The channel player needs the pay token from this response before it can
                    // start the game.
                    binding.aGameZenbetiaTx.setPayToken(payInfo.getToken());
                }
                onGameStart();
                break;
            case ID_SHARE_REPORT:
                Long shareGold = HttpResult.getResults(httpResult);
                if (shareGold != null) {
                    mRoomInfo.setShare_status(1);
                    setShareGoldVisible();
                    appData.updateGold(shareGold);
                }
                break;
            case ID_GET_GRADE_PRODUCT_LIST:
                // Code 10001 is handled as "no products", and the flow continues exactly as if the
                // room were not graded.
                if (httpResult.getCode() == 10001) {
                    executeIsGrade();
                } else {
                    GradeProductInfo gradeProductInfo = HttpResult.getResults(httpResult);
                    if (gradeProductInfo != null) {
                        dlgSuccessWillPro.show();
                        dlgSuccessWillPro.setInitData(gradeProductInfo);
                        dlgSuccessWillPro.setVip(mRoomInfo.getVip());
                    }
                }
                break;
            case ID_TB_DO_COIN:
                TbStartGameInfo tbStartGameInfo = HttpResult.getResults(httpResult);
                // The type-1 and type-2 start responses only store the time. Their countdown
                // starts when onGameStart(ResultInfo) reports this user as the player.
                totalTime = tbStartGameInfo.getTotalTime();
                break;
            case ID_TB_PUT_COIN:
                TbPutCoinInfo tbPutCoinInfo = HttpResult.getResults(httpResult);
                totalTime = tbPutCoinInfo.getTotalTime();
                // Inserting a coin restarts the countdown with the new total. countDownTime
                // disposes the old countdown for this room type.
                countDownTime();
                if (mRoomInfo.getVip() == 0) {
                    appData.getUserInfo().setGold(tbPutCoinInfo.getGold());
                    appData.getUserInfo().setDiamonds(tbPutCoinInfo.getDiamonds());
                    if (appData.getUserInfo().getGold() == 0) {
                        updateGoldIcon();
                    }
                    appData.updateUserInfo();
                } else {
                    appData.getUserInfo().setDiamonds(tbPutCoinInfo.getDiamonds());
                    appData.updateUserInfo();
                }
                break;
            case ID_PINBALL_IN_MACH_LOGIN:
                PinBallInMachLoginInfo pinBallInMachLoginInfo = HttpResult.getResults(httpResult);
                totalTime = pinBallInMachLoginInfo.getTotalTime();
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String content, Object object, HttpResult<T> httpResult) {
        super.onHttpErrorCallBack(resultType, reqId, content, object, httpResult);
        // Without an HttpResult, no case is handled and the controls stay as playStart left them.
        if (httpResult != null) {
            switch (reqId) {
                case ID_TB_PUT_COIN:
                case ID_TB_DO_COIN:
                case ID_DO_COIN:
                case ID_PINBALL_IN_MACH_LOGIN:
                    // For start and coin requests, 2010 means insufficient funds and re-enables
                    // controls, 2 keeps them disabled and 2222 just re-enables them. Any other
                    // code leaves them disabled.
                    switch (httpResult.getCode()) {
                        case 2010:
                            mDlgNogold.show();
                            setEnable(true);
                            break;
                        case 2:
                            setEnable(false);
                            break;
                        case 2222:
                            setEnable(true);
                            break;
                    }
                    break;
                case ID_GET_GRADE_PRODUCT_LIST:
                    // A failed product-list request continues as if no products existed.
                    executeIsGrade();
                    break;
            }
        }
    }

    @Override
    public void onGameReady() {
        isReady = true;
    }

    @Override
    public void onGameStart() {
        // The start sound and the channel game start apply only to type-0 rooms. Every type sets
        // the start flags and starts the countdown.
        if (mRoomInfo.getType() == 0) {
            playSound(startId);
        }
        setStart(true);
        if (mRoomInfo.getUsedChannel() == 1 && mRoomInfo.getType() == 0) {
            binding.aGameZenbetiaTx.startGame();
        }
        countDownTime();
    }

    @Override
    public void onGameStartFail() {
        showToast(context.getString(R.string.game_start_error_str));
        setEnable(true);
    }

    @Override
    public void onGameSuccess(ResultInfo resultInfo) {
        // The room's probability is updated from the result. Reaching 100 resets the chosen
        // multiplier to 1, and the picker's number too when it has been shown.
        mRoomInfo.setWillProbability(resultInfo.getWillProbability());
        binding.blockGameTop.setProgress(mRoomInfo.getWillProbability());
        if (resultInfo.getWillProbability() == 100) {
            setWillProbability(1);
            if (mDlgWillBe != null && isShowDlgWillBe) {
                mDlgWillBe.setWillNum(1);
            }
        }
        if (mRoomInfo.getUsedChannel() == 1) {
            // If the channel player has already finished, the call returns before any sound,
            // dialog or setStart(false). This keeps a duplicate result from showing a second win.
            if (binding.aGameZenbetiaTx.isFinishGame()) {
                return;
            }
            binding.aGameZenbetiaTx.finishGame();
        }
        // The fallback timer is stopped first so it cannot report a failure after this win.
        if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
        playSound(successId);
        // Grade rooms look up upgrade products before showing the win. isEndSucGame makes the
        // lookup end in showWinDlg with the stored result instead of a new start.
        if (mRoomInfo.getIs_grade() == 1) {
            isEndSucGame = true;
            sucResultInfo = resultInfo;
            getGradeProductList();
        } else {
            showWinDlg(resultInfo);
        }
        setStart(false);

        if (gameCallback != null) {
            gameCallback.callback(R.id.a_game_do, 0);
        }
    }

    @Override
    public void onGameFail(ResultInfo resultInfo) {
        // Uses the same probability handling and duplicate-result guard as onGameSuccess.
        mRoomInfo.setWillProbability(resultInfo.getWillProbability());
        binding.blockGameTop.setProgress(mRoomInfo.getWillProbability());
        if (resultInfo.getWillProbability() == 100) {
            setWillProbability(1);
            if (mDlgWillBe != null && isShowDlgWillBe) {
                mDlgWillBe.setWillNum(1);
            }
        }
        if (mRoomInfo.getUsedChannel() == 1) {
            if (binding.aGameZenbetiaTx.isFinishGame()) {
                return;
            }
            binding.aGameZenbetiaTx.finishGame();
        }
        if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
            mTimeoutDisposable.dispose();
        }
        playSound(failId);
        // A cumulative room offers the turn picker again. A bing room below 100 offers the will
        // picker. Otherwise the fail dialog appears, titled with the upgrade or normal fail
        // message, or a default string when the room has no such message.
        if (mRoomInfo.getCumulative() == 1) {
            mDlgTurn.setRun().show();
        } else if (mRoomInfo.getBing() == 1 && mRoomInfo.getWillProbability() != 100) {
            mDlgWillBe.setRun().show();
        } else {
            if (mRoomInfo.getIs_grade() == 1 && productList != null) {
                mDlgFail.setDlgFailMsgTitle(mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getUpgrade() != null
                        ? mRoomInfo.getMarked_message().getUpgrade().getFail_msg() : getString(R.string.dlg_fail_title));
            } else {
                mDlgFail.setDlgFailMsgTitle(mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getNormal() != null
                        ? mRoomInfo.getMarked_message().getNormal().getFail_msg() : getString(R.string.dlg_fail_title));
            }
            mDlgFail.show();

        }
        setStart(false);
        if (gameCallback != null) {
            gameCallback.callback(R.id.a_game_do, 0);
        }
    }

    @Override
    public void onGameStart(ResultInfo resultInfo) {
        // In bing rooms the probability of another player is shown. Your own start, or a non-bing
        // room, hides it.
        if (resultInfo != null && resultInfo.getUid() != appData.getUserInfo().getUid()
                && mRoomInfo.getBing() == 1) {
            setPlayWillProbability(resultInfo.getWillProbability());
            setIsShowPlayWillProbability(true);
        } else {
            setIsShowPlayWillProbability(false);
        }
        // For this user in type-1 and type-2 rooms, the event itself begins the local round.
        // Type-0 rounds begin from the ID_DO_COIN response instead.
        if (resultInfo != null && resultInfo.getUid() == appData.getUserInfo().getUid() && (mRoomInfo.getType() == 1 || mRoomInfo.getType() == 2)) {
            onGameStart();
        }
        // Stores the event's player as the current player and disables the controls for everyone.
        onGameEnable(false, resultInfo);
    }

    @Override
    public void onGameFree(ResultInfo resultInfo) {
        // Only this user's free event re-enables controls.
        if (resultInfo != null && resultInfo.getUid() == appData.getUserInfo().getUid()) {
            setEnable(true);
        }
    }

    @Override
    public void onGameEnd(ResultInfo info, int imMsgType) {
        // Re-enables controls and clears the current player before the type-specific handling.
        onGameEnable(true, info);
        // In type-1 and type-2 rooms, an end event only stops the fallback timer and the round
        // flags.
        if (info != null && (mRoomInfo.getType() == 1 || mRoomInfo.getType() == 2)) {
            if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
                mTimeoutDisposable.dispose();
            }
            setStart(false);
        } else if (info != null) {
            setIsShowPlayWillProbability(false);
            // Status 1 is a win. In red-packet rooms the remaining balance is updated, and the
            // packet dialog pops up for other viewers while the winner's dialog only refreshes.
            // The amount is shown as "¥" with two decimals, for example 3.5 becomes ¥3.50.
            if (info.getStatus() == 1) {
                if (mRoomInfo.getRem_id() != 0) {
                    mRoomInfo.setM_balance(info.getRed_pack());
                    mDlgRedPackage.setRoomInfo(mRoomInfo);
                    if (info.getUid() != appData.getUserInfo().getUid()) {
                        mDlgRedPackage.show();
                        mDlgRedPackage.setEnable(true);
                    } else {
                        mDlgRedPackage.updateUserinfo();
                    }
                    binding.blockGameTop.setRedPackage(String.format(Locale.getDefault(), "¥%.2f", mRoomInfo.getM_balance()));
                }

                // Chat lines and local records are added only for message type 2, which the
                // coin-round fallback also uses.
                if (imMsgType == 2) {
                    addMsg(null, getString(R.string.a_game_msg_suc, info.getNick_name()));
                    addGameRecord(1);
                }

            } else {
                if (imMsgType == 2) {
                    addMsg(null, getString(R.string.a_game_msg_fail, info.getNick_name()));
                    addGameRecord(0);

                }
                // On a loss in a red-packet room, the balance is refreshed and the packet dialog
                // is disabled, but it is not shown.
                if (mRoomInfo.getRem_id() != 0) {
                    mRoomInfo.setM_balance(info.getRed_pack());
                    mDlgRedPackage.setRoomInfo(mRoomInfo);
                    mDlgRedPackage.setEnable(false);
                    mDlgRedPackage.updateUserinfo();
                    binding.blockGameTop.setRedPackage(String.format(Locale.getDefault(), "¥%.2f", mRoomInfo.getM_balance()));
                }
            }

        }
    }

    @Override
    public void onGameUpCoinInfo(TbAddCoinInfo tbAddCoinInfo) {
        // Updates the shown score, the coins gained and the wallet after each coin event.
        if (tbAddCoinInfo != null) {
            playSound(goldCoinFlyingId);
            binding.blockGameTbBt.setTv_My_coin(String.valueOf(tbAddCoinInfo.getScore()));
            binding.blockGameTbBt.setAddCoin(tbAddCoinInfo.getGain_coin());
            appData.getUserInfo().setGold(tbAddCoinInfo.getGold());
            appData.getUserInfo().setDiamonds(tbAddCoinInfo.getDiamonds());
            appData.updateUserInfo();
        }
    }

    @Override
    public void onGamePointsUpCoinInfo(PointsCoinInfo pointsCoinInfo) {
        // Events for other machines are ignored. For this machine the round is closed the same way
        // as onGameEnd, and the wallet is taken from the event.
        if (pointsCoinInfo != null && pointsCoinInfo.getMid() == mRoomInfo.getMid()) {
            onGameEnable(true, new ResultInfo());
            if (mTimeoutDisposable != null && !mTimeoutDisposable.isDisposed()) {
                mTimeoutDisposable.dispose();
            }
            setStart(false);
            appData.getUserInfo().setGold(pointsCoinInfo.getGold());
            appData.getUserInfo().setDiamonds(pointsCoinInfo.getDiamonds());
            appData.updateUserInfo();
            // Runs after onGameEnable(true, ...), so controls end up disabled while the result
            // dialog is open. That dialog's restart then goes through doStart and playStart.
            setEnable(false);

            if (pointsCoinInfo.getStatus() == 1) {
                // A success dialog appears only when the pinball success text contains "xxx".
                // Every "xxx" is replaced with the gold gained, for example "won xxx" with 50
                // becomes "won 50". A grand prize uses the big-prize dialog instead.
                if (mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getPinball() != null
                        && mRoomInfo.getMarked_message().getPinball().getSucc_msg().contains("xxx")) {
                    String cctTile = mRoomInfo.getMarked_message().getPinball().getSucc_msg();
                    String dlgTitle = cctTile.replaceAll("xxx", String.valueOf(pointsCoinInfo.getGain_coin()));
                    if (pointsCoinInfo.getIs_grand_prize() == 1) {
                        dlgPointsBigPrize.setInfo(dlgTitle,
                                String.format(getResources().getString(R.string.dlg_points_suc_gold), pointsCoinInfo.getGain_coin())).show();
                    } else {
                        dlgPointsSuc.setInfo(dlgTitle,
                                String.format(getResources().getString(R.string.dlg_points_suc_gold), pointsCoinInfo.getGain_coin())).show();
                    }
                }
            } else {
                // A lost round shows the pinball fail message, or the default title when the room
                // has none.
                mDlgFail.setDlgFailMsgTitle(mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getPinball() != null
                        ? mRoomInfo.getMarked_message().getPinball().getFail_msg() : getString(R.string.dlg_fail_title));
                mDlgFail.show();

            }

        }
    }

    public void onGameEnable(boolean isEnable, ResultInfo curInfo) {
        // Skips setEnable when nothing changed, which avoids repeated pushes to the dialogs.
        if (this.isEnable != isEnable) {
            setEnable(isEnable);
        }
        if (mRoomInfo != null) {
            // A player is kept only while disabling with a known player. Enabling always clears
            // it, and the top thumbnail falls back to an empty URL.
            if (!isEnable && curInfo != null) {
                mRoomInfo.setCur_player(curInfo);
            } else {
                mRoomInfo.setCur_player(null);
            }
            binding.blockGameTop.setThumb(mRoomInfo != null && mRoomInfo.getCur_player() != null ? mRoomInfo.getCur_player().getThumb() : "");
            notifyPropertyChanged(BR.user);
        }
    }

    @Override
    public void onUserIn(UserBaseInfo user) {
        if (mRoomInfo.getUsedChannel() == 1) {
            binding.aGameZenbetiaTx.updateRoomCount();
        }
        // Each arrival is shown as a scrolling comment with the enter-room suffix.
        addDanmaku(user.getNickName() + context.getString(R.string.enter_room_str));
    }

    @Override
    public void onUserOut(UserBaseInfo user) {
        if (mRoomInfo.getUsedChannel() == 1) {
            binding.aGameZenbetiaTx.updateRoomCount();
        }
    }

    @Override
    public void onReceiveMsg(UserBaseInfo user, String msg) {
        // Incoming chat passes through the same isKey check as outgoing chat before it is shown.
        if (GameActivity2.isKey(msg)) {
            addMsg(user.getNickName(), msg);
        }
    }

    @Override
    public void onRoomCountUpdate(long count) {
        // On channel 1 the shown count comes from the local player list. Otherwise the room's
        // stored count is shown.
        if (mRoomInfo.getUsedChannel() == 1) {
            mRoomInfo.setCount(mUserList.size());
        }
        binding.blockGameTop.setCount(mRoomInfo.getCount());
    }

    @Bindable
    public String getTime() {
        return mTime;
    }

    public void setPlayWillProbability(int playWillProbability) {
        binding.blockGameTop.setPlayWillProbability(playWillProbability);
    }

    public void setIsShowPlayWillProbability(boolean isShowPlayWillProbability) {
        binding.blockGameTop.setIsShowPlayWillProbability(isShowPlayWillProbability);
    }

    /**
     * Formats the locally held balance with the default locale, so the decimal separator can vary.
     */
    public void upBalance() {
        binding.blockGameTop.setBalance(String.format(Locale.getDefault(), "¥%.2f",
                appData.getUserInfo().getBalance()));
    }

    public void updateGold() {
        // Non-VIP rooms show gold, or diamonds when gold is 0. VIP rooms always show diamonds. For
        // example, gold 0 and diamonds 40 in a non-VIP room shows "40", and updateGoldIcon shows
        // the diamond icon to match.
        long gold = mRoomInfo != null && mRoomInfo.getVip() == 0 ?
                (appData.getUserInfo().getGold() == 0 ? appData.getUserInfo().getDiamonds() : appData.getUserInfo().getGold())
                : appData.getUserInfo().getDiamonds();
        binding.blockGameBt.setTv_gold(String.valueOf(gold));
        binding.blockGameTbBt.setTv_gold(String.valueOf(gold));
        binding.blockGamePksBt.setTv_gold(String.valueOf(gold));
    }

    public void updateGoldIcon() {
        int gold = R.mipmap.me_gold_gold;
        if (mRoomInfo != null && mRoomInfo.getVip() == 0 && appData.getUserInfo().getGold() == 0) {
            gold = R.mipmap.damend;
        }
        binding.blockGameBt.setMoneyIcon(gold);
        binding.blockGameTbBt.setMoneyIcon(gold);
        binding.blockGamePksBt.setMoneyIcon(gold);
    }

    private void addDanmaku(String str) {

        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku != null && binding.aGameDanmaku != null) {
            danmaku.text = str;
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = true;
            // Scheduled 1200 ms past the view's current time so the comment enters after the
            // present frame. Marking it live keeps it in the live stream of comments.
            danmaku.setTime(binding.aGameDanmaku.getCurrentTime() + 1200);
            danmaku.textSize = getResources().getDimensionPixelSize(R.dimen.new_12px);
            danmaku.textColor = Color.WHITE;
            danmaku.textShadowColor = Color.BLACK;
            binding.aGameDanmaku.addDanmaku(danmaku);
        }
    }

    public void setCatchEnable(boolean isEnable) {
        binding.blockGamePlayBt.setCatchEnable(isEnable);
    }

    private int loadSound(String path, int id) {
        // Uses the path when a file exists there, otherwise the bundled raw resource, both at load
        // priority 1.
        return FileUtils.isFileExists(path) ?
                mSoundPool.load(path, 1) : mSoundPool.load(context, id, 1);
    }

    private void playSound(int soundId) {
        if (soundId != 0) {
            // pksRepat loops without end (loop -1), and every other sound plays once. A 0 id means
            // not loaded and is silently skipped.
            mSoundPool.play(soundId, 1, 1, 0, soundId == pksRepat ? -1 : 0, 1f);
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // A non-zero status means the load failed. The sound is reloaded from its bundled
        // resource, and the matching configured URL is cleared so later loads go straight to the
        // resource. The settings are then written back through setBgmInfo.
        if (status != 0) {
            if (sampleId == moveId) {
                moveId = soundPool.load(context, R.raw.move, 1);
                appData.getBgmInfo().setMove_url("");
            } else if (sampleId == catchId) {
                catchId = soundPool.load(context, R.raw.catchs, 1);
                appData.getBgmInfo().setCatch_url("");
            } else if (sampleId == failId) {
                failId = soundPool.load(context, R.raw.fail, 1);
                appData.getBgmInfo().setFail_url("");
            } else if (sampleId == successId) {
                successId = soundPool.load(context, R.raw.success, 1);
                appData.getBgmInfo().setSuccess_url("");
            } else if (sampleId == startId) {
                startId = soundPool.load(context, R.raw.start, 1);
                appData.getBgmInfo().setStart_url("");
            } else if (sampleId == goldCoinFlyingId) {
                goldCoinFlyingId = soundPool.load(context, R.raw.gold_coin_flying, 1);
            } else if (sampleId == underBallId) {
                underBallId = soundPool.load(context, R.raw.pks_foco_energia, 1);
            } else if (sampleId == pksRepat) {
                pksRepat = soundPool.load(context, R.raw.pks_repeat, 1);
            } else if (sampleId == sendQiuId) {
                sendQiuId = soundPool.load(context, R.raw.pks_send, 1);
            }
            appData.setBgmInfo(appData.getBgmInfo());
        }
    }

    /**
     * Appends a chat line, keeps the list capped, scrolls to the newest line, refreshes the input
     * dialog's copy, and mirrors named messages as scrolling comments.
     */
    private void addMsg(String name, String msg){
        mList.add(new ChatInfo(name, msg));
        mAdapterChat.notifyItemInserted(mList.size() - 1);
        // once the chat grows past 500 entries, keep only the last three
        if (mList.size() > 500) {
            // Copies the last three entries oldest first. With 501 entries it keeps indices 498,
            // 499 and 500, then hands the new list to the adapter so both refer to the same
            // instance.
            List<ChatInfo> temp = new ArrayList<>();
            for (int i = 3; i > 0; i--) {
                temp.add(mList.get(mList.size() - i));
            }
            mList = temp;
            mAdapterChat.setList(mList);
        }
        binding.aGameChatlist.scrollToPosition(mList.size() - 1);
        mDlgInput.updateList();
        if (!TextUtils.isEmpty(name)) {
            addDanmaku(name + "：" + msg);
        }
    }


    /**
     * Continues the shared grade flow. Before a round it starts without a product, and after a win
     * it shows the win stored by onGameSuccess.
     */
    public void executeIsGrade() {
        if (!isEndSucGame) {
            doStart(0);
        } else {
            showWinDlg(sucResultInfo);
        }
    }

    public void showWinDlg(ResultInfo resultInfo) {
        // Grade rooms show the win with the chosen product's image and title, or the room's own
        // when none was chosen, then clear the product. Rooms with rem_id 0 show the normal win.
        // Red-packet rooms skip the win dialog and open the packet result with the prize, which is
        // also added to the balance.
        if (mRoomInfo.getIs_grade() == 1) {
            mDlgSuccess.setRoominfo(mRoomInfo).show();
            mDlgSuccess.setImg(productList != null ? productList.getPthumb() : mRoomInfo.getPthumb());
            if (productList != null) {
                mDlgSuccess.setDlgMsgTitle(mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getUpgrade() != null
                        ? mRoomInfo.getMarked_message().getUpgrade().getSucc_msg() + productList.getPname() : getString(R.string.dlg_success_title));
            } else {
                mDlgSuccess.setDlgMsgTitle(mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getNormal() != null
                        ? mRoomInfo.getMarked_message().getNormal().getSucc_msg() : getString(R.string.dlg_success_title));
            }
            productList = null;
        } else if (mRoomInfo.getRem_id() == 0) {
            mDlgSuccess.setRoominfo(mRoomInfo).show();
            mDlgSuccess.setImg(mRoomInfo.getPthumb());
            mDlgSuccess.setDlgMsgTitle(mRoomInfo.getMarked_message() != null && mRoomInfo.getMarked_message().getNormal() != null
                    ? mRoomInfo.getMarked_message().getNormal().getSucc_msg() : getString(R.string.dlg_success_title));
        } else {
            if (resultInfo != null) {
                if (mDlgRedPackage.isShowing()) {
                    mDlgRedPackage.dismiss();
                }
                RedResultInfo redResultInfo = new RedResultInfo();
                redResultInfo.setGain(resultInfo.getRed_pack());
                mDlgRedPackage.goToResult(redResultInfo);
                appData.getUserInfo().setBalance(
                        appData.getUserInfo().getBalance() + resultInfo.getRed_pack());
                upBalance();
            }
        }
    }

    public void countDownTime() {
        // For type-1 and type-2 rooms any earlier countdown is stopped first, since coin inserts
        // restart it. In type-0 rooms handleCatch does the stopping.
        if (mRoomInfo.getType() == 1 || mRoomInfo.getType() == 2) {
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        // interval emits 0, 1, 2 and so on, and take(totalTime + 1) keeps totalTime + 1 ticks.
        // With totalTime 30, the label shows 30 at start and 0 after 30 seconds, then completes.
        // Disposing the countdown skips the completion action.
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalTime + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Catching unlocks two seconds into the countdown.
                        if (aLong == 2) {
                            setCatchEnable(true);
                        }
                        mTime = getString(R.string.a_game_time, (totalTime - aLong));
                        notifyPropertyChanged(BR.time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // When time runs out, type 1 ends the coin round, type 2 plays the send
                        // sound and marks it as already played, and type 0 catches automatically.
                        if (mRoomInfo.getType() == 1) {
                            handCoinNextPlay();
                        } else if (mRoomInfo.getType() == 2) {
                            isSendQiu = true;
                            playSound(sendQiuId);
                        } else {
                            handleCatch();
                        }
                    }
                });
    }

    private void showPay() {

        // Payment opens with the user's token. A guest is sent to login instead.
        if (appData.isLogin()) {
            PublicMethodUtil.goPayWeb(context, appData.getUserInfo().getToken());
        } else {
            goToActivity(LoginActivity.class);
            showToast(R.string.a_game_login_tip);
        }
    }

    public void setShareGoldVisible() {
        // The share reward hint stays visible until the share has been rewarded, and it is hidden
        // when there is no room.
        binding.blockGameBt.setShareGoldVisible(mRoomInfo != null ? (mRoomInfo.getShare_status() == 1 ? View.GONE : View.VISIBLE) : View.GONE);
    }


    /**
     * Each multiplier setter updates its own label on the bottom panel and then refreshes both
     * price labels.
     */
    public void setTurn(int turn) {
        this.turn = turn;
        binding.blockGameBt.setTv_turn("x" + turn);
        setPlayPrice();
    }

    public void setPoints(int points) {
        this.points = points;
        binding.blockGameBt.setTv_points("x" + points);
        setPlayPrice();
    }

    public void setWillProbability(int willProbability) {
        this.willProbability = willProbability;
        binding.blockGameBt.settv_willProbability(willProbability + "%");
        setPlayPrice();
    }

    public void setPlayPrice() {
        // Shows mprice times the active multiplier: willProbability in bing rooms, points in
        // type-2 rooms, turn otherwise. For example, mprice 10 and turn 2 show 20. The format
        // string depends on whether the room is VIP. The coin panel gets the same text.
        binding.blockGameBt.setTv_coin(String.format(mRoomInfo.getVip() == 0 ?
                        getString(R.string.a_game_price)
                        : getString(R.string.a_game_price_z),
                mRoomInfo.getBing() == 1 ? mRoomInfo.getMprice() * willProbability
                        : mRoomInfo.getType() == 2 ? mRoomInfo.getMprice() * points : mRoomInfo.getMprice() * turn));
        binding.blockGameTbBt.setTv_coin(String.format(mRoomInfo.getVip() == 0 ?
                        getString(R.string.a_game_price)
                        : getString(R.string.a_game_price_z),
                mRoomInfo.getBing() == 1 ? mRoomInfo.getMprice() * willProbability
                        : mRoomInfo.getType() == 2 ? mRoomInfo.getMprice() * points : mRoomInfo.getMprice() * turn));
    }

    public void getGradeProductList() {
        // The response is handled under ID_GET_GRADE_PRODUCT_LIST, and both success and error
        // paths continue the grade flow.
        LogicUser.getGradeProductList(ID_GET_GRADE_PRODUCT_LIST, String.valueOf(mRoomInfo.getMid()), getHttpHelper());
    }

    public void cancelUpGrade() {
        LogicUser.cancelUpGrade(ID_CANCEL_UP_GRADE, String.valueOf(mRoomInfo.getMid()), getHttpHelper());
    }

    public void coinNextPlay() {
        LogicUser.tbCoinNextPlay(ID_TB_COIN_NEXT_PLAY, mRoomInfo.getMid(), getHttpHelper());
    }

    public void addGameRecord(int isWin) {
        // Keeps at most 52 records by dropping the oldest before appending. Each record carries
        // csid 0 and the win flag given, 1 for a win and 0 for a loss.
        GrabItemsInfo tt = new GrabItemsInfo();
        if (grabItemsInfoList == null) {
            grabItemsInfoList = new ArrayList<>();
        }
        if (grabItemsInfoList.size() >= 52) {
            grabItemsInfoList.remove(0);
        }
        tt.setCsid(0);
        tt.setIs_win(isWin);
        grabItemsInfoList.add(tt);
    }
}

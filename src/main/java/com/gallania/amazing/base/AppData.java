/*
 * Holds the app-wide logged-in user and background-music settings as a lazily created singleton
 * built on AppBase. Both values are cached in fields and loaded from the LogicDB store on first
 * read. Writes update the cache at once and then persist on an RxJava io thread, so a read right
 * after a write sees the new value before it reaches the database. setUserInfo with null leads to
 * doLogout. The logout flow clears push, analytics, crash-report and IM identities and empties the
 * user store; logout then restarts MainActivity on the main thread.
 */
package com.gallania.amazing.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velromex.logic.LogicTxIm;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatConfig;
import com.umeng.analytics.MobclickAgent;
import com.gallania.amazing.bean.BgmInfo;
import com.gallania.amazing.bean.BgmInfo_;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.bean.UserInfo_;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.view.block.BlockTxPlayerView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import lib.frame.base.AppBase;
import lib.frame.bean.EventBase;
import lib.frame.bean.UserBaseInfo;
import lib.frame.module.http.HttpHelper;
import lib.frame.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the AppBase click handler, so the base class's onLogout call lands in this
 * class's logout.
 */
public class AppData extends AppBase implements AppBase.AppClick
{
    private Context mContext;
    private UserInfo mUserInfo;
    private static AppData appData;
    private BgmInfo mBgmInfo;
    protected AppData(Context con)
    {
        super(con);
        mContext = con;
        AppBase.getInstance(con);
        setAppClick(this);
    }


    /**
     * The context from the first call is kept for the app's lifetime, and contexts passed in later
     * calls are ignored; App passes the Application context.
     */
    public static AppData getInstance(Context context){
        if(appData == null){
            appData = new AppData(context);
        }
        return appData;
    };
    @Override
    public UserInfo getUserInfo()
    {
        if (mUserInfo == null)
        {
            // Only stored users with a token count. The newest row wins, and if there are several
            // they are all deleted and the id is reset to 0, so setUserInfo writes the kept user
            // back as a new single row. For example, with three stored users the last is kept, all
            // three are removed, and one row is stored again.
            List<UserInfo> list =  LogicDB.getBox(UserInfo.class).query().notNull(UserInfo_.token).build().find();
            if (list.size() > 0)
            {
                mUserInfo = list.get(list.size() - 1);
                if(list.size() > 1)
                {
                    LogicDB.getBox(UserInfo.class).removeAll();
                    mUserInfo.setId(0L);
                }
                setUserInfo(mUserInfo);
            }
            else
            {
                // When no user is stored, an empty UserInfo is cached instead of null and is not
                // persisted, so later calls return it without querying again.
                mUserInfo = new UserInfo();
            }
        }
        return mUserInfo;
    }

    @Override
    public void setUserInfo(final UserBaseInfo userinfo)
    {
        // A null argument, or one of another UserBaseInfo type, logs the current user out instead
        // of storing it.
        if (userinfo != null && userinfo instanceof UserInfo)
        {
            mUserInfo = (UserInfo) userinfo;
            Flowable. create(new FlowableOnSubscribe<UserInfo>() {
                @Override
                public void subscribe(FlowableEmitter<UserInfo> e) throws Exception {
                    MobclickAgent.onProfileSignIn(""+mUserInfo.getUid());
                    CrashReport.setUserId(mUserInfo.getUid()+"");
                    LogicDB.getBox(UserInfo.class).put(mUserInfo);
                    // An IM login runs only when the user has a non-empty IM token that differs
                    // from the token LogicTxIm already holds, so saving the same user again does
                    // not log in twice.
                    if (!TextUtils.isEmpty(mUserInfo.getIm_token()) && !LogicTxIm.getInstance(mContext).getImToken().equals(mUserInfo.getIm_token()))
                    {
                        BlockTxPlayerView.login(mContext, String.valueOf(mUserInfo.getUid()),
                                mUserInfo.getIm_token(), new LogicTxIm.OnLoginCallback()
                                {
                                    @Override
                                    public void onLoginSuc()
                                    {
                                        EventBus.getDefault().post(new EventBase(1003));
                                    }
                                });
                    }
                    e.onNext(mUserInfo);
                    StatConfig.setCustomUserId(mContext,userinfo.getUid()+"");
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
        else
            doLogout();
    }

    /**
     * Only builds the logout work; nothing runs until a caller subscribes, and the empty UserInfo
     * that replaces the cached user is what gets emitted.
     */
    private Flowable<UserBaseInfo> getLogoutObservable()
    {
        return Flowable.create(new FlowableOnSubscribe<UserBaseInfo>() {
            @Override
            public void subscribe(FlowableEmitter<UserBaseInfo> e) throws Exception {
                // The account of the user who was logged in is unbound before the user is cleared.
                XGPushManager.delAccount(mContext, String.valueOf(mUserInfo.getUid()));
                mUserInfo = new UserInfo();
                LogicDB.getBox(UserInfo.class).removeAll();
                MobclickAgent.onProfileSignOff();
                CrashReport.setUserId("");
                BlockTxPlayerView.logout(mContext);
                e.onNext(mUserInfo);
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public void logout()
    {
        // Does nothing while no user is cached; otherwise, once the clearing has finished off the
        // main thread, MainActivity is started with NEW_TASK, needed because mContext may be the
        // application context, and with CLEAR_TOP.
        if(mUserInfo != null)
        {
            getLogoutObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserBaseInfo>() {
                @Override
                public void accept(UserBaseInfo userBaseInfo) throws Exception {
                    Intent intent = new Intent(mContext,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    public UserBaseInfo createUserinfo()
    {
        return new UserInfo();
    }

    @Override
    public HttpHelper onCreateHttpHelper(Context con)
    {
        // The app's own HttpHelper subclass is named in full because the imported HttpHelper is
        // the library type this method returns.
        return new com.gallania.amazing.http.HttpHelper(con);
    }

    /**
     * Runs the same clearing as logout but with no navigation and no main-thread callback.
     */
    public void doLogout()
    {
        if (mUserInfo != null)
        {
            getLogoutObservable().subscribeOn(Schedulers.io()).subscribe();
        }
    }

    public BgmInfo getBgmInfo()
    {
        if(mBgmInfo == null)
        {
            // Loads the first stored music record with a non-null id. If there is none, an empty
            // record is cached, and the music folder is emptied and the empty record stored in the
            // background.
            BgmInfo info = LogicDB.getBox(BgmInfo.class).query().notNull(BgmInfo_.id).build().findFirst();
            if(info != null)
            {
                mBgmInfo = info;
            }
            else
            {
                mBgmInfo = new BgmInfo();
                Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> e) throws Exception {
                        FileUtils.delAllFile(IdConfig.MUSIC_FILE);
                        LogicDB.getBox(BgmInfo.class).put(mBgmInfo);
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe();
            }
        }
        return mBgmInfo;
    }

    public void setBgmInfo(final BgmInfo bgmInfo)
    {
        // The cache is replaced at once; the database write happens later on the io thread.
        mBgmInfo = bgmInfo;
        Flowable.create(new FlowableOnSubscribe<BgmInfo>() {
            @Override
            public void subscribe(FlowableEmitter<BgmInfo> e) throws Exception {
                LogicDB.getBox(BgmInfo.class).put(bgmInfo);
                e.onNext(bgmInfo);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 更新钻石数目
     * @param gold 钻石数目
     */
    public void updateGold(long gold){
        // Nothing happens unless a user is logged in and the count actually changes, so an
        // unchanged value does not call updateUserInfo.
        if(isLogin() && mUserInfo.getGold() != gold) {
            mUserInfo.setGold(gold);
            updateUserInfo();
        }
    }

    @Override
    public void onLogout() {
        logout();
    }
}

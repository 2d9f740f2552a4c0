/*
 * Starts the application's services and SDKs when the process starts, running as the AppLike
 * delegate that receives the patch-loading launch parameters. onCreate resolves the install
 * channel first and stores it in IdConfig.CHANNEL, where the analytics, tracking and push-tag
 * steps read it. The channel is read from preferences under the key "channel" and, only when that
 * value is empty, from the APK through Walle, then saved back to preferences. The database is set
 * up before AppData loads the saved user, and the vendor push ids are set before push
 * registration.
 */
package com.gallania.amazing.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velromex.utils.txcos.BizServer;
import com.meituan.android.walle.WalleChannelReader;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.stat.StatConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.service.BaseService;
import com.gallania.amazing.view.block.BlockTxPlayerView;

import lib.frame.base.AppBase;
import lib.frame.utils.Log;
import lib.frame.utils.SpHelper;

public class App extends AppLike {

    /**
     * The patch-loading launch parameters are passed to AppLike unchanged.
     */
    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime,
               Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
    @Override
    public void onCreate() {
        // initMta runs before super.onCreate, so IdConfig.CHANNEL and the stats install channel
        // are set before any other startup step runs.
        initMta();
        super.onCreate();
        startService();
        initCos();
        initUmeng();
        initBugly();
        // initDb must come before the AppData.getUserInfo call below, which queries LogicDB, and
        // initZenbeTia must come before it too, because restoring a user can start an IM login.
        initDb();
        initZenbeTia();
        initTracking();
        AppData.getInstance(getApplication()).getUserInfo();
        //小米 魅族推送
        XGPushConfig.setMiPushAppId(getApplication(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(getApplication(), "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setMzPushAppId(getApplication(), "YOUR_MZPUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(getApplication(), "YOUR_MZPUSH_APP_KEY");
        XGPushConfig.enableOtherPush(getApplication(), true);
        registerXGPush();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The tracking SDK is shut down after the base teardown.
        Tracking.exitSdk();
    }

    private void registerXGPush(){
        XGPushManager.registerPush(getApplication(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("XGPush", "注册成功，设备token为：" + data);
                // The device is tagged with the install channel only after registration succeeds;
                // on failure only the error code and message are logged.
                XGPushManager.setTag(getApplication(), IdConfig.CHANNEL);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("XGPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    private void initCos(){
        BizServer.appid = "YOUR_COS_APP_ID";
        BizServer.getInstance(getApplication());
        BizServer.setBucket("zenbetia");
    }

    public void startService(){
        // If the service fails to start, the error is logged and startup goes on with the other
        // SDKs.
        try
        {
            Intent service = new Intent();
            service.setClass(getApplication(), BaseService.class);
            getApplication().startService(service);
        }catch(Exception e)
        {
            Log.e("BaseService", "BaseService启动异常");
        }
    }

    private void initMta(){
            IdConfig.CHANNEL = SpHelper.getInstance(getApplication()).getString(
                    "channel", "");
            // On first launch the preference is empty, so the APK channel is read and saved; on
            // later launches the saved value is used and the APK is not read.
            if (TextUtils.isEmpty(IdConfig.CHANNEL)) {
                IdConfig.CHANNEL = getChannelFromApk(getApplication());
                SpHelper.getInstance(getApplication()).setString("channel",
                        IdConfig.CHANNEL);
            }
        StatConfig.setInstallChannel(IdConfig.CHANNEL);

    }

    private void initUmeng(){
            // By this point initMta has already saved the channel, so this lookup finds a
            // non-empty value and the APK is not read again. For example, on first launch with no
            // channel in the APK, initMta stores "official" and this step reads "official" back.
            IdConfig.CHANNEL = SpHelper.getInstance(getApplication()).getString(
                    "channel", "");
            if (TextUtils.isEmpty(IdConfig.CHANNEL)) {
                IdConfig.CHANNEL = getChannelFromApk(getApplication());
                SpHelper.getInstance(getApplication()).setString("channel",
                        IdConfig.CHANNEL);
            }
        UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY", IdConfig.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
        //友盟(社会化组件)
        UMConfigure.setLogEnabled(AppBase.DEBUG);
        Config.DEBUG = AppBase.DEBUG;
        MobclickAgent.setScenarioType(getApplication(), MobclickAgent.EScenarioType.E_DUM_NORMAL);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }
    private static String getChannelFromApk(Context context) {
        //从apk包中获取
        String channel = WalleChannelReader.getChannel(context.getApplicationContext(),"official");
        return channel;
    }

    /**
     * 补丁回调接口，可以监听补丁接收、下载、合成的回调
     */
    private void initBugly(){
        // The patch listener is assigned before Bugly.init so that the callbacks are already in
        // place when the SDK starts.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFile) {
                Log.i("tinker", "补丁下载地址" + patchFile);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                Log.i("tinker", "补丁下载中");
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Log.i("tinker", "补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                Log.i("tinker", "补丁下载失败");
            }
            @Override
            public void onApplySuccess(String msg) {
                Log.i("tinker", "补丁应用成功");
            }
            @Override
            public void onApplyFailure(String msg) {
                Log.i("tinker", "补丁应用失败");
            }
            @Override
            public void onPatchRollback() {
                Log.i("tinker", "补丁回滚");
            }
        };
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }
    private void initZenbeTia(){
        BlockTxPlayerView.initIM(getApplication(), 0, 0);
    }
    private void initDb(){
        LogicDB.init(getApplication());
    }
    private void initTracking(){
        // Tracking uses the channel resolved by initMta.
        Tracking.initWithKeyAndChannelId(getApplication(), "YOUR_TRACKING_APP_KEY",IdConfig.CHANNEL);
    }
}

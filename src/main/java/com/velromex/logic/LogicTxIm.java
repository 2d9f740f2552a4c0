/*
 * Wraps the IM SDK for the app. One shared instance initialises the SDK in the main process, logs
 * the current user in, and after the first successful login registers the message, status and
 * connection listeners. Incoming text elements are parsed as JSON into MsgInfo; group traffic is
 * filtered or turned into events, and the rest is queued and handed to OnTxImListener one message
 * per handler tick. Outgoing MsgInfo objects are serialised into one text element and sent to a
 * C2C or group conversation, with the result reported through onMsgAdd. The isOk flag gates
 * sending and group calls, and handleError logs the app out on selected error codes.
 */
package com.velromex.logic;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.velromex.R;
import com.velromex.bean.MsgInfo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMGroupSettings;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;
import com.tencent.qalsdk.sdk.MsfSdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import lib.frame.base.AppBase;
import lib.frame.bean.EventBase;
import lib.frame.logic.LogicBase;
import lib.frame.utils.DateUtil;
import lib.frame.utils.Log;
import lib.frame.utils.StringUtils;
import lib.frame.utils.SysTools;
import lib.frame.utils.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯聊天模块相关逻辑
 */
public class LogicTxIm {

    /**
     * Static copies of the values last passed to init, readable without the instance; they stay 0
     * until init runs in the main process.
     */
    public static int TXIM_APPID = 0;
    public static int TXIM_ACCOUT_TYPE = 0;

    private static final String TAG = "LogicTxIm";


    /**
     * 连接状态监听
     */
    public static final int CONNECT_FAIL = 0;
    public static final int CONNECT_SUCCESS = 1;
    public static final int CONNECT_CONFLICT = 2;
    public static final int CONNECT_TOKEN_INVALID = 3;
    /**
     * Token given to the last connect call; it is kept even when that login is skipped or fails,
     * and is cleared only by disCconnect.
     */
    private String mImToken = "";

    private Context mContext;
    private OnTxImListener mListener;
    private OnTxImGroupListener mGroupListener;

    private static LogicTxIm logicIm;
    private AppBase mAppbase;
    /**
     * isInit makes initMessageListeners run its body once per instance. isOk is true only while
     * login or the connection listener reports a usable session, and sending, joining and group
     * counting do nothing useful while it is false.
     */
    private boolean isInit,isOk;


    protected LogicTxIm(Context context) {
        this.mContext = context;
        mAppbase = AppBase.getInstance(context);
        mTimManager = TIMManager.getInstance();
    }

    /**
     * 日志
     */
    protected void log(Object o) {
        if(AppBase.DEBUG){
            Log.i(TAG,TAG+"   "+o);
        }
    }


    /**
     * Lazy singleton that keeps the context from the first call; contexts passed on later calls
     * are ignored.
     */
    public static LogicTxIm getInstance(Context context) {
        if (logicIm == null) {
            logicIm = new LogicTxIm(context);
        }
        return logicIm;
    }

    public void init(int appid,int accoutType) {
        // Outside the main process nothing is stored or initialised, so TXIM_APPID and
        // TXIM_ACCOUT_TYPE keep their previous values there.
        if (SysTools.isMainProcess(mContext)) {
            TXIM_APPID = appid;
            TXIM_ACCOUT_TYPE = accoutType;

            // SDK log printing and log level both follow AppBase.DEBUG, so release builds write no
            // SDK logs.
            TIMSdkConfig config = new TIMSdkConfig(appid)
                    .enableCrashReport(false)                   //若开启，SDK会上报crash信息
                    .enableLogPrint(AppBase.DEBUG)                      //是否在控制台打印日志
                    .setLogLevel(AppBase.DEBUG ? TIMLogLevel.DEBUG : TIMLogLevel.OFF)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");//日志写入文件的路径
            TIMManager.getInstance().init(mContext, config);                                          //初始化sdk
        }
    }

    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 登录IMSDK
     */
    private TIMManager mTimManager;
    /**
     * Logs the SDK in as id and, on success, registers the listeners once and calls the callback.
     * Failures go to handleError and the callback is not called.
     */
    public void connect(final String id, String token, final OnLoginCallback callback) {
        if (SysTools.isMainProcess(mContext)) {
            mImToken = token;
            // Skips the login when the SDK already reports a login user equal to the app user's
            // uid as text. For example, uid 42 and login user "42" call onLoginSuc at once without
            // a network call; an empty login user always falls through to login.
            if(String.valueOf(mAppbase.getUserInfo().getUid()).equals(mTimManager.getLoginUser())
                    && !StringUtils.isEmpty(mTimManager.getLoginUser())){
                if (callback!=null){
                    callback.onLoginSuc();
                }
                return ;
            }
            mTimManager.login(id, token, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    isOk = false;
                    handleError(code,desc);
                }

                @Override
                public void onSuccess() {
                    isOk = true;
                    Log.i(TAG, "连接成功");
                    imLoginSuc();
                    if (callback!=null){
                        callback.onLoginSuc();
                    }
                }
            });
        }
    }

    //im登录成功
    private void imLoginSuc() {
        initMessageListeners();
    }

    /**
     * The SDK logout is sent only while isOk is true; otherwise only the token is cleared. isOk is
     * reset right away, before the logout callback arrives, so sends issued in between already
     * fail locally.
     */
    public void disCconnect() {
        if (mTimManager != null) {
            if (isOk){
                mTimManager.logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        mImToken = "";
                        handleError(i,s);
                    }

                    @Override
                    public void onSuccess() {
                        mImToken = "";
                    }
                });
            } else {
                mImToken = "";
            }
            isOk = false;
        }

    }


    public String getImToken() {
        return mImToken;
    }

    /**
     * 设置消息接收监听
     */


    protected void initMessageListeners() {
        // Listener setup is skipped outside the main process and after the first run, so repeated
        // successful logins do not add duplicate message listeners.
        if (!SysTools.isMainProcess(mContext))
            return;
        if (isInit) return;
        isInit = true;
        //消息监听
        TIMManager.getInstance().addMessageListener(list -> {

            for (int i = 0; i < list.size(); i++) {
                TIMMessage msg = list.get(i);
                if (msg == null) {
                    continue;
                }

                for (int j = 0; j < msg.getElementCount(); j++) {
                    if (msg.getElement(j) instanceof TIMTextElem) {
                        TIMTextElem item = (TIMTextElem) msg.getElement(j);
                        // Turns the &lt;, &gt; and &quot; entities back into characters before the
                        // JSON parse, so a body such as {&quot;t0&quot;:1} parses as {"t0":1}.
                        String rawText = item.getText().replace("&lt;","<").replace("&gt;",">").replace("&quot;","\"");
                        String msgType = "";

                        // msgType is used only for the log line below.
                        if(msg!=null&&msg.getConversation()!=null){
                            msgType = msg.getConversation().getType()+"";
                        }
                        Log.i(TAG,"消息类型 ----"+msgType+"消息 --- "+rawText);

                        // Bodies that do not parse into MsgInfo are skipped, and the loop moves on
                        // to the next element.
                        MsgInfo msgInfo = LogicBase.getInstance().handleData(rawText, MsgInfo.class);
                        if (msgInfo == null) {
                            continue;
                        }

                        // imMsgType becomes 2 for group and 1 for C2C conversations; any other
                        // conversation type leaves the parsed value as it was.
                        if (msg.getConversation().getType() == TIMConversationType.Group) {// 群聊
                            msgInfo.setImMsgType(2);
                        } else if (msg.getConversation().getType() == TIMConversationType.C2C) {// 单聊
                            msgInfo.setImMsgType(1);
                        }

                        // Group messages are filtered only while the current activity's TAG is
                        // "MainActivity". In any other screen they take the normal queue path
                        // below.
                        if (msg.getConversation().getType() == TIMConversationType.Group && mAppbase.getCurActivity() != null
                                && "MainActivity".equals(mAppbase.getCurActivity().TAG)) {
                            // A group message whose t0 is not 3001 makes the app leave that group
                            // and stops reading this message's remaining elements. When t0 is
                            // 3001, only t1 3001001 with non-empty data is posted on EventBus, and
                            // nothing is queued.
                            if (msgInfo.getT0() != 3001) {
                                quitGroup(msg.getConversation().getPeer());
                                break;
                            } else if (msgInfo.getT1() == 3001001 && !TextUtils.isEmpty(msgInfo.getData())) {
                                EventBus.getDefault().post(new EventBase(23000, msgInfo.getData()));
                            }
                        } else {
                            // A positive time with exactly 10 digits is treated as seconds and
                            // scaled to milliseconds, e.g. 1234567890 becomes 1234567890000. Other
                            // positive values are kept, and zero or negative values are replaced
                            // by the SDK message timestamp times 1000.
                            if(msgInfo.getTime()>0){
                                if(String.valueOf(msgInfo.getTime()).length()==10){
                                    msgInfo.setTime(msgInfo.getTime()*1000);
                                }
                            }else{

                                msgInfo.setTime(msg.timestamp()*1000);
                            }

                            onRyReceiveMsg(msgInfo);

                        }
                    }
                }
            }
            return false;
        });

        // Forced offline and an expired signature both clear isOk and log the whole app out.
        // Connection changes only flip isOk, so sends fail locally while disconnected and work
        // again after onConnected.
        TIMUserConfig userConfig = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                isOk = false;
                mAppbase.logout();
            }

            @Override
            public void onUserSigExpired() {
                isOk = false;
                mAppbase.logout();
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                isOk = true;
            }

            @Override
            public void onDisconnected(int i, String s) {
                isOk = false;
            }

            @Override
            public void onWifiNeedAuth(String s) {
                isOk = false;
            }
        });
        //设置群事件消息通知
        userConfig.setGroupEventListener(timGroupTipsElem -> {
            switch (timGroupTipsElem.getTipsType().name()) {
                case "SetAdmin":
                    break;
                case "CancelAdmin":
                    break;
                case "Join":
                    break;
                case "Kick":
                case "Quit":
                    break;


            }
        });

        //群设置配置
        TIMGroupSettings settings = new TIMGroupSettings();
        TIMGroupSettings.Options groupOpt = new TIMGroupSettings.Options();
        long flag = 0;
        flag |= 0x104L;
        groupOpt.setFlags(flag);
        settings.setGroupInfoOptions(groupOpt);
        userConfig.setGroupSettings(settings);

        // The wrapped config replaces userConfig, so it carries the status, connection, group
        // event and group settings set above before it is applied.
        userConfig = new TIMUserConfigMsgExt(userConfig).enableStorage(false);//关闭本地缓存
        TIMManager.getInstance().setUserConfig(userConfig);
    }


    /**
     * 设置IM push监听
     */
    public void IMPushListener() {
        // The listener is set only in the main process. Only notifications whose group receive
        // option is ReceiveAndNotify are shown, with the launcher icon, and the others are dropped
        // silently.
        if (MsfSdkUtils.isMainProcess(mContext)) {
            mTimManager.setOfflinePushListener(new TIMOfflinePushListener() {
                @Override
                public void handleNotification(TIMOfflinePushNotification notification) {
                    if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                        //消息被设置为接收并提醒
                        notification.doNotify(mContext, R.mipmap.ic_launcher);
                    }
                }
            });
        }
    }

    /**
     * Builds an outgoing message with msgType 1 and the current user's uid, header and nickname as
     * sender, stamped with DateUtil.getTime().
     */
    public MsgInfo initMsgSend() {
        MsgInfo msgInfo = new MsgInfo();
        msgInfo.setMsgType(1);
        msgInfo.setBelongUid(mAppbase.getUserInfo().getUid());
        msgInfo.setHeader(mAppbase.getUserInfo().getHeader());
        msgInfo.setNickName(mAppbase.getUserInfo().getNickName());
        msgInfo.setuId(mAppbase.getUserInfo().getUid());
        msgInfo.setTime(DateUtil.getTime());
        return msgInfo;

    }

    /**
     * controlId goes into both data and msgContent, and the message is sent as a normal C2C
     * message to chatId.
     */
    public void sendTextMsg(String controlId, long chatId) {
        MsgInfo msgInfo = initMsgSend();
        msgInfo.setChatWithUid(chatId);
        msgInfo.setData(controlId);
        msgInfo.setMsgContent(controlId);
        sendMsg(msgInfo,chatId);
    }

    /**
     * 消息发送回调
     */
    protected void dispatchMsgAdd(final MsgInfo s) {
        // Hands the MsgInfo captured in s to onPostExecute on the main thread, so onMsgAdd can
        // touch the UI even when the SDK callback ran on another thread.
        new AsyncTask<MsgInfo, Void, MsgInfo>() {
            @Override
            protected MsgInfo doInBackground(MsgInfo... msgInfos) {
                return passThrough(msgInfos);
            }

            @Override
            protected void onPostExecute(MsgInfo msgInfo) {
                notifyAdded(msgInfo);
            }

            protected MsgInfo passThrough(MsgInfo... msgInfos) {
                return s;
            }

            protected void notifyAdded(MsgInfo msgInfo) {
                // Every send attempt, successful or not, reaches onMsgAdd here; msgStatus (2 sent,
                // 3 failed) tells the listener which case it is.
                super.onPostExecute(msgInfo);
                if (mListener != null) {
                    mListener.onMsgAdd(msgInfo);
                }
            }
        }.execute(s);
    }

    /**
     * The whole MsgInfo is sent as JSON in one text element, which is the form the receive
     * listener parses. isOnline picks sendOnlineMessage instead of sendMessage.
     */
    private void sendMsg(MsgInfo msgInfo, String userId, TIMConversationType type, boolean isOnline) {
        if(isOk){
            TIMMessage tmsg = new TIMMessage();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(msgInfo.toJsonStr());
            tmsg.addElement(elem);
            Log.i(TAG,"msg send  --  "+elem.getText());
            //发送消息
            TIMValueCallBack<TIMMessage> timCallBack = new TIMValueCallBack<TIMMessage>() {

                @Override
                public void onError(int code, String desc) {
                    msgInfo.setMsgStatus(3);
                    dispatchMsgAdd(msgInfo);
                    handleError(code,desc);
                }

                @Override
                public void onSuccess(TIMMessage tiMessage) {
                    log("----发送消息成功----Success----");
                    msgInfo.setMsgStatus(2);
                    dispatchMsgAdd(msgInfo);
                }
            };
            if(!isOnline){
                //发送消息
                mTimManager.getConversation(type, userId)
                        .sendMessage(tmsg, timCallBack);
            }else{
                //发送消息
                mTimManager.getConversation(type, userId)
                        .sendOnlineMessage(tmsg, timCallBack);
            }
        }else{
            // While there is no usable session, nothing is sent and the message is reported at
            // once as failed with status 3.
            msgInfo.setMsgStatus(3);
            dispatchMsgAdd(msgInfo);
        }

    }

    public void sendMsg(MsgInfo msgInfo, long userId) {
        sendMsg(msgInfo,userId+"",TIMConversationType.C2C,false);
    }
    public void sendGroupMsg(MsgInfo msgInfo,String userId) {
        sendMsg(msgInfo,userId,TIMConversationType.Group,false);
    }
    public void sendOnlineMsg(MsgInfo msgInfo, long userId) {
        sendMsg(msgInfo,userId+"",TIMConversationType.C2C,true);
    }
    public void sendOnlineGroupMsg(MsgInfo msgInfo,String userId) {
        sendMsg(msgInfo,userId,TIMConversationType.Group,true);
    }

    public void handleSysMsg(MsgInfo msgInfo){

    }


    // 所以收到的消息先放入队列中
    private LinkedBlockingQueue<MsgInfo> msgInfoQueue = new LinkedBlockingQueue<>(Integer.MAX_VALUE);

    private final int MSG_WHAT = 0x2B67;
    /**
     * Each tick removes one message and hands it to the listener, then schedules the next tick 10
     * ms later. For three queued messages, ticks at about 10, 20 and 30 ms deliver them and a
     * fourth finds the queue empty and stops. If no listener is set, the polled message is dropped
     * and the chain stops.
     */
    private Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT:
                    MsgInfo msgInfo = msgInfoQueue.poll();
                    if (msgInfo != null && mListener != null) {
                        mListener.onMsgReceived(msgInfo);
                        msgHandler.sendEmptyMessageDelayed(MSG_WHAT, 10);
                    }
                    break;
            }
        }
    };

    /**
     * Marks the message as incoming (msgType 0) owned by the current user, then queues it. A drain
     * is scheduled only when none is pending, so concurrent arrivals share one tick chain.
     */
    public void onRyReceiveMsg(MsgInfo msgInfo) {
        if(msgInfo!=null) {
            msgInfo.setBelongUid(mAppbase.getUserInfo().getUid());
            msgInfo.setMsgType(0);
            msgInfoQueue.add(msgInfo);
            if(!msgHandler.hasMessages(MSG_WHAT)) {
                msgHandler.sendEmptyMessageDelayed(MSG_WHAT, 10);
            }
        } else {
            // A null message is not queued; the user only sees a toast.
            UIHelper.ToastMessage(mContext, "未知消息");
        }
    }

    /**
     * Drops undelivered messages; a tick that is already scheduled then finds the queue empty and
     * ends the chain.
     */
    public void clearMsgQueue() {
        if (msgInfoQueue != null) {
            msgInfoQueue.clear();
        }
    }

    public void setOnTxImListener(OnTxImListener l) {
        mListener = l;
    }

    public void setOnTxImGroupListener(OnTxImGroupListener l) {
        mGroupListener = l;
    }


    //得到当前消息的数据体
    public MsgInfo getMsgData(MsgInfo msgInfo) {
        return msgInfo;
    }


    public interface OnTxImListener {
        void onMsgAdd(MsgInfo msgInfo);

        void onMsgReceived(MsgInfo msgInfo);
    }

    public interface OnTxImGroupListener {
        void onJoinGroup();
    }

    public interface OnLoginCallback {
        void onLoginSuc();
    }

    public interface OnGroupNumCallback {
        void onNumUpdate(long num);
    }

    public void joinGroup(String roId) {
        // With no usable session the request is not sent and neither callback fires. On success
        // the group listener is notified; errors go through handleError.
        if(isOk){
            TIMGroupManager.getInstance().applyJoinGroup(roId, "some reason", new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    handleError(code,desc);
                }

                @Override
                public void onSuccess() {
                    if (mGroupListener != null) {
                        mGroupListener.onJoinGroup();
                    }

                }
            });
        }

    }

    /**
     * Requests public info for this one group and reports the member count of the first entry.
     * Errors are only logged, and the callback is not called on error, on an empty result or
     * without a session.
     */
    public void getGroupCount(String roId,OnGroupNumCallback callback) {
        if(isOk){
            List<String> strings = new ArrayList<>();
            strings.add(roId);
            TIMGroupManagerExt.getInstance().getGroupPublicInfo(strings, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                @Override
                public void onError(int i, String s) {
                    Log.i(TAG,"获取成员数失败"+i+" "+s);
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                    if(timGroupDetailInfos!=null&&timGroupDetailInfos.size()>0){
                        if (callback!=null){
                            callback.onNumUpdate(timGroupDetailInfos.get(0).getMemberNum());
                        }
                    }
                }
            });
        }

    }


    /**
     * Unlike joinGroup, this is sent without checking isOk. Errors still go through handleError,
     * so some codes can log the app out.
     */
    public void quitGroup(String roId) {
        TIMGroupManager.getInstance().quitGroup(roId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                handleError(i,s);
            }

            @Override
            public void onSuccess() {
                log("退出聊天室成功");
            }
        });

    }



    private void handleError(int code,String msg){
        // Codes from 70001 to 79999 and the five codes listed log the whole app out; 70000 and
        // 80000 fall outside the range. Every code is logged either way.
        if((code>70000&&code<80000)
                || code==6013  || code==6014
                || code==6208 || code==6207 ||code==6206){
            mAppbase.logout();
        }
        log(code+" "+msg);
    }
}

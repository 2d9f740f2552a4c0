/*
 * Runs as a sticky started service that uploads queued game recordings one at a time. A start with
 * the key "doUploadRecord" loads pending GameRecordInfo rows from GameRecordInfoDAO into
 * gameRecordInfos. The head of that list is uploaded with LogicTxUpload, and on success its URL is
 * reported through LogicUser.reportRecord. When the report succeeds, onHttpCallBack deletes the
 * local file and the row, then moves on to the next entry. Upload failures and report errors retry
 * the same head after ten seconds, so the list head is the cursor that all callbacks share.
 */
package com.gallania.amazing.service;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.velromex.utils.txcos.LogicTxUpload;
import com.gallania.amazing.bean.GameRecordInfo;
import com.gallania.amazing.db.dao.GameRecordInfoDAO;
import com.gallania.amazing.logic.LogicUser;

import java.util.ArrayList;
import java.util.List;

import lib.frame.base.AppBase;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;

public class BaseService extends Service implements HttpHelper.OnHttpCallBack {
    private Context mContext;
    /**
     * Makes the init steps in onStartCommand run once, although the system may deliver many start
     * commands.
     */
    private boolean isStart;
    /**
     * Created lazily with this service as its callback, so report responses arrive in
     * onHttpCallBack.
     */
    private com.gallania.amazing.http.HttpHelper httpHelper;
    private List<GameRecordInfo> gameRecordInfos = new ArrayList<>();

    /**
     * Request id that routes the report response to the matching case in onHttpCallBack.
     */
    private final int ID_REPORT_RECORD = 312;


    public com.gallania.amazing.http.HttpHelper getHttpHelper() {
        if (httpHelper == null) {
            httpHelper = new com.gallania.amazing.http.HttpHelper(mContext);
            httpHelper.setOnHttpCallBack(this);
        }
        return httpHelper;
    }

    public void doUploadRecord() {
        // Reloads only when the queue is empty, so a start during a running upload does not begin
        // a second pass.
        if (gameRecordInfos == null || gameRecordInfos.size() == 0) {
            gameRecordInfos = GameRecordInfoDAO.getInstance(mContext).find();
            if (gameRecordInfos.size() > 0) {
                doUploadRecord(gameRecordInfos.get(0));
            }
        }
    }

    private void doUploadRecord(GameRecordInfo info) {
        // Records whose file is gone or whose csid is 0 are dropped from the database and the
        // queue, which goes on with the next one.
        if (!FileUtils.isFileExists(info.getRecordFilePath()) || info.getCsid() == 0) {
            GameRecordInfoDAO.getInstance(mContext).delete(info.getIndex());
            doUploadNext();
        } else {
            LogicTxUpload.getInstance(mContext).setOnLogicTxUploadListener(new LogicTxUpload.OnLogicTxUploadListener() {
                @Override
                public void onSuccess(String url) {
                    // Uses the queue head rather than info. They are the same record, because
                    // doUploadRecord is only ever called with the head.
                    LogicUser.reportRecord(ID_REPORT_RECORD, url, gameRecordInfos.get(0).getCsid() + "", getHttpHelper());
                }

                @Override
                public void onFailed() {
                    // Waits ten seconds, then uploads the head again. The retry installs a fresh
                    // listener before uploading.
                    Task.delay(10000).continueWith(new Continuation<Void, Object>() {
                        @Override
                        public Object then(Task<Void> task) throws Exception {
                            if (gameRecordInfos.size() > 0) {
                                doUploadRecord(gameRecordInfos.get(0));
                            }
                            return null;
                        }
                    });
                }
            });
            // The listener is set before the upload starts, so this run's result reaches it.
            LogicTxUpload.getInstance(mContext).uploadFile(info.getRecordFilePath(), info.getCosFilePath(), info.getFileName());
        }
    }

    /**
     * Drops the queue head, whose row is already deleted, and uploads the next record if any.
     */
    private void doUploadNext() {
        // Precondition: the queue holds at least one entry.
        gameRecordInfos.remove(0);
        if (gameRecordInfos.size() > 0) {
            doUploadRecord(gameRecordInfos.get(0));
        }
    }

    private void initApp() {
        AppBase.getInstance(mContext).initBaseFile();
        Utils.init((Application) mContext.getApplicationContext());

    }

    private void initLogic() {

    }

    private void initListener() {

    }

    private void initDao() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service itself serves as the context. It is set on every start, before the init
        // steps and uploads use it.
        mContext = this;
        if (!isStart) {
            isStart = true;
            initApp();
            initLogic();
            initDao();
            initListener();
        }
        if (intent != null) {
            // Only the key chooses an action. The "values" extra is read but not used further.
            String key = intent.getStringExtra("key");
            Object[] values = null;
            if (!TextUtils.isEmpty(key)) {
                if (intent.getSerializableExtra("values") != null) {
                    values = (Object[]) intent.getSerializableExtra("values");
                }
                // A start with the key "doUploadRecord" uploads the queued game recordings.
                if ("doUploadRecord".equals(key)) {
                    doUploadRecord();
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the check above tolerates.
        return START_STICKY;
    }

    @Override
    public <T> void onHttpCallBack(int type, int reqId, String url, Object obj, HttpResult<T> res) {
        switch (reqId) {
            case ID_REPORT_RECORD:
                // The file is removed before its row, and then the queue advances to the next
                // record.
                FileUtils.deleteFile(gameRecordInfos.get(0).getRecordFilePath());
                GameRecordInfoDAO.getInstance(mContext).delete(gameRecordInfos.get(0).getIndex());
                doUploadNext();
                break;
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int type, int reqId, String url, Object obj, HttpResult<T> res) {
        // Every report error retries after ten seconds, using the head's stored cos URL and csid.
        Task.delay(10000).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) throws Exception {
                LogicUser.reportRecord(ID_REPORT_RECORD, gameRecordInfos.get(0).getCosUrl(), gameRecordInfos.get(0).getCsid() + "", getHttpHelper());
                return null;
            }
        });
    }

    @Override
    public <T> void onHttpFinishCallBack(int type, int reqId, String url, Object obj, HttpResult<T> res) {
    }
}

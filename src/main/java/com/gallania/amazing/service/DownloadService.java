/*
 * On each start, asks the server through LogicUser.getBgmList for the current sound assets and
 * compares them with the BgmInfo held by AppData. Six slots (bgm, move, catch, success, fail and
 * start) are handled alike. Any stored version below 18 is raised to 18, with its file deleted and
 * its path cleared. Any slot whose server version exceeds 18 and is either newer than the stored
 * one or missing on disk is then downloaded through buidConfig. When a download finishes, its
 * callback writes that slot's version and path back through AppData. Request errors and download
 * failures are ignored, and the next start checks again.
 */
package com.gallania.amazing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.gallania.amazing.base.AppData;
import com.gallania.amazing.base.IdConfig;
import com.gallania.amazing.bean.BgmInfo;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.downloader.DownloadProgressListener;
import com.gallania.amazing.downloader.DownloaderConfig;
import com.gallania.amazing.downloader.WolfDownloader;
import com.gallania.amazing.logic.LogicUser;

import java.io.File;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import lib.frame.utils.FileUtils;
import lib.frame.utils.SysTools;

public class DownloadService extends Service implements HttpHelper.OnHttpCallBack{

    /**
     * Request id that matches the bgm list response in onHttpCallBack.
     */
    private static final int  ID_GET_BGM_LIST = 123;
    /**
     * Set in onCreate, which runs before onStartCommand, so getHttpHelper can use it.
     */
    private              AppData mApp;

    /**
     * 网络帮助类
     */
    private HttpHelper mAsyncHttpHelper;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = AppData.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start sends a new request. Whether any download follows is decided only when the
        // response arrives.
        LogicUser.getBgmList(ID_GET_BGM_LIST, getHttpHelper());
        return super.onStartCommand(intent, flags, startId);
    }

    public HttpHelper getHttpHelper() {
        if (mAsyncHttpHelper == null) {
            // Built lazily, with this service as the callback, so the bgm list response comes back
            // to onHttpCallBack.
            mAsyncHttpHelper = mApp.createHttpHelper(this);
            mAsyncHttpHelper.setOnHttpCallBack(this);
        }
        return mAsyncHttpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int type, int reqId, String url, Object obj, HttpResult<T> res) {
        switch (reqId) {
            case ID_GET_BGM_LIST:
                // The response is parsed before the network check, but it is only used when a
                // network is available.
                final BgmInfo newBgmInfo = HttpResult.getResults(res);

                // Without a network, both the reset and the downloads are skipped, and stored info
                // stays as it was.
                if (SysTools.isNetworkAvailable(this)) {
                    BgmInfo bgmInfo = mApp.getBgmInfo();
                    // For example, a stored bgm version of 12 becomes 18, and its old file is
                    // deleted. Any server version above 18 then counts as newer in the checks
                    // below.
                    if (18 > bgmInfo.getBgm_version()) {
                        bgmInfo.setBgm_version(18);
                        FileUtils.delFile(bgmInfo.getBgm_url());
                        bgmInfo.setBgm_url("");
                    }
                    if (18 > bgmInfo.getMove_version()) {
                        bgmInfo.setMove_version(18);
                        FileUtils.delFile(bgmInfo.getMove_url());
                        bgmInfo.setMove_url("");
                    }
                    if (18 > bgmInfo.getCatch_version()) {
                        bgmInfo.setCatch_version(18);
                        FileUtils.delFile(bgmInfo.getCatch_url());
                        bgmInfo.setCatch_url("");
                    }
                    if (18 > bgmInfo.getSuccess_version()) {
                        bgmInfo.setSuccess_version(18);
                        FileUtils.delFile(bgmInfo.getSuccess_url());
                        bgmInfo.setSuccess_url("");
                    }
                    if (18 > bgmInfo.getFail_version()) {
                        bgmInfo.setFail_version(18);
                        FileUtils.delFile(bgmInfo.getFail_url());
                        bgmInfo.setFail_url("");
                    }
                    if (18 > bgmInfo.getStart_version()) {
                        bgmInfo.setStart_version(18);
                        FileUtils.delFile(bgmInfo.getStart_url());
                        bgmInfo.setStart_url("");
                    }
                    // Stores the reset state in the database before any download starts.
                    LogicDB.getBox(BgmInfo.class).put(bgmInfo);
                    /*
                    背景音乐
                     */
                    if (18 < newBgmInfo.getBgm_version() &&
                            (bgmInfo.getBgm_version() < newBgmInfo.getBgm_version() ||
                                    !FileUtils.isFileExists(bgmInfo.getBgm_url()))) {
                        // Downloads only when the server version exceeds 18 and is either newer
                        // than the stored one or its local file is gone. For example, stored 20
                        // with its file present and server 20 is skipped. Server 21 triggers a
                        // download, and so does stored 20 with its file deleted.
                        buidConfig(newBgmInfo.getBgm_url(), newBgmInfo.getBgm_version(), "bgm").startDownload();
                    }
                    /*
                    移动视角
                     */
                    if (18 < newBgmInfo.getMove_version() &&
                            (bgmInfo.getMove_version() < newBgmInfo.getMove_version() ||
                                    !FileUtils.isFileExists(bgmInfo.getMove_url()))) {
                        // Each slot is checked on its own, so several downloads can start from one
                        // response.
                        buidConfig(newBgmInfo.getMove_url(), newBgmInfo.getMove_version(), "move").startDownload();
                    }
                    /*
                    抓取成功
                     */
                    if (18 < newBgmInfo.getCatch_version() &&
                            (bgmInfo.getCatch_version() < newBgmInfo.getCatch_version() ||
                                    !FileUtils.isFileExists(bgmInfo.getCatch_url()))) {
                        buidConfig(newBgmInfo.getCatch_url(), newBgmInfo.getCatch_version(), "catch").startDownload();
                    }
                    /*
                    游戏成功
                     */
                    if (18 < newBgmInfo.getSuccess_version() &&
                            (bgmInfo.getSuccess_version() < newBgmInfo.getSuccess_version() ||
                                    !FileUtils.isFileExists(bgmInfo.getSuccess_url()))) {
                        buidConfig(newBgmInfo.getSuccess_url(), newBgmInfo.getSuccess_version(), "success").startDownload();
                    }
                    /*
                    游戏失败
                     */
                    if (18 < newBgmInfo.getFail_version() &&
                            (bgmInfo.getFail_version() < newBgmInfo.getFail_version() ||
                                    !FileUtils.isFileExists(bgmInfo.getFail_url()))) {
                        buidConfig(newBgmInfo.getFail_url(), newBgmInfo.getFail_version(), "fail").startDownload();
                    }
                    /*
                    开始选中
                     */
                    if (18 < newBgmInfo.getStart_version() &&
                            (bgmInfo.getStart_version() < newBgmInfo.getStart_version() ||
                                    !FileUtils.isFileExists(bgmInfo.getStart_url()))) {
                        buidConfig(newBgmInfo.getStart_url(), newBgmInfo.getStart_version(), "start").startDownload();
                    }
                }
                // Request ids other than ID_GET_BGM_LIST fall through without effect.
                break;
        }
    }

    /**
     * Request errors are ignored, so nothing is fetched until the next start.
     */
    @Override
    public <T> void onHttpErrorCallBack(int type, int reqId, String url, Object obj, HttpResult<T> res) {

    }

    @Override
    public <T> void onHttpFinishCallBack(int type, int reqId, String url, Object obj, HttpResult<T> res) {

    }

    /**
     * Builds a three-thread downloader for one slot, saving into IdConfig.MUSIC_FILE under the
     * slot name plus version. For example, "catch" with version 21 is saved as "catch21". The
     * returned downloader is not started here; callers call startDownload.
     */
    private WolfDownloader buidConfig(final String url, final int version, final String fileName) {
        return new DownloaderConfig()
                .setThreadNum(3)
                .setFileName(fileName + String.valueOf(version))
                .setDownloadUrl(url)
                .setSaveDir(new File(IdConfig.MUSIC_FILE))
                .setDownloadListener(new DownloadProgressListener() {
                    @Override
                    public void onDownloadTotalSize(int size) {

                    }

                    @Override
                    public void updateDownloadProgress(int downloadedSize, float downloadPercent, float requestDownloadPercent) {

                    }

                    @Override
                    public void onDownloadSuccess(final String apkPath) {
                        // Each completion reads the current info, changes one slot and writes it
                        // back with setBgmInfo.
                        BgmInfo bgmInfo = mApp.getBgmInfo();
                        switch (fileName) {
                            case "bgm":
                                // When the stored version differs, the older file is deleted and
                                // the version is updated. The new path replaces the old one in
                                // every case.
                                if (bgmInfo.getBgm_version() != version) {
                                    FileUtils.delFile(bgmInfo.getBgm_url());
                                    bgmInfo.setBgm_version(version);
                                }
                                // Later checks test this path with isFileExists to decide whether
                                // the slot must be downloaded again.
                                bgmInfo.setBgm_url(apkPath);
                                break;
                            case "move":
                                if (bgmInfo.getMove_version() != version) {
                                    bgmInfo.setMove_version(version);
                                    FileUtils.delFile(bgmInfo.getMove_url());
                                }
                                bgmInfo.setMove_url(apkPath);
                                break;
                            case "catch":
                                if (bgmInfo.getCatch_version() != version) {
                                    bgmInfo.setCatch_version(version);
                                    FileUtils.delFile(bgmInfo.getCatch_url());
                                }
                                bgmInfo.setCatch_url(apkPath);
                                break;
                            case "success":
                                if (bgmInfo.getSuccess_version() != version) {
                                    bgmInfo.setSuccess_version(version);
                                    FileUtils.delFile(bgmInfo.getSuccess_url());
                                }
                                bgmInfo.setSuccess_url(apkPath);
                                break;
                            case "fail":
                                if (bgmInfo.getFail_version() != version) {
                                    bgmInfo.setFail_version(version);
                                    FileUtils.delFile(bgmInfo.getFail_url());
                                }
                                bgmInfo.setFail_url(apkPath);
                                break;
                            case "start":
                                if (bgmInfo.getStart_version() != version) {
                                    bgmInfo.setStart_version(version);
                                    FileUtils.delFile(bgmInfo.getStart_url());
                                }
                                bgmInfo.setStart_url(apkPath);
                                break;
                        }
                        // Saved through AppData, whereas the reset in onHttpCallBack writes
                        // straight to LogicDB.
                        mApp.setBgmInfo(bgmInfo);
                    }

                    @Override
                    public void onDownloadFailed() {

                    }

                    @Override
                    public void onPauseDownload() {

                    }

                    @Override
                    public void onStopDownload() {

                    }
                }).buildWolf(this);
    }

}

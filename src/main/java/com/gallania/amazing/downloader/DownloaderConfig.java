/*
 * Builder-style holder: each setter stores one value and returns this for chaining. buildWolf
 * hands this same object to WolfDownloader, which reads it through the package-private getters
 * when the download runs.
 */
package com.gallania.amazing.downloader;

import android.content.Context;

import java.io.File;

/**
 * Settings of one download, set in a chain and turned into a WolfDownloader.
 */
public class DownloaderConfig {

    /**
     * One thread by default, which fetches the whole file as a single range.
     */
    private int threadNum = 1;
    private String fileName;
    private String downloadUrl;
    private File saveDir;
    private DownloadProgressListener downloadListener;

    public DownloaderConfig setThreadNum(int threadNum) {
        this.threadNum = threadNum;
        return this;
    }

    /**
     * The name of the saved file; without it the last part of the url's path is used.
     */
    public DownloaderConfig setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloaderConfig setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloaderConfig setSaveDir(File saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloaderConfig setDownloadListener(DownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    /**
     * The downloader keeps this config by reference, so setters called before a run starts still
     * take effect. The url, save folder and listener have no default and must be set before
     * starting.
     */
    public WolfDownloader buildWolf(Context context) {
        return new WolfDownloader(this);
    }

    int getThreadNum() {
        return threadNum;
    }

    String getFileName() {
        return fileName;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }

    File getSaveDir() {
        return saveDir;
    }

    DownloadProgressListener getDownloadListener() {
        return downloadListener;
    }
}

/*
 * Delivers one saved thread number with its downloaded length.
 */
package com.gallania.amazing.downloader;

/**
 * 读取下载信息的历史记录，从而实现断点续传
 */
public interface HistoryCallback {
    void onReadHistory(int threadNum, int downloadLength);
}

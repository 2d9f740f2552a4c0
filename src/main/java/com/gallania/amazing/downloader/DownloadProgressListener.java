/*
 * Callback contract a downloader uses to report a file's total size and running progress. It also
 * reports how the transfer ends: success with the saved file name, failure that needs a fresh
 * download, a stop, or a pause.
 */
package com.gallania.amazing.downloader;

public interface DownloadProgressListener {

    /**
     * 获取下载文件大小,但只返回整数部分,
     * 可以使用double类型获取最准确的文件大小,这里为了简介,只返回int类型
     *
     * @param fileSize
     */
    void onDownloadTotalSize(int fileSize);

    /**
     * 更新下载进度
     * @param progress
     * 				当前进度(原值)
     * @param downloadSize
     * 				下载文件大小(原值)
     * @param totalSize
     * 				文件总大小(原值)
     */
    void updateDownloadProgress(int progress, float downloadSize, float totalSize);

    /**
     * 下载成功
     *
     * @param fileName
     * 		下载完成后的文件名称
     */
    void onDownloadSuccess(String fileName);


    /**
     * 下载失败,需要重新下载
     */
    void onDownloadFailed();

    /**
     * 结束下载
     */
    void onStopDownload();

    /**
     * 暂停下载
     */
    void onPauseDownload();

}

/*
 * Callbacks for the lifecycle of one DownloadTask: preDownload comes before the thread starts,
 * then progress updates, then either finishDownload or errorDownload.
 */
package lib.frame.module.download;

/**
 * Hears one download's progress. preDownload is called by startDownload itself; the others are
 * called on the main thread.
 */
public interface DownloadTaskListener {
    void preDownload();

    void updateProcess(DownloadTask task);

    void finishDownload(DownloadTask task);

    /** code is the HTTP status of a refused request, or -1 for a network or file error. */
    void errorDownload(DownloadTask task, int code);
}

/*
 * A process-wide singleton that turns a URL and a target path into a DownloadTask and runs it on a
 * new thread. Each task keeps the listener that was current when it started, so changing the
 * listener later affects only downloads started afterwards.
 */
package lib.frame.module.download;

import android.content.Context;

import java.io.File;

/**
 * Starts downloads, each on its own background thread. Each download reports to the listener
 * that was set when it started.
 */
public class LogicDownload {
    private static LogicDownload instance;
    private DownloadTaskListener listener;

    /**
     * The context is not used.
     */
    public static synchronized LogicDownload getInstance(Context context) {
        if (instance == null) {
            instance = new LogicDownload();
        }
        return instance;
    }

    public void setDownloadTaskListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    /** Downloads url into dirPath/fileName; preDownload is called before this returns. */
    public void startDownload(String url, String dirPath, String fileName) {
        DownloadTask task = new DownloadTask(url, new File(dirPath, fileName), listener);
        if (listener != null) {
            listener.preDownload();
        }
        // Each call starts its own thread, so several downloads can run at once.
        new Thread(task, "download").start();
    }
}

/*
 * Runs one HTTP GET and streams the body into a file, sending progress and the outcome back to its
 * listener through a main-thread Handler. LogicDownload builds the task and runs it on a new
 * thread. The only state shared across threads is percent, which the listener reads through
 * getPercent when it is told of progress.
 */
package lib.frame.module.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download of a URL into a file, run on a background thread; the listener hears of it on the
 * main thread. A failed download leaves no file behind.
 */
public class DownloadTask implements Runnable {
    private final String url;
    private final File file;
    private final DownloadTaskListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the download thread writes it while the main thread reads it through
     * getPercent.
     */
    private volatile int percent;

    DownloadTask(String url, File file, DownloadTaskListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public File getFile() {
        return file;
    }

    /** Progress 0-100; stays 0 while the size is unknown. */
    public int getPercent() {
        return percent;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int status = conn.getResponseCode();
            // Any non-2xx status is reported with that status before any file is opened. For
            // example, 404 / 100 = 4, which is not 2.
            if (status / 100 != 2) {
                notifyError(status);
                return;
            }
            // getContentLength returns -1 when the server sends no length, which keeps progress at
            // 0.
            long total = conn.getContentLength();
            File dir = file.getParentFile();
            if (dir != null) {
                // Creates any missing folders so that FileOutputStream can open the file.
                dir.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // For example, total 200000 and done 50000 gives 25. The multiplication is
                    // done first, in long, so whole percents are not lost to integer division.
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only when the value changes limits progress callbacks to about one
                    // per percent, however many buffers are read.
                    if (p != percent) {
                        percent = p;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.updateProcess(DownloadTask.this);
                            }
                        });
                    }
                }
            }
            // Posted after the streams are closed, so the listener finds the file complete.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.finishDownload(DownloadTask.this);
                }
            });
        } catch (IOException e) {
            // Removes a partial file. On a refused status, no file was created.
            file.delete();
            notifyError(-1);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void notifyError(final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.errorDownload(DownloadTask.this, code);
            }
        });
    }

    private void post(Runnable r) {
        // Without a listener nothing is posted, and the download runs without reporting.
        if (listener != null) {
            mainHandler.post(r);
        }
    }
}

/*
 * Runs a download in four steps on one background thread: ask the server for the size, load or
 * reset the saved per-thread rows, start one worker per range and wait for all of them, then drop
 * the rows on success. Workers share the file through separate RandomAccessFile handles that write
 * disjoint ranges. They also share a failed flag that makes the others stop early, and a
 * synchronized Progress that counts bytes across all of them. Any IOException or interruption ends
 * in onDownloadFailed with the rows kept, so the next startDownload resumes.
 */
package com.gallania.amazing.downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.gallania.amazing.db.LogicDB;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.objectbox.Box;

/**
 * Downloads one file over HTTP in several threads, each fetching its own byte range. The bytes
 * each thread has written are kept as ThreadData rows, so a download that fails part way resumes
 * from there when started again. The listener is called on the main thread.
 */
public class WolfDownloader {

    /** Bytes a thread writes between two saves of its progress. */
    private static final int SAVE_STEP = 64 * 1024;

    private final DownloaderConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from startDownload until download returns. It is cleared in a finally, so a failed run
     * still allows a new start.
     */
    private final AtomicBoolean running = new AtomicBoolean();

    WolfDownloader(DownloaderConfig config) {
        this.config = config;
    }

    /**
     * Starts the download in the background; does nothing while this downloader is already
     * running.
     */
    public void startDownload() {
        // compareAndSet makes the check and the claim one step, so two quick calls never start two
        // runs.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } finally {
                    running.set(false);
                }
            }
        }).start();
    }

    private void download() {
        final DownloadProgressListener listener = config.getDownloadListener();
        final String url = config.getDownloadUrl();
        // LogicDB.init must have run. The box is shared by all workers of this run.
        final Box<ThreadData> box = LogicDB.getBox(ThreadData.class);
        try {
            // A server without a 200 answer or a usable size fails here, before anything is
            // written.
            final int fileSize = readFileSize(url);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadTotalSize(fileSize);
                }
            });

            // An explicit name wins. Otherwise a url path ending in /files/app.apk saves as
            // app.apk.
            String name = config.getFileName() != null ? config.getFileName() : Uri.parse(url).getLastPathSegment();
            config.getSaveDir().mkdirs();
            final File file = new File(config.getSaveDir(), name);

            int threadNum = config.getThreadNum();
            final Progress progress = new Progress(listener, fileSize);
            // Resumed lengths are added to progress before any worker runs, so the first percent
            // reported already counts them.
            final ThreadData[] parts = readHistory(box, url, fileSize, file, threadNum, new HistoryCallback() {
                @Override
                public void onReadHistory(int thread, int downloadLength) {
                    progress.add(downloadLength);
                }
            });
            // Every part but the last is block bytes long, and the last also takes the remainder.
            // For fileSize 10 and 3 threads, block is 3 and the ranges are 0-2, 3-5 and 6-9.
            final int block = fileSize / threadNum;
            // Set by any worker that fails; the others poll it and stop early.
            final AtomicBoolean failed = new AtomicBoolean();

            Thread[] threads = new Thread[threadNum];
            for (int i = 0; i < threadNum; i++) {
                final ThreadData part = parts[i];
                final int start = i * block;
                final int end = i == threadNum - 1 ? fileSize - 1 : start + block - 1;
                threads[i] = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            downloadPart(box, url, file, part, start, end, failed, progress);
                        } catch (IOException e) {
                            failed.set(true);
                        }
                    }
                });
                threads[i].start();
            }
            // Waits for every worker, even after one fails, so no thread is still writing when the
            // outcome is reported.
            for (Thread thread : threads) {
                thread.join();
            }
            // A failed run keeps the rows saved so far, which lets the next start resume instead
            // of restarting.
            if (failed.get()) {
                throw new IOException("download of " + url + " stopped");
            }

            // Rows are removed only after a full success, so a later download of the same url
            // starts fresh.
            for (ThreadData part : parts) {
                box.remove(part);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadSuccess(file.getAbsolutePath());
                }
            });
        } catch (IOException | InterruptedException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed();
                }
            });
        }
    }

    private static int readFileSize(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int size = connection.getContentLength();
            // getContentLength is -1 when the server sends no length, so that case also counts as
            // no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || size <= 0) {
                throw new IOException("no file at " + url);
            }
            return size;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Returns the progress row of each thread. The stored rows are used, and reported to the
     * callback, only when they belong to the same file as it is now (same size, split in the same
     * number of parts, partly written file still there); otherwise the download starts over with
     * new rows and an empty file of the full size.
     */
    private static ThreadData[] readHistory(Box<ThreadData> box, String url, int fileSize, File file,
                                            int threadNum, HistoryCallback callback) throws IOException {
        ThreadData[] parts = new ThreadData[threadNum];
        // Rows are matched by url only; count, size and thread ids are checked below.
        List<ThreadData> rows = box.query().equal(ThreadData_.url, url).build().find();
        // A file of the wrong length, including a missing one (length 0), rules out the history
        // before any row is looked at.
        boolean usable = rows.size() == threadNum && file.length() == fileSize;
        for (ThreadData row : rows) {
            // A duplicate or out-of-range threadId, or a row for another size, marks the whole
            // history unusable. Later rows still pass through the loop but are not placed.
            if (usable && row.getFileSize() == fileSize && row.getThreadId() < threadNum
                    && parts[row.getThreadId()] == null) {
                parts[row.getThreadId()] = row;
            } else {
                usable = false;
            }
        }
        if (usable) {
            for (ThreadData part : parts) {
                callback.onReadHistory(part.getThreadId(), part.getDownloadLength());
            }
            return parts;
        }

        // Starting over drops every old row of the url, even partly matching ones, so no stale
        // length survives.
        for (ThreadData row : rows) {
            box.remove(row);
        }
        // The file is sized up front so each worker can seek to its own start. Old bytes stay
        // until they are overwritten.
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            raf.setLength(fileSize);
        } finally {
            raf.close();
        }
        for (int i = 0; i < threadNum; i++) {
            ThreadData part = new ThreadData();
            part.setThreadId(i);
            part.setFileSize(fileSize);
            part.setUrl(url);
            box.put(part);
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Fetches the rest of one thread's range [start, end] and writes it into the file, saving
     * the thread's progress as it goes. Stops early when another thread has failed.
     */
    private static void downloadPart(Box<ThreadData> box, String url, File file, ThreadData part,
                                     int start, int end, AtomicBoolean failed, Progress progress) throws IOException {
        // downloadLength counts from the part's start. For start 3, end 5 and a saved length of 1,
        // the request is for bytes 4-5. A saved length of 3 gives from 6, so nothing is fetched.
        int from = start + part.getDownloadLength();
        if (from > end) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            connection.setRequestProperty("Range", "bytes=" + from + "-" + end);
            // Only 206 is accepted, because a 200 would send the file from byte 0 and it would be
            // written at the wrong offset.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("no range answer from " + url);
            }
            raf.seek(from);
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8 * 1024];
            int unsaved = 0;
            int read;
            // Each read is capped by the bytes left in the range, so a server that sends more than
            // was asked never spills into the next part.
            while (!failed.get() && from <= end && (read = in.read(buffer, 0, Math.min(buffer.length, end - from + 1))) != -1) {
                raf.write(buffer, 0, read);
                from += read;
                part.setDownloadLength(from - start);
                unsaved += read;
                // If the process dies between saves, at most about one step is fetched again on
                // resume.
                if (unsaved >= SAVE_STEP) {
                    box.put(part);
                    unsaved = 0;
                }
                progress.add(read);
            }
            // Reached when another thread failed or the stream ended before end; both count as a
            // failure of this part.
            if (from <= end) {
                throw new IOException("range of " + url + " ended early");
            }
        } finally {
            // Saved again on every exit, so a failure keeps the exact length written so far.
            box.put(part);
            raf.close();
            connection.disconnect();
        }
    }

    /**
     * The bytes downloaded by all threads; each new whole percent is reported to the listener.
     */
    private final class Progress {
        private final DownloadProgressListener listener;
        private final int fileSize;
        /**
         * Total across all workers, including lengths resumed from history.
         */
        private int downloaded;
        /**
         * Starts at -1 so that the first add, even at 0 percent, is always reported.
         */
        private int reportedPercent = -1;

        Progress(DownloadProgressListener listener, int fileSize) {
            this.listener = listener;
            this.fileSize = fileSize;
        }

        /**
         * Synchronized because every worker calls it. The values are copied into finals so that
         * the posted runnable reports this call's numbers, not later ones.
         */
        synchronized void add(int bytes) {
            downloaded += bytes;
            final int size = downloaded;
            // Multiplying as a long avoids int overflow: for 30,000,000 bytes, 100 times the size
            // is beyond the int range. 512 of 1000 bytes gives 51.
            final int percent = (int) (100L * size / fileSize);
            if (percent != reportedPercent) {
                reportedPercent = percent;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.updateDownloadProgress(size, percent, fileSize);
                    }
                });
            }
        }
    }
}

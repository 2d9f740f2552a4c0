/*
 * ObjectBox entity written and read by WolfDownloader: one row per thread per url, found by url
 * and checked against fileSize and threadId before reuse.
 */
package com.gallania.amazing.downloader;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Progress of one download thread, kept so a download can resume: the bytes of its part already
 * written, for the file at url of fileSize bytes.
 */
@Entity
public class ThreadData {

    /**
     * 0 until the first put, which assigns the id.
     */
    @Id
    private long id;

    /**
     * Index of the part, from 0 to the thread count minus 1.
     */
    private int threadId;
    /**
     * Counted from the part's own start, not from the first byte of the file.
     */
    private int downloadLength;
    private int fileSize;
    private String url;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(int downloadLength) {
        this.downloadLength = downloadLength;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

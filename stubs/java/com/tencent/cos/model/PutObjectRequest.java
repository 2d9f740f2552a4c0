/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos.model): PutObjectRequest, an upload of a
 * local file.
 */
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

public class PutObjectRequest extends COSRequest {
    private String srcPath;
    private IUploadTaskListener listener;
    private String insertOnly;
    private String bizAttr;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }

    public String getInsertOnly() {
        return insertOnly;
    }

    /**
     * "1": the upload fails when a file is already at the path; anything else overwrites it.
     */
    public void setInsertOnly(String insertOnly) {
        this.insertOnly = insertOnly;
    }

    /**
     * Free text kept with the file by the real service; held only.
     */
    public void setBizAttr(String bizAttr) {
        this.bizAttr = bizAttr;
    }
}

/*
 * Runs one COS putObject call on an AsyncTask worker thread. The request is built from the first
 * BizServer passed to execute: its bucket, its file id as the remote path, its source path and its
 * signature. Progress and the outcome go only to the listener set beforehand. doInBackground
 * returns null, so onPostExecute carries no result.
 */
package com.velromex.utils.txcos;

import android.os.AsyncTask;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.task.listener.IUploadTaskListener;

/**
 * Uploads BizServer's current source file to its bucket, under its file id, off the main thread;
 * the listener hears progress and the result.
 */
public class PutObjectSamples extends AsyncTask<BizServer, Void, Void> {

    /**
     * How the file is put; SAMPLE is a single whole-file upload.
     */
    public enum PUT_TYPE {
        SAMPLE
    }

    private IUploadTaskListener iUploadListenerHandler;

    public PutObjectSamples(PUT_TYPE type) {
    }

    /**
     * Must be called before execute, because the worker reads the listener while it builds the
     * request.
     */
    public void setiUploadListenerHandler(IUploadTaskListener iUploadListenerHandler) {
        this.iUploadListenerHandler = iUploadListenerHandler;
    }

    @Override
    protected Void doInBackground(BizServer... bizServers) {
        // execute needs at least one BizServer; only the first is uploaded.
        BizServer bizServer = bizServers[0];
        PutObjectRequest request = new PutObjectRequest();
        request.setBucket(bizServer.getBucket());
        request.setCosPath(bizServer.getFileId());
        request.setSrcPath(bizServer.getSrcPath());
        request.setSign(bizServer.getSign());
        request.setListener(iUploadListenerHandler);
        // The call is made on the worker thread, not the main thread.
        bizServer.getCOSClient().putObject(request);
        return null;
    }
}

package com.velromex.utils.txcos;

import android.os.AsyncTask;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.task.listener.IUploadTaskListener;

/**
 * Uploads the source file that BizServer holds when the task is executed to its bucket, under the
 * file id it holds then, off the main thread; the listener hears progress and the result.
 */
public class PutObjectSamples extends AsyncTask<BizServer, Void, Void> {

    /**
     * How the file is put; SAMPLE is a single whole-file upload.
     */
    public enum PUT_TYPE {
        SAMPLE
    }

    private IUploadTaskListener iUploadListenerHandler;
    private String fileId;
    private String srcPath;

    public PutObjectSamples(PUT_TYPE type) {
    }

    public void setiUploadListenerHandler(IUploadTaskListener iUploadListenerHandler) {
        this.iUploadListenerHandler = iUploadListenerHandler;
    }

    /**
     * Runs on the caller's thread as execute is called, so the next upload's file id and path,
     * set on the shared BizServer before this task runs, do not reach this one.
     */
    @Override
    protected void onPreExecute() {
        fileId = BizServer.instance.getFileId();
        srcPath = BizServer.instance.getSrcPath();
    }

    @Override
    protected Void doInBackground(BizServer... bizServers) {
        BizServer bizServer = bizServers[0];
        PutObjectRequest request = new PutObjectRequest();
        request.setBucket(bizServer.getBucket());
        request.setCosPath(fileId);
        request.setSrcPath(srcPath);
        request.setSign(bizServer.getSign());
        request.setListener(iUploadListenerHandler);
        bizServer.getCOSClient().putObject(request);
        return null;
    }
}

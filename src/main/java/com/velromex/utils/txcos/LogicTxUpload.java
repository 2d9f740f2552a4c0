/*
 * Starts uploads to COS for images, voice recordings and other files through the shared BizServer.
 * Each method builds an object name, writes it and the local source path onto BizServer, then runs
 * a new PutObjectSamples task on that instance, so both setters have to come before execute. Image
 * and voice uploads report to the listener passed in. uploadFile reports only through the listener
 * registered with setOnLogicTxUploadListener.
 */
package com.velromex.utils.txcos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;

import lib.frame.base.AppBase;
import lib.frame.base.IdConfigBase;
import lib.frame.utils.DateUtil;
import lib.frame.utils.ImageUtils;
import lib.frame.utils.PictureUtil;

/**
 * @类别 腾讯云文件上传领处理类
 */

public class LogicTxUpload {

    private static final String TAG = LogicTxUpload.class.getSimpleName();
    private Context mContext;
    private AppBase mApp;
    private OnLogicTxUploadListener mListener;
    // 使用单例模式


    protected void log(Object msg) {
        // When DEBUG is on, each message is written twice: once under this class's tag and once
        // under the app-wide tag.
        if (AppBase.DEBUG) {
            Log.i(TAG, TAG + "   " + msg);
            Log.i(AppBase.TAG, TAG + "    " + msg);
        }
    }

    /**
     * Created on the first getInstance call and kept; the Context from that first call is the one
     * used for toasts and AppBase.
     */
    private static LogicTxUpload logicTxUpload;

    private LogicTxUpload(Context context) {
        this.mContext = context;
        this.mApp = AppBase.getInstance(this.mContext);
    }

    public static LogicTxUpload getInstance(Context context) {
        if (logicTxUpload == null)
            logicTxUpload = new LogicTxUpload(context);
        return logicTxUpload;
    }


    /**
     * 图片上传
     */
    public void uploadImgFile(String currentPath, IUploadTaskListener listener) {
        // An empty or null path only shows a toast; no task runs and the listener is never called.
        if (TextUtils.isEmpty(currentPath)) {
            Toast.makeText(this.mContext, "请选择文件", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(currentPath);

            // 压缩后的临时图片路径
            String path = IdConfigBase.TEMP_FILE;

            // Each upload gets its own temp name, so a new image does not overwrite one that is
            // still being uploaded.
            path += "tempImg" + System.nanoTime();
            // The compressed copy at the temp path, not the original file, is what gets measured
            // and uploaded.
            PictureUtil.saveSmallImg2Path(file.getAbsolutePath(), path);


            int[] size = ImageUtils.getImgSize(path);

            StringBuilder builder = new StringBuilder();
            // The name is img_, the time, then the two values getImgSize returned; for example,
            // sizes 640 and 480 give img_<time>_640_480.
            builder.append("img_")
                    .append(DateUtil.getTime())
                    .append("_")
                    .append(size[0])
                    .append("_")
                    .append(size[1]);
            String fileId = builder.toString();

            // File id and source path are set on the shared instance right before execute, because
            // the task reads them from that instance.
            BizServer.getInstance(this.mContext).setFileId(fileId);
            BizServer.getInstance(this.mContext).setSrcPath(path);
            PutObjectSamples putObjectSamples = new PutObjectSamples(PutObjectSamples.PUT_TYPE.SAMPLE);
            putObjectSamples.setiUploadListenerHandler(listener);
            putObjectSamples.execute(BizServer.getInstance(this.mContext));
        }

    }

    /**
     * 语音上传
     */
    public void uploadVoiceFile(String currentPath, IUploadTaskListener listener) {
        if (TextUtils.isEmpty(currentPath)) {
            Toast.makeText(this.mContext, "请选择文件", Toast.LENGTH_SHORT).show();
        } else {

            String fileId;

            StringBuilder builder = new StringBuilder();
            // Voice files are uploaded as given, with no temp copy; two calls within the same
            // DateUtil.getTime value get the same name.
            builder.append("voice_")
                    .append(DateUtil.getTime());
            fileId = builder.toString();

            BizServer.getInstance(this.mContext).setFileId(fileId);
            BizServer.getInstance(this.mContext).setSrcPath(currentPath);
            PutObjectSamples putObjectSamples = new PutObjectSamples(PutObjectSamples.PUT_TYPE.SAMPLE);
            putObjectSamples.setiUploadListenerHandler(listener);
            putObjectSamples.execute(BizServer.getInstance(this.mContext));
        }
    }

    public void uploadFile(String currentPath, String bucketName, String fileName) {
        // 已有签名时才上传
        if (TextUtils.isEmpty(BizServer.cosToken) == false) {

            if (TextUtils.isEmpty(currentPath)) {
                Toast.makeText(this.mContext, "请选择文件", Toast.LENGTH_SHORT).show();
            } else {

                // The folder is "<bucket>/<path>/": the file goes to that path of the shared
                // bucket, which stays as it is for later image and voice uploads.
                String fileId = bucketName.substring(bucketName.indexOf('/')) + fileName;
                BizServer.getInstance(this.mContext).setFileId(fileId);
                BizServer.getInstance(this.mContext).setSrcPath(currentPath);
                PutObjectSamples putObjectSamples = new PutObjectSamples(PutObjectSamples.PUT_TYPE.SAMPLE);
                putObjectSamples.setiUploadListenerHandler(new IUploadTaskListener() {
                    @Override
                    public void onProgress(COSRequest cosRequest, long l, long l1) {

                    }

                    @Override
                    public void onCancel(COSRequest cosRequest, COSResult cosResult) {

                    }

                    @Override
                    public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                        // mListener is read only when the result arrives, so the listener set most
                        // recently gets it; with none set, the result is dropped.
                        if (mListener != null) {
                            // The result is cast to PutObjectResult, and only its source_url is
                            // passed on.
                            PutObjectResult result = (PutObjectResult) cosResult;
                            mListener.onSuccess(result.source_url);
                        }
                    }

                    @Override
                    public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                        if (mListener != null) {
                            mListener.onFailed();
                        }
                    }
                });
                putObjectSamples.execute(BizServer.getInstance(this.mContext));
            }
        }
    }

    public void setOnLogicTxUploadListener(OnLogicTxUploadListener listener) {
        this.mListener = listener;
    }


    /**
     * Callback for uploadFile only; image and voice uploads use the IUploadTaskListener given to
     * them.
     */
    public interface OnLogicTxUploadListener {
        void onSuccess(String url);

        void onFailed();
    }

}

/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos): COSClient. The storage is a local folder:
 * an upload copies the file into <files dir>/cos/<bucket>/<cosPath> and answers success with
 * source_url "http://<bucket>.cosgz.example/<cosPath>". A request without a sign, bucket or path, or
 * with a missing source file, fails. The listener is told on the main looper; the result is also
 * returned.
 */
package com.tencent.cos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSClient {
    private final Context context;

    /**
     * The app id, config and persistence id are ignored here; only the context is kept, to find
     * the files folder. The SDK uses them to reach and sign for the bucket.
     */
    public COSClient(Context context, String appid, COSClientConfig config, String persistenceId) {
        this.context = context;
    }

    /**
     * Uploads the request's source file; blocks until the copy is done. The result has the file's
     * source_url, or none when the upload failed.
     */
    public PutObjectResult putObject(final PutObjectRequest request) {
        final PutObjectResult result = new PutObjectResult();
        String path = request.getCosPath() == null ? "" : request.getCosPath().replaceFirst("^/+", "");
        File src = request.getSrcPath() == null ? null : new File(request.getSrcPath());
        if (!TextUtils.isEmpty(request.getSign()) && src != null && src.isFile() && !path.isEmpty()
                && !TextUtils.isEmpty(request.getBucket())) {
            try {
                copy(src, new File(context.getFilesDir(), "cos/" + request.getBucket() + "/" + path));
                result.source_url = "http://" + request.getBucket() + ".cosgz.example/" + path;
            } catch (IOException e) {
                Log.w("COSClient", "upload of " + src + " failed", e);
            }
        }
        final IUploadTaskListener listener = request.getListener();
        if (listener != null) {
            final long size = src == null ? 0 : src.length();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result.source_url != null) {
                    // Progress is reported once, at full size, only after the copy has finished,
                    // whereas the SDK reports it step by step while the upload runs.
                    listener.onProgress(request, size, size);
                    listener.onSuccess(request, result);
                } else {
                    listener.onFailed(request, result);
                }
            });
        }
        return result;
    }

    private static void copy(File src, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}

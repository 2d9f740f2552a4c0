/*
 * Stand-in for the Tencent COS v4 SDK (com.tencent.cos.task.listener): IUploadTaskListener, the
 * progress and end of an upload. COSClient posts it to the main looper.
 */
package com.tencent.cos.task.listener;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

public interface IUploadTaskListener {
    void onProgress(COSRequest request, long currentSize, long totalSize);

    void onCancel(COSRequest request, COSResult result);

    void onSuccess(COSRequest request, COSResult result);

    void onFailed(COSRequest request, COSResult result);
}

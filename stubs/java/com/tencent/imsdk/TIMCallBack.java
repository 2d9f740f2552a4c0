/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMCallBack, the answer to a call that
 * gives no value. The relay posts it to the main looper.
 */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

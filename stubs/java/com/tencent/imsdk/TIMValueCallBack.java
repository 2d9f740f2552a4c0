/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMValueCallBack, the answer to a call that
 * gives a value. The relay posts it to the main looper.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}

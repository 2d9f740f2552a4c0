// Stand-in for the XG push SDK (com.tencent.android.tpush): the callback of an XG operation.
package com.tencent.android.tpush;

/**
 * Answer to an XG operation such as {@link XGPushManager#registerPush}.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}

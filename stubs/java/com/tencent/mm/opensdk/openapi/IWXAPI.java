// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): the app's link to WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Sends requests to WeChat and reads WeChat's answers (see WXAPIFactory).
 */
public interface IWXAPI {

    /**
     * The real interface also has registerApp.
     */
    boolean sendReq(BaseReq req);

    /**
     * Hands the answer that WeChat put in an intent to the handler; false when the intent holds none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): the app's link to WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Sends requests to WeChat (see WXAPIFactory).
 */
public interface IWXAPI {

    boolean sendReq(BaseReq req);
}

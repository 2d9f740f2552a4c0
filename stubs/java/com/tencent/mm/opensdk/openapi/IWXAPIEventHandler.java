// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): hears what WeChat hands the app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Told by IWXAPI.handleIntent of a request from WeChat or of WeChat's answer to the app's request.
 */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

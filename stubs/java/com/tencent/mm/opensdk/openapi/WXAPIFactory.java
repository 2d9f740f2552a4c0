// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi): makes the link to WeChat.
//
// There is no WeChat app: sendReq takes the request and returns true, but nothing is paid and no
// reply ever comes. For tests only: takeLastRequest() gives the last request sent (and forgets
// it), so a test can check it and then act as the payment's outcome itself.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Makes the IWXAPI of an app id.
 */
public class WXAPIFactory {

    private static final AtomicReference<BaseReq> LAST_REQUEST = new AtomicReference<>();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                LAST_REQUEST.set(req);
                return true;
            }
        };
    }

    /**
     * For tests only: the last request sent, or null; it is forgotten once read.
     */
    public static BaseReq takeLastRequest() {
        return LAST_REQUEST.getAndSet(null);
    }
}

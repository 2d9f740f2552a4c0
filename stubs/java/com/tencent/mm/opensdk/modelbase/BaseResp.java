// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

/**
 * An answer from WeChat; errCode 0 means done (for a payment: paid), -2 that the user cancelled.
 */
public abstract class BaseResp {

    public int errCode;
}

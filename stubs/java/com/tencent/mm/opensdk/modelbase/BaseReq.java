// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.modelbase): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * A request the app sends to WeChat through IWXAPI.
 */
public abstract class BaseReq {
}

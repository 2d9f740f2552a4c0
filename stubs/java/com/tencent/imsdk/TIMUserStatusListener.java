/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMUserStatusListener. The relay holds it;
 * no one is forced offline and no sig expires.
 */
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}

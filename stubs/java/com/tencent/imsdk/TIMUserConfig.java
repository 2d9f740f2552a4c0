/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMUserConfig, the listeners and settings of
 * the logged-in user. The relay never loses its connection, forces no one offline, lets no sig
 * expire and sends no group events, so it has no use for them.
 */
package com.tencent.imsdk;

public class TIMUserConfig {

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        return this;
    }

    public TIMUserConfig setGroupSettings(TIMGroupSettings settings) {
        return this;
    }
}

/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMConnListener. The relay holds it; an
 * in-process relay never loses its connection.
 */
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}

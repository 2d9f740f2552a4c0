/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMOfflinePushListener. The relay holds it
 * and makes no offline pushes.
 */
package com.tencent.imsdk;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}

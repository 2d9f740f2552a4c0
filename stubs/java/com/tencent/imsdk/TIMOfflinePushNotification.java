/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): TIMOfflinePushNotification. The relay
 * delivers every message online and so makes none of these; the type is there for the app's
 * offline push listener.
 */
package com.tencent.imsdk;

import android.content.Context;

public class TIMOfflinePushNotification {
    private final TIMGroupReceiveMessageOpt groupReceiveMsgOpt;

    TIMOfflinePushNotification(TIMGroupReceiveMessageOpt groupReceiveMsgOpt) {
        this.groupReceiveMsgOpt = groupReceiveMsgOpt;
    }

    public TIMGroupReceiveMessageOpt getGroupReceiveMsgOpt() {
        return groupReceiveMsgOpt;
    }

    /**
     * Offline pushes are a device service: nothing is shown.
     */
    public void doNotify(Context context, int iconResId) {
    }
}

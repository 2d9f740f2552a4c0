// Stand-in for the XG push SDK (com.tencent.android.tpush): the result of a registration, read
// from the extras of a FEEDBACK broadcast (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * The device token a registration got.
 */
public class XGPushRegisterResult {

    private final String token;

    XGPushRegisterResult(Intent intent) {
        token = intent.getStringExtra("token");
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}

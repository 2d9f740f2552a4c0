// Stand-in for the XG push SDK (com.tencent.android.tpush): a notification that was shown. The
// stand-in shows no notification, so none is ever made (see XGPushBaseReceiver).
package com.tencent.android.tpush;

/**
 * A notification the push service has shown.
 */
public class XGPushShowedResult {

    private XGPushShowedResult() {
    }
}

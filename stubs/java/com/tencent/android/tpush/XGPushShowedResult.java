// Stand-in for the XG push SDK (com.tencent.android.tpush): a notification that was shown, read
// from the extras of a PUSH_MESSAGE broadcast (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A notification the push service has shown.
 */
public class XGPushShowedResult {

    private final String title;
    private final String content;

    XGPushShowedResult(Intent intent) {
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [title=" + title + ", content=" + content + "]";
    }
}

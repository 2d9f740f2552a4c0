// Stand-in for the XG push SDK (com.tencent.android.tpush): a pass-through message, read from the
// extras of a PUSH_MESSAGE broadcast (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A message delivered to the app without a notification.
 */
public class XGPushTextMessage {

    private final String title;
    private final String content;
    private final String customContent;

    XGPushTextMessage(Intent intent) {
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        customContent = intent.getStringExtra("custom_content");
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}

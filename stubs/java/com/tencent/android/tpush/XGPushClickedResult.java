// Stand-in for the XG push SDK (com.tencent.android.tpush): a notification that was opened or
// cleared, read from the extras of a PUSH_MESSAGE broadcast (see XGPushBaseReceiver).
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * What the user did with a notification: action type 0 opened it, 2 cleared it.
 */
public class XGPushClickedResult {

    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;

    XGPushClickedResult(Intent intent) {
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        customContent = intent.getStringExtra("custom_content");
        actionType = intent.getLongExtra("action_type", 0L);
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}

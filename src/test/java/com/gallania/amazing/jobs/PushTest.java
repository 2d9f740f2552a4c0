/*
 * Sends the push SDK's message broadcast to the app's own package, then drains the main looper so
 * the receiver runs at once. A clicked-type push must clear the two notifications posted
 * beforehand. The click and each text-type push log their custom key under XGMessageReceiver,
 * which the test collects from ShadowLog. The non-JSON payload only has to be received without an
 * exception.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The push receiver, reached as the push SDK reaches it (a broadcast): a tapped notification
 * clears the app's notifications and reads the custom key; a pass-through message reads its key.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void clickClearsNotificationsAndMessagesReadTheirKey() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        // Ids 7 and 8 give the click two notifications to clear, and the size check after it
        // expects none left.
        notifications.notify(7, new Notification());
        notifications.notify(8, new Notification());

        push(app, "clicked", "{\"key\":\"room_101\"}");
        assertEquals(0, shadowOf(notifications).size());
        push(app, "text", "{\"key\":\"gift\"}");
        push(app, "text", "not json");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XGMessageReceiver")) {
            logged.add(item.msg);
        }
        assertTrue(logged.toString(), logged.contains("get custom value:room_101"));
        assertTrue(logged.toString(), logged.contains("get custom value:gift"));
    }

    private static void push(Application app, String type, String custom) {
        // setPackage limits the broadcast to the app itself, so it reaches only the app's own
        // receiver.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("type", type).putExtra("title", "Amazing").putExtra("content", "Come and play")
                .putExtra("custom_content", custom));
        // Broadcasts are delivered on the main looper, and idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

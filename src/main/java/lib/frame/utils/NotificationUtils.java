package lib.frame.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Builds and shows one notification (a progress notification, for example) on the app's own
 * channel.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "lib_frame";

    private final Context context;
    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;
    private int flags;

    public NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    public void setContentTitle(String title) {
        builder.setContentTitle(title);
    }

    public void setContentText(String text) {
        builder.setContentText(text);
    }

    /** 0 stands for the app's own icon. */
    public void setSmallIcon(int icon) {
        builder.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
    }

    public void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public void setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
    }

    /** Notification.FLAG_* bits added to the built notification. */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void showNotification(int id) {
        if (manager == null) {
            return;
        }
        Notification notification = builder.build();
        notification.flags |= flags;
        manager.notify(id, notification);
    }
}

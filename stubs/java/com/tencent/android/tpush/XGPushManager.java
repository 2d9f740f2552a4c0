// Stand-in for the XG push SDK (com.tencent.android.tpush): registration, tags and accounts.
//
// No push server is reached. Registration makes a device token once per process and answers the
// callback with it on the main looper; registration and tag changes are also sent as FEEDBACK
// broadcasts to the app's receiver (see XGPushBaseReceiver). The tags and accounts set are kept in
// TAGS and ACCOUNTS, which a test may read.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Registers the device for pushes and keeps its tags and bound accounts.
 */
public class XGPushManager {

    /** Tags set on this device. */
    public static final Set<String> TAGS = Collections.synchronizedSet(new LinkedHashSet<String>());
    /** Accounts bound to this device. */
    public static final Set<String> ACCOUNTS = Collections.synchronizedSet(new LinkedHashSet<String>());

    private static String token;

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        synchronized (XGPushManager.class) {
            if (token == null) {
                // A new token is made in every process, whereas the XG service keeps the same
                // device token across app launches.
                token = UUID.randomUUID().toString().replace("-", "");
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
            }
        });
        context.sendBroadcast(feedback(context, "register").putExtra("token", token));
    }

    public static void setTag(Context context, String tag) {
        TAGS.add(tag);
        context.sendBroadcast(feedback(context, "set_tag").putExtra("tag", tag));
    }

    public static void bindAccount(Context context, String account) {
        ACCOUNTS.add(account);
    }

    public static void delAccount(Context context, String account) {
        ACCOUNTS.remove(account);
    }

    private static Intent feedback(Context context, String type) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("type", type).putExtra("error_code", 0);
    }
}

package com.gallania.amazing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the job tests and the start share: the server stand-in, a logged-in user, waiting for replies. */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the server stand-in (once per process) and points the app's HTTP at it. */
    public static void server() {
        StandInServer.start();
    }

    /**
     * Runs the main looper until the condition holds: replies come back on OkHttp's threads and the
     * stand-ins post to the main looper. The looper's clock moves with real time, so delayed posts run.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 750; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Lets the main looper and the server's delayed messages run for a while. */
    public static void settle(long millis) {
        for (long i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as a user does: the WeChat button of LoginActivity, the sign-in stand-in, login/wechatLogin. */
    public static UserInfo login() {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.a_login_wechat).performClick();
        AppData app = AppData.getInstance(login);
        waitFor(() -> app.isLogin() && login.isFinishing());
        return app.getUserInfo();
    }

    /** The texts a view tree shows, in order, for printing and for assertions. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

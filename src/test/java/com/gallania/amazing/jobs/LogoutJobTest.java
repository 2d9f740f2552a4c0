/*
 * Covers two ways out of a session. The first is the profile's logout button, after which the page
 * finishes, hands over to the login page, and clears the app, IM and push state. The second resets
 * the server while the app still holds a session, after which opening the profile must lead back
 * to the home page logged out, and the home page must ask for a new login. Started activities are
 * read from the application's queue, and the helpers skip those of other classes.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.server.StandInServer;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Log out from the profile, which then hands over to the login page; and a reply with code
 * 1111 logs out and reopens the home page, which asks to log in again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void logOutFromProfileAndOn1111() {
        UserInfo user = Jobs.login();
        // The app-wide data is read through the application context, so it is the same object
        // every page uses.
        AppData app = AppData.getInstance(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PersonalActivity personal = openProfile(main.get());
        personal.findViewById(R.id.a_personal_logout).performClick();
        Jobs.waitFor(personal::isFinishing);
        // Logging out must start the login page, mark the app as logged out, clear the IM user to
        // an empty string and drop the uid from the push accounts.
        assertEquals(LoginActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.isLogin());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        assertFalse(XGPushManager.ACCOUNTS.contains(String.valueOf(user.getUid())));

        Jobs.login();
        // The server is reset after the login, so the app holds a session that the server no
        // longer knows.
        StandInServer.reset();
        openProfile(main.get());
        // Opening the profile must end with the home page being started, with the app already
        // logged out.
        Intent home = next(MainActivity.class);
        assertFalse(app.isLogin());
        // The intent is delivered to the existing home page, which must then open the login page
        // and show the relogin toast.
        main.newIntent(home);
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.get().getString(R.string.a_main_relogin), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the home page's left button and builds the profile from the intent that tap started.
     */
    private static PersonalActivity openProfile(MainActivity main) {
        main.findViewById(R.id.lf_action_bar_left).performClick();
        return Robolectric.buildActivity(PersonalActivity.class, next(PersonalActivity.class)).setup().get();
    }

    /** Waits for the next started activity of this class, skipping others. */
    private static Intent next(Class<?> type) {
        // A one-element array lets the lambda hand back the intent it took from the queue.
        Intent[] found = new Intent[1];
        Jobs.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            found[0] = i;
            // Each call removes one intent from the queue. Intents for other classes are dropped
            // and the search goes on; a null means nothing has been started yet.
            return i != null && i.getComponent().getClassName().equals(type.getName());
        });
        return found[0];
    }
}

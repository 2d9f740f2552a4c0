/*
 * Logs in twice from the home page with two accounts and checks the side effects of each. After
 * every login, the test waits for the IM login user and checks the push accounts for that user's
 * id. The login intent from the home page is reused to build a real login page for the QQ login.
 * Once logged in, the home page's left button leads to the profile instead.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.login.LoginActivity;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page's button opens the login page; log in with WeChat, then with QQ (another
 * user): each logs in to IM and binds the push account; the home page's button then opens the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void logInWithWeChatAndQq() {
        Jobs.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lf_action_bar_left).performClick();
        // While no one is logged in, the left button must open LoginActivity; that intent is kept
        // to build the QQ login page below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());

        UserInfo wx = Jobs.login();
        // The IM login finishes after the app login, so the test waits for the user's id, as text,
        // to appear there.
        Jobs.waitFor(() -> TIMManager.getInstance().getLoginUser().equals(String.valueOf(wx.getUid())));
        assertTrue(XGPushManager.ACCOUNTS.contains(String.valueOf(wx.getUid())));

        Activity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        login.findViewById(R.id.a_login_qq).performClick();
        AppData app = AppData.getInstance(main);
        // The QQ login is complete once the page finishes and the stored uid differs from the
        // WeChat one.
        Jobs.waitFor(() -> login.isFinishing() && app.getUserInfo().getUid() != wx.getUid());
        String qq = String.valueOf(app.getUserInfo().getUid());
        Jobs.waitFor(() -> TIMManager.getInstance().getLoginUser().equals(qq));
        assertTrue(XGPushManager.ACCOUNTS.contains(qq));

        // Now that a user is logged in, the same button must open the profile rather than the
        // login page.
        main.findViewById(R.id.lf_action_bar_left).performClick();
        assertEquals(PersonalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

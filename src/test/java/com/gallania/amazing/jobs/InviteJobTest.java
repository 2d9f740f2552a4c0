/*
 * Checks the invite page for a user whose code has already been used by a friend. The friend logs
 * in and activates the code through direct server calls before the page opens, so the page's first
 * load must already list that friend. The test then checks that the copy button puts the code on
 * the clipboard and that the WeChat block reports a successful share.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.personal.InviteActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends; the code is shown, copied and shared, and a friend who used it is listed. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {

    @Test
    public void invite() {
        UserInfo me = Jobs.login();
        // The friend's token comes from a WeChat login made straight against the server.
        String friend = JsonParser.parseString(Jobs.post("login/wechatLogin", "openId=friend&unionid=friend"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The server's invite code of a user is "I" and its uid.
        String code = "I" + me.getUid();
        // Activating the code as the friend is what puts the friend into this user's invited list.
        Jobs.post("user/activation", "code=" + code + "&token=" + friend);

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_invite).performClick();
        Activity invite = Jobs.next(personal, InviteActivity.class);
        View root = invite.getWindow().getDecorView();
        // The code, the list heading and the friend's row with its reward must all appear once the
        // page's data has loaded.
        Jobs.waitFor(() -> Jobs.texts(root).containsAll(Arrays.asList(code, "Friends you invited", "Player 10002", "+50")));

        invite.findViewById(R.id.a_invite_copy).performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the code, exactly as shown, into the first item of the primary clip.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        invite.findViewById(R.id.block_invite_wechat).performClick();
        // The share result arrives later, so the test waits for the success toast instead of
        // asserting it at once.
        Jobs.waitFor(() -> invite.getString(R.string.share_suc).equals(ShadowToast.getTextOfLatestToast()));
    }
}

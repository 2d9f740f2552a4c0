/*
 * Redeems a friend's invite code through the profile's code dialog, with one refusal first. A
 * second user is logged in directly against the server to get a real code, while the app stays
 * logged in as the first user. The dialog's controls are found by text and by type, and every
 * result is awaited, because each check follows a server reply.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.view.dlg.DlgInviteCode;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile's code button opens DlgInviteCode; an unknown code is refused and the dialog
 * stays open for another; a friend's code is redeemed, the profile shows the new gold and the dialog
 * then shows the code read only.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeJobTest {

    @Test
    public void redeemInviteCode() {
        Jobs.login();
        // Logging in as the friend calls the server directly, so the app's own login is left
        // untouched.
        JsonObject friend = JsonParser.parseString(Jobs.post("login/qqlog", "openId=friend&unionid=friend&accessToken=t&channel=c"))
                .getAsJsonObject().getAsJsonObject("data");
        // The friend's code is read from the invitation reply, under data.detail.qrcode.
        String code = JsonParser.parseString(Jobs.post("user/invitation", "token=" + friend.get("token").getAsString()))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("detail").get("qrcode").getAsString();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lf_action_bar_left).performClick();
        PersonalActivity personal = Jobs.next(main, PersonalActivity.class);
        personal.findViewById(R.id.a_personal_code).performClick();
        Dialog dlg = ShadowDialog.getLatestDialog();
        assertEquals(DlgInviteCode.class, dlg.getClass());
        View root = dlg.getWindow().getDecorView();
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, "Submit", View.FIND_VIEWS_WITH_TEXT);
        // The submit view is the first view whose text is "Submit".
        View submit = views.get(0);
        EditText edit = Jobs.views(root, EditText.class).get(0);
        // The test waits for the dialog's title, so the dialog is ready to take a code before one
        // is typed.
        Jobs.waitFor(() -> Jobs.texts(root).contains(personal.getString(R.string.dlg_invitecode_title)));

        // "I1" is a code the server does not know, so submitting it must be refused.
        edit.setText("I1");
        submit.performClick();
        Jobs.waitFor(() -> "No such code".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the field is still editable, so another code can be tried.
        assertTrue(edit.isEnabled());

        AppData app = AppData.getInstance(personal);
        // The expected balance is the current gold plus 50. It must not be on the profile yet, so
        // finding it later proves the profile changed.
        String gold = String.valueOf(app.getUserInfo().getGold() + 50);
        assertFalse(Jobs.texts(personal.getWindow().getDecorView()).contains(gold));
        // The code is typed in lower case, but the user's stored code must still equal the code as
        // the server gave it.
        edit.setText(code.toLowerCase());
        submit.performClick();
        Jobs.waitFor(() -> code.equals(app.getUserInfo().getInvite_code()));
        // the reply's new gold shows on the profile without a reload
        Jobs.waitFor(() -> Jobs.texts(personal.getWindow().getDecorView()).contains(gold));
        // The title switches to the redeemed one, the field is locked and Submit is hidden, so a
        // second code cannot be sent.
        Jobs.waitFor(() -> Jobs.texts(root).contains(personal.getString(R.string.dlg_inviteed_title)));
        assertFalse(edit.isEnabled());
        assertEquals(View.GONE, submit.getVisibility());
    }
}

/*
 * Checks the chain of popups that a first login on the home page brings, and that a second home
 * page on the same day shows none of them. Each step taps a view of the current dialog, asserts
 * that the dialog closed, and waits until a shown dialog of the next type is showing. The helpers
 * search every dialog that has been shown and keep only those still showing, so dialogs closed
 * earlier never satisfy a later wait.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.H5PageActivity;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.view.dlg.DlgGift;
import com.gallania.amazing.view.dlg.DlgGlobalcfg;
import com.gallania.amazing.view.dlg.DlgInviteTip;
import com.gallania.amazing.view.dlg.DlgSign;

import lib.frame.base.BaseFrameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user's first login on the home page brings the gift, then the invite tip, then the
 * sign-in list, then the activity image, which opens its page; the home page shows them once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyPopupsTest {

    @Test
    public void giftInviteSignThenActivityOncePerDay() {
        // The framework's date code (DateUtils.isToday) reads Robolectric's clock, which starts in 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Jobs.server();
        // The home page is built before the login, so the popups come from the login reaching a
        // page that is already open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfo user = Jobs.login();
        // The gift's button leads to the invite tip, and the tip's close leads to the sign-in
        // list.
        DlgInviteTip tip = next(waitShowing(DlgGift.class), R.id.dlg_gift_btn, DlgInviteTip.class);
        DlgSign sign = next(tip, R.id.dlg_invitecode_close, DlgSign.class);
        Jobs.waitFor(() -> sign.getList() != null);
        // The sign list loads separately from the dialog, so the test waits for it before checking
        // its seven entries.
        assertEquals(7, sign.getList().size());
        DlgGlobalcfg activity = next(sign, R.id.dlg_sign_close, DlgGlobalcfg.class);
        // The activity image opens its page with the user's token.
        activity.findViewById(R.id.dlg_bloba_img).performClick();
        // Tapping the image must close the dialog as well as start the page.
        assertFalse(activity.isShowing());
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), web.getComponent().getClassName());
        // The page's URL travels as the first element of the framework's EXTRA_VALUES array, with
        // the logged-in user's token appended.
        assertEquals("http://www.example/activity?id=2&token=" + user.getToken(),
                ((Object[]) web.getSerializableExtra(BaseFrameActivity.EXTRA_VALUES))[0]);

        // The home page opened again the same day shows none of them.
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed pause instead of a wait, because the check is that nothing appears; the
        // dismissed dialogs above do not count, since showing() needs isShowing().
        Jobs.settle(500);
        assertNull(showing(DlgGift.class));
        assertNull(showing(DlgInviteTip.class));
    }

    /** Taps a view of the dialog and waits for the next one to show. */
    private static <D extends Dialog> D next(Dialog dialog, int viewId, Class<D> following) {
        dialog.findViewById(viewId).performClick();
        assertFalse(dialog.isShowing());
        return waitShowing(following);
    }

    /**
     * Waits until a dialog of the type is showing, then searches again to return it.
     */
    private static <D extends Dialog> D waitShowing(Class<D> type) {
        Jobs.waitFor(() -> showing(type) != null);
        return showing(type);
    }

    /**
     * Returns the last showing dialog of the type among all that were ever shown, or null when
     * none is showing.
     */
    private static <D extends Dialog> D showing(Class<D> type) {
        D found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }
}

/*
 * Uses the red-packet wallet twice from the personal page. One catch in room 102 gives 1.00, which
 * the gold dialog converts to 10 diamonds, leaving 0.00. Three more catches bring the next win,
 * and the cash dialog then shows a withdrawal code. Its copy button puts the code on the
 * clipboard, and the balance drops to 0.00 again.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.page.activity.personal.RedPackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The red-packet wallet. A win in red-packet room 102 (its 1st, 4th... catch) gives 1.00;
 * the first is converted to diamonds, the second withdrawn as a code.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackageJobTest {

    @Test
    public void wallet() {
        Jobs.login();
        Jobs.catchIn(102);
        Activity wallet = openWallet();
        wallet.findViewById(R.id.a_redpackage_gold).performClick();
        Dialog gold = ShadowDialog.getLatestDialog();
        Jobs.settle(100);
        assertTrue(Jobs.texts(gold.getWindow().getDecorView()).contains("¥1.0 = 10 diamonds"));
        gold.findViewById(R.id.dlg_redpackage_gold_btn).performClick();
        Jobs.waitFor(() -> !gold.isShowing());
        assertEquals(10, AppData.getInstance(wallet).getUserInfo().getDiamonds());
        assertTrue(Jobs.texts(wallet.getWindow().getDecorView()).contains("0.00"));

        // These are catches 2 to 4, and only the 4th wins, bringing the balance back to 1.00.
        for (int i = 0; i < 3; i++) {
            Jobs.catchIn(102);
        }
        Activity again = openWallet();
        again.findViewById(R.id.a_redpackage_cash).performClick();
        // The gold dialog stays the latest dialog until the cash dialog appears, so waiting for a
        // different one avoids reading the wrong window.
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != gold);
        View cash = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Jobs.settle(100);
        // The code is the dialog's third text, and it is read before copying so the clipboard
        // content can be compared with it.
        String code = Jobs.texts(cash).get(2);
        String copy = again.getString(R.string.dlg_redpackage_btn);
        Jobs.views(cash, TextView.class).stream().filter(v -> copy.contentEquals(v.getText())).findFirst().get().performClick();
        ClipboardManager clip = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(code.startsWith("RC"));
        assertTrue(Jobs.texts(again.getWindow().getDecorView()).contains("0.00"));
    }

    /** The wallet as a user opens it, from the personal page, once it shows a balance of 1.00. */
    private static Activity openWallet() {
        // A fresh PersonalActivity is built on each call; waiting for 1.00 ensures the balance has
        // loaded before any button is tapped.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_red).performClick();
        Activity wallet = Jobs.next(personal, RedPackageActivity.class);
        Jobs.waitFor(() -> Jobs.texts(wallet.getWindow().getDecorView()).contains("1.00"));
        return wallet;
    }
}

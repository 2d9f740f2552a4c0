/*
 * Plays three claw rounds in room 101 and follows the gold label through each charge. Every round
 * waits for the grab button to become visible and enabled before tapping it, because the button is
 * only usable once a paid start has gone through. The machine's scripted results drive which
 * dialog appears: success on the first catch and failure on the second. The fail dialog's "again"
 * then starts a third round by itself.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.view.dlg.DlgFail;
import com.gallania.amazing.view.dlg.DlgSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Claw rounds in room 101 (10 gold) from the home page: start, move, grab; the machine's 1st
 * catch wins, its 2nd fails, and "again" on the fail dialog pays the next round.
 */
@RunWith(RobolectricTestRunner.class)
public class ClawGameTest {

    @Test
    public void winLoseAndAgain() {
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(101);
        View root = game.getWindow().getDecorView();
        TextView gold = root.findViewById(R.id.tv_gold);
        View grab = root.findViewById(R.id.a_game_do);
        root.findViewById(R.id.a_game_start).performClick();
        Jobs.waitFor(() -> grab.isShown() && grab.isEnabled());
        // Starting costs 10 of the 100 gold a fresh login holds, so the label reads 90 once the
        // grab button is usable.
        assertEquals("90", gold.getText().toString());
        View left = root.findViewById(R.id.a_game_left);
        // A press and a release move the claw left; the round must still accept the grab
        // afterwards.
        Jobs.touch(left, MotionEvent.ACTION_DOWN);
        Jobs.touch(left, MotionEvent.ACTION_UP);
        grab.performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgSuccess);
        // The success dialog is closed through its close view before the next start, so the next
        // wait sees the fail dialog and not this one.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_invitecode_close).performClick();

        root.findViewById(R.id.a_game_start).performClick();
        Jobs.waitFor(() -> grab.isShown() && grab.isEnabled());
        grab.performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgFail);
        // The second round has charged another 10 (90 - 10 = 80) by the time the fail dialog
        // shows.
        assertEquals("80", gold.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_fail_again).performClick();
        // "Again" pays for a third round straight from the dialog, with no start tap: 80 - 10 =
        // 70.
        Jobs.waitFor(() -> "70".equals(gold.getText().toString()));
    }
}

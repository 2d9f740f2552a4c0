/*
 * Plays four pinball balls in room 301 through the points dialog and the send button, checking
 * each result dialog and the gold balance. The sixth preset charges 60 gold a ball. The ball
 * helper holds the button for a given time, releases it and waits until the round ends, so calls
 * must run one after another on the shared game field.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.view.dlg.DlgFail;
import com.gallania.amazing.view.dlg.DlgPointsBigPrize;
import com.gallania.amazing.view.dlg.DlgPointsSuc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pinball in room 301, whose points dialog shows six presets; the sixth, x6, gives 60 gold a
 * ball. A ball held until the ring is full scores twice the charge, the room's 3rd scoring ball ten
 * times; a tap scores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PinballJobTest {
    /**
     * Set by the test before ball is called; the helper reads the send and start views from it.
     */
    private GameActivity2 game;

    @Test
    public void pointsBallsAndResults() {
        Jobs.login();
        game = Jobs.enterRoom(301);
        game.findViewById(R.id.a_game_start).performClick();
        Dialog points = ShadowDialog.getLatestDialog();
        Jobs.settle(100);
        Jobs.presets(points, "dlg_points_item_");
        points.findViewById(R.id.dlg_points_item_5).performClick();
        // A full 2500 ms hold scores twice the 60 charge, 120, so gold goes from 100 to 100 - 60 +
        // 120 = 160.
        Dialog won = ball(2500, DlgPointsSuc.class);
        assertTrue(Jobs.texts(won.getWindow().getDecorView()).contains("You won 120 coins!"));
        assertEquals(160, AppData.getInstance(game).getUserInfo().getGold());
        won.findViewById(R.id.dlg_points_jx_btn).performClick();
        // A release with no hold scores nothing and brings DlgFail.
        ball(0, DlgFail.class).findViewById(R.id.dlg_fail_again).performClick();
        ball(2500, DlgPointsSuc.class).findViewById(R.id.dlg_points_jx_btn).performClick();
        // This is the room's third scoring ball, so it scores ten times the charge, 600, and shows
        // DlgPointsBigPrize.
        ball(2500, DlgPointsBigPrize.class);
        // 100 + (120 - 60) - 60 + (120 - 60) + (600 - 60)
        assertEquals(700, AppData.getInstance(game).getUserInfo().getGold());
    }

    /** Waits for the round, holds the ball (pinball/underBall), lets go (pinball/SendBall) and waits for the result. */
    private Dialog ball(long holdMillis, Class<? extends Dialog> result) {
        View send = game.findViewById(R.id.iv_send);
        Jobs.waitFor(send::isShown);
        // The previous result dialog must be closed first, or the result wait below could match
        // the old dialog.
        Jobs.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Jobs.touch(send, MotionEvent.ACTION_DOWN);
        Jobs.settle(holdMillis);
        Jobs.touch(send, MotionEvent.ACTION_UP);
        Jobs.waitFor(() -> result.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        // Waiting for the start button to be enabled again lets the next call begin on a finished
        // round.
        Jobs.waitFor(() -> game.findViewById(R.id.a_game_start).isEnabled());
        return ShadowDialog.getLatestDialog();
    }
}

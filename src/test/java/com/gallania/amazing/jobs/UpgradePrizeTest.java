/*
 * Drives room 103 through the app: logs in, opens the room and presses start, which brings up the
 * grade dialog. The same Dialog object, grades, serves all three rounds, so after closing it each
 * later start press is expected to show that instance again, with its grid and go_catch button
 * reused. The last round follows the started intent into a fresh GameActivity2 and checks that
 * room 101's page comes up.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.view.dlg.DlgNoGold;
import com.gallania.amazing.view.dlg.DlgSuccessWillPro;

import java.util.Arrays;

import lib.frame.base.BaseFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The upgrade prizes of a graded room (103): close, catch here without diamonds, catch in another room. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePrizeTest {

    @Test
    public void pickAnUpgradePrize() {
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(103);
        View start = game.findViewById(R.id.a_game_start);
        start.performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgSuccessWillPro);
        Dialog grades = ShadowDialog.getLatestDialog();
        Jobs.settle(200);
        // containsAll checks only that the three names appear somewhere among the dialog's texts,
        // in any order and alongside other texts.
        assertTrue(Jobs.texts(grades.getWindow().getDecorView()).containsAll(Arrays.asList("Teddy bear", "Bunny", "Panda")));
        grades.findViewById(R.id.dlg_suc_will_close).performClick();
        // Closing has to hide the dialog rather than drop it, since the next rounds wait on
        // grades.isShowing() for this same object.
        assertFalse(grades.isShowing());

        // this room's own prize is played here: a diamond room, and a new user has no diamonds
        start.performClick();
        Jobs.waitFor(() -> grades.isShowing());
        GridView grid = grades.findViewById(R.id.grid_wawa);
        // Position 2 and id 2 select the third tile; getChildAt(2) is null unless the grid has
        // laid out at least three children.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        grades.findViewById(R.id.go_catch).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgNoGold);
        ShadowDialog.getLatestDialog().dismiss();

        // the Teddy bear is played on its own machine: this room closes and room 101 opens
        start.performClick();
        Jobs.waitFor(() -> grades.isShowing());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grades.findViewById(R.id.go_catch).performClick();
        // Checked right after the click with no wait, so the room must start finishing within the
        // click itself.
        assertTrue(game.isFinishing());
        Jobs.leaveRoom();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameActivity2.class.getName(), next.getComponent().getClassName());
        // EXTRA_VALUES is expected to be an Object[] whose first entry is the RoomInfo; any other
        // shape fails here with a ClassCastException instead of an assertion.
        Object[] values = (Object[]) next.getSerializableExtra(BaseFrameActivity.EXTRA_VALUES);
        assertEquals(101, ((RoomInfo) values[0]).getMid());
        GameActivity2 teddy = Robolectric.buildActivity(GameActivity2.class, next).setup().get();
        Jobs.waitFor(() -> Jobs.texts(teddy.getWindow().getDecorView()).contains("10 gold/play"));
    }
}

/*
 * Enters room 101 after a fresh login and shares the room through the share dialog, expecting the
 * gold counter at 110, the success toast, and the share badge gone. It then plays a round whose
 * catch wins and shares that from the win dialog. The toast appears again, but the gold ends at
 * 100, 10 below the figure after the room share, so the win share gave no reward.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.view.dlg.DlgShare;
import com.gallania.amazing.view.dlg.DlgSuccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a room gives the day's share reward (10 gold) once; sharing a win gives none. */
@RunWith(RobolectricTestRunner.class)
public class RoomShareTest {

    @Test
    public void shareTheRoomThenAWin() {
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(101);
        View root = game.getWindow().getDecorView();
        TextView gold = root.findViewById(R.id.tv_gold);
        // The badge being visible before the share marks the reward as still open.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_share_gold).getVisibility());
        root.findViewById(R.id.a_game_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(DlgShare.class, share.getClass());
        share.findViewById(R.id.share_weixin_icon).performClick();
        // The share reward is seen through the gold counter becoming 110.
        Jobs.waitFor(() -> "110".equals(gold.getText().toString()));
        assertEquals(game.getString(R.string.share_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, root.findViewById(R.id.iv_share_gold).getVisibility());

        // the room's first catch wins; its dialog shares the win to Moments
        root.findViewById(R.id.a_game_start).performClick();
        View grab = root.findViewById(R.id.a_game_do);
        // Waits until the grab control is both shown and enabled before taking the grab.
        Jobs.waitFor(() -> grab.isShown() && grab.isEnabled());
        grab.performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgSuccess);
        Dialog win = ShadowDialog.getLatestDialog();
        // Clears the earlier share_suc toast, so the assertion below can only see a toast from the
        // win share.
        ShadowToast.reset();
        win.findViewById(R.id.dlg_success_share_circle).performClick();
        Jobs.waitFor(() -> !win.isShowing());
        assertEquals(game.getString(R.string.share_suc), ShadowToast.getTextOfLatestToast());
        // The settle gives any late reward time to land before the gold is read.
        Jobs.settle(500);
        assertEquals("100", gold.getText().toString());
    }
}

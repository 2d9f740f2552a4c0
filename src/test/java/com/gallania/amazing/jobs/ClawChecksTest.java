/*
 * Plays one claw session in room 102 to check what the app refuses before a round starts and how
 * it reacts when the server refuses one. The start button opens the multiplier dialog. A typed
 * value past the maximum must leave that dialog open with a toast, while the sixth preset starts a
 * round at once. After one grab, gold is spent through a direct server call, so the app's stored
 * balance and the server's balance no longer agree, and the next start fails.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.view.dlg.DlgNoGold;
import com.gallania.amazing.view.dlg.DlgRedPackageResult;
import com.gallania.amazing.view.dlg.DlgTurn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The claw game's checks in room 102, which asks for a multiplier (15 gold a play, at most x6): its six
 * presets show; a typed multiplier above the room's maximum is refused, the sixth preset starts at
 * x6; a start the server refuses for want of gold shows the no-gold dialog and gives the controls
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class ClawChecksTest {

    @Test
    public void multiplierAndGoldRefusals() {
        String token = Jobs.login().getToken();
        GameActivity2 game = Jobs.enterRoom(102);
        View root = game.getWindow().getDecorView();
        View start = root.findViewById(R.id.a_game_start);
        start.performClick();
        Dialog turn = ShadowDialog.getLatestDialog();
        // Start must open the multiplier dialog first; the presets and the custom field below are
        // looked up inside this dialog.
        assertEquals(DlgTurn.class, turn.getClass());
        Jobs.settle(100);
        Jobs.presets(turn, "dlg_turn_item_");
        EditText custom = turn.findViewById(R.id.dlg_turn_custom);
        // 9 is above the room's x6 maximum, so confirming must show the max toast and keep the
        // dialog open instead of starting a round.
        custom.setText("9");
        turn.findViewById(R.id.dlg_turn_btn).performClick();
        assertEquals(game.getString(R.string.max_bs_str), ShadowToast.getTextOfLatestToast());
        assertTrue(turn.isShowing());
        // The presets are numbered from 0, so item_5 is the sixth one, x6. That costs 15 x 6 = 90,
        // leaving 100 - 90 = 10 gold, which the label check below expects.
        turn.findViewById(R.id.dlg_turn_item_5).performClick();
        View grab = root.findViewById(R.id.a_game_do);
        Jobs.waitFor(() -> grab.isShown() && grab.isEnabled());
        assertEquals("10", ((TextView) root.findViewById(R.id.tv_gold)).getText().toString());
        grab.performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgRedPackageResult);
        // The result dialog has to be gone before start is tapped again; otherwise the no-gold
        // wait would still see this dialog as the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        // the same user spends 10 gold elsewhere: the app still shows 10, the server holds 0
        Jobs.post("user/CoinOperated", "mid=101&double=1&pid=0&token=" + token);
        // This start reaches the server with a balance of 0, and the server's refusal must surface
        // as DlgNoGold rather than as a round.
        start.performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgNoGold);
        // After the refusal the controls are handed back, so the user can try again.
        assertTrue(start.isEnabled());
        // The refusal does not touch the stored user: it still reads 10, although the server holds
        // 0.
        assertEquals(10, AppData.getInstance(game).getUserInfo().getGold());
    }
}

/*
 * Holds two checks on room rounds. A pinball points value above the room's maximum is refused
 * before any round starts. Leaving a running pusher round through the back-confirm dialog must
 * lead the machine to announce on the room's channel that it is free. The second check listens on
 * the channel before acting, so it cannot miss the message.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.velromex.bean.MsgInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks the coin-pusher and pinball rounds rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameRoomChecksTest {

    @Test
    public void pinballPointsAboveTheRoomsMaxAreRefused() {
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(301);
        game.findViewById(R.id.a_game_start).performClick();
        // In room 301, start opens the points dialog, the latest one shown.
        Dialog points = ShadowDialog.getLatestDialog();
        ((EditText) points.findViewById(R.id.dlg_points_custom)).setText("9");
        points.findViewById(R.id.dlg_points_btn).performClick();
        // 9 is above the room's maximum, so confirming must show the max toast and keep the dialog
        // open.
        assertEquals(game.getString(R.string.max_yfs_str), ShadowToast.getTextOfLatestToast());
        assertTrue(points.isShowing());
        // After a pause, the send control is still hidden, which shows that no round started from
        // the refused value.
        Jobs.settle(600);
        assertFalse(game.findViewById(R.id.iv_send).isShown());
    }

    @Test
    public void leavingAPusherRoundFreesTheMachine() {
        // The listener joins room_201's channel before the user enters, so every message sent
        // after the leave is collected in this list.
        List<MsgInfo> heard = Jobs.peer("20002", "room_201");
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(201);
        game.findViewById(R.id.a_game_start).performClick();
        Jobs.waitFor(() -> game.findViewById(R.id.a_game_play_tb).isShown());
        // back while playing asks first; leaving calls coins_play/CoinNextPlay, and the machine tells the room it is free
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_exit_ok).performClick();
        // Confirming the exit must finish the game page at once, before the machine answers.
        assertTrue(game.isFinishing());
        Jobs.leaveRoom();
        // 889003 is the value the machine sends to the room when it is freed.
        Jobs.waitFor(() -> heard.stream().anyMatch(m -> m.getT1() == 889003));
    }
}

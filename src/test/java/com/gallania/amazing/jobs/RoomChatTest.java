/*
 * Drives one room visit end to end in room 101. A relay peer logged in as GUEST joins the room_101
 * group and records every message the app sends there, while the test alternates messages injected
 * as that guest with taps in the chat dialog. Results are read from two places, the plain texts of
 * the window and the strings the danmaku view paints, so a line has to reach both to pass. Every
 * check on the heard list polls through Jobs.waitFor instead of asserting once.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.tencent.imsdk.TIMConversationType;
import com.velromex.bean.MsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat and danmaku in a room over the IM relay with another player (a relay peer in the
 * room's group), the room's keyword filter both ways, hello, heartbeat and bye.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    /**
     * Uid of the peer: used as its relay login and, parsed as a long, as the sender uid of every
     * message it injects.
     */
    private static final String GUEST = "20001";

    @Test
    public void chatWithAnotherPlayer() {
        List<MsgInfo> heard = Jobs.peer(GUEST, "room_101");
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(101);
        View root = game.getWindow().getDecorView();
        // Waits for the app's own t1 100 message from uid 10001, so the guest's messages below
        // arrive only after the app has spoken in the group.
        Jobs.waitFor(() -> said(heard, 100, null));

        // the guest comes in and talks; a line with one of the room's keywords is dropped
        guestSays(101, 100, null);
        // t0 102 carries the chat text; the earlier t0 101 with t1 100 is what the test expects to
        // raise the count to "2 watching" and draw the enter-room danmaku.
        guestSays(102, 1, "hi all");
        // Holds one of the room's keywords, so neither the text list nor the danmaku may show it;
        // the check below looks only for the word "cheat".
        guestSays(102, 1, "want to cheat?");
        Jobs.settle(1500);
        assertTrue(Jobs.texts(root).contains("Guest：hi all"));
        assertTrue(Jobs.texts(root).contains("2 watching"));
        // A snapshot: the danmaku is re-read each time, so a later call can differ.
        List<String> drawn = danmaku(root);
        assertTrue(drawn.contains("Guest" + game.getString(R.string.enter_room_str)));
        assertTrue(drawn.contains("Guest：hi all"));
        assertFalse(drawn.toString().contains("cheat"));

        // an empty text is refused; a text goes to the room; one with a keyword goes nowhere
        root.findViewById(R.id.a_game_chat).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        Jobs.settle(100);
        // The field is still empty here, so the send only toasts the empty tip and nothing reaches
        // the group.
        input.findViewById(R.id.dlg_input_send).performClick();
        assertEquals(game.getString(R.string.dlg_input_empty_tip), ShadowToast.getTextOfLatestToast());
        EditText edit = Jobs.views(input.getWindow().getDecorView(), EditText.class).get(0);
        edit.setText("hello");
        input.findViewById(R.id.dlg_input_send).performClick();
        // Sent right after "hello"; the waitFor below needs only "hello", and the final
        // assertFalse shows this line never reached the group.
        edit.setText("a scam");
        input.findViewById(R.id.dlg_input_send).performClick();
        Jobs.waitFor(() -> said(heard, 1, "hello"));
        // Tapping the dialog background closes it before the room views are read.
        input.findViewById(R.id.dlg_input_bg).performClick();
        Jobs.settle(1500);
        assertTrue(Jobs.texts(root).contains("Player 10001：hello"));
        assertTrue(danmaku(root).contains("Player 10001：hello"));

        // a heartbeat every 30 s while in the room; the guest's bye; the app's bye on leaving
        Jobs.settle(28000);
        Jobs.waitFor(() -> said(heard, 101002, null));
        // The guest's t1 103 takes the count from "2 watching" back to "1 watching".
        guestSays(101, 103, null);
        Jobs.waitFor(() -> Jobs.texts(root).contains("1 watching"));
        root.findViewById(R.id.a_game_close).performClick();
        Jobs.leaveRoom();
        Jobs.waitFor(() -> said(heard, 103, null));
        // Checked only after the app's bye, over everything heard during the whole stay.
        assertFalse(said(heard, 1, "a scam"));
    }

    /**
     * True when any heard message has the given t1, sender uid 10001 (the logged-in player) and,
     * unless data is null, exactly that data; a null data matches any data.
     */
    private static boolean said(List<MsgInfo> heard, int t1, String data) {
        for (MsgInfo m : heard) {
            if (m.getT1() == t1 && m.getuId() == 10001 && (data == null || data.equals(m.getData()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a message from the guest in room 101 (objId 101, objName "101", nick "Guest") and
     * posts it to the group room_101 under the guest's relay login; t0 and t1 choose the kind of
     * message.
     */
    private static void guestSays(int t0, int t1, String data) {
        MsgInfo info = new MsgInfo();
        info.setT0(t0);
        info.setT1(t1);
        info.setObjId(101);
        info.setObjName("101");
        info.setuId(Long.parseLong(GUEST));
        info.setNickName("Guest");
        info.setData(data);
        Jobs.say(GUEST, TIMConversationType.Group, "room_101", info);
    }

    /** The texts the danmaku view draws now. */
    private static List<String> danmaku(View root) {
        // Draws the view into a bitmap of its own size through a Canvas whose four-argument String
        // drawText records the text instead of painting; text drawn through other drawText
        // overloads is not captured, and a view of zero width or height makes Bitmap.createBitmap
        // throw.
        List<String> drawn = new ArrayList<>();
        View view = root.findViewById(R.id.a_game_danmaku);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }
}

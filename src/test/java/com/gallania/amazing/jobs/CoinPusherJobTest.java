/*
 * Plays one coin-pusher round in room 201, following the stored balance, the label and the
 * won-score field as coins go in and a push pays out. The round is opened with start, two coins
 * are inserted, and the shovel ends it. Each step waits on a visible effect, because the machine's
 * replies arrive separately from the taps.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.page.activity.game.GameActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coin-pusher round in room 201 (10 gold a coin), from the start to the next play. */
@RunWith(RobolectricTestRunner.class)
public class CoinPusherJobTest {

    @Test
    public void insertCoinsThenNextPlay() {
        Jobs.login();
        GameActivity2 game = Jobs.enterRoom(201);
        View root = game.getWindow().getDecorView();
        View coin = root.findViewById(R.id.a_game_play_tb);
        TextView won = root.findViewById(R.id.tv_my_gold);
        // coins_play/CoinLogin; the round (the coin buttons) starts on the machine's 889002 for this user
        root.findViewById(R.id.a_game_start).performClick();
        // The coin buttons appear only once the round has started, so inserting earlier would do
        // nothing.
        Jobs.waitFor(coin::isShown);
        coin.performClick();
        // One coin costs 10: 100 - 10 = 90. The check reads the stored user, since the label is
        // checked later.
        Jobs.waitFor(() -> AppData.getInstance(game).getUserInfo().getGold() == 90);
        // the round's second coin pushes out 20: the machine's 888005 brings the score and the gold
        coin.performClick();
        Jobs.waitFor(() -> "20".equals(won.getText().toString()));
        // The second coin costs 10 and the push returns 20: 90 - 10 + 20 = 100. The stored user
        // and the gold label must agree.
        assertEquals(100, AppData.getInstance(game).getUserInfo().getGold());
        assertEquals("100", ((TextView) root.findViewById(R.id.tv_gold)).getText().toString());
        // the shovel: coins_play/CoinNextPlay, then the machine's 889003 frees the room
        root.findViewById(R.id.iv_tb_deplane).performClick();
        // Once the room is freed, the coin buttons hide, and start is shown and usable again for a
        // new round.
        Jobs.waitFor(() -> !coin.isShown());
        assertTrue(root.findViewById(R.id.a_game_start).isShown());
        assertTrue(root.findViewById(R.id.a_game_start).isEnabled());
    }
}

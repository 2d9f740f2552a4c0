/*
 * Starts the older GameActivity directly with a RoomInfo that carries only mid 101, after the user
 * has played one round there and left. The test waits for the room's price to load, then scrolls
 * the game list and expects the records header and the user's own nick among the texts.
 */
package com.gallania.amazing.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.page.activity.game.GameActivity;

import java.util.Arrays;

import lib.frame.base.BaseFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GameActivity, the older room screen: started with a room, it loads it and lists its records under the game. */
@RunWith(RobolectricTestRunner.class)
public class OldGameRoomTest {

    @Test
    public void loadsTheRoomAndItsRecords() {
        String me = Jobs.login().getNick_name();
        Jobs.playRound(101);
        Jobs.leaveRoom();
        RoomInfo room = new RoomInfo();
        room.setMid(101);
        Activity game = Robolectric.buildActivity(GameActivity.class, BaseFrameActivity.createIntent(
                RuntimeEnvironment.getApplication(), GameActivity.class, null, new Object[]{room})).setup().get();
        View root = game.getWindow().getDecorView();
        Jobs.waitFor(() -> Jobs.texts(root).contains("10 gold/play"));
        ((RecyclerView) root.findViewById(R.id.a_game_list)).scrollToPosition(2);
        Jobs.waitFor(() -> Jobs.texts(root).containsAll(Arrays.asList(game.getString(R.string.a_game_recorder), me)));
    }
}

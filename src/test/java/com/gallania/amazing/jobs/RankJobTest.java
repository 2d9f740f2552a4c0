/*
 * Registers five players through login/wechatLogin, then opens RankActivity and checks the whole
 * page: the top three sit on the podium header, and players 4 and 5 appear as numbered rows.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.RankActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.frame.view.recyclerView.WgList;

/** The ranking, the top three in the header and the rest in rows. */
@RunWith(RobolectricTestRunner.class)
public class RankJobTest {

    @Test
    public void ranking() {
        Jobs.server();
        for (int i = 1; i <= 5; i++) {
            Jobs.post("login/wechatLogin", "openId=rank" + i + "&unionid=rank" + i);
        }
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        WgList<?> list = rank.findViewById(R.id.a_list_body);
        // Only the players after the podium go into the list, so five players give a size of 2.
        Jobs.waitFor(() -> list.getList().size() == 2);
        Jobs.settle(100);
        // the podium puts the first in the middle, the second on its left
        assertEquals(Arrays.asList("Ranking", "Player 10002", "Caught 0", "Player 10001", "Caught 0", "Player 10003",
                "Caught 0", "4", "Player 10004", "Caught 0", "5", "Player 10005", "Caught 0"),
                Jobs.texts(rank.getWindow().getDecorView()));
    }
}

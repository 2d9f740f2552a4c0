/*
 * Catches two prizes, picks them all on the prize list, and trades them for gold on the exchange
 * screen. The exchange screen must show both names and their total worth. After the exchange it
 * starts an activity; that intent is passed back to the kept MyWawaActivity controller, whose list
 * must then be empty.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.bean.WawaInfo;
import com.gallania.amazing.page.activity.change.ChangeGoldActivity;
import com.gallania.amazing.page.activity.personal.MyWawaActivity;

import java.util.Arrays;
import java.util.List;

import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Prizes for gold: all prizes picked in MyWawaActivity go to ChangeGoldActivity, whose
 * footer adds up their worth; exchanging (user/exchangegoldtowawa) updates the gold and returns to
 * the emptied prize list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeGoldJobTest {

    @Test
    public void exchangeAllForGold() {
        Jobs.login();
        // These two catches put the two prizes on the list.
        Jobs.catchIn(101);
        Jobs.catchIn(102);
        // The controller is kept so that the exchange screen's intent can be delivered to this
        // same activity later.
        ActivityController<MyWawaActivity> mineCtl = Robolectric.buildActivity(MyWawaActivity.class).setup();
        MyWawaActivity mine = mineCtl.get();
        WgList<WawaInfo> prizes = mine.findViewById(R.id.a_list_body);
        Jobs.waitFor(() -> prizes.getList().size() == 2);
        // Selects every prize, so both go to the exchange screen.
        mine.findViewById(R.id.a_my_wawa_allcheck).performClick();
        mine.findViewById(R.id.a_wawa_change_gold).performClick();
        ChangeGoldActivity change = Jobs.next(mine, ChangeGoldActivity.class);
        Jobs.settle(100);
        List<String> shown = Jobs.texts(change.getWindow().getDecorView());
        // 150 is the footer's total of the two prizes' worth.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Bunny", "Teddy bear", "150")));

        change.findViewById(R.id.block_gold_footer_btn).performClick();
        // The exchange screen starts an activity only after the exchange has been answered.
        Jobs.waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        // The expected balance is 100, less 10 and 15, plus 50 and 100 (the 150 in the footer),
        // which gives 225.
        assertEquals(100 - 10 - 15 + 50 + 100, AppData.getInstance(change).getUserInfo().getGold());
        // Delivering the intent through newIntent is how the prize list is told to reload.
        mineCtl.newIntent(shadowOf(change).getNextStartedActivity());
        Jobs.waitFor(() -> prizes.getList().isEmpty());
    }
}

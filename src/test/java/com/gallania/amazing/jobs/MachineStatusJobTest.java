/*
 * Drives the machine status list from the personal page: after login it opens the list and waits
 * for the row of machine 201, then checks that the row shows gold coins. Tapping that row opens
 * GameActivity2 with only the row's mid, so the price text and the type explanation must come from
 * the room load that follows.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.page.activity.personal.PersonalActivity;
import com.gallania.amazing.page.activity.personal.WaWaStatusActivity;
import com.gallania.amazing.view.dlg.DlgTbExplain;
import com.gallania.amazing.view.item.ItemWaWaStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The machine status list (user/getWawaList) opens a room by its mid alone. */
@RunWith(RobolectricTestRunner.class)
public class MachineStatusJobTest {

    @Test
    public void statusRowOpensTheRoom() {
        Jobs.login();
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_wawa_status).performClick();
        Activity status = Jobs.next(personal, WaWaStatusActivity.class);
        ItemWaWaStatus[] row = new ItemWaWaStatus[1];
        // The one-element array lets the lambda keep the matching row for later steps. The list
        // fills asynchronously, so waitFor keeps polling until an ItemWaWaStatus with mid 201 is
        // on screen.
        Jobs.waitFor(() -> (row[0] = Jobs.views(status.getWindow().getDecorView(), ItemWaWaStatus.class).stream()
                .filter(item -> item.getInfo().getMid() == 201).findFirst().orElse(null)) != null);
        assertTrue(Jobs.texts(row[0]).contains("Gold coins"));
        row[0].findViewById(R.id.lin_item).performClick();
        GameActivity2 game = Jobs.next(status, GameActivity2.class);
        // Wawaplay/playwawa gives the rest of the room: its price, and its type's explanation
        Jobs.waitFor(() -> Jobs.texts(game.getWindow().getDecorView()).contains("10 gold/play"));
        game.findViewById(R.id.a_game_detail).performClick();
        // The dialog type depends on the room's type, which only the room load provides.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgTbExplain);
    }
}

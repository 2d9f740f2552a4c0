package com.gallania.amazing.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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

/** Job 28: the machine status list (user/getWawaList) opens a room by its mid alone. */
@RunWith(RobolectricTestRunner.class)
public class MachineStatusJobTest {

    @Test
    public void statusRowOpensTheRoom() {
        Jobs.login();
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_wawa_status).performClick();
        Activity status = Robolectric.buildActivity(WaWaStatusActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        ItemWaWaStatus[] row = new ItemWaWaStatus[1];
        Jobs.waitFor(() -> (row[0] = row(status.getWindow().getDecorView(), 201)) != null);
        assertTrue(Jobs.texts(row[0]).contains("Gold coins"));
        row[0].findViewById(R.id.lin_item).performClick();
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        // Wawaplay/playwawa gives the rest of the room: its price, and its type's explanation
        Jobs.waitFor(() -> Jobs.texts(game.getWindow().getDecorView()).contains("10 gold/play"));
        game.findViewById(R.id.a_game_detail).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgTbExplain);
    }

    private static ItemWaWaStatus row(View view, int mid) {
        if (view instanceof ItemWaWaStatus) {
            return ((ItemWaWaStatus) view).getInfo().getMid() == mid ? (ItemWaWaStatus) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ItemWaWaStatus found = row(((ViewGroup) view).getChildAt(i), mid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

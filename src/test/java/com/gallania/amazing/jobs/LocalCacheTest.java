/*
 * A game room opened as a guest must pick up a login made later, without being rebuilt. The room
 * first shows the guest balance, and start sends the guest to the login page. The test then stores
 * a login and waits for the same window to show the new balance.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.game.GameActivity2;
import com.gallania.amazing.page.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stored user row drives the screens already open: a guest in a room who is sent to
 * log in comes back to a room that shows the user's gold.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCacheTest {

    @Test
    public void loginStoredElsewhereReachesTheOpenRoom() {
        // No login has been made, so the room opens for a guest.
        GameActivity2 game = Jobs.enterRoom(101);
        View root = game.getWindow().getDecorView();
        // A guest's balance is 0.
        assertTrue(Jobs.texts(root).contains("0"));
        assertFalse(Jobs.texts(root).contains("100"));
        game.findViewById(R.id.a_game_start).performClick();
        // For a guest, start must open the login page rather than a round.
        assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        Jobs.login();
        // The room is never recreated; only the stored user changes, and the label must follow it
        // to 100.
        Jobs.waitFor(() -> Jobs.texts(root).contains("100"));
    }
}

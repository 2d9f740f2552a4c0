/*
 * Checks the messages page that opens from the personal page's right-hand header text: it shows
 * its title and two fixed system-message rows, each with its own details link.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.MsgActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messages page of the personal page's action bar, two placeholder rows. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobTest {

    @Test
    public void messages() {
        Jobs.login();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.title_header_right_text).performClick();
        Activity msg = Jobs.next(personal, MsgActivity.class);
        // Gives the rows 100 ms to be laid out, because the assertion compares every text in the
        // window, exactly and in order.
        Jobs.settle(100);
        assertEquals(Arrays.asList("Messages", "System message", "Details ›", "System message", "Details ›"),
                Jobs.texts(msg.getWindow().getDecorView()));
    }
}

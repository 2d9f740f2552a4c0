/*
 * Sends feedback in the fourth category twice: a text under the length rule is refused, and a
 * longer one is sent. The refusal must show a hint toast and leave the page open, while success
 * shows the success toast and finishes the page.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback; the fourth category ("other") is sent only with ten characters or more. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedback() {
        Jobs.login();
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The categories are numbered from 0, so lin_feedback_3 is the fourth, the one bound by
        // the ten-character rule.
        page.findViewById(R.id.lin_feedback_3).performClick();
        EditText content = page.findViewById(R.id.edit_feedback_content);
        View submit = page.findViewById(R.id.title_header_right_text);
        // "Too short" has 9 characters, one under the minimum, so the submit must be refused.
        content.setText("Too short");
        submit.performClick();
        // A fixed pause lets any request settle before checking that the page did not finish.
        Jobs.settle(300);
        assertEquals(page.getString(R.string.a_feedback_bc_hint_str), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        content.setText("The claw drops every prize");
        // The counter shows length over limit: "The claw drops every prize" has 26 characters out
        // of 200.
        assertEquals("26/200", ((TextView) page.findViewById(R.id.tv_num)).getText().toString());
        submit.performClick();
        Jobs.waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.a_feedback_submit_suc_str), ShadowToast.getTextOfLatestToast());
    }
}

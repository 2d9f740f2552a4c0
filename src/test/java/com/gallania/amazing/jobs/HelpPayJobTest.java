/*
 * Opens help-pay from the profile and checks that sharing works once the page has its link.
 * Sharing depends on a list request finishing first, so the test keeps tapping the share block
 * until the success toast appears.
 */
package com.gallania.amazing.jobs;

import android.app.Activity;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.personal.HelpPayActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Help-pay; the page shares the user's help link and lists the records. */
@RunWith(RobolectricTestRunner.class)
public class HelpPayJobTest {

    @Test
    public void helpPay() {
        Jobs.login();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.a_personal_help_pay).performClick();
        // The profile's help-pay button must lead to HelpPayActivity; the share block is looked up
        // inside that page.
        Activity help = Jobs.next(personal, HelpPayActivity.class);
        View qq = help.findViewById(R.id.block_helppay_qq);
        // the block shares once User/getGenerationList has given it the link: tap until it does
        Jobs.waitFor(() -> {
            // The block is tapped again on every check of the condition, because taps made before
            // the link arrives produce no success toast.
            qq.performClick();
            return help.getString(R.string.share_suc).equals(ShadowToast.getTextOfLatestToast());
        });
    }
}

/*
 * Goes from the home page's left action-bar button to the profile and then to its about entry, and
 * checks the web page that opens. The URL loaded must be the logged-in user's about address with
 * the version added, and the action bar must show the about title.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.H5PageActivity;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import lib.frame.view.wgwebkitbase.WgSwipeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile's "about" opens the user's about URL, with the app version, in H5PageActivity. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageJobTest {

    @Test
    public void aboutPage() {
        // The returned user supplies the about address the page is expected to load.
        UserInfo user = Jobs.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lf_action_bar_left).performClick();
        PersonalActivity personal = Jobs.next(main, PersonalActivity.class);
        personal.findViewById(R.id.a_personal_about).performClick();
        H5PageActivity h5 = Jobs.next(personal, H5PageActivity.class);

        WgSwipeWebView web = h5.findViewById(R.id.a_h5_webview);
        // The expected URL is the user's about address followed by "?version=1.0".
        assertEquals(user.getAbout() + "?version=1.0", shadowOf(web.getvWebView()).getLastLoadedUrl());
        // The title is checked through the texts under the H5 action bar, so any view there that
        // shows the string will match.
        assertTrue(Jobs.texts(h5.findViewById(R.id.a_h5_action_bar)).contains(h5.getString(R.string.a_personal_about)));
    }
}

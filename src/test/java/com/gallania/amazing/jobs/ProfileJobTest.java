/*
 * Opens the personal page from the main screen's left action-bar button and waits for the nick,
 * the formatted id and the values 0 and 100. It then signs in through user/saveSign and fires the
 * pull-to-refresh listener directly, after which the reloaded page must show 110.
 */
package com.gallania.amazing.jobs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.activity.personal.PersonalActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile shows gold, prizes, nick and id from user/index; a pull reloads it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @Test
    public void profileLoadsAndRefreshes() throws Exception {
        UserInfo user = Jobs.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lf_action_bar_left).performClick();
        PersonalActivity personal = Jobs.next(main, PersonalActivity.class);
        View root = personal.getWindow().getDecorView();
        // The id is displayed through the a_personal_id format string, so the expected text is
        // built from the uid in the same way.
        String id = personal.getString(R.string.a_personal_id, String.valueOf(user.getUid()));
        Jobs.waitFor(() -> Jobs.texts(root).containsAll(Arrays.asList(user.getNick_name(), id, "0", "100")));

        // The sign goes straight to the server, so the page needs the refresh below to show its
        // effect.
        Jobs.post("user/saveSign", "token=" + user.getToken());
        // Robolectric draws no frames, so the spinner animation that ends a pull never ends: call the
        // listener the binding set on the layout, as the end of that animation does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The first SwipeRefreshLayout in the window is taken as the profile's pull layout.
        SwipeRefreshLayout pull = Jobs.views(root, SwipeRefreshLayout.class).get(0);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        Jobs.waitFor(() -> Jobs.texts(root).contains("110"));
    }
}

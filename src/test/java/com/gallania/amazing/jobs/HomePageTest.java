/*
 * Checks the home page's first load and the route from a web banner to the page it opens. The test
 * waits for the pager's three tabs, then for the first tab's rooms, which appear in a fragment
 * found among those the activity holds. It then taps the first banner, builds the web page from
 * the intent that tap started, and checks the URL the web view loaded.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.bean.RoomInfo;
import com.gallania.amazing.page.activity.H5PageActivity;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.page.fragment.HomeFragment;

import java.util.Arrays;

import lib.frame.view.recyclerView.WgList;
import lib.frame.view.wgwebkitbase.WgSwipeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page loads its tabs, banners and the rooms of a tab; a web banner opens the web page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void tabsRoomsAndWebBanner() {
        Jobs.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.a_main_pager);
        // The tabs arrive from the server, so the adapter is missing or empty until the reply
        // lands.
        Jobs.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The first tab (Claw) shows its three rooms in a grid of two columns.
        Jobs.waitFor(() -> claw(main) != null && claw(main).getList().size() == 3);
        WgList<RoomInfo> rooms = claw(main);
        // The rooms keep the server's order: room 101 comes first, and the grid has two columns.
        assertEquals(101, rooms.getList().get(0).getMid());
        assertEquals(2, ((GridLayoutManager) rooms.getListView().getLayoutManager()).getSpanCount());
        // The labels are collected from every view in the window, so the check passes wherever
        // these texts appear on the page.
        assertTrue(Jobs.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("Claw", "Coin pusher", "Pinball", "Teddy bear")));

        ConvenientBanner<?> banner = main.findViewById(R.id.block_banner_body);
        // The banner pager's first child is tapped, which is the banner shown first.
        banner.getViewPager().getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), web.getComponent().getClassName());
        H5PageActivity page = Robolectric.buildActivity(H5PageActivity.class, web).setup().get();
        WgSwipeWebView view = page.findViewById(R.id.a_h5_webview);
        // The web page must load the banner's URL as given, with nothing added.
        assertEquals("http://www.example/activity?id=1", shadowOf(view.getvWebView()).getLastLoadedUrl());
    }

    /**
     * Finds the HomeFragment that has a view and whose menu is visible, and casts that view to the
     * room list; it returns null until such a fragment exists. The menu flag picks the page the
     * pager shows.
     */
    @SuppressWarnings("unchecked")
    private static WgList<RoomInfo> claw(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null && f.isMenuVisible()) {
                return (WgList<RoomInfo>) f.getView();
            }
        }
        return null;
    }
}

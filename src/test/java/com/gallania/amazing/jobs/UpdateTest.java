/*
 * Starts the home page twice. The first time the server reports the app's own version, and the
 * test waits for the main pager's three pages plus another second before checking that no update
 * dialog showed. The second time it reports (2, 2) with storage granted, which must bring up a
 * DlgUpdate with no cancel button that back cannot dismiss. The download button then turns into
 * "Install" and starts an install intent for the written file while the dialog stays up.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.server.StandInServer;
import com.gallania.amazing.view.dlg.DlgUpdate;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page shows no update while the server's version is the app's own; it finds a
 * newer, forced version, whose dialog cannot be left, downloads the apk and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void forcedUpdateDownloadsAndInstalls() {
        Jobs.server();
        // the stand-in's version is the app's own: no dialog
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = same.findViewById(R.id.a_main_pager);
        // The wait starts the quiet second only once the home page has its three pages.
        Jobs.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        Jobs.settle(1000);
        // instanceof, not null, so other dialogs from the start do not fail the check.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DlgUpdate);

        StandInServer.setVersion(2, 2);
        // Granted only now, so the first build ran without storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgUpdate);
        DlgUpdate dlg = (DlgUpdate) ShadowDialog.getLatestDialog();
        assertTrue(Jobs.texts(dlg.getWindow().getDecorView()).contains("Version 2"));
        assertEquals(View.GONE, dlg.findViewById(R.id.dlg_update_cancel).getVisibility());
        dlg.onBackPressed();
        // Back on the dialog leaves it showing.
        assertTrue(dlg.isShowing());

        TextView button = dlg.findViewById(R.id.dlg_update_download);
        button.performClick();
        // getText returns a CharSequence, hence contentEquals instead of equals.
        Jobs.waitFor(() -> "Install".contentEquals(button.getText()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file at the intent's data path must be exactly 4096 bytes.
        assertEquals(4096, new File(install.getData().getPath()).length());
        // Unlike the unforced case in UpdateRulesTest, the dialog stays up after the download.
        assertTrue(dlg.isShowing());
    }
}

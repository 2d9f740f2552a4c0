/*
 * Builds the home page twice against the same server. The first build, with the app's own version,
 * must show no dialog at all. After setVersion(2, 0) the second build must show a DlgUpdate with a
 * visible cancel button. Tapping download closes the dialog at once, yet the download still ends
 * in an install intent for an apk.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.R;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.server.StandInServer;
import com.gallania.amazing.view.dlg.DlgUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update's rules: the app's own version offers nothing; a newer, unforced one can be cancelled, and
 * its download closes the dialog and still ends at the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {

    @Test
    public void sameVersionNothingUnforcedClosesOnDownload() {
        Jobs.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.settle(1000);
        // Stricter than an instanceof check: no dialog of any kind may have been shown.
        assertNull(ShadowDialog.getLatestDialog());

        // Unlike the (2, 2) in UpdateTest, this version keeps the cancel button visible.
        StandInServer.setVersion(2, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DlgUpdate);
        DlgUpdate dlg = (DlgUpdate) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dlg.findViewById(R.id.dlg_update_cancel).getVisibility());
        dlg.findViewById(R.id.dlg_update_download).performClick();
        // Checked right after the click, so the dialog closes as part of the tap.
        assertFalse(dlg.isShowing());
        Jobs.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        // The intent's type is the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}

/*
 * Starts the home page with storage permissions granted and takes the second service it started,
 * the first being BaseService from the app start. That intent is run as DownloadService with
 * startId 1. The service's work is seen only through the BgmInfo box: the test polls until a
 * single row holds all six clip paths, then checks the files and the stored versions.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.base.IdConfig;
import com.gallania.amazing.bean.BgmInfo;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.page.activity.main.MainActivity;
import com.gallania.amazing.service.DownloadService;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page starts the sound-pack service, which downloads the newer clips and stores them. */
@RunWith(RobolectricTestRunner.class)
public class SoundPackTest {

    @Test
    public void downloadsNewerClipsIntoBgmInfo() {
        Jobs.server();
        // Granted before the activity is built, so the whole start runs with storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Popping BaseService first is what makes the next call return the download service.
        shadowOf(main).getNextStartedService(); // BaseService, from the app start
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not start the service by itself; the test creates it and delivers one
        // command.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);

        Jobs.waitFor(() -> paths() != null);
        for (String path : paths()) {
            // Each file must be longer than 44 bytes; the path is the failure message.
            assertTrue(path, new File(path).length() > 44);
        }
        BgmInfo bgm = LogicDB.getBox(BgmInfo.class).query().build().findFirst();
        // The catch clip is stored under MUSIC_FILE as "catch19", matching version 19 below.
        assertEquals(new File(IdConfig.MUSIC_FILE, "catch19").getPath(), bgm.getCatch_url());
        assertEquals(19, bgm.getBgm_version());
        assertEquals(19, bgm.getFail_version());
    }

    /** The stored clips' paths once all six are downloaded, else null. */
    private static String[] paths() {
        // Returns null while the box holds anything but exactly one row, or while any of the six
        // url fields is null or empty, so waitFor keeps polling.
        List<BgmInfo> rows = LogicDB.getBox(BgmInfo.class).query().build().find();
        if (rows.size() != 1) {
            return null;
        }
        BgmInfo b = rows.get(0);
        // Order: bgm, move, catch, success, fail, start.
        String[] paths = {b.getBgm_url(), b.getMove_url(), b.getCatch_url(), b.getSuccess_url(), b.getFail_url(), b.getStart_url()};
        for (String path : paths) {
            if (path == null || path.isEmpty()) {
                return null;
            }
        }
        return paths;
    }
}

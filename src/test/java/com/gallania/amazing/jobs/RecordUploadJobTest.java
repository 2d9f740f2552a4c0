/*
 * Drives one Robolectric run from the service start through rounds, recording uploads and image
 * uploads. BaseService is built from the intent the application started, so the later
 * "doUploadRecord" command reaches the same instance. Round results heard in the room group supply
 * the record rows, and uploads are confirmed through local bucket files, the replay list and HTTP
 * status. Two helpers make PNG files and listeners that store the source URL.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.bean.GameRecordInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.db.dao.GameRecordInfoDAO;
import com.gallania.amazing.service.BaseService;
import com.velromex.bean.MsgInfo;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.velromex.utils.txcos.BizServer;
import com.velromex.utils.txcos.LogicTxUpload;
import com.zenbetia.bean.ResultInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import lib.frame.base.IdConfigBase;
import lib.frame.logic.LogicBase;
import lib.frame.utils.DateUtil;

/**
 * After claw rounds (whose end gives the app its COS token), BaseService started with the
 * key "doUploadRecord" uploads each queued recording to its record folder of the COS bucket, reports
 * it (wawaplay/nofity_vedio) and deletes the row and the file; a row whose file is gone is dropped
 * and the queue goes on. Later chat uploads still go to the bucket, each under its own id.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordUploadJobTest {

    @Test
    public void uploadQueuedRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        // The service under test must be the one the application itself started, not one the test
        // invents.
        assertEquals(BaseService.class.getName(), start.getComponent().getClassName());
        ServiceController<BaseService> service = Robolectric.buildService(BaseService.class, start).create().startCommand(0, 1);
        UserInfo user = Jobs.login();

        // two rounds in room 101; a watcher in the room's group keeps the machine's round ends
        List<MsgInfo> heard = Jobs.peer("watcher", "room_101");
        Jobs.playRound(101);
        Jobs.catchIn(101);
        List<ResultInfo> rounds = new ArrayList<>();
        Jobs.waitFor(() -> {
            rounds.clear();
            // Iterates a copy of the heard list, and the clear above makes each poll recount from
            // scratch, so repeated polls never add a round twice.
            for (MsgInfo m : new ArrayList<>(heard)) {
                if (m.getT0() == 100 && m.getT1() == 102) {
                    rounds.add(LogicBase.getInstance().handleData(m.getData(), ResultInfo.class));
                }
            }
            return rounds.size() == 2;
        });
        // The bucket token must be the one carried by the later round.
        assertEquals(rounds.get(1).getCosToken(), BizServer.cosToken);

        // three recordings queued as rows, the second with its file gone
        GameRecordInfoDAO dao = GameRecordInfoDAO.getInstance(app);
        List<GameRecordInfo> records = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File video = new File(IdConfigBase.RECORD_FILE, "round" + i + ".mp4");
            // Index 1 gets no file, so its row stands for a recording whose file is gone.
            if (i != 1) {
                Files.write(video.toPath(), new byte[]{1, 2, 3});
            }
            GameRecordInfo record = new GameRecordInfo();
            // i / 2 maps rows 0 and 1 to the first round and row 2 to the second.
            record.init(video.getPath(), user, rounds.get(i / 2));
            dao.insert(record);
            records.add(record);
        }

        // A new start id on the same controller, with the extra key, starts the upload job.
        service.withIntent(new Intent(start).putExtra("key", "doUploadRecord")).startCommand(0, 2);
        // An empty table means every row, including the one without a file, was handled.
        Jobs.waitFor(() -> dao.find().isEmpty());
        String replays = Jobs.post("Wawaplay/playwawa", "mid=101");
        // Only rows 0 and 2 had files to upload, so only they are checked.
        for (GameRecordInfo record : Arrays.asList(records.get(0), records.get(2))) {
            assertFalse(new File(record.getRecordFilePath()).exists());
            // The expected bucket path is built from today's date, room 101, the user's uid and
            // the row's file name.
            String path = "record/" + DateUtil.getCurrentDate() + "/101/android/19022501/" + user.getUid() + "/" + record.getFileName();
            assertTrue(new File(app.getFilesDir(), "cos/zenbetia/" + path).isFile());
            String url = "http://zenbetia.cosgz.example/" + path;
            assertTrue(replays, replays.contains("\"" + url + "\""));
            // Each uploaded URL must answer with HTTP 200.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }

        // a chat image afterwards still goes to the bucket
        String[] sent = new String[3];
        LogicTxUpload.getInstance(app).uploadImgFile(picture(app, "pic.png", 32, 24), into(sent, 0));
        Jobs.waitFor(() -> sent[0] != null);
        assertTrue(sent[0], sent[0].startsWith("http://zenbetia.cosgz.example/img_"));

        // two images sent before the first upload task runs go up each as itself
        CountDownLatch hold = new CountDownLatch(1);
        // AsyncTask.SERIAL_EXECUTOR runs one task at a time in order, so this blocking runnable
        // keeps both upload tasks queued until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared when it threw.
                Thread.currentThread().interrupt();
            }
        });
        LogicTxUpload.getInstance(app).uploadImgFile(picture(app, "wide.png", 32, 24), into(sent, 1));
        LogicTxUpload.getInstance(app).uploadImgFile(picture(app, "tall.png", 24, 32), into(sent, 2));
        // Both uploads were started while blocked, so each must already have captured its own file
        // id and path at execute time.
        hold.countDown();
        Jobs.waitFor(() -> sent[1] != null && sent[2] != null);
        // The suffixes give width then height, so each URL matches its own picture's size rather
        // than the one set last.
        assertTrue(sent[1], sent[1].endsWith("_32_24"));
        assertTrue(sent[2], sent[2].endsWith("_24_32"));
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as PNG into the files directory and
     * returns its path.
     */
    private static String picture(Application app, String name, int width, int height) throws IOException {
        File pic = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return pic.getPath();
    }

    /**
     * Fills only the given slot, and only on success; after a failure or cancel the slot stays
     * null and the wait above never ends.
     */
    private static IUploadTaskListener into(String[] sent, int index) {
        return new IUploadTaskListener() {
            @Override public void onProgress(COSRequest request, long done, long size) { }
            @Override public void onCancel(COSRequest request, COSResult result) { }
            @Override public void onSuccess(COSRequest request, COSResult result) {
                sent[index] = ((PutObjectResult) result).source_url;
            }
            @Override public void onFailed(COSRequest request, COSResult result) { }
        };
    }
}

package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.bean.GameRecordInfo;
import com.gallania.amazing.bean.UserInfo;
import com.gallania.amazing.db.dao.GameRecordInfoDAO;
import com.gallania.amazing.service.BaseService;
import com.velromex.bean.MsgInfo;
import com.velromex.utils.txcos.BizServer;
import com.zenbetia.bean.ResultInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import lib.frame.base.IdConfigBase;
import lib.frame.logic.LogicBase;

/**
 * Job 35: after a claw round (whose end gives the app its COS token), BaseService started with the
 * key "doUploadRecord" uploads the round's queued recording to COS, reports it
 * (wawaplay/nofity_vedio) and deletes the row and the file.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordUploadJobTest {

    @Test
    public void uploadQueuedRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BaseService.class.getName(), start.getComponent().getClassName());
        ServiceController<BaseService> service = Robolectric.buildService(BaseService.class, start).create().startCommand(0, 1);
        UserInfo user = Jobs.login();

        // a claw round in room 101; a watcher in the room's group keeps the machine's round end
        List<MsgInfo> heard = Jobs.peer("watcher", "room_101");
        Jobs.playRound(101);
        MsgInfo[] end = new MsgInfo[1];
        Jobs.waitFor(() -> (end[0] = heard.stream().filter(m -> m.getT0() == 100 && m.getT1() == 102)
                .findFirst().orElse(null)) != null);
        ResultInfo round = LogicBase.getInstance().handleData(end[0].getData(), ResultInfo.class);
        assertEquals(round.getCosToken(), BizServer.cosToken);

        // the round's recording, queued as a row
        File video = new File(IdConfigBase.RECORD_FILE, "round.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        GameRecordInfo record = new GameRecordInfo();
        record.init(video.getPath(), user, round);
        GameRecordInfoDAO dao = GameRecordInfoDAO.getInstance(app);
        dao.insert(record);

        service.withIntent(new Intent(start).putExtra("key", "doUploadRecord")).startCommand(0, 2);
        Jobs.waitFor(() -> dao.find().isEmpty());
        assertFalse(video.exists());
        assertTrue(new File(app.getFilesDir(), "cos/" + record.getCosFilePath() + record.getFileName()).isFile());
        String replays = Jobs.post("Wawaplay/playwawa", "mid=101");
        assertTrue(replays, replays.contains(".cosgz.example/" + record.getFileName()));
    }
}

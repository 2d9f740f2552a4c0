package lib.frame.module.db;

import static org.junit.Assert.*;

import android.content.Context;

import com.gallania.amazing.bean.GameRecordInfo;
import com.gallania.amazing.db.dao.GameRecordInfoDAO;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game record goes into the table SmartDBHelper made from its annotations and comes back. */
@RunWith(RobolectricTestRunner.class)
public class SmartDBHelperTest {

    @Test
    public void recordIsWrittenAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        GameRecordInfo info = new GameRecordInfo();
        info.setRecordFilePath("/sdcard/rec/1.mp4");
        info.setCsid(42);
        info.setTime(1700000000123L);
        GameRecordInfoDAO dao = GameRecordInfoDAO.getInstance(context);

        long row = dao.insert(info);
        List<GameRecordInfo> rows = dao.find();

        assertTrue(row > 0);
        assertEquals(1, rows.size());
        assertEquals((int) row, rows.get(0).getIndex());
        assertEquals("/sdcard/rec/1.mp4", rows.get(0).getRecordFilePath());
        assertEquals(42, rows.get(0).getCsid());
        assertEquals(1700000000123L, rows.get(0).getTime());
        assertEquals(1, dao.delete(rows.get(0).getIndex()));
        assertTrue(dao.find().isEmpty());
    }
}

/*
 * Swaps in LaterStart as the application, which writes a user row into the ObjectBox store before
 * TinkerApp.onCreate runs, so the app starts as if an earlier run had logged in. The test reads
 * what that start produced: the login state, the IM login user and sig, and the push tags.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.MyObjectBox;
import com.gallania.amazing.base.AppData;
import com.gallania.amazing.base.TinkerApp;
import com.gallania.amazing.bean.UserInfo;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMManager;
import com.velromex.logic.LogicTxIm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app starts again after an earlier run logged a user in; the start restores that user
 * from the store and logs it in to IM with its stored sig.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SessionRestoreTest.LaterStart.class)
public class SessionRestoreTest {

    /** The manifest's application, started over the store an earlier run left with its user row. */
    public static class LaterStart extends TinkerApp {
        @Override
        public void onCreate() {
            // The row is put before super.onCreate so the start finds it; putting it after would
            // leave the restore nothing to read.
            UserInfo user = new UserInfo();
            user.setUid(10001);
            user.setToken("token-10001");
            user.setIm_token("sig-10001");
            MyObjectBox.builder().androidContext(this).build().boxFor(UserInfo.class).put(user);
            super.onCreate();
        }
    }

    @Test
    public void restoresTheStoredUserAndLogsInToIm() {
        AppData app = AppData.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(app.isLogin());
        assertEquals(10001, app.getUserInfo().getUid());
        // The IM login is polled, while the other checks read their values directly.
        Jobs.waitFor(() -> "10001".equals(TIMManager.getInstance().getLoginUser()));
        // The IM sig must equal the Im_token stored in the row.
        assertEquals("sig-10001", LogicTxIm.getInstance(RuntimeEnvironment.getApplication()).getImToken());
        // The push tags must include "official".
        assertTrue(XGPushManager.TAGS.contains("official"));
    }
}

/*
 * Calls LogicUser.apiGetPromoteList against the test server with a bare HttpHelper, outside any
 * activity. The callback records the request id and the parsed result on success, or the raw
 * response on error. The test waits for either one, then requires id 7 and a BeanPromote.
 */
package com.gallania.amazing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.bean.BeanPromote;
import com.gallania.amazing.http.HttpHelper;
import com.gallania.amazing.logic.LogicUser;

import lib.frame.module.http.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LogicUser.apiGetPromoteList fetches the promote list from its own host (no caller in the app). */
@RunWith(RobolectricTestRunner.class)
public class PromoteListJobTest {

    @Test
    public void fetchesPromoteList() {
        Jobs.server();
        // Slot 0 holds the request id on success or the response text on error, and slot 1 holds
        // the parsed result. An error therefore ends the wait and fails the id assertion instead
        // of hanging.
        Object[] reply = new Object[2];
        HttpHelper http = new HttpHelper(RuntimeEnvironment.getApplication());
        http.setOnHttpCallBack(new lib.frame.module.http.HttpHelper.OnHttpCallBack() {
            @Override
            public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
                reply[0] = reqId;
                reply[1] = HttpResult.getResults(httpResult);
            }

            @Override
            public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
                reply[0] = resContent;
            }

            @Override
            public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
            }
        });
        // The 7 passed here must come back as reqId in the callback.
        LogicUser.apiGetPromoteList(7, "amazing", http);
        Jobs.waitFor(() -> reply[0] != null);
        assertEquals(7, reply[0]);
        assertNotNull((BeanPromote) reply[1]);
    }
}

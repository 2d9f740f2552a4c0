package com.gallania.amazing.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gallania.amazing.bean.GameInfo;
import com.gallania.amazing.db.LogicDB;
import com.gallania.amazing.http.HttpHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import lib.frame.module.http.HttpResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Entering a room: the server's reply becomes a GameInfo that can travel to the detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogicUserEnterRoomTest {

    private static final String REPLY = "{\"status\":0,\"code\":0,\"msg\":\"\",\"data\":{"
            + "\"detail\":{\"mid\":7,\"groupId\":\"room7\",\"streamTx0\":\"rtmp://live.example/7\",\"type\":0,"
            + "\"usedChannel\":1,\"cur_player\":{}},"
            + "\"keywords\":[\"Go!\",\"So close\"],"
            + "\"grab_items\":[{\"csid\":11,\"is_win\":1},{\"csid\":0,\"is_win\":0}],"
            + "\"dbl\":[1,2,5],"
            + "\"list\":[{\"uri\":\"http://video.example/r11.mp4\",\"nick_name\":\"Ann\",\"thumb\":\"http://img.example/a.png\",\"createtime\":1700000000}]}}";

    private HttpServer server;
    private String request;
    private GameInfo result;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        LogicDB.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void serve(HttpExchange exchange) throws IOException {
        request = exchange.getRequestURI() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        byte[] body = REPLY.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Test
    public void enterRoomGivesTheRoomItsKeywordsGrabItemsAndReplays() throws Exception {
        HttpHelper helper = new HttpHelper(RuntimeEnvironment.getApplication());
        helper.setOnHttpCallBack(new lib.frame.module.http.HttpHelper.OnHttpCallBack() {
            @Override
            public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
                result = HttpResult.getResults(httpResult);
            }

            @Override
            public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
            }

            @Override
            public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
            }
        });
        LogicUser.enterRoom(9, 7L, helper);
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("http://api-host.example/api/Wawaplay/playwawa mid=7", request);
        assertNotNull(result);
        assertEquals(7, result.getDetail().getMid());
        assertEquals("room7", result.getDetail().getGroupId());
        assertEquals(Arrays.asList("Go!", "So close"), result.getKeywords());
        assertEquals(Arrays.asList(1, 2, 5), result.getDbl());
        assertEquals("http://video.example/r11.mp4", result.getList().get(0).getUri().toString());

        // GameActivity2 hands the GameInfo to the detail page in an Intent, so all it holds must
        // serialize, the grab items too.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(result);
        GameInfo copy = (GameInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(11, copy.getGrab_items().get(0).getCsid());
        assertEquals(1, copy.getGrab_items().get(0).getIs_win());
        assertTrue(copy.getGrab_items().get(1).getIs_win() == 0);
        assertEquals("Ann", copy.getList().get(0).getNick_name());
    }
}

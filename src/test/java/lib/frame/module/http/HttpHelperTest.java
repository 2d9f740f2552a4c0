package lib.frame.module.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gallania.amazing.http.AmazingHttpResult;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lib.frame.base.AppBase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Form POSTs through HttpHelper to a local server, and how each kind of reply is delivered. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;
    private volatile String lastForm;
    private final Context context = RuntimeEnvironment.getApplication();
    private final StringBuilder calls = new StringBuilder();
    private HttpResult<?> delivered;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1) buf.write(b);
                lastForm = buf.toString("UTF-8");
            }
            String code = path.endsWith("fail") ? "5" : path.endsWith("login") ? "1111" : "0";
            byte[] reply = ("{\"status\":200,\"code\":" + code + ",\"msg\":\"msg " + code
                    + "\",\"data\":[\"a\",\"b\"]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(String path) throws InterruptedException {
        HttpHelper helper = new HttpHelper(context);
        helper.setOnHttpCallBack(new HttpHelper.OnHttpCallBack() {
            @Override
            public <T> void onHttpCallBack(int type, int id, String body, Object extra, HttpResult<T> r) {
                calls.append("ok:").append(type).append(':').append(id).append(':').append(extra).append(' ');
                delivered = r;
            }

            @Override
            public <T> void onHttpErrorCallBack(int type, int id, String body, Object extra, HttpResult<T> r) {
                calls.append("error:").append(id).append(':').append(extra).append(' ');
                delivered = r;
            }

            @Override
            public <T> void onHttpFinishCallBack(int type, int id, String body, Object extra, HttpResult<T> r) {
                calls.append("finish");
            }
        });
        RequestParams params = new RequestParams();
        params.put("page", "1");
        helper.post(7, base + path, params, -1, false, null,
                new TypeToken<AmazingHttpResult<List<String>>>() {});
        long end = System.currentTimeMillis() + 10000;
        while (!calls.toString().endsWith("finish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void successReachesTheCallbackWithTheParsedResult() throws Exception {
        post("home/home");
        assertEquals("ok:1:7:-1 finish", calls.toString());
        assertEquals("page=1", lastForm);
        List<String> data = HttpResult.getResults(delivered);
        assertEquals("b", data.get(1));
    }

    @Test
    public void businessErrorReachesTheErrorCallbackAndShowsTheMessage() throws Exception {
        post("user/fail");
        assertEquals("error:7:-1 finish", calls.toString());
        assertFalse(delivered.isSuccess());
        assertEquals("msg 5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void needLoginReplyLogsOut() throws Exception {
        final boolean[] loggedOut = {false};
        new AppBase(context) {
            @Override
            public void logout() {
                loggedOut[0] = true;
            }
        };
        post("user/login");
        assertEquals("error:7:-1 finish", calls.toString());
        assertTrue(loggedOut[0]);
    }
}

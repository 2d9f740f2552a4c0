/*
 * Checks that a download cut off part way picks up each thread's part where it stopped. An
 * in-process HttpServer serves a fixed 200 000-byte body and is reached by setting the http proxy
 * properties. serve answers Range requests and, while cutAfter is set, sends only that many bytes
 * of each range. The first run fails and leaves one ThreadData row per thread in LogicDB. The
 * second run gets full ranges, must ask each part only from its saved offset, and must leave the
 * full file and no rows.
 */
package com.gallania.amazing.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gallania.amazing.Jobs;
import com.gallania.amazing.db.LogicDB;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A download that the server breaks off part way resumes where each thread stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WolfDownloaderTest {

    /**
     * The host is never looked up, because the proxy settings send every http request to the local
     * server.
     */
    private static final String URL = "http://files.example/app/update.apk";
    /**
     * Filled in setUp and served by serve; the downloaded file is compared byte for byte with it.
     */
    private final byte[] content = new byte[200_000];
    /** Bytes of each range the server sends before dropping the connection; 0 sends all. */
    private volatile int cutAfter;
    /**
     * Written on the server's thread and read on the test's thread, so it is a
     * CopyOnWriteArrayList.
     */
    private final List<Integer> rangeStarts = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * Set by the listener on success or failure and polled by await.
     */
    private String result;

    @Before
    public void setUp() throws IOException {
        // The fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(content);
        // Port 0 takes any free port; the port actually taken is read back for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        // With the local server set as the http proxy, the absolute URL reaches serve, and the "/"
        // context matches any path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // ThreadData rows live in LogicDB, so it must be set up before the downloader and rows()
        // use it.
        LogicDB.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so that later tests do not send http traffic to a server that has stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = content.length - 1;
        int cut = 0;
        // A request with no Range gets the whole body with a 200.
        if (range == null) {
            exchange.sendResponseHeaders(200, content.length);
        } else {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(range);
            m.matches();
            from = Integer.parseInt(m.group(1));
            to = Integer.parseInt(m.group(2));
            // Each range's start is recorded so the test can see where each part was asked from.
            rangeStarts.add(from);
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            // The declared length is always the full range, even when cut is set, so a cut body
            // ends short of what the client expects.
            exchange.sendResponseHeaders(206, to - from + 1);
            // cutAfter is read once per request, so changing it in the test applies to the next
            // range asked for.
            cut = cutAfter;
        }
        OutputStream out = exchange.getResponseBody();
        try {
            // Example: range 66666-133331 with cutAfter 30000 sends bytes 66666 to 96665 and then
            // closes, while 66666 were declared.
            out.write(content, from, cut > 0 ? cut : to - from + 1);
            out.flush();
        } catch (IOException ignored) {
            // the client only wanted the headers
        }
        exchange.close();
    }

    /**
     * Three threads, so the 200 000 bytes fall into three parts; only success and failure set
     * result.
     */
    private WolfDownloader downloader(File dir) {
        return new DownloaderConfig()
                .setThreadNum(3)
                .setDownloadUrl(URL)
                .setSaveDir(dir)
                .setDownloadListener(new DownloadProgressListener() {
                    @Override
                    public void onDownloadTotalSize(int fileSize) {
                    }

                    @Override
                    public void updateDownloadProgress(int progress, float downloadSize, float totalSize) {
                    }

                    @Override
                    public void onDownloadSuccess(String fileName) {
                        result = fileName;
                    }

                    @Override
                    public void onDownloadFailed() {
                        result = "failed";
                    }

                    @Override
                    public void onStopDownload() {
                    }

                    @Override
                    public void onPauseDownload() {
                    }
                })
                .buildWolf(RuntimeEnvironment.getApplication());
    }

    private static List<ThreadData> rows() {
        // Reads the saved progress rows for this URL, one per thread that has stored any.
        return LogicDB.getBox(ThreadData.class).query().equal(ThreadData_.url, URL).build().find();
    }

    /** Waits for the download's end: its file's path, or "failed". */
    private String await() {
        // Cleared first so that a result from an earlier run is not returned.
        result = null;
        Jobs.waitFor(() -> result != null);
        return result;
    }

    @Test
    public void resumesEachThreadWhereTheBrokenDownloadStopped() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download");

        // 30 000 is less than any part's length, so every thread is cut short.
        cutAfter = 30_000;
        downloader(dir).startDownload();
        assertEquals("failed", await());
        // Each thread kept what it wrote of its part (parts start at 0, 66 666 and 133 332).
        List<Integer> resumeAt = new ArrayList<>();
        int kept = 0;
        for (ThreadData row : rows()) {
            // No thread can have kept more than the server sent it in one response.
            assertTrue(row.getDownloadLength() <= 30_000);
            kept += row.getDownloadLength();
            // Example: thread 1 that kept 30000 bytes must resume at 66 666 + 30 000 = 96 666;
            // this takes ids 0, 1 and 2.
            resumeAt.add(row.getThreadId() * 66_666 + row.getDownloadLength());
        }
        assertEquals(3, resumeAt.size());
        assertTrue(kept > 0);

        cutAfter = 0;
        // Cleared so that only the second run's requests are compared.
        rangeStarts.clear();
        downloader(dir).startDownload();
        File file = new File(dir, "update.apk");
        assertEquals(file.getAbsolutePath(), await());
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        // The second run asked each part only from where it had stopped.
        assertEquals(3, rangeStarts.size());
        assertTrue(rangeStarts.containsAll(resumeAt));
        // A finished download leaves no progress rows behind.
        assertEquals(0, rows().size());
    }
}

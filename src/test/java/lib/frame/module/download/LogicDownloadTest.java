/*
 * Serves one fixed file from an in-process HTTP server on a free local port and downloads it
 * through LogicDownload, recording the listener's calls as text. download() installs a fresh
 * listener, starts the download into the record folder under the name "123", and waits until
 * finish or error hands back a file. One test expects the whole body; the other asks for a path
 * the server has no handler for.
 */
package lib.frame.module.download;

import static org.junit.Assert.*;

import android.content.Context;

import com.gallania.amazing.Jobs;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A download from a local server lands in its file and is reported to its listener. */
@RunWith(RobolectricTestRunner.class)
public class LogicDownloadTest {
    private HttpServer server;
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so events starts empty in each test.
     */
    private final StringBuilder events = new StringBuilder();
    private int lastPercent;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice.amr", exchange -> {
            byte[] body = new byte[20000];
            // Only the last byte is non-zero, so a truncated file, or one of the wrong length,
            // fails the checks.
            body[19999] = 42;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private File download(String path) {
        // A one-slot array, because the listener cannot assign a local; both finish and error fill
        // it, so the wait ends on either outcome.
        final File[] done = {null};
        LogicDownload.getInstance(context).setDownloadTaskListener(new DownloadTaskListener() {
            @Override
            public void preDownload() {
                events.append("pre ");
            }

            @Override
            public void updateProcess(DownloadTask task) {
                lastPercent = task.getPercent();
            }

            @Override
            public void finishDownload(DownloadTask task) {
                events.append("finish");
                done[0] = task.getFile();
            }

            @Override
            public void errorDownload(DownloadTask task, int code) {
                events.append("error ").append(code);
                done[0] = task.getFile();
            }
        });
        File dir = new File(context.getFilesDir(), "record");
        LogicDownload.getInstance(context).startDownload(base + path, dir.getPath(), "123");
        Jobs.waitFor(() -> done[0] != null);
        return done[0];
    }

    @Test
    public void downloadReachesItsFileAndListener() throws Exception {
        File file = download("voice.amr");
        assertEquals("pre finish", events.toString());
        assertEquals(100, lastPercent);
        assertEquals("123", file.getName());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(20000, bytes.length);
        assertEquals(42, bytes[19999]);
    }

    @Test
    public void missingFileReportsItsStatusAndLeavesNoFile() throws Exception {
        // The server has no context for this path and answers 404 itself, which the listener is
        // expected to report as its code.
        File file = download("gone.amr");
        assertEquals("pre error 404", events.toString());
        assertFalse(file.exists());
    }
}

/*
 * Stands in for the app's server (http://api-host.example/api/<path> and the promote host) and for
 * the file hosts (images, sounds, the apk and any other file on *.example): an HTTP server
 * on the JDK's com.sun.net.httpserver, on a free port of 127.0.0.1, that the app reaches as its HTTP
 * proxy (http.proxyHost / http.proxyPort), so it receives absolute-URI requests for every host.
 * POSTs go to the handler table in Api; every other request gets a small placeholder file chosen by
 * the path's extension, or the part of it that a Range header names (the app's downloader asks for
 * one part a thread).
 */
package com.gallania.amazing.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /** 0.2 s of 8-bit mono silence at 8 kHz. */
    private static final byte[] WAV = wav(1600);
    private static final byte[] APK = new byte[4096];

    static {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) (i % 251);
        }
    }

    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server (once; later calls keep it), registers the machines with the IM relay and
     * points the JVM's HTTP proxy at it. Returns the port.
     */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(Machine::daemon));
            server.start();
            Api.registerMachines();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /**
     * Forgets every user, game and order and goes back to the catalogue as it starts.
     */
    public static void reset() {
        Api.reset();
    }

    /**
     * The version home/getEdition answers (default 0 and 0: not newer than the app).
     */
    public static void setVersion(int vid, int forceUpdate) {
        Api.setVersion(vid, forceUpdate);
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            URI uri = x.getRequestURI();
            String host = uri.getHost();
            String path = uri.getPath();
            if ("POST".equals(x.getRequestMethod())) {
                Map<String, String> form = new HashMap<>();
                parseForm(uri.getRawQuery(), form);
                parseForm(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8), form);
                String call = "api-host.example".equals(host) && path.startsWith("/api/") ? path.substring(5) : host + path;
                String reply = Api.call(call, form);
                if (reply == null) {
                    reply("text/plain", 404, ("no call " + call).getBytes(StandardCharsets.UTF_8), x);
                } else {
                    reply("application/json; charset=utf-8", 200, reply.getBytes(StandardCharsets.UTF_8), x);
                }
            } else {
                serveFile(x, path);
            }
        } finally {
            x.close();
        }
    }

    private static void serveFile(HttpExchange x, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        byte[] body;
        String type;
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp":
                body = PNG;
                type = "image/png";
                break;
            case "wav": case "mp3": case "aac": case "ogg": case "amr":
                body = WAV;
                type = "audio/wav";
                break;
            case "apk":
                body = APK;
                type = "application/vnd.android.package-archive";
                break;
            default:
                body = ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
        }
        String range = x.getRequestHeaders().getFirst("Range");
        if (range == null) {
            reply(type, 200, body, x);
            return;
        }
        // "bytes=<from>-<to>": the part of the file one thread of the app's downloader asks for
        String[] ends = range.substring("bytes=".length()).split("-");
        int from = Integer.parseInt(ends[0]);
        int to = Math.min(body.length - 1, Integer.parseInt(ends[1]));
        x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        reply(type, 206, Arrays.copyOfRange(body, from, to + 1), x);
    }

    private static void reply(String type, int code, byte[] body, HttpExchange x) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) {
            b.put((byte) 0x80);
        }
        return b.array();
    }
}

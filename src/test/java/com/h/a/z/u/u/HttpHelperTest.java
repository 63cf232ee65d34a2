/*
 * Tests HttpHelper requests and downloads against an HttpServer on a free loopback port. The test
 * is its own listener: each callback becomes a string on a blocking queue, and the helpers wait up
 * to 10 seconds for the first one. The server serves a fixed 5000-byte body at /file from a Range
 * start, echoes the method with the query or request body on other paths, answers /none with 404
 * and labels /page as HTML.
 */
package com.h.a.z.u.u;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest implements HttpHelper.IReceiveListener, DownloadTaskListener {
    private final byte[] body = new byte[5000];
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String base, dir;
    /**
     * Written on the server's handler thread and read on the test thread.
     */
    private volatile String range;

    public void onSuccess(byte[] content) { events.add("ok " + new String(content)); }
    public void onFailure(String content) { events.add("fail " + content); }
    public void preDownload(DownloadTask t) { events.add("pre"); }
    public void updateProcess(DownloadTask t) { events.add(t.getProgress()); }
    public void finishDownload(DownloadTask t) { events.add("finish"); }
    public void errorDownload(DownloadTask t, int error) { events.add("error" + error); }

    @Before
    public void startServer() throws Exception {
        // Seed 1 gives the same bytes on every run.
        new Random(1).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath(), query = x.getRequestURI().getRawQuery();
            range = x.getRequestHeaders().getFirst("Range");
            // A query turns Range off; otherwise the digits of the header give the start, so
            // "bytes=3000-" becomes 3000.
            int from = range == null || query != null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            byte[] b = path.equals("/file") ? Arrays.copyOfRange(body, from, body.length) : (x.getRequestMethod()
                    + " " + (query == null ? new String(x.getRequestBody().readAllBytes()) : query)).getBytes();
            x.getResponseHeaders().set("Content-Type", path.equals("/page") ? "text/html; charset=utf-8" : "text/plain");
            // A nonzero start answers 206. A length of 0 makes HttpServer send chunked data with
            // no Content-Length, which is what requests with a query get.
            x.sendResponseHeaders(path.equals("/none") ? 404 : from > 0 ? 206 : 200, query == null ? b.length : 0);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        dir = RuntimeEnvironment.getApplication().getFilesDir() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String request(boolean post, String path, String... data) throws Exception {
        HttpHelper.makeRequest(post, base + path, this, data);
        return events.poll(10, SECONDS);
    }

    private String download(String path, String name) throws Exception {
        HttpHelper.startDownload(base + path, dir, name, this);
        return events.poll(10, SECONDS);
    }

    private byte[] read(String name) throws Exception {
        return Files.readAllBytes(new File(dir, name).toPath());
    }

    @Test
    public void makeRequestGetPostAndStatus() throws Exception {
        // GET values are expected URL-encoded into the query, a space as "+" and "&" as "%26".
        assertEquals("ok GET a=1&b=x+y%26z", request(false, "/echo", "a", "1", "b", "x y&z"));
        // The pair whose value is null is expected to be left out of the POST body.
        assertEquals("ok POST a=1", request(true, "/echo", "a", "1", "n", null));
        // A failure report is the URL followed directly by the status code.
        assertEquals("fail " + base + "/none404", request(false, "/none"));
    }

    @Test
    public void startDownloadWholeResumedMissingAndPage() throws Exception {
        // Success reports the full path of the finished file.
        assertEquals("ok " + dir + "a", download("/file", "a"));
        assertArrayEquals(body, read("a"));
        // A 3000-byte partial file under the ".tmp" name makes the download resume from byte 3000,
        // checked through the recorded Range header.
        Files.write(new File(dir, "b.tmp").toPath(), Arrays.copyOf(body, 3000));
        assertEquals("ok " + dir + "b", download("/file", "b"));
        assertEquals("bytes=3000-", range);
        assertArrayEquals(body, read("b"));
        assertTrue(download("/none", "c").startsWith("fail"));
        assertTrue(download("/page", "d").startsWith("fail"));
        assertEquals("ok " + dir + "e", download("/file?whole", "e"));
        assertArrayEquals(body, read("e"));
        // Here the server ignores Range and sends the whole body with 200, so the result must
        // equal the body without the stale partial bytes in front.
        Files.write(new File(dir, "f.tmp").toPath(), Arrays.copyOf(body, 3000));
        assertEquals("ok " + dir + "f", download("/file?whole", "f"));
        assertArrayEquals(body, read("f"));
    }

    /**
     * A DownloadTask on its own thread queues its callbacks for the main looper, so none are seen
     * until the looper is idled.
     */
    private void run(String path, String name) throws Exception {
        DownloadTask task = new DownloadTask(base + path, dir, name, this);
        task.start();
        task.join(10000);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadTaskReportsOnMainLooper() throws Exception {
        run("/file", "g");
        // Progress strings come between "pre" and "finish", the last one ending in "100%".
        assertTrue(String.join(",", events).matches("pre,.*100%,finish"));
        assertArrayEquals(body, read("g"));
        events.clear();
        run("/none", "h");
        assertEquals("[pre, error-1]", events.toString());
    }
}

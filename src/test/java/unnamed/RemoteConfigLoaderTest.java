/*
 * Runs RemoteConfigLoader against a local HTTP server whose status, body and hold-back are set per
 * call. The loader's URL format is pointed at that server, and the item callback and the AdSession
 * listener both append to events, so order shows up in the list. Replies reach the test through
 * the main looper, which await polls until something arrives or 5 s pass.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    HttpServer server;
    volatile int status;
    volatile String body, path;
    /**
     * hit signals that a request reached the server; gate keeps the reply waiting while holdReply
     * is set.
     */
    final CountDownLatch hit = new CountDownLatch(1), gate = new CountDownLatch(1);
    volatile boolean holdReply;
    final List<String> events = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            path = ex.getRequestURI().toString();
            hit.countDown();
            try {
                if (holdReply) gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows.
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // Fills in the app id and the retry count, so requestConfig(3) requests
        // /config?app=app1&retry=3.
        EncodedStrings.CONFIG_URL_FORMAT = "http://127.0.0.1:" + server.getAddress().getPort() + "/config?app=%s&retry=%d";
        AppConfig.getState().appId = "app1";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    RemoteConfigLoader loader() {
        RemoteConfigLoader loader = new RemoteConfigLoader(context, item -> events.add("config " + item.getTarget()));
        loader.setListener(new AdSession() {
            public void onConfigLoaded() { events.add("loaded"); }
            public void onConfigFailed() { events.add("failed"); }
        });
        return loader;
    }

    /**
     * Gives up quietly after 5 s; the assertions that follow then report the failure.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Clears events and returns as soon as anything has been recorded.
     */
    List<String> load(int code, String text) throws InterruptedException {
        status = code;
        body = text;
        events.clear();
        loader().requestConfig(3);
        await(() -> !events.isEmpty());
        return events;
    }

    @Test
    public void successGivesTheFirstEntryToCallbackThenListener() throws Exception {
        // Only the first entry reaches the callback, and it comes before "loaded"; second.app is
        // ignored.
        assertEquals(Arrays.asList("config other.app", "loaded"),
                load(200, "{\"code\":0,\"data\":[{\"target\":\"other.app\"},{\"target\":\"second.app\"}]}"));
        assertEquals("/config?app=app1&retry=3", path);
    }

    @Test
    public void failures() throws Exception {
        List<String> failed = Arrays.asList("failed");
        assertEquals("non-zero code", failed, load(200, "{\"code\":1,\"data\":[{\"target\":\"other.app\"}]}"));
        assertEquals("bad JSON", failed, load(200, "{\"code\":0,"));
        assertEquals("not an object", failed, load(200, "[1]"));
        assertEquals("HTTP error", failed, load(500, "{\"code\":0,\"data\":[{\"target\":\"other.app\"}]}"));
        // A target naming this app's own package counts as a failure.
        String self = "{\"code\":0,\"data\":[{\"target\":\"" + context.getPackageName() + "\"}]}";
        assertEquals("installed target", failed, load(200, self));
    }

    @Test
    public void cancelDropsTheReply() throws Exception {
        status = 200;
        body = "{\"code\":0,\"data\":[{\"target\":\"other.app\"}]}";
        holdReply = true;
        RemoteConfigLoader loader = loader();
        loader.requestConfig(0);
        // Cancelling only after the request has reached the server tests dropping a reply already
        // in flight.
        assertTrue(hit.await(5, TimeUnit.SECONDS));
        loader.cancel();
        gate.countDown();
        RequestQueue queue = RequestQueues.forContext(context);
        // Polls until the queue no longer holds the request, so the reply has been handled before
        // checking that no event came.
        await(() -> !queue.current.contains(loader.request));
        assertFalse(queue.current.contains(loader.request));
        assertTrue(events.isEmpty());
        // A new request after cancel reports nothing at once.
        loader.requestConfig(1);
        assertTrue(events.isEmpty());
    }
}

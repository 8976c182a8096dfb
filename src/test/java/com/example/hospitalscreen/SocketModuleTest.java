/*
 * Checks SocketModule against a MockWebServer that upgrades each enqueued request to a WebSocket
 * driven by serverSide. The module reports to a listener that records every callback as a string
 * in events, and the tests wait on those strings with TestSupport.runUntil, which keeps the main
 * looper running. One test covers sending, frame delivery and delayed reconnects after a server
 * close and after a refused handshake. The other checks that closeSocket stops reconnecting and
 * that a later connectSocket starts afresh.
 */
package com.example.hospitalscreen;

import com.example.hospitalscreen.interfaces.SocketConnectListener;
import com.example.hospitalscreen.network.SocketModule;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SocketModuleTest {

    /**
     * Answers requests in the order responses were enqueued, so each test enqueues one response
     * per expected connection attempt.
     */
    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<WebSocket> serverSockets = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> serverTexts = new LinkedBlockingQueue<>();
    /**
     * A thread-safe list, so callbacks can add to it from other threads while count reads it from
     * the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final SocketModule module = new SocketModule();

    private final SocketConnectListener listener = new SocketConnectListener() {
        @Override public void connect() { events.add("connect"); }
        @Override public void close() { events.add("close"); }
        @Override public void reconnect() { events.add("reconnect"); }
        // Decodes the payload as UTF-8, so text and binary frames both show up in events as their
        // plain text.
        @Override public void Message(byte[] bytes) { events.add(new String(bytes, StandardCharsets.UTF_8)); }
    };

    private final WebSocketListener serverSide = new WebSocketListener() {
        @Override public void onOpen(WebSocket webSocket, Response response) { serverSockets.add(webSocket); }
        @Override public void onMessage(WebSocket webSocket, String text) { serverTexts.add(text); }
        // Answers the client's close with the same code, so the closing handshake completes on
        // both sides.
        @Override public void onClosing(WebSocket webSocket, int code, String reason) { webSocket.close(code, reason); }
    };

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        // Closes the module before the server stops, so no reconnect attempt outlives the test.
        module.closeSocket();
        server.shutdown();
    }

    private long count(String event) {
        return events.stream().filter(event::equals).count();
    }

    /** Waits for the n-th connect and gives the server's side of it. */
    private WebSocket connected(int n) throws InterruptedException {
        // Matches the count exactly, so connected(2) waits for a second connect rather than
        // passing on the first.
        assertTrue(TestSupport.runUntil(() -> count("connect") == n, 5000));
        return serverSockets.poll(5, TimeUnit.SECONDS);
    }

    private void upgrades(int n) {
        for (int i = 0; i < n; i++) {
            server.enqueue(new MockResponse().withWebSocketUpgrade(serverSide));
        }
    }

    /** Waits until the event has come n times; gives the milliseconds since the given time. */
    private long await(String event, int n, long since) {
        assertTrue(TestSupport.runUntil(() -> count(event) == n, 5000));
        return System.currentTimeMillis() - since;
    }

    @Test
    public void framesAndSendingThenReconnectAfterServerCloseOrFailure() throws Exception {
        // Three responses in order: the first connection, a refused retry (500) and a successful
        // retry, which gives the three requests checked at the end.
        upgrades(1);
        server.enqueue(new MockResponse().setResponseCode(500));
        upgrades(1);
        // With no connection yet, sending is refused.
        assertFalse(module.sendMessage("early"));
        module.connectSocket(server.url("/").toString(), listener);
        WebSocket first = connected(1);
        assertTrue(module.sendMessage("hello"));
        assertEquals("hello", serverTexts.poll(5, TimeUnit.SECONDS));
        first.send("text frame");
        first.send(ByteString.encodeUtf8("binary frame"));
        assertTrue(TestSupport.runUntil(() -> events.contains("text frame") && events.contains("binary frame"), 5000));

        first.close(1000, "server closes");
        await("reconnect", 1, System.currentTimeMillis());
        long lost = System.currentTimeMillis();
        // the next try is refused with 500: a failure, so one more reconnect
        assertTrue(await("reconnect", 2, lost) >= 900);
        lost = System.currentTimeMillis();
        assertTrue(await("connect", 2, lost) >= 900);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void closeIsFinalAndTheNextConnectIsNew() throws Exception {
        // The second upgrade is used only by the explicit connectSocket after the close.
        upgrades(2);
        module.connectSocket(server.url("/").toString(), listener);
        connected(1);
        module.closeSocket();
        assertTrue(TestSupport.runUntil(() -> count("close") == 1, 5000));
        assertFalse(module.sendMessage("after close"));
        // Waits 1500 ms, longer than the roughly one-second reconnect delay seen above, so a
        // reconnect would have happened by now.
        TestSupport.runFor(1500);
        assertEquals(0, count("reconnect"));
        // Only the first request reached the server, so closeSocket stopped any retry.
        assertEquals(1, server.getRequestCount());

        module.connectSocket(server.url("/").toString(), listener);
        connected(2);
        assertTrue(module.sendMessage("again"));
        assertEquals("again", serverTexts.poll(5, TimeUnit.SECONDS));
        assertEquals(2, server.getRequestCount());
    }
}

/*
 * Exercises the nurse-call path. A client socket on port 8100 plays the calling platform: it sends
 * M102 calls and reads the program's answers. The test then checks the current-call view and the
 * call list on the home page. Calls are also kept in ACache under Constant.GET_CALL_DATA, so a
 * later start shows them again and a test can preload the list. read takes exactly one JSON
 * message off the socket at a time, which lets answers be checked one by one in the order the
 * server writes them.
 */
package com.example.hospitalscreen;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.adapter.CallRecycleAdapter;
import com.example.hospitalscreen.entrys.CallDataEntry;
import com.example.hospitalscreen.entrys.network.TransCodeM102;
import com.example.hospitalscreen.network.Socket.TestSocket;
import com.example.hospitalscreen.utils.ACache;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class NurseCallTest {

    /**
     * The exact answer expected for each accepted M102. It is compared as a whole JsonElement, so
     * any extra or changed member fails.
     */
    private static final JsonElement SUCCESS = JsonParser.parseString("{\"Response\":{\"ResultCode\":0,\"ErrorMsg\":\"success\"}}");

    @Test
    public void callsOfThePlatformShowAndComeBackAtTheNextStart() throws Exception {
        ActivityController<MainActivity> first = TestSupport.start();
        try (Socket platform = connect(first.get())) {
            // The server's first message after the connection is an M101 request.
            assertEquals("M101", read(platform).getAsJsonObject().getAsJsonObject("Request").get("TransCode").getAsString());
            // the second call comes before the main thread has shown the first
            call(platform, "6");
            call(platform, "7");
        }
        // Both calls must reach the screen. Bed 7 is current and a row for bed 6 is also listed,
        // so the earlier call is not lost when the two arrive close together.
        assertTrue(TestSupport.runUntil(() -> showsCall(first.get(), "7") && rows(first.get()).contains("6 号床"), 5000));

        // Ending this activity and starting a new one checks that the calls come back from
        // storage.
        first.pause().stop().destroy();
        MainActivity next = TestSupport.start().get();
        assertTrue(TestSupport.runUntil(() -> showsCall(next, "7") && rows(next).contains("6 号床"), 5000));
    }

    @Test
    public void bedNoThatIsNoIntegerChangesNothingAndAResetConnectionEnds() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.start();
        Socket platform = connect(controller.get());
        read(platform);
        // "7a" still gets the success answer and its M103 (call asserts both), yet it must change
        // nothing on screen.
        call(platform, "7a");
        // the project's simulated platform answers M101 with a call of bed 1
        new TestSocket().connect();
        // Bed 1 shows and the list holds only that row, so the "7a" call added no entry.
        assertTrue(TestSupport.runUntil(() -> showsCall(controller.get(), "1"), 5000));
        assertEquals(Collections.singletonList("1 号床"), rows(controller.get()));
        // No waiting bytes means the server sent nothing more after the M103 for "7a".
        assertEquals(0, platform.getInputStream().available());

        // A linger of 0 makes close send a reset instead of a normal close. The server must then
        // log "socket client close" under tag SocketManager.
        platform.setSoLinger(true, 0);
        platform.close();
        assertTrue(TestSupport.runUntil(() -> ShadowLog.getLogsForTag("SocketManager").stream()
                .anyMatch(log -> log.msg.equals("socket client close")), 5000));
        controller.pause().stop().destroy();
    }

    @Test
    public void fullCallListDropsTheOldestAndChangesOnlyOnTheMainThread() {
        ArrayList<CallDataEntry> calls = new ArrayList<>();
        // Stores 101 calls, beds 1 to 101. After one more call, the list must be beds 2 to 102:
        // still 101 entries, with bed 1 dropped.
        for (int bed = 1; bed <= 101; bed++) calls.add(entry(bed));
        ACache.putObject(Constant.GET_CALL_DATA, calls);
        ActivityController<MainActivity> controller = TestSupport.start();
        assertTrue(TestSupport.runUntil(() -> controller.get().findViewById(R.id.callRecycle) != null, 5000));
        RecyclerView list = controller.get().findViewById(R.id.callRecycle);
        TransCodeM102 call = new TransCodeM102();
        call.setBedNo("102");
        EventBus.getDefault().post(call);
        // Checked right after post on the test thread, while the adapter data still ends with bed
        // 101. The change is made later, when the main looper runs.
        assertEquals(101, beds(list).get(100).intValue());
        TextView current = controller.get().findViewById(R.id.curCallBedView);
        assertTrue(TestSupport.runUntil(() -> "102".equals(current.getText().toString()), 5000));
        assertEquals(IntStream.rangeClosed(2, 102).boxed().collect(Collectors.toList()), beds(list));

        // a call that reaches the main thread after the home page's views are gone
        call.setBedNo("103");
        EventBus.getDefault().post(call);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a call whose only bed index is the given number, which beds reads back at index 0.
     */
    private static CallDataEntry entry(int bed) {
        CallDataEntry entry = new CallDataEntry();
        entry.setBedIndexs(new int[]{bed});
        return entry;
    }

    private static List<Integer> beds(RecyclerView list) {
        return ((CallRecycleAdapter) list.getAdapter()).getData().stream().map(entry -> entry.getBedIndexs()[0]).collect(Collectors.toList());
    }

    /** Sends a call; the server answers it, then sends M103 with its bed to this caller. */
    private static void call(Socket platform, String bedNo) throws IOException {
        // BedNo is sent as a JSON string, so non-digit values such as "7a" reach the server
        // unchanged.
        String request = "{\"Request\":{\"TransCode\":\"M102\",\"BedNo\":\"" + bedNo + "\",\"PlaySoundContent\":\"\",\"PlayFrequency\":\"1\"}}";
        platform.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
        // Answers come in order: the success answer first, then an M103 naming the same bed.
        assertEquals(SUCCESS, read(platform));
        JsonObject m103 = read(platform).getAsJsonObject().getAsJsonObject("Request");
        assertEquals("M103", m103.get("TransCode").getAsString());
        assertEquals(bedNo, m103.get("BedNo").getAsString());
    }

    private static boolean showsCall(MainActivity activity, String bedNo) {
        TextView current = activity.findViewById(R.id.curCallBedView);
        // Requires both the current-call view and a list row "<bed> 号床". The view is null until
        // the home page loads.
        return current != null && bedNo.equals(current.getText().toString()) && rows(activity).contains(bedNo + " 号床");
    }

    private static List<String> rows(MainActivity activity) {
        RecyclerView calls = activity.findViewById(R.id.callRecycle);
        List<String> rows = new ArrayList<>();
        // Only child views are read, i.e. the rows laid out on screen, not all of the adapter's
        // data.
        for (int i = 0; i < calls.getChildCount(); i++) {
            rows.add(((TextView) calls.getChildAt(i).findViewById(R.id.call_item_layout_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Connects to the program's server (the first MainActivity of the JVM starts it on a worker) once the
     * home page, which takes the calls, has loaded.
     */
    private static Socket connect(MainActivity activity) throws Exception {
        assertTrue(TestSupport.runUntil(() -> activity.findViewById(R.id.curCallBedView) != null, 5000));
        // Makes up to 51 attempts with 100 ms pauses, about 5 s in all, because the server may not
        // be listening yet. The connection error of the 51st attempt is rethrown.
        for (int i = 0; ; i++) {
            try {
                Socket socket = new Socket("127.0.0.1", 8100);
                // A 10 s read timeout stops read from blocking forever when an expected message
                // never comes.
                socket.setSoTimeout(10000);
                return socket;
            } catch (ConnectException e) {
                if (i == 50) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** Reads byte by byte until the bytes hold one whole JSON message, so the next stays unread. */
    private static JsonElement read(Socket socket) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (true) {
            // One byte per read, so no byte of the following message is consumed. The end of the
            // stream throws EOFException carrying the text read so far.
            int b = socket.getInputStream().read();
            if (b < 0) throw new EOFException(bytes.toString("UTF-8"));
            bytes.write(b);
            try {
                // The bytes so far fail to parse until the message is complete. For example,
                // {"Request":{ throws JsonSyntaxException and the loop reads on, while the closed
                // object parses and is returned.
                return JsonParser.parseReader(new JsonReader(new StringReader(bytes.toString("UTF-8"))));
            } catch (JsonSyntaxException e) {
                // not complete yet
            }
        }
    }
}

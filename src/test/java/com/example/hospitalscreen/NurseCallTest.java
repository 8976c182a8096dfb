package com.example.hospitalscreen;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.network.Socket.TestSocket;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class NurseCallTest {

    private static final JsonElement SUCCESS = JsonParser.parseString("{\"Response\":{\"ResultCode\":0,\"ErrorMsg\":\"success\"}}");

    @Test
    public void callsOfThePlatformShowAndComeBackAtTheNextStart() throws Exception {
        ActivityController<MainActivity> first = TestSupport.start();
        try (Socket platform = connect(first.get())) {
            assertEquals("M101", read(platform).getAsJsonObject().getAsJsonObject("Request").get("TransCode").getAsString());
            // the second call comes before the main thread has shown the first
            call(platform, "6");
            call(platform, "7");
        }
        assertTrue(TestSupport.runUntil(() -> showsCall(first.get(), "7") && rows(first.get()).contains("6 号床"), 5000));

        first.pause().stop().destroy();
        MainActivity next = TestSupport.start().get();
        assertTrue(TestSupport.runUntil(() -> showsCall(next, "7") && rows(next).contains("6 号床"), 5000));
    }

    @Test
    public void bedNoThatIsNoIntegerChangesNothing() throws Exception {
        ActivityController<MainActivity> controller = TestSupport.start();
        try (Socket platform = connect(controller.get())) {
            read(platform);
            call(platform, "7a");
            // the project's simulated platform answers M101 with a call of bed 1
            new TestSocket().connect();
            assertTrue(TestSupport.runUntil(() -> showsCall(controller.get(), "1"), 5000));
        }
        assertEquals(Collections.singletonList("1 号床"), rows(controller.get()));
        controller.pause().stop().destroy();
    }

    private static void call(Socket platform, String bedNo) throws IOException {
        String request = "{\"Request\":{\"TransCode\":\"M102\",\"BedNo\":\"" + bedNo + "\",\"PlaySoundContent\":\"\",\"PlayFrequency\":\"1\"}}";
        platform.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
        assertEquals(SUCCESS, read(platform));
    }

    private static boolean showsCall(MainActivity activity, String bedNo) {
        TextView current = activity.findViewById(R.id.curCallBedView);
        return current != null && bedNo.equals(current.getText().toString()) && rows(activity).contains(bedNo + " 号床");
    }

    private static List<String> rows(MainActivity activity) {
        RecyclerView calls = activity.findViewById(R.id.callRecycle);
        List<String> rows = new ArrayList<>();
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
        for (int i = 0; ; i++) {
            try {
                Socket socket = new Socket("127.0.0.1", 8100);
                socket.setSoTimeout(10000);
                return socket;
            } catch (ConnectException e) {
                if (i == 50) throw e;
                Thread.sleep(100);
            }
        }
    }

    /** Reads until the bytes hold one whole JSON message. */
    private static JsonElement read(Socket socket) throws IOException {
        byte[] buffer = new byte[4096];
        StringBuilder text = new StringBuilder();
        while (true) {
            int length = socket.getInputStream().read(buffer);
            if (length < 0) throw new EOFException(text.toString());
            text.append(new String(buffer, 0, length, StandardCharsets.UTF_8));
            try {
                // the first message; an M103 to this client may follow it
                return JsonParser.parseReader(new JsonReader(new StringReader(text.toString())));
            } catch (JsonSyntaxException e) {
                // not complete yet
            }
        }
    }
}

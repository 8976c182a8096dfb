/*
 * Checks how the program's config request (1002) and its data requests reach the local data-centre
 * server TestSupport.SERVER, and how answers come back as TransCode1006 events on the default
 * EventBus. register and unregister put each test on the bus and take it off again. unregister
 * also reloads the config, so every test starts with GlobalConfig.instance.isInit true unless it
 * clears the flag itself. Tests take the size of the server's request log as a mark and compare
 * only the codes logged after it. Expected values are read from the stubs/data JSON files, so the
 * assertions follow those files.
 */
package com.example.hospitalscreen;

import com.example.hospitalscreen.entrys.network.TransCode1006;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.LooperRequest;
import com.example.hospitalscreen.utils.GlobalConfig;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The config (1002) and the data loops against the data-centre stand-in serving stubs/data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DataCentreTest {

    /**
     * Copy-on-write, because answers can be added by whatever thread posts the event while the
     * test thread streams over the list inside runUntil conditions.
     */
    private final List<TransCode1006> answers = new CopyOnWriteArrayList<>();

    @Subscribe
    public void receive1006Data(TransCode1006 data) {
        answers.add(data);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // The config comes back for the tests that follow.
        GlobalConfig.instance.init();
        // Waits up to 5000 ms, so that a following test does not begin while the config request is
        // still under way.
        TestSupport.runUntil(() -> GlobalConfig.instance.isInit, 5000);
    }

    @Test
    public void startBringsConfigThenPageLoopPostsFolderAnswer() throws IOException {
        // Clearing the flag makes start fetch the config again, so a fresh 1002 must appear in the
        // log after the mark.
        GlobalConfig.instance.isInit = false;
        // Requests logged before this index belong to earlier tests, and requestsSince looks only
        // past it.
        int mark = TestSupport.SERVER.getRequests().size();
        TestSupport.start();
        String content = folderValue("1006", "Content");
        // Both result code 0 and the exact Content of stubs/data/1006.json must match, so an error
        // answer or an answer with other content does not pass.
        assertTrue(TestSupport.runUntil(() -> answers.stream().anyMatch(a -> a.getResultCode() == 0
                && content.equals(a.getContent())), 10000));
        assertEquals(folderValue("1002", "DeptId"), GlobalConfig.instance.getAppConfig().getDeptId());
        List<String> requests = requestsSince(mark);
        // indexOf gives first occurrences: a log [1002, 1005, 1006] passes with 0 < 2, while a
        // missing 1006 gives -1 and fails. The log itself is the failure message.
        assertTrue(requests.toString(), requests.indexOf("1002") >= 0
                && requests.indexOf("1002") < requests.indexOf("1006"));
    }

    @Test
    public void noServerPostsMinusOneAndLoopTriesAgain() throws IOException {
        // The config must be in first, because the loop sends nothing while isInit is false (see
        // the third test), and then no -1 answer could come.
        GlobalConfig.instance.init();
        assertTrue(TestSupport.runUntil(() -> GlobalConfig.instance.isInit, 5000));
        // With the server down, the request fails and an answer with result code -1 is expected.
        // The finally block restarts the server even when the assert fails, so later tests still
        // have it.
        TestSupport.SERVER.stop();
        try {
            LooperRequest.instance.requestDataFromDeep(HttpDataType.SCROLL_INFO);
            assertTrue(TestSupport.runUntil(() -> answers.stream().anyMatch(a -> a.getResultCode() == -1), 5000));
        } finally {
            TestSupport.SERVER.start();
        }
        // Only answers that arrive after the -1 count, so a success from before the outage cannot
        // satisfy the retry check.
        int mark = answers.size();
        assertTrue(TestSupport.runUntil(() -> answers.subList(mark, answers.size()).stream()
                .anyMatch(a -> a.getResultCode() == 0), 8000));
    }

    @Test
    public void loopStartedBeforeConfigSendsNothingUntilConfigIsIn() {
        GlobalConfig.instance.isInit = false;
        // Lets a request already under way end before counting.
        TestSupport.runFor(300);
        int mark = TestSupport.SERVER.getRequests().size();
        LooperRequest.instance.requestDataFromDeep(HttpDataType.BOARD);
        TestSupport.runFor(1000);
        // An empty log after one second shows that the BOARD loop holds back its request while the
        // config is missing.
        assertTrue(requestsSince(mark).isEmpty());
        GlobalConfig.instance.init();
        // Once the config loads, the board request 1005 must follow, and the first code logged
        // after the mark must be 1002.
        assertTrue(TestSupport.runUntil(() -> requestsSince(mark).contains("1005"), 5000));
        assertEquals("1002", requestsSince(mark).get(0));
    }

    private static List<String> requestsSince(int mark) {
        List<String> requests = TestSupport.SERVER.getRequests();
        return requests.subList(mark, requests.size());
    }

    /**
     * Returns Response.<member> as a string from stubs/data/<code>.json, a path relative to the
     * working directory. A missing file throws IOException and fails the test.
     */
    private static String folderValue(String code, String member) throws IOException {
        try (FileReader reader = new FileReader("stubs/data/" + code + ".json")) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("Response")
                    .get(member).getAsString();
        }
    }
}

/*
 * Starts MainActivity against the data-centre server and checks the home page: the count grid and
 * nurse list, the four nursing-level lines with their coloured spans, the notice and scrolling
 * info texts, and the dialog opened by the notice button. Expected values come partly from
 * literals that match the stub data and partly from the Content of stubs/data/1005.json and
 * 1006.json. details clicks the button, runs the main looper and reads the newest dialog. Every
 * call must therefore open a new dialog, and it closes that dialog again.
 */
package com.example.hospitalscreen;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.entrys.network.TransCode1005;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 1280x720 landscape mdpi screen, and the cell-size checks below are
 * measured against that screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class HomeFragmentTest {

    @Test
    public void answersOfTheDataCentreFillTheHomePage() throws Exception {
        MainActivity activity = TestSupport.start().get();
        RecyclerView counts = activity.findViewById(R.id.countRecycler);
        RecyclerView nurses = activity.findViewById(R.id.nurseRecycler);
        TextView notice = activity.findViewById(R.id.broadTextView);
        TextView info = activity.findViewById(R.id.scrollTextView);
        TextView level4 = activity.findViewById(R.id.countNurseText4);
        // Polls for up to 10 s until the grid has 12 cells, the nurse list has 6 rows, and the
        // notice, info and level-4 texts are all non-empty.
        assertTrue(TestSupport.runUntil(() -> counts.getChildCount() == 12 && nurses.getChildCount() == 6
                && notice.length() > 0 && info.length() > 0 && level4.length() > 0, 10000));

        int[] ids = {R.id.countNurseText1, R.id.countNurseText2, R.id.countNurseText3, R.id.countNurseText4};
        String[] texts = {"特级护理: 2人", "一级护理: 9人", "二级护理: 17人", "三级护理: 6人"};
        int[] colours = {Color.RED, ContextCompat.getColor(activity, R.color.colorYellow),
                ContextCompat.getColor(activity, R.color.colorOrange), ContextCompat.getColor(activity, R.color.colorBlue)};
        for (int i = 0; i < 4; i++) {
            // Each level line is a Spanned with exactly one ForegroundColorSpan over 4 characters.
            // That is the four-character level name before the colon, e.g. "特级护理" in red for the
            // first line.
            Spanned level = (Spanned) ((TextView) activity.findViewById(ids[i])).getText();
            assertEquals(texts[i], level.toString());
            ForegroundColorSpan[] spans = level.getSpans(0, level.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(colours[i], spans[0].getForegroundColor());
            assertEquals(4, level.getSpanEnd(spans[0]) - level.getSpanStart(spans[0]));
        }
        // six columns, cells sized from the measured grid
        assertEquals(counts.getWidth() / 6, counts.getChildAt(0).getWidth());
        assertEquals("在院", text(counts.getChildAt(0), R.id.count_item_layout_name));
        assertEquals("34", text(counts.getChildAt(0), R.id.count_item_layout_count));
        assertEquals("护士长", text(nurses.getChildAt(0), R.id.nurse_item_layout_name));
        assertEquals("李秀梅", text(nurses.getChildAt(0), R.id.nurse_item_layout_count));
        assertEquals(content("1005"), notice.getText().toString());
        // A line count of 1 means the notice shows as a single line on the home page. Its full
        // text is read in the dialog.
        assertEquals(1, notice.getLineCount());
        assertEquals(content("1006"), info.getText().toString());
    }

    @Test
    public void noticeButtonShowsTheNoticeInItsDialog() throws Exception {
        View button;
        // Deliveries from other threads wait for the bus's monitor, so no notice has come yet.
        synchronized (EventBus.getDefault()) {
            MainActivity activity = TestSupport.start().get();
            button = activity.findViewById(R.id.broadDetails);
            // Before any notice arrives, the dialog shows an empty title and time and uses the
            // not_broad string as its body.
            assertArrayEquals(new String[]{"", activity.getString(R.string.not_broad), ""}, details(button));
            TransCode1005 shortNotice = new TransCode1005();
            shortNotice.setContent("第一行\n第二行\n第三行");
            EventBus.getDefault().post(shortNotice);
            // A notice without its title and closing lines puts its whole content in the body and
            // leaves title and time empty.
            assertArrayEquals(new String[]{"", "第一行\n第二行\n第三行", ""}, details(button));
        }
        TextView notice = button.getRootView().findViewById(R.id.broadTextView);
        String content = content("1005");
        // After the lock is released, the data-centre's 1005 answer gets through and replaces the
        // short notice.
        assertTrue(TestSupport.runUntil(() -> content.equals(notice.getText().toString()), 10000));
        // The stub notice is split into three parts: the first line is the title, the middle lines
        // are the body, and the last three lines go to the third field, each kept with its
        // trailing newline.
        assertArrayEquals(new String[]{"关于加强病区探视管理的通知",
                "各位患者及家属：\n为保障患者安全，病区探视时间为每日15:00至20:00。\n每床限留一名陪护，请凭陪护证出入病区。\n请勿在病区内吸烟、大声喧哗。\n",
                "主任医师：王建国\n心内科一病区\n2024年6月1日\n"}, details(button));
    }

    /** Clicks the button; gives the title, body and last lines of the dialog that opened, and closes it. */
    private static String[] details(View button) {
        // Remembered so that assertNotSame proves the click opened a new dialog rather than
        // leaving one from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        // runs Butter Knife's post that takes clicks again, which a test's end would drop
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        String[] texts = {text(root, R.id.detailsTitleText), text(root, R.id.detailsText), text(root, R.id.detailsTextTime)};
        // Dismissed so that the next call starts with no dialog showing and getLatestDialog has to
        // change.
        dialog.dismiss();
        return texts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Decodes as UTF-8 explicitly, because the stub content holds Chinese text that another
     * default charset would read differently.
     */
    private static String content(String code) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data", code + ".json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("Response").get("Content").getAsString();
    }
}

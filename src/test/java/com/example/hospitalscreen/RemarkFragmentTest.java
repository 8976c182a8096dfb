/*
 * Tests the remark page. Notes typed into noteInputView and added or saved appear newest first in
 * historyRecycle with today's date. They are kept in ACache under Constant.GET_NOTE_KEY as a
 * LinkedList of JSON strings, and the next start shows them again. The helpers open the page with
 * the message button and let the main looper run 100 ms after each click. Further tests pin down
 * the hint for an empty note, the cap of 300 notes and the cut at 8192 characters.
 */
package com.example.hospitalscreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RemarkFragmentTest {

    /** Opens the remark page with the message button, as a user does. */
    private static EditText openRemarkPage(Activity activity) {
        activity.findViewById(R.id.messageBtn).performClick();
        // The box is null until the remark page has loaded, and it must also be visible.
        assertTrue(TestSupport.runUntil(() -> {
            EditText box = activity.findViewById(R.id.noteInputView);
            return box != null && box.isShown();
        }, 5000));
        return activity.findViewById(R.id.noteInputView);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 100 ms of main-looper time lets the click's work finish and clicks be taken again, so
        // the test's next click is not lost.
        TestSupport.runFor(100);
    }

    private static String row(RecyclerView history, int position, int id) {
        return ((TextView) history.getChildAt(position).findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static LinkedList<String> cachedNotes() {
        // Unchecked cast of the cached object. It is null when no note has been stored yet, which
        // emptyNoteShowsHintAndSavesNothing relies on.
        return (LinkedList<String>) ACache.getObject(Constant.GET_NOTE_KEY);
    }

    @Test
    public void notesShowNewestFirstAndComeBackAtTheNextStart() {
        ActivityController<MainActivity> controller = TestSupport.start();
        MainActivity activity = controller.get();
        EditText box = openRemarkPage(activity);
        box.setText("first");
        // The add and save buttons both store the note, and one of each here gives two history
        // rows.
        click(activity, R.id.addBtn);
        box.setText("second");
        click(activity, R.id.saveBtn);
        RecyclerView history = activity.findViewById(R.id.historyRecycle);
        assertTrue(TestSupport.runUntil(() -> history.getChildCount() == 2, 5000));
        assertEquals("second", row(history, 0, R.id.historyItemText));
        assertEquals("first", row(history, 1, R.id.historyItemText));
        // The time column is today's date formatted as yyyy-MM-dd in the default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                row(history, 0, R.id.historyItemTime));
        // Clicking a history row copies that note's content back into the input box.
        history.getChildAt(1).performClick();
        assertEquals("first", box.getText().toString());
        // Erase clears only the box; the stored notes stay, as the restart below shows.
        click(activity, R.id.eraseBtn);
        assertEquals("", box.getText().toString());

        controller.pause().stop().destroy();
        MainActivity again = TestSupport.start().get();
        // After the restart, the box opens with the newest note, "second", and the history keeps
        // both rows in the same order.
        assertEquals("second", openRemarkPage(again).getText().toString());
        RecyclerView newHistory = again.findViewById(R.id.historyRecycle);
        assertTrue(TestSupport.runUntil(() -> newHistory.getChildCount() == 2, 5000));
        assertEquals("second", row(newHistory, 0, R.id.historyItemText));
        assertEquals("first", row(newHistory, 1, R.id.historyItemText));
    }

    @Test
    public void emptyNoteShowsHintAndSavesNothing() {
        MainActivity activity = TestSupport.start().get();
        openRemarkPage(activity);
        click(activity, R.id.addBtn);
        assertTrue(TestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(activity.getString(R.string.inputRemarkHint), ShadowToast.getTextOfLatestToast());
        TestSupport.runFor(300);
        // After the hint toast and a further 300 ms, the cache still holds nothing and no history
        // row exists.
        assertNull(cachedNotes());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.historyRecycle)).getChildCount());
    }

    @Test
    public void keepsAtMost300NotesDroppingTheOldest() {
        LinkedList<String> notes = new LinkedList<>();
        // 300 stored notes, "note 0" at the head. Each is a JSON string with content and time, the
        // form the page reads back.
        for (int i = 0; i < 300; i++) {
            notes.addLast("{\"content\":\"note " + i + "\",\"time\":\"2024-06-01\"}");
        }
        ACache.putObject(Constant.GET_NOTE_KEY, notes);
        MainActivity activity = TestSupport.start().get();
        EditText box = openRemarkPage(activity);
        // The box opens with the head of the list, so the head is taken as the newest note.
        assertEquals("note 0", box.getText().toString());
        box.setText("newest");
        click(activity, R.id.addBtn);
        // A 301st note keeps the list at 300 entries. "newest" goes first, "note 0" moves to index
        // 1, and "note 299" is dropped, which leaves "note 298" last.
        assertTrue(TestSupport.runUntil(() -> cachedNotes().getFirst().contains("newest"), 5000));
        LinkedList<String> saved = cachedNotes();
        assertEquals(300, saved.size());
        assertTrue(saved.get(1).contains("note 0"));
        assertTrue(saved.getLast().contains("note 298"));
    }

    @Test
    public void cutsANoteTo8192Characters() {
        MainActivity activity = TestSupport.start().get();
        EditText box = openRemarkPage(activity);
        StringBuilder text = new StringBuilder();
        // 8192 letters, a to z repeating, followed by "END", make 8195 characters, of which only
        // the first 8192 may be stored.
        for (int i = 0; i < 8192; i++) {
            text.append((char) ('a' + i % 26));
        }
        box.setText(text + "END");
        click(activity, R.id.addBtn);
        assertTrue(TestSupport.runUntil(() -> cachedNotes() != null, 5000));
        // The stored content must end exactly at the 8192nd letter, so the whole of "END" was cut
        // off.
        assertTrue(cachedNotes().getFirst().contains("\"content\":\"" + text + "\""));
    }
}

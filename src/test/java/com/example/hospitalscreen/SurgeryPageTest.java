/*
 * Drives the surgery page of MainActivity against the data-centre stub through Robolectric.
 * showSurgeryPage starts the activity, swipes the ViewPager to page 3 and waits until the surgery
 * list and today's and tomorrow's check lists show 3, 3 and 2 rows. The row, text and image
 * helpers read bound rows. details clicks a row's details icon, then waits until the stub has
 * received another request with the given TransCode (1011 for surgeries, 1013 for checks) and the
 * dialog field shows the expected text.
 */
package com.example.hospitalscreen;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hospitalscreen.adapter.SurgeryRecycleAdapter;
import com.example.hospitalscreen.view.CheckDetailsDialog;
import com.example.hospitalscreen.view.SurgeryDetailsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A large landscape screen, so all rows of each list can be laid out at once; count reads laid-out
 * child views, not adapter items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SurgeryPageTest {

    /** Starts the program, swipes to the surgery page and waits for its three lists. */
    private static Activity showSurgeryPage() {
        Activity activity = TestSupport.start().get();
        ((ViewPager) activity.findViewById(R.id.fragmentViewPage)).setCurrentItem(3);
        // The wait allows up to 20 seconds for the activity to load and the stub to answer.
        assertTrue(TestSupport.runUntil(() -> count(activity, R.id.surgeryRecycler) == 3
                && count(activity, R.id.checkTodayRecycler) == 3 && count(activity, R.id.checkTomorrowRecycler) == 2, 20000));
        return activity;
    }

    private static int count(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Returns -1 while the page and its list are not created yet, so the wait condition stays
        // false.
        return rv == null ? -1 : rv.getChildCount();
    }

    private static View row(Activity activity, int recyclerId, int position) {
        // Returns null for a position with no bound holder; callers only ask for rows the initial
        // wait saw laid out.
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) {
        // The Robolectric shadow gives the resource id the drawable was loaded from, so the check
        // compares icon resources, not bitmaps.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int asked(String code) {
        // Counts the requests with this TransCode in the stub's copy of its request list.
        return Collections.frequency(TestSupport.SERVER.getRequests(), code);
    }

    /** Clicks the row's details icon; once the data centre was asked, the shown dialog's field holds expected. */
    private static Dialog details(View row, String code, int fieldId, String expected) {
        // The count is taken before the click, so the wait needs a request made by this click.
        int before = asked(code);
        row.findViewById(R.id.surgeryItemDetails).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.runUntil(() -> asked(code) > before
                && text(dialog.getWindow().getDecorView(), fieldId).equals(expected), 10000));
        // Waits a little longer and checks again, so a later answer that overwrote the field would
        // fail the test.
        TestSupport.runFor(300);
        assertEquals(expected, text(dialog.getWindow().getDecorView(), fieldId));
        return dialog;
    }

    @Test
    public void surgeryPageShowsSurgeriesAndTodaysAndTomorrowsChecks() {
        Activity activity = showSurgeryPage();
        View surgery = row(activity, R.id.surgeryRecycler, 0);
        assertEquals("3", text(surgery, R.id.surgeryItemIndex));
        assertEquals("马国强", text(surgery, R.id.surgeryItemUserName));
        assertEquals("冠状动脉支架植入术", text(surgery, R.id.surgeryItemName));
        assertEquals("全麻，术前禁食", text(surgery, R.id.surgeryItemNote));
        assertEquals(R.drawable.status_select_icon, image(surgery, R.id.surgeryItemStatus));
        assertEquals(R.drawable.status_none_icon, image(row(activity, R.id.surgeryRecycler, 1), R.id.surgeryItemStatus));
        assertEquals("心脏彩超", text(row(activity, R.id.checkTodayRecycler, 0), R.id.surgeryItemName));
        assertEquals("24小时动态心电图", text(row(activity, R.id.checkTodayRecycler, 2), R.id.surgeryItemName));
        View tomorrow = row(activity, R.id.checkTomorrowRecycler, 1);
        assertEquals("林晓燕", text(tomorrow, R.id.surgeryItemUserName));
        assertEquals("腹部B超", text(tomorrow, R.id.surgeryItemName));
    }

    @Test
    public void surgeryDetailsClickFillsTheDialogAndAnUnknownApplyCodeLeavesItEmpty() {
        Activity activity = showSurgeryPage();
        View first = row(activity, R.id.surgeryRecycler, 0);
        SurgeryRecycleAdapter adapter = (SurgeryRecycleAdapter) ((RecyclerView) activity.findViewById(R.id.surgeryRecycler)).getAdapter();
        // The click reads the row's entry when it happens: no answer can replace the list before.
        adapter.getData().get(0).setApplyCode("SS209901010000");
        // An empty expected name means the wait ends as soon as the request is seen.
        Dialog unknown = details(first, "1011", R.id.detailsUserName, "");
        assertTrue(unknown instanceof SurgeryDetailsDialog);
        // The request time also stays empty, where a filled dialog formats it with the requestTime
        // string.
        assertEquals("", text(unknown.getWindow().getDecorView(), R.id.detailsRequestTime));

        // The second row keeps its sample ApplyCode, so this dialog is filled from the stub's
        // file.
        Dialog dialog = details(row(activity, R.id.surgeryRecycler, 1), "1011", R.id.detailsUserName, "何志明");
        assertTrue(dialog instanceof SurgeryDetailsDialog);
        View content = dialog.getWindow().getDecorView();
        assertEquals("SS202406010002", text(content, R.id.detailsApplyCode));
        assertEquals(activity.getString(R.string.requestTime, "2024-05-31 10:21"), text(content, R.id.detailsRequestTime));
        assertEquals("射频消融术", text(content, R.id.detailsApplySurgeryName));
        // Rechecks the first dialog after the second one is filled, so filling one dialog must
        // leave the other empty.
        assertEquals("", text(unknown.getWindow().getDecorView(), R.id.detailsUserName));
    }

    @Test
    public void checkDetailsClickFillsTheCheckDialog() {
        Activity activity = showSurgeryPage();
        // Check rows ask with TransCode 1013 and fill a CheckDetailsDialog with its own field ids.
        Dialog dialog = details(row(activity, R.id.checkTomorrowRecycler, 1), "1013", R.id.detailsCheckUserName, "林晓燕");
        assertTrue(dialog instanceof CheckDetailsDialog);
        View content = dialog.getWindow().getDecorView();
        assertEquals("JC202406020002", text(content, R.id.detailsCheckApplyCode));
        assertEquals("腹部B超", text(content, R.id.detailsCheckProj));
    }
}

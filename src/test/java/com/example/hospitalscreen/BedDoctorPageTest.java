/*
 * Robolectric tests that start the main activity on a landscape screen, swipe its ViewPager to the
 * bed or doctor page and check what the recyclers show against fixed expected values. The helpers
 * wait for a row count, read texts, and find which drawable resource a background was created
 * from. One test steps the main looper by hand so that a page button is pressed before any bed
 * data is bound. The last test checks AutoLinearLayout wrapping with fixed-size children.
 */
package com.example.hospitalscreen;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.entrys.network.TransCode1009;
import com.example.hospitalscreen.view.AutoLinearLayout;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The qualifiers give a 1280 by 720 dp landscape screen at mdpi, where one dp is one pixel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BedDoctorPageTest {

    /** Starts the program, swipes to the page and waits until the recycler shows count rows. */
    private static RecyclerView showPage(Activity activity, int page, int recyclerId, int count) {
        ((ViewPager) activity.findViewById(R.id.fragmentViewPage)).setCurrentItem(page);
        RecyclerView rv = activity.findViewById(recyclerId);
        // The count must be exact, so too many rows fail as well as too few.
        assertTrue(TestSupport.runUntil(() -> rv.getChildCount() == count, 20000));
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Works only for positions that have a bound view holder; other positions return null and
        // the call then throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int background(View view) {
        // Compares the resource id the drawable came from, not its colours.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void bedPageShowsPatientsInFiveColumnsWithStatusChips() {
        Activity activity = TestSupport.start().get();
        RecyclerView rv = showPage(activity, 1, R.id.bedRecyclerView, 8);
        assertEquals(5, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View first = row(rv, 0);
        // Each cell is a fifth of the recycler's parent width; for example, a 1280 px parent gives
        // 256.
        assertEquals(((View) rv.getParent()).getWidth() / 5, first.getWidth());
        // Position 5 begins the second row, so it sits directly under position 0.
        assertEquals(first.getLeft(), row(rv, 5).getLeft());
        assertTrue(row(rv, 5).getTop() >= first.getBottom());
        assertEquals("1", text(first, R.id.bed_recycle_item_index));
        assertEquals("周建华", text(first, R.id.bed_recycle_item_name));
        assertEquals("67岁", text(first, R.id.bed_recycle_item_age));
        assertEquals("入院时间2024-05-28", text(first, R.id.bed_recycle_item_time));
        assertEquals("第 1 页", text(activity.getWindow().getDecorView(), R.id.pageShowView));

        int white = ContextCompat.getColor(activity, R.color.colorWhite);
        // The five chips of rows 0 to 2 in order. Only the grey stroke chips are expected not to
        // use white text.
        int[] expected = {R.drawable.red_round_bg, R.drawable.gray_round_stroke_bg, R.drawable.light_blue_round_bg,
                R.drawable.green_round_bg, R.drawable.gray_round_stroke_bg};
        String[] texts = {"Ⅰ", "新", "Ⅱ", "Ⅲ", "术"};
        int k = 0;
        for (int position : new int[]{0, 1, 2}) {
            ViewGroup chips = row(rv, position).findViewById(R.id.bed_recycle_item_status);
            // k carries on across rows, so the final check of 5 proves the three rows hold exactly
            // five chips together.
            for (int i = 0; i < chips.getChildCount(); i++, k++) {
                TextView chip = (TextView) chips.getChildAt(i);
                assertEquals(texts[k], chip.getText().toString());
                assertEquals(expected[k], background(chip));
                assertEquals(expected[k] != R.drawable.gray_round_stroke_bg, chip.getCurrentTextColor() == white);
            }
        }
        assertEquals(5, k);
    }

    private static void click(Activity activity, int buttonId, int toastId) {
        activity.findViewById(buttonId).performClick();
        // Runs the toast that was posted through the main handler before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(toastId), ShadowToast.getTextOfLatestToast());
    }

    /** With one page only, neither button moves, before the data or after it. */
    @Test
    public void bedPageButtonsBeforeAndAfterData() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().postCreate(null).resume();
        MainActivity activity = controller.get();
        // Shows the window as visible() does, then runs the looper one task at a time until the
        // first layout has built the bed page: the answer to 1007 has had no turn yet.
        ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "makeVisible");
        // Runs one task per step and stops as soon as the bed page has been inflated.
        while (activity.findViewById(R.id.previousPageBtn) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        RecyclerView rv = activity.findViewById(R.id.bedRecyclerView);
        // No adapter yet shows that the click comes before any bed data is bound.
        assertNull(rv.getAdapter());
        activity.findViewById(R.id.previousPageBtn).performClick();
        // Now the queued work runs, including the toast from the earlier click.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.notPreviousBedPage), ShadowToast.getTextOfLatestToast());

        showPage(activity, 1, R.id.bedRecyclerView, 8);
        click(activity, R.id.previousPageBtn, R.string.notPreviousBedPage);
        click(activity, R.id.nextPageBtn, R.string.notNextBedPage);
        assertEquals("第 1 页", text(activity.getWindow().getDecorView(), R.id.pageShowView));
        // The refused presses leave all eight rows in place.
        assertEquals(8, rv.getChildCount());
    }

    @Test
    public void doctorPageShowsNurseChipsAndSchedules() {
        Activity activity = TestSupport.start().get();
        RecyclerView nurses = showPage(activity, 2, R.id.doctorInChargeRecyclerView, 4);
        // Both recyclers are on page 2, so this call only waits for the schedule rows.
        RecyclerView schedules = showPage(activity, 2, R.id.doctorSchedulingRecycleView, 4);
        View wang = row(nurses, 1);
        assertEquals("王芳:", text(wang, R.id.doctor_incharge_item_name));
        ViewGroup chips = wang.findViewById(R.id.doctor_incharge_item_layout);
        assertTrue(chips instanceof AutoLinearLayout);
        int[] backgrounds = new int[chips.getChildCount()];
        for (int i = 0; i < backgrounds.length; i++) {
            // The chip texts are expected to count up from 7, one number per chip.
            assertEquals(String.valueOf(7 + i), ((TextView) chips.getChildAt(i)).getText().toString());
            backgrounds[i] = background(chips.getChildAt(i));
        }
        assertArrayEquals(new int[]{R.drawable.purple_round_bg, R.drawable.blue_round_bg, R.drawable.syan_blue_round_bg,
                R.drawable.yellow_round_bg, R.drawable.gray_round_bg, R.drawable.orange_round_bg, R.drawable.blue_round_bg,
                R.drawable.syan_blue_round_bg, R.drawable.gray_round_bg, R.drawable.purple_round_bg,
                R.drawable.blue_round_bg}, backgrounds);

        assertEquals("值班医生", text(row(schedules, 0), R.id.doctor_scheduling_item_name));
        assertEquals("王建国,刘洋", text(row(schedules, 0), R.id.doctor_scheduling_item_phone));
        // Names are joined with a comma and padding and broken into lines of two.
        assertEquals("陈明,    赵磊,    \n孙芳,    周涛,    \n吴静", text(row(schedules, 1), R.id.doctor_scheduling_item_phone));

        // a later answer whose first schedule has no names binds it to the recycled row
        EventBus.getDefault().post(new Gson().fromJson("{\"ResultCode\":0,\"Schedules\":{\"Schedule\":[{\"Category\":\"值班医生\"}]}}", TransCode1009.class));
        assertTrue(TestSupport.runUntil(() -> schedules.getChildCount() == 1, 5000));
        // An empty text shows that the names from the earlier bind were cleared and not kept.
        assertEquals("", text(row(schedules, 0), R.id.doctor_scheduling_item_phone));
    }

    @Test
    public void autoLinearLayoutPutsChipsThatDoNotFitOnANewLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoLinearLayout layout = new AutoLinearLayout(activity);
        for (int i = 0; i < 3; i++) {
            View chip = new View(activity);
            layout.addView(chip, new ViewGroup.MarginLayoutParams(100, 40));
        }
        // With AT_MOST 250, three chips 100 wide give 200 on row one and 100 on row two. The width
        // is the widest row, 200, and the height is two rows of 40, which is 80.
        layout.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the measured size gives a right edge of 200. The second chip ends exactly
        // at 200 and fits, while the third at x 200 would end at 300 and wraps to y 40.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(200, layout.getMeasuredWidth());
        assertEquals(80, layout.getMeasuredHeight());
        assertEquals(100, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(40, layout.getChildAt(2).getTop());
    }
}

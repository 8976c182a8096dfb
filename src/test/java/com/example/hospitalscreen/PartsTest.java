/*
 * Tests single views and adapters on a bare Activity, outside MainActivity. It checks how
 * AutoLineTextView breaks lines after the 、 separator, and how two RecyclerView adapters size
 * their items from the list that RecycleScreenUtil measures. show makes the list the activity's
 * whole content and waits until both items are laid out, so the checks can read child views at
 * positions 0 and 1.
 */
package com.example.hospitalscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hospitalscreen.adapter.CountNurseRecycleAdapter;
import com.example.hospitalscreen.adapter.TuneBedRecycleAdapter;
import com.example.hospitalscreen.entrys.CountDataEntry;
import com.example.hospitalscreen.entrys.TuneBedDataEntry;
import com.example.hospitalscreen.interfaces.ViewMeasueInterface;
import com.example.hospitalscreen.utils.RecycleScreenUtil;
import com.example.hospitalscreen.view.AutoLineTextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PartsTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own freshly set-up
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void autoLineTextViewBreaksOnlyAfterTheSeparatorAndFillsEachLine() {
        AutoLineTextView view = new AutoLineTextView(activity);
        // two items with their 、 fit a line, three do not; the last item has no 、 and fits as third
        int width = (int) view.getPaint().measureText("1床、2床、3床") + 1;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText("1床、2床、3床、4床、5床");
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The text is read only after measure, layout and a draw onto a bitmap, which are the
        // passes the view goes through before its text is checked for breaks.
        view.layout(0, 0, width, view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(width, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals("1床、2床、\n3床、4床、5床", view.getText().toString());
    }

    /** Shows the adapter in a list that fills the screen, sized by RecycleScreenUtil as the adapters expect. */
    private <A extends RecyclerView.Adapter<?> & ViewMeasueInterface> RecyclerView show(A adapter, int orientation) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // This call passes the list's measured size to the adapter through ViewMeasueInterface,
        // and the item-size checks depend on that size.
        RecycleScreenUtil.listenerViewMeasue(list, adapter);
        // Two children means both items are bound and laid out. It also means a child index equals
        // the adapter position in text below.
        assertTrue(TestSupport.runUntil(() -> list.getChildCount() == 2, 5000));
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void tuneBedAdapterShowsEachMoveInHalfTheHeight() {
        TuneBedDataEntry first = new TuneBedDataEntry();
        first.setFromBed("3床");
        first.setToBed("8床");
        TuneBedDataEntry second = new TuneBedDataEntry();
        second.setFromBed("12床");
        second.setToBed("1床");
        RecyclerView list = show(new TuneBedRecycleAdapter(R.layout.tune_bed_item_layout,
                Arrays.asList(first, second)), LinearLayoutManager.VERTICAL);
        assertEquals("3床", text(list, 0, R.id.tuneBedItemFrom));
        assertEquals("8床", text(list, 0, R.id.tuneBedTo));
        assertEquals("12床", text(list, 1, R.id.tuneBedItemFrom));
        // Each row is half the list's height, e.g. a 600 px list gives 300 px rows, so the two
        // moves fill the list exactly.
        assertEquals(list.getHeight() / 2, list.getChildAt(1).getHeight());
    }

    @Test
    public void countNurseAdapterShowsEachCountInASixthOfTheWidth() {
        CountDataEntry first = new CountDataEntry();
        first.setCountName("在岗");
        first.setCount(5);
        CountDataEntry second = new CountDataEntry();
        second.setCountName("请假");
        second.setCount(1);
        RecyclerView list = show(new CountNurseRecycleAdapter(R.layout.count_recycle_item_layout,
                Arrays.asList(first, second)), LinearLayoutManager.HORIZONTAL);
        assertEquals("在岗", text(list, 0, R.id.count_item_layout_name));
        assertEquals("5", text(list, 0, R.id.count_item_layout_count));
        assertEquals("1", text(list, 1, R.id.count_item_layout_count));
        // Each cell is a sixth of the list's width by integer division, e.g. 1280 / 6 gives 213
        // px.
        assertEquals(list.getWidth() / 6, list.getChildAt(1).getWidth());
    }
}

/*
 * Checks the frame of MainActivity. The ViewPager's FragmentAdapter holds five MainRootFragment
 * pages, whose loaded fragments come in a fixed order with home first. The top-bar buttons switch
 * to the remark page and start the system settings. Page views are waited for with runUntil,
 * because a page's views appear only after it has loaded.
 */
package com.example.hospitalscreen;

import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.adapter.FragmentAdapter;
import com.example.hospitalscreen.fragment.BedFragment;
import com.example.hospitalscreen.fragment.DoctorFragment;
import com.example.hospitalscreen.fragment.HomeFragment;
import com.example.hospitalscreen.fragment.MainRootFragment;
import com.example.hospitalscreen.fragment.RemarkFragment;
import com.example.hospitalscreen.fragment.SurgeryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MainActivityTest {

    @Test
    public void startShowsFivePagesWithHomeFirst() {
        MainActivity activity = TestSupport.start().get();
        ViewPager pager = activity.findViewById(R.id.fragmentViewPage);
        FragmentAdapter adapter = (FragmentAdapter) pager.getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getLoadFragment gives the fragment that each root page holds. Comparing classes
            // fixes the page order, which puts the remark page at index 4.
            pages.add(((MainRootFragment) adapter.getItem(i)).getLoadFragment().getClass());
        }
        assertEquals(Arrays.asList(HomeFragment.class, BedFragment.class, DoctorFragment.class,
                SurgeryFragment.class, RemarkFragment.class), pages);
        assertEquals(0, pager.getCurrentItem());
        // The view stays null until the home page loads, and isShown also requires it to be
        // visible on screen.
        assertTrue(TestSupport.runUntil(() -> {
            View home = activity.findViewById(R.id.countNurseText1);
            return home != null && home.isShown();
        }, 5000));
    }

    @Test
    public void topBarButtonsOpenTheRemarkPageAndTheSystemSettings() {
        MainActivity activity = TestSupport.start().get();
        ViewPager pager = activity.findViewById(R.id.fragmentViewPage);
        activity.findViewById(R.id.messageBtn).performClick();
        assertTrue(TestSupport.runUntil(() -> {
            View box = activity.findViewById(R.id.noteInputView);
            return box != null && box.isShown();
        }, 5000));
        // The message button moves the pager to index 4, the remark page by the order the first
        // test pins down.
        assertEquals(4, pager.getCurrentItem());
        activity.findViewById(R.id.settingBtn).performClick();
        // Butter Knife takes clicks again only once the main looper has run; later tests click too.
        TestSupport.runFor(100);
        // Robolectric records the started intent instead of opening settings, and its action must
        // be ACTION_SETTINGS.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}

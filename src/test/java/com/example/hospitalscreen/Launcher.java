package com.example.hospitalscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.utils.ACache;

import datacentre.DataCentreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric against the data-centre stand-in and writes a PNG of the
 * screen at the end (see README). Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        DataCentreServer server = new DataCentreServer(new File(System.getProperty("launch.data", "stubs/data")), 0);
        server.start();
        System.setProperty("hospitalscreen.rootUrl", server.getUrl());
        // The device's storage outlives a run: the cache goes to a folder that the next run finds.
        ACache.setDefaultCacheDir(System.getProperty("launch.storage", "target/launch-storage"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.fragmentViewPage);
        pager.setCurrentItem(Integer.getInteger("launch.page", 0));
        runFor(1000 * Long.getLong("launch.seconds", 10));
        String note = System.getProperty("launch.note");
        if (note != null) {
            // Types the note on the remark page and presses its add button, as a user would.
            pager.setCurrentItem(4);
            runFor(1000);
            ((EditText) activity.findViewById(R.id.noteInputView)).setText(note);
            activity.findViewById(R.id.addBtn).performClick();
            runFor(1000);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launch.png", "screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
        server.stop();
    }

    private static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}

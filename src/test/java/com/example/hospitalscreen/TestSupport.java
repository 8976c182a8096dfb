package com.example.hospitalscreen;

import android.os.Looper;

import com.example.hospitalscreen.activity.MainActivity;

import datacentre.DataCentreServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the data-centre stand-in on the sample folder once, points the app at it, and runs the
 * main looper on real time so that the app's threads and delayed posts go on.
 */
public class TestSupport {

    public static final DataCentreServer SERVER = new DataCentreServer(new File("stubs/data"), 0);

    static {
        try {
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("hospitalscreen.rootUrl", SERVER.getUrl());
    }

    /** Activities started by tests; EventBus outlives a test, so their pages would take its events. */
    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    /** Starts MainActivity as the program does, after ending those that earlier tests left running. */
    public static ActivityController<MainActivity> start() {
        for (Iterator<ActivityController<MainActivity>> it = STARTED.iterator(); it.hasNext(); ) {
            ActivityController<MainActivity> left = it.next();
            if (left.get().getApplication() == RuntimeEnvironment.getApplication()) continue;
            if (!left.get().isDestroyed()) left.pause().stop().destroy();
            it.remove();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        STARTED.add(controller);
        return controller;
    }

    /** Keeps the main looper going until the condition holds; false when the time ran out. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void runFor(long millis) {
        runUntil(() -> false, millis);
    }
}

/*
 * Keeps the application context from init so that show(text) works without a context. init must
 * run first.
 */
package com.example.hospitalscreen.utils;

import android.content.Context;

/**
 * Toast工具
 * Shows a system toast on the main thread, whichever thread asks.
 */
public class Toast {

    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;

    private static Context appContext;

    public static void init(Context context) {
        // The application context outlives any activity passed in.
        appContext = context.getApplicationContext();
    }

    public static void show(Context context, String text, int duration) {
        // Posting to the main handler lets worker threads show toasts.
        ThreadUtils.post(() -> android.widget.Toast.makeText(context, text, duration).show());
    }

    public static void show(String text) {
        show(appContext, text, LENGTH_SHORT);
    }
}

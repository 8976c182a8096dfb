// Stand-in for the logutils library's LogUtil: only the members this project calls, handed on to android.util.Log.
package com.zhou.logutils;

import android.util.Log;

import com.google.gson.Gson;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;

public final class LogUtil {
    // Tag of the calls that give no tag of their own.
    private static final String DEFAULT_TAG = "LogUtil";

    private LogUtil() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    /**
     * Readable text of any object: arrays element by element, throwables with their stack trace,
     * objects with their own toString through it, other objects (plain beans) as JSON.
     */
    public static String objToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (obj instanceof Throwable) {
            StringWriter writer = new StringWriter();
            ((Throwable) obj).printStackTrace(new PrintWriter(writer));
            return writer.toString();
        }
        if (obj.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("[");
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(objToString(Array.get(obj, i)));
            }
            return sb.append(']').toString();
        }
        try {
            if (obj.getClass().getMethod("toString").getDeclaringClass() == Object.class) {
                String json = new Gson().toJson(obj);
                // Gson writes "null" for classes it skips (local and anonymous ones).
                if (!"null".equals(json)) {
                    return json;
                }
            }
        } catch (Exception e) {
            // Not convertible to JSON: falls back to toString.
        }
        return obj.toString();
    }
}

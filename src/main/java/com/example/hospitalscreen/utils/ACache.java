/*
 * Stores Serializable values with Java serialization, one file per key, under a process-wide
 * directory that setDefaultCacheDir must set before any put or get. putString and getString are
 * typed wrappers over putObject and getObject. The two object methods synchronize on the class, so
 * one thread's read never overlaps another thread's write of the same file. Write errors are
 * logged and dropped.
 */
package com.example.hospitalscreen.utils;

import com.zhou.logutils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存
 * Each key is one file in the default cache directory that MApplication sets. Read errors and
 * missing keys give null.
 */
public class ACache {

    private static final String TAG = "ACache";

    /**
     * Null until setDefaultCacheDir runs. Keys are used as plain file names inside it.
     */
    private static File cacheDir;

    public static void setDefaultCacheDir(String path) {
        cacheDir = new File(path);
        // A directory that cannot be made is only logged, and later writes into it fail and are
        // logged by putObject.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LogUtil.w(TAG, "can not create cache dir:" + path);
        }
    }

    public static void putString(String key, String value) {
        putObject(key, value);
    }

    public static String getString(String key) {
        Object value = getObject(key);
        // A stored value of another type reads as null, as does a missing key.
        return value instanceof String ? (String) value : null;
    }

    public static synchronized void putObject(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(cacheDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            LogUtil.e(TAG, "put cache error,key:" + key + " ,error:" + LogUtil.objToString(e));
        }
    }

    public static synchronized Object getObject(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            LogUtil.e(TAG, "get cache error,key:" + key + " ,error:" + LogUtil.objToString(e));
            return null;
        }
    }
}

package com.example.hospitalscreen.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具类
 * execute runs on a growing worker pool, since socket loops block their thread for good.
 * executeDelayed keeps the pending run of each runnable, so removeExecute can cancel it.
 */
public class ThreadUtils {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private static final Map<Runnable, ScheduledFuture<?>> delayedMap = new ConcurrentHashMap<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    //在工作线程中执行
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    //延时在工作线程中执行
    public static void executeDelayed(Runnable runnable, long delayMillis) {
        delayedMap.put(runnable, scheduler.schedule(() -> execute(runnable), delayMillis, TimeUnit.MILLISECONDS));
    }

    //取消还未执行的延时任务
    public static void removeExecute(Runnable runnable) {
        ScheduledFuture<?> future = delayedMap.remove(runnable);
        if (future != null) {
            future.cancel(false);
        }
    }

    //在主线程中执行
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

package com.example.hospitalscreen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zhou.logutils.LogUtil;

/**
 * 全局异常捕获
 * Uncaught exceptions of worker threads are logged and the app goes on. An exception that ends
 * the main thread is logged too; with block catch the main thread goes back to its message loop,
 * without it the given activity starts again in a new process.
 */
public class ExcepthonCatchUtil implements Thread.UncaughtExceptionHandler {

    private final String TAG = "ExcepthonCatchUtil";

    private Context mContext;

    private Class<? extends Activity> restartActivity;

    private boolean blockExceptionCatch = false;

    public ExcepthonCatchUtil(Context context, Class<? extends Activity> restartActivity) {
        this.mContext = context;
        this.restartActivity = restartActivity;
    }

    //捕获线程中未处理的异常
    public ExcepthonCatchUtil enableUnExceptionCatch() {
        Thread.setDefaultUncaughtExceptionHandler(this);
        return this;
    }

    //捕获主线程的异常,主线程不退出
    public ExcepthonCatchUtil enableBlockExceptionCatch() {
        blockExceptionCatch = true;
        Thread.setDefaultUncaughtExceptionHandler(this);
        return this;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        LogUtil.e(TAG, "uncaught exception,thread:" + thread.getName() + " ,error:" + LogUtil.objToString(e));
        if (thread != Looper.getMainLooper().getThread()) {
            return;
        }
        if (blockExceptionCatch) {
            // The main thread is still alive here: it takes up its messages again.
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable loopError) {
                    LogUtil.e(TAG, "main thread exception:" + LogUtil.objToString(loopError));
                }
            }
        }
        Intent intent = new Intent(mContext, restartActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        System.exit(1);
    }
}

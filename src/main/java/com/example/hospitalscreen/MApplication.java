/*
 * Sets up app-wide services at process start and tracks live activities so the app can shut itself
 * down. onCreate installs the exception catcher with MainActivity as its target, registers this
 * object for activity lifecycle callbacks, makes Fragmentation log its errors, initialises Toast
 * and points ACache at the external cache directory, falling back to a database path named cache
 * when that is null. The create and destroy callbacks keep activityList current, and exit() drains
 * it before ending the process.
 */
package com.example.hospitalscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.example.hospitalscreen.activity.MainActivity;
import com.example.hospitalscreen.utils.ACache;
import com.example.hospitalscreen.utils.ExcepthonCatchUtil;
import com.example.hospitalscreen.utils.Toast;
import com.zhou.logutils.LogUtil;

import java.util.LinkedList;

import me.yokeyword.fragmentation.Fragmentation;

/**
 * Application类
 * 管理application生命周期,异常捕获等
 */
public class MApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private final String TAG="Application";

    private ExcepthonCatchUtil excepthonCatch;//全局异常捕获类

    /**
     * The newest activity sits at the head because of addFirst on create, while exit() removes
     * from the tail, so the oldest is finished first.
     */
    private final LinkedList<Activity> activityList=new LinkedList<>();//activity栈,用于activity的管理


    //创建application
    @Override
    public void onCreate() {

        super.onCreate();

        //设置全局异常捕获
        excepthonCatch=new ExcepthonCatchUtil(this, MainActivity.class);
        excepthonCatch.enableUnExceptionCatch()
                .enableBlockExceptionCatch();
        // Registered in onCreate, before any activity exists, so each activity created later
        // passes through the callbacks below and lands in activityList.
        registerActivityLifecycleCallbacks(this);

        //初始化Fragmentation库
        Fragmentation.builder()
                //队列模式,仅用于调试
                .stackViewMode(Fragmentation.NONE)
                //是否开启debug
                .debug(false)
                //异常捕获
                .handleException(e -> LogUtil.e(TAG,e.getMessage()))
                .install();

        //初始化Toast工具
        Toast.init(this);

        //设置默认缓存地址
        ACache.setDefaultCacheDir((getExternalCacheDir()==null?getDatabasePath("cache"):getExternalCacheDir()).getAbsolutePath());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {

        // Android only calls onTerminate in emulated processes, so on a real device this
        // unregister may never run.
        super.onTerminate();

        //反注册activity生命周期
        unregisterActivityLifecycleCallbacks(this);
    }

    //系统内存不足
    @Override
    public void onLowMemory() {

        // Integer division by 1024 * 1024 truncates to whole megabytes, e.g. 1,572,864 bytes is
        // logged as 1 MB.
        super.onLowMemory();

        //打印内存
        LogUtil.w(TAG,String.format(
                "low memory,totalMemory:%s MB,maxMemory:%s MB,freeMemory:%s MB",
                Runtime.getRuntime().totalMemory() / (1024 * 1024),
                Runtime.getRuntime().maxMemory() / (1024 * 1024),
                Runtime.getRuntime().freeMemory() / (1024 * 1024)));
    }

    /**
     * 退出应用
     */
    public void exit(){

        Log.i(TAG,"app exit");

        // removeLast takes each activity out before finish(), so a later remove in
        // onActivityDestroyed finds nothing and leaves the list unchanged; System.exit(0) then
        // ends the process.
        while (activityList.size()>0){
            activityList.removeLast().finish();
        }

        //退出
        System.exit(0);
    }

    /**
     * activity生命周期回调
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(TAG,"activity create:"+activity.getLocalClassName());
        //创建时添加
        activityList.addFirst(activity);
    }

    /**
     * The start, resume, pause, stop and state-save callbacks only log the class name and never
     * touch activityList.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.i(TAG,"activity start:"+activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.i(TAG,"activity resume:"+activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.i(TAG,"activity paused:"+activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.i(TAG,"activity stop:"+activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.i(TAG,"activity saveInstanceState:"+activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove matches by equals and drops the first match, and an activity that was never added
        // leaves the list unchanged.
        LogUtil.i(TAG,"activity destroy:"+activity.getLocalClassName());
        //销毁时移除
        activityList.remove(activity);
    }
}

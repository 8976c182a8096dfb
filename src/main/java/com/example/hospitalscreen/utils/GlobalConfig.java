/*
 * Holds the app config and the callbacks waiting for it, as one process-wide instance. init
 * registers the instance on EventBus and starts configRunnable, which sends a 1002 request on a
 * worker thread and reschedules itself while isInit is false. The reply comes back through
 * receive1002Data, which stores it, sets isInit and runs the queued CONFIG callbacks outside the
 * lock. registerInitCallBack either queues a callback or, once CONFIG is ready, runs it on the
 * calling thread.
 */
package com.example.hospitalscreen.utils;

import com.example.hospitalscreen.Constant;
import com.example.hospitalscreen.entrys.network.TransCode1002;
import com.example.hospitalscreen.interfaces.InitCallback;
import com.example.hospitalscreen.network.HttpDataType;
import com.example.hospitalscreen.network.NetworkRequest;
import com.zhou.logutils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 全局配置
 * Asks the data centre for the app config (1002) until an answer with ResultCode 0 arrives, then
 * runs the callbacks that wait on CONFIG.
 */
public class GlobalConfig {

    private static final String TAG = "GlobalConfig";

    public static GlobalConfig instance = new GlobalConfig();

    /**
     * Volatile so the request loop on a worker thread sees the flag set by the EventBus
     * subscriber. Nothing here sets it back to false.
     */
    public volatile boolean isInit = false;

    /**
     * Computed once when the instance is built. It is empty when no non-loopback interface has a
     * hardware address.
     */
    public String deviceMac = getDeviceMac();

    public long intervalTime = Constant.DEFAULT_LOOPER_GET_TIME;

    private volatile TransCode1002 appConfig;

    /**
     * Guarded by its own monitor. The CONFIG list is removed when a good config arrives, so each
     * of its callbacks runs once.
     */
    private final HashMap<HttpDataType, List<InitCallback>> callbackMap = new HashMap<>();

    private final Runnable configRunnable = new Runnable() {
        @Override
        public void run() {
            NetworkRequest.getInstance().requestAppConfig(deviceMac);
            // The check comes after the send, so one more request can go out while a reply is on
            // its way. The loop stops only once a reply with ResultCode 0 has set isInit.
            if (!isInit) {
                ThreadUtils.executeDelayed(this, Constant.DEFAULT_LOOPER_GET_TIME);
            }
        }
    };

    private GlobalConfig() {
    }

    //开始请求程序配置
    public synchronized void init() {
        // The guard keeps repeated init calls from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!isInit) {
            // Drops any pending delayed run before starting a fresh one.
            ThreadUtils.removeExecute(configRunnable);
            ThreadUtils.execute(configRunnable);
        }
    }

    public TransCode1002 getAppConfig() {
        return appConfig;
    }

    /**
     * A callback registered after its type is ready runs at once.
     */
    public void registerInitCallBack(HttpDataType type, InitCallback callback) {
        synchronized (callbackMap) {
            if (!(type == HttpDataType.CONFIG && isInit)) {
                List<InitCallback> callbacks = callbackMap.get(type);
                if (callbacks == null) {
                    callbacks = new ArrayList<>();
                    callbackMap.put(type, callbacks);
                }
                callbacks.add(callback);
                return;
            }
        }
        // Runs after the lock is released, so a slow callback does not hold callbackMap.
        callback.initOver(type);
    }

    @Subscribe
    public void receive1002Data(TransCode1002 config) {
        LogUtil.v(TAG, "receive 1002 data:" + LogUtil.objToString(config));
        // A non-zero result is ignored, and the request loop keeps asking.
        if (config.getResultCode() != 0) {
            return;
        }
        List<InitCallback> callbacks;
        synchronized (callbackMap) {
            appConfig = config;
            isInit = true;
            // The config is stored, isInit is set and the list is taken under the same lock that
            // registerInitCallBack uses. A callback is therefore either in this list or sees
            // isInit and runs at once.
            callbacks = callbackMap.remove(HttpDataType.CONFIG);
        }
        if (callbacks != null) {
            for (InitCallback callback : callbacks) {
                callback.initOver(HttpDataType.CONFIG);
            }
        }
    }

    //获取设备的mac地址
    private static String getDeviceMac() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0 || networkInterface.isLoopback()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(":");
                    // The first interface that qualifies wins. Each byte becomes two upper-case
                    // hex digits joined by colons; for example, bytes 0x0A and 0x1B give "0A:1B".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "get device mac error:" + LogUtil.objToString(e));
        }
        return "";
    }
}

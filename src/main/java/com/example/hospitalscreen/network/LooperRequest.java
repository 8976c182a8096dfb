/*
 * Keeps one self-rescheduling poller per HttpDataType. Each run asks NetworkRequest for that
 * type's data and then schedules itself again: after GlobalConfig's intervalTime when a response
 * arrived, or after Constant.DEFAULT_LOOPER_GET_TIME when none did. Until GlobalConfig reports
 * init, a run instead registers a CONFIG init callback, and that callback resumes the loop. Calls
 * for a type that already has a poller reuse it and only swap its parameters.
 */
package com.example.hospitalscreen.network;

import android.support.annotation.Nullable;

import com.example.hospitalscreen.Constant;
import com.example.hospitalscreen.utils.GlobalConfig;
import com.example.hospitalscreen.utils.ThreadUtils;
import com.zhou.logutils.LogUtil;

import java.util.HashMap;

/*
 *
 * 循环请求数据
 *
 */
public class LooperRequest {
    /**
     * One runnable per data type; a repeated request for a type reuses its runnable instead of
     * creating another.
     */
    private HashMap<HttpDataType, IntervalFlushRunnable> hashMap = new HashMap<>();

    private LooperRequest() {

    }

    /**
     * 开启从中心获取数据的循环
     *
     * @param dataType 数据type
     */
    public synchronized void requestDataFromDeep(HttpDataType dataType) {
        requestDataFromDeep(dataType, null);
    }

    /**
     * 开启从中心获取数据的循环
     *
     * @param dataType 数据type
     */
    public synchronized void requestDataFromDeep(HttpDataType dataType,@Nullable HashMap<String,String> param) {
        // Synchronized, so two threads starting the same type cannot both create a runnable for
        // it.
        IntervalFlushRunnable intervalFlushRunnable = hashMap.get(dataType);
        if (intervalFlushRunnable == null) {
            intervalFlushRunnable = new IntervalFlushRunnable(dataType,param);
            hashMap.put(dataType, intervalFlushRunnable);
        } else {
            // The new map replaces the old one, and null clears it; the next run sends whatever is
            // stored here.
            intervalFlushRunnable.param = param;
        }
        ThreadUtils.execute(intervalFlushRunnable);
    }

    public static LooperRequest instance = LooperRequestInstance.instance;

    private static class LooperRequestInstance {
        private static LooperRequest instance = new LooperRequest();
    }

    private class IntervalFlushRunnable implements Runnable {
        private HttpDataType type;
        /**
         * True while waiting for config init; runs that happen meanwhile return at once, so only
         * one callback gets registered and nothing is polled early.
         */
        private boolean registerCallback = false;
        private HashMap<String, String> param;

        private IntervalFlushRunnable(HttpDataType type, HashMap<String,String> param) {
            this.param = param;
            this.type = type;
        }

        @Override
        public void run() {
            if(registerCallback){
                return;
            }
            // The runnable passes itself to removeExecute before it schedules itself again below.
            ThreadUtils.removeExecute(this);
            if (GlobalConfig.instance.isInit) {
                LogUtil.i("IntervalFlushRunnable", "looper exec:" + type);
                // NetworkRequest returns true for any non-null response, so an HTTP error status
                // still takes the normal intervalTime path.
                if (NetworkRequest.getInstance().requestDataFromDeep(GlobalConfig.instance.deviceMac,GlobalConfig.instance.getAppConfig().getDeptId(),type,param)) {
                    ThreadUtils.executeDelayed(this, GlobalConfig.instance.intervalTime);
                } else {
                    //请求失败 延时5s 再次请求
                    ThreadUtils.executeDelayed(this, Constant.DEFAULT_LOOPER_GET_TIME);
                }
            } else {
                if (!registerCallback) {
                    registerCallback = true;
                    // Once CONFIG init completes, the flag is cleared and the runnable executes
                    // again, and this time it reaches the polling branch.
                    GlobalConfig.instance.registerInitCallBack(HttpDataType.CONFIG, type -> {
                        registerCallback = false;
                        ThreadUtils.execute(this);
                    });
                }
            }
        }
    }
}

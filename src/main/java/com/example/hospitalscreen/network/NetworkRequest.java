/*
 * Singleton that turns a request code and key-value pairs into {"Request":{"TransCode":code,...}}.
 * It posts that JSON synchronously through HttpModule to Constant.GET_DATA_URL, takes the inner
 * "Response" object of the reply and posts it on EventBus, decoded by Gson into a TransCode class.
 * The boolean results only say whether a response arrived, not what its ResultCode was. When no
 * reply comes, subscribers still get an event, built from a default object whose ResultCode is
 * "-1". Every request blocks, which is why LooperRequest runs them on ThreadUtils threads.
 */
package com.example.hospitalscreen.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.hospitalscreen.Constant;
import com.example.hospitalscreen.entrys.network.TransCode1001;
import com.example.hospitalscreen.entrys.network.TransCode1002;
import com.google.gson.Gson;
import com.zhou.logutils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequest {
    private HttpModule httpModule;
    private Gson gson;
    private SocketModule socketModule;
    private static final String TAG = "HttpRequest";


    private NetworkRequest() {
        httpModule = new HttpModule();
        gson = new Gson();
    }

    public static NetworkRequest getInstance() {
        return HttpRequestInstance.Instance;
    }


    private static class HttpRequestInstance {
        private static NetworkRequest Instance = new NetworkRequest();
    }


    /**
     * 请求时间
     *
     * @param clientMac mac
     * @return 成功or 失败
     */
    public boolean requestTime(String clientMac) {
        // Builds for example {"Request":{"TransCode":"1001","ClientMac":mac}} and posts it
        // synchronously.
        HashMap<String, Object> param = new HashMap<>();
        param.put(JsonNodeName.CLIENT_MAC, clientMac);
        String requestJson = getRequestJsonFromMap(HttpDataType.getCodeFromType(HttpDataType.TIME), param);
        Response response = httpModule.postJsonSync(HttpDataType.TIME, Constant.GET_DATA_URL, requestJson);
        // True for any non-null response, including a non-2xx status.
        boolean requestSuccess = response != null;
        // Posts even when the response is null: getResponseJson then supplies the default error
        // object, so subscribers always receive a TransCode1001.
        EventBus.getDefault().post(gson.fromJson(getResponseJson(response).toString(), TransCode1001.class));
        return requestSuccess;

    }


    /**
     * 请求程序配置信息
     *
     * @param clientMac mac
     * @return 成功or 失败
     */
    public boolean requestAppConfig(String clientMac) {
        HashMap<String, Object> param = new HashMap<>();
        param.put(JsonNodeName.CLIENT_MAC, clientMac);
        String requestJson = getRequestJsonFromMap(HttpDataType.getCodeFromType(HttpDataType.CONFIG), param);
        Response response = httpModule.postJsonSync(HttpDataType.CONFIG, Constant.GET_DATA_URL, requestJson);
        boolean requestSuccess = response != null;
        // Same flow as requestTime, with code "1002" and the reply decoded as TransCode1002.
        EventBus.getDefault().post(gson.fromJson(getResponseJson(response).toString(), TransCode1002.class));
        return requestSuccess;

    }


    /**
     * 请求从中心拉取的数据
     *
     * @param clientMac mac
     * @param deptId    department id
     * @param dataType  data type
     */
    public void requestDataFromDeep(String clientMac, String deptId, HttpDataType dataType) {
        requestDataFromDeep(clientMac, deptId, dataType, null);
    }


    /**
     * 请求从中心拉取的数据
     *
     * @param clientMac       mac
     * @param deptId          department id
     * @param dataType        data type
     * @param additionalParam 其他key-value
     * @return 成功or 失败
     */
    public boolean requestDataFromDeep(String clientMac, String deptId, HttpDataType dataType, @Nullable HashMap<String, String> additionalParam) {
        // An unmapped type is only logged; the request still goes out with code "1000".
        if (HttpDataType.getCodeFromType(dataType).equals(HttpDataType.getCodeFromType(HttpDataType.NONE))) {
            LogUtil.w(TAG, "can not find data type,please check HttpDataType switch code !!!");
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put(JsonNodeName.CLIENT_MAC, clientMac);
        param.put(JsonNodeName.DEPT_ID, deptId);
        // Extra entries are put after ClientMac and DeptId, so an extra key with either name
        // replaces that value.
        if (additionalParam != null) {
            for (Map.Entry<String, String> entry : additionalParam.entrySet()) {
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String requestJson = getRequestJsonFromMap(HttpDataType.getCodeFromType(dataType), param);
        Response response = httpModule.postJsonSync(dataType, Constant.GET_DATA_URL, requestJson);
        boolean requestSuccess = response != null;
        Class<?> transCodeClass = null;
        try {
            // The class is found by name from the code, for example SURGERY gives "1010" and so
            // TransCode1010.
            transCodeClass = Class.forName("com.example.hospitalscreen.entrys.network.TransCode" + HttpDataType.getCodeFromType(dataType));
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, "data response trance class not found ,please check \"com.example.hospitalscreen.entrys.network\" package TransCode" + HttpDataType.getCodeFromType(dataType) + " exist ,error:" + LogUtil.objToString(e));
        }
        // With no matching class, the response is closed and false is returned without posting any
        // event.
        if (transCodeClass == null) {
            if (response != null) response.close();
            return false;
        }
        // Reading the body in getResponseJson consumes it, because ResponseBody.string() reads to
        // the end and closes it.
        EventBus.getDefault().post(gson.fromJson(getResponseJson(response).toString(), transCodeClass));
        return requestSuccess;
    }


    /**
     * Converts an int code to text, so 1001 becomes "1001".
     */
    public static String getRequestJsonFromMap(int requestCode, HashMap<String, Object> param) {
        return getRequestJsonFromMap(String.valueOf(requestCode), param);
    }

    /**
     * 将map转为请求的json
     *
     * @param requestCode request code
     * @param param       other parameters
     * @return requestCode string
     */
    public static String getRequestJsonFromMap(String requestCode, HashMap<String, Object> param) {
        JSONObject requestJson = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            request.put(JsonNodeName.TRANS_CODE, String.valueOf(requestCode));
            Gson gson = new Gson();
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                // String values are stored as they are. Any other value is first turned into JSON
                // text by Gson and stored as a string, so a number 5 becomes "5" and a map becomes
                // a quoted JSON string, not a nested object.
                if (entry.getValue() instanceof String) {
                    request.put(entry.getKey(), entry.getValue());
                } else {
                    request.put(entry.getKey(), gson.toJson(entry.getValue()));
                }
            }
            requestJson.put(JsonNodeName.REQUEST, request);
        } catch (JSONException e) {
            LogUtil.e(TAG, "paser request json error,e:" + LogUtil.objToString(e) + " ,requestCode:" + requestCode + " ,param:" + LogUtil.objToString(param));
        }

        LogUtil.i(TAG, String.format("get request json from map,json:%s", requestJson.toString()));

        return requestJson.toString();
    }


    /**
     * Never returns null. A missing body, a read error or unparsable JSON all fall back to
     * {"ResultCode":"-1","ErrorMsg":"can not get response"}. It throws IllegalArgumentException
     * only if even that fallback fails to parse.
     */
    @NonNull
    private JSONObject getResponseJson(Response response) {
        String responseString = null;
        if (response != null && response.body() != null) {
            try {
                responseString = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.v(TAG, "response data:" + responseString);
        if(responseString == null) {
            responseString = "{\"Response\":{\"ResultCode\":\"-1\",\"ErrorMsg\":\"can not get response\"}}\n";
        }
        JSONObject responseObj = null;
        try {
            // Only the inner Response object is returned, so the TransCode classes are decoded
            // from its fields.
            responseObj = new JSONObject(responseString).getJSONObject("Response");
        } catch (Exception e) {
            LogUtil.e(TAG, "get response obj error,e:" + LogUtil.objToString(e) + " ,origin json:" + "{\"Response\":{\"ResultCode\":\"-1\",\"ErrorMsg\":\"can not get response\"}}\n");
            try {
                responseString = "{\"Response\":{\"ResultCode\":\"-1\",\"ErrorMsg\":\"can not get response\"}}\n";
                responseObj = new JSONObject(responseString).getJSONObject("Response");
                LogUtil.v(TAG,"get default response obj:" + responseObj.toString());
            } catch (JSONException ee) {
                LogUtil.e(TAG, "get default response obj error,e:" + LogUtil.objToString(e) + " ,origin json:" + "{\"Response\":{\"ResultCode\":\"-1\",\"ErrorMsg\":\"can not get response\"}}\n");
                throw new IllegalArgumentException("can not get response json");
            }
        }

        return responseObj;
    }
}

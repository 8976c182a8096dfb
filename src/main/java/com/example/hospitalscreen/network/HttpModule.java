/*
 * Wraps a single OkHttpClient that builds GET or form-POST requests, tags each one with its
 * HttpDataType and runs it either blocking or queued. The blocking calls log the status and return
 * the Response, or null when the call throws IOException. Callers own the returned response and
 * read or close its body. postJsonSync is the path NetworkRequest uses: the JSON text travels as
 * one form field rather than as a JSON body.
 */
package com.example.hospitalscreen.network;

import android.support.annotation.Nullable;

import com.zhou.logutils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpModule {

    private static final String TAG = "HttpModule";

    /**
     * One client is shared by every request this instance builds, so connections and the
     * dispatcher are reused.
     */
    private OkHttpClient mHttpClient = new OkHttpClient();

    /**
     * This is a convenience method to simulate a 'get' parameters.
     *
     * @param url     is the base URL.
     * @param params  is the request content.
     */
    public static String getParamUrl(String url, HashMap<String, String> params) {
        // A null or empty map returns url unchanged. Otherwise entries are appended in HashMap
        // order, for example {a=1,b=2} gives url?a=1&b=2, with keys and values written exactly as
        // given.
        if (params != null && params.size() != 0) {
            StringBuilder sb = new StringBuilder(url);
            boolean isFirstLoop = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(isFirstLoop ? "?" : "&");
                if (isFirstLoop) {
                    isFirstLoop = false;
                }
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
            }
            url = sb.toString();
            LogUtil.i(TAG, String.format("getParamUrl:%s", url));
        }
        return url;
    }

    /**
     * Returns null only when the call throws IOException; an HTTP error status still comes back as
     * a Response whose isSuccessful() is false.
     */
    @Nullable
    public Response getSync(HttpDataType dataType, String url) {
        Request request = getRequest(dataType, url);
        return execute(request);
    }

    /**
     * The callback runs on OkHttp's dispatcher thread, not on the caller's thread.
     */
    public void getAsync(HttpDataType dataType, String url, Callback callback) {
        Request request = getRequest(dataType, url);
        mHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * send post request
     *
     * @param dataType if you want cancel
     * @param url      the url requset to
     * @param param    request data
     */
    @Nullable
    public Response postSync(HttpDataType dataType, String url, HashMap<String, String> param) {
        Request request = postRequest(dataType, url, param);
        return execute(request);
    }

    /**
     * send post request
     *
     * @param dataType if you want cancel
     * @param url      the url requset to
     * @param param    request data
     */
    public void postAsync(HttpDataType dataType, String url, HashMap<String, String> param, Callback callback) {
        Request request = postRequest(dataType, url, param);
        mHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * send post request
     *
     * @param dataType if you want cancel
     * @param url      the url requset to
     * @param inJson   request data
     */
    public Response postJsonSync(HttpDataType dataType, String url, String inJson) {
        // The JSON string is sent as the form field inJson, so the server gets a form-encoded body
        // and has to read that field.
        HashMap<String, String> param = new HashMap<>();
        param.put(JsonNodeName.IN_JSON, inJson);
        Request request = postRequest(dataType, url, param);
        return execute(request);
    }

    /**
     * Blocks the calling thread, so it must run off the Android main thread. IOException is logged
     * and turned into null, and each blocking method passes that null on to its caller.
     */
    private Response execute(Request request) {
        try {
            Response response = mHttpClient.newCall(request).execute();
            printResponseStatu(response);
            return response;
        } catch (IOException e) {
            LogUtil.w(TAG, "execute " + request.url() + " error,error message" + e.getMessage());
            return null;
        }
    }

    /**
     * Only reads the status and URL, so the body is left unread for the caller.
     */
    private void printResponseStatu(Response response) {
        LogUtil.i(TAG, "request:" + response.request().url().toString()
                + " isSuccess:" + response.isSuccessful()
                + " ,code:" + response.code());
    }

    /**
     * param must not be null because its entries are iterated; each entry becomes one form field,
     * and the request carries dataType as its tag.
     */
    private Request postRequest(HttpDataType dataType, String url, HashMap<String, String> param) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        RequestBody request = builder.build();
        return new Request.Builder().url(url).tag(dataType).post(request).build();
    }

    /**
     * Unlike postRequest, this sends the text itself as the body with an application/json content
     * type.
     */
    private Request postJsonRequest(HttpDataType dataType, String url, String json) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody request = RequestBody.create(mediaType, json);
        return new Request.Builder().url(url).tag(dataType).post(request).build();
    }

    private Request getRequest(HttpDataType dataType, final String url) {
        return new Request.Builder().url(url).tag(dataType).get().build();
    }

}

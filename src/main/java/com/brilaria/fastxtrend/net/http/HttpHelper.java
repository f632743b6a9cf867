/*
 * Builds request parameters with HttpClientHelper and sends them through OkHttpManager. It works
 * either synchronously, returning a parsed HttpResponse, or asynchronously through a JsonCallback.
 * The synchronous methods never return null: any exception or null parse is replaced by a 404
 * result with the localized error text.
 */
package com.brilaria.fastxtrend.net.http;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.trade211.R;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class HttpHelper {

    /**
     * Blocks the calling thread until postSync returns; exceptions are only printed and then
     * turned into the 404 result below.
     */
    public static <T> HttpResponse<T> getObjectWithParams(String uri,
                                                          Map<String, String> paramsMap, Class<T> klass) {

        HttpResponse<T> res = null;
        try {
            String url = HttpClientHelper.buildParamString(MyApplication.getInstance(),
                    paramsMap);
            String result = OkHttpManager.postSync(uri, url, null);
            res = HttpResponse.fromJson(result, klass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (res == null) {
            res = new HttpResponse<>();
            res.setSuccess(false);
            res.setErrorCode("404");
            res.setErrorInfo(MyApplication.getInstance().getAppContext()
                    .getString(R.string.s1_25));
        }

        return res;
    }

    /**
     * Builds the data type from List and genericType via HttpResponse.type, then returns the whole
     * HttpResponse cast unchecked to T, so the caller must assign it to an HttpResponse. For
     * example, getList(uri, Quote.class) must be stored as an HttpResponse; assigning it to a List
     * throws ClassCastException at the call site.
     */
    public static <T> T getListWithParams(String uri,
                                          Map<String, String> paramsMap, Type genericType) {

        HttpResponse<T> res = null;
        try {
            String url = HttpClientHelper.buildParamString(MyApplication.getInstance(),
                    paramsMap);
            String result = OkHttpManager.postSync(uri, url, null);
            res = HttpResponse.fromJson(result,
                    HttpResponse.type(List.class, genericType));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (res == null) {
            res = new HttpResponse<>();
            res.setSuccess(false);
            res.setErrorCode("404");
            res.setErrorInfo(MyApplication.getInstance().getAppContext()
                    .getString(R.string.s1_25));
        }

        return (T) res;
    }

    public static <T> void enqueue(String uri, JsonCallback<T> callback) {
        enqueueWithParams(uri, null, callback);
    }

    /**
     * The result is ignored, but a failure still runs JsonCallback's not-found path, which bumps
     * OkHttpManager.failureCount and disables OkHttpManager.
     */
    public static void sendAndForget(String uri, Map<String, String> paramsMap) {
        enqueueWithParams(uri, paramsMap, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> res) {
            }
        });
    }

    public static <T> void enqueueWithParams(String uri,
                                             Map<String, String> paramsMap, JsonCallback<T> callback) {
        String url = HttpClientHelper.buildParamString(MyApplication.getInstance(),
                paramsMap);
        OkHttpManager.postAsync(uri, url, null, callback);
    }

    public static <T> void enqueueOptionalParams(String uri,
                                                 Map<String, String> paramsMap, boolean isParams,
                                                 JsonCallback<T> callback) {
        // With isParams false, paramsMap is ignored and an empty string is sent in place of the
        // built parameter string.
        String url = "";
        if (isParams) {
            url = HttpClientHelper.buildParamString(MyApplication.getInstance(),
                    paramsMap);
        }
        OkHttpManager.postAsync(uri, url, null, callback);
    }

    public static <T> HttpResponse<T> getObject(String uri, Class<T> klass) {
        return getObjectWithParams(uri, null, klass);
    }

    public static <T> T getList(String uri, Type genericType) {
        return getListWithParams(uri, null, genericType);
    }

}

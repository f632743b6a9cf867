package com.brilaria.fastxtrend.net.okhttp;

import android.content.Context;

import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.net.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NetHelper {

    private static Call postAsync(Context context, String url, String jsonRequest, Map<String, String> headers,
                                    ActivityNetCallback netCallback) {
        return OkHttpManager.getInstance().postAsync(url, jsonRequest, headers, netCallback);
    }

    /**
     * 构造 params （表单格式），并签名
     */
    public static String encodeParams(Context context, Map<String, String> params){
        // null params become an empty map, so signing still runs and the result is never null.
        if (null == params) {
            params = new HashMap<>();
        }
        //签名
        params = ApiRequestHelper.buildSignedParams(context, params);
        //将 Map 转为 URL 请求格式
        // Returns the signed map as a URL-encoded form string, ready for the form-typed bodies of
        // postAsync and postSync.
        return UrlUtils.encodeParams(params).toString();
    }

    /**
     * The cookie is kept in a static field, so every later request built with addHeaders sends it.
     */
    public static void setCookie(String setCookie) {
        OkHttpManager.getInstance().setCookie(setCookie);
    }


}

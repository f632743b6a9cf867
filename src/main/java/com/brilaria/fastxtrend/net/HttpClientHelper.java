/*
 * Static entry points for the app's HTTP calls, all routed through the OkHttpManager singleton.
 * Most async methods first show a loading dialog on the given BaseActivity when isShowDialog is
 * set. They then sign the parameters with ApiRequestHelper.buildSignedParams and either append
 * them to the URL as a query or encode them as a form body for a POST. The synchronous helpers
 * send parameters unsigned and pass the raw response text to ApiRequestHelper.checkResponseSuccess
 * before returning it.
 */
package com.brilaria.fastxtrend.net;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.net.okhttp.ActivityNetCallback;
import com.brilaria.fastxtrend.net.okhttp.ListNetCallback;
import com.brilaria.fastxtrend.net.okhttp.ObjectNetCallback;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.fastxtrend.net.okhttp.StringNetCallback;
import com.brilaria.trade211.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HttpClientHelper {
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    static final int connectTimeout = 10000;
    static final int readTimeout = 10000;
    static String cookie;
    private static String TAG = "HttpClientHelper";

    public static String buildParamString(Context context, Map<String, String> params) {
        // A null map is replaced by an empty HashMap before signing, so callers may pass null; the
        // signed map is then encoded as key=value pairs joined by '&'.
        Map<String, String> realParams = ApiRequestHelper.buildSignedParams(context, params == null ? new HashMap<String, String>() : params);
        StringBuffer sb = UrlUtils.encodeParams(realParams);
        return sb.toString();
    }

    /**
     * api请求
     */
    public static void get(final BaseActivity activity, String url, @Nullable HashMap params, final ActivityNetCallback callback, boolean isShowDialog) {
        if (isShowDialog) {
            activity.showLoading(activity.getString(R.string.s10_92));
        }
        // Signed parameters go into the query string, not a body; unlike buildParamString, params
        // is handed to buildSignedParams as given, even when null.
        OkHttpManager.getInstance().enqueueGet(UrlUtils.appendParams(url, ApiRequestHelper.buildSignedParams(activity, params)), callback);
    }

    public static void postWithHeader(final BaseActivity context, String url, @Nullable HashMap params, Map<String, String> headerMap, final ActivityNetCallback callback, boolean isShowDialog) {
        if (isShowDialog) {
            context.showLoading(context.getString(R.string.s10_92));
        }

        // The body is the signed, form-encoded parameter string, and headerMap is passed through
        // to OkHttpManager.
        OkHttpManager.getInstance().postAsync(url, buildParamString(context, params), headerMap, callback);
    }

    public static Call postAsync(final BaseActivity context, String url, @Nullable HashMap params, Map<String, String> headerMap, final ListNetCallback callback, boolean isShowDialog) {
        if (isShowDialog) {
            context.showLoading(context.getString(R.string.s10_92));
        }
        // The callback is bound to the activity before the request is queued, so the activity is
        // already set when the response arrives.
        callback.setActivity(context);
        return OkHttpManager.getInstance().postAsync(url, buildParamString(context, params), headerMap, callback);
    }


    public static Call getAsync(final BaseActivity context, String url, @Nullable HashMap params, Map<String, String> headerMap, final ObjectNetCallback callback, boolean isShowDialog) {
        if (isShowDialog) {
            context.showLoading(context.getString(R.string.s10_92));
        }
        callback.setActivity(context);
        // Despite the method's name, this sends a POST whose body is the signed parameter string,
        // exactly like postAsync.
        return OkHttpManager.getInstance().postAsync(url, buildParamString(context, params), headerMap, callback);
    }

    public static InputStream openStream(Context context, String url) {
        InputStream in = null;
        try {
            // A null or blank URL returns null without opening anything. An IOException is printed
            // and also yields null, so callers must check for null and close the stream they
            // receive.
            if (url == null || url.trim().length() == 0) {
                return null;
            }
            URL mUrl = new URL(url);
            in = (InputStream) mUrl.getContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in;
    }

    public static String fetchAndCache(Context context, String api) {


        // Passing null to appendParams leaves the URL unchanged. The call returns only once the
        // response text is in hand, which is then checked for success and returned.
        String response = OkHttpManager.getInstance().getSync(UrlUtils.appendParams(api, null));
        ApiRequestHelper.checkResponseSuccess(context, response);
        return response;

    }

    public static String requestAndCache(Context context, String api, Map<String, String> params, Map<String, String> headerMap) {
        String ret = "";
        // Parameters here are encoded as they are, with no signing. A null or empty map encodes to
        // an empty body, because encodeParams catches its own failure.
        ret = OkHttpManager.getInstance().postSync(api, UrlUtils.encodeParams(params).toString(), headerMap);
        ApiRequestHelper.checkResponseSuccess(context, ret);
        return ret;
    }

    /**
     * 此方法主要用来获得网络数据
     */
    public static Call requestAsync(final BaseActivity context, String api, @Nullable HashMap params, Map<String, String> headerMap, final StringNetCallback mStringNetCallback, boolean isShowDialog) {

        if (isShowDialog) {
            context.showLoading(context.getString(R.string.s10_92));
        }
        // Unlike postAsync and getAsync, no activity is bound to this callback before the request
        // is sent.
        return OkHttpManager.getInstance().postAsync(api, buildParamString(context, params), headerMap, mStringNetCallback);
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private HttpClientHelper() {
    }

    public static void getWithCallback(Context context, String api, @Nullable HashMap params, ObjectNetCallback nativeNetCallback) {
        // No loading dialog is shown here, so any Context will do, not just a BaseActivity.
        Map<String, String> realParams = ApiRequestHelper.buildSignedParams(context, params);
        OkHttpManager.getInstance().enqueueGet(UrlUtils.appendParams(api, realParams), nativeNetCallback);
    }

    public static String getSync(Context cxt, String api, Map<String, String> params) {
        // The parameters are appended unsigned, and fetchAndCache then appends nothing more, since
        // it passes null.
        String url = UrlUtils.appendParams(api, params);
        return HttpClientHelper.fetchAndCache(cxt, url);

    }

    public static String postSync(Context cxt, String api, Map<String, String> params) {
        return HttpClientHelper.requestAndCache(cxt, api, params, null);
    }

    public static void setCookie(String cookie) {
        // Only delegates to OkHttpManager; the static cookie field in this class is not written
        // here.
        OkHttpManager.getInstance().setCookie(cookie);
    }

}

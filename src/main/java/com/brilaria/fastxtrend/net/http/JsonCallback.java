/*
 * Turns an OkHttp response into an HttpResponse typed by the subclass's type argument, logs the
 * raw body, passes failed results to ApiRequestHelper's auth handling, stores any Set-Cookie
 * header and hands the result to onResult. Network failures, non-200 codes, null parses and
 * exceptions all become a 404 result via deliverNotFound. deliverNotFound also bumps
 * OkHttpManager.failureCount and disables OkHttpManager after delivery. Results run on the OkHttp
 * callback thread unless runOnMainThread is overridden to post them to the main looper.
 */
package com.brilaria.fastxtrend.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.trade211.R;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;


import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import logging.Logger;

public abstract class JsonCallback<T> implements Callback {

    private static final String LOG_TAG = "HttpCallback";

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called when the request could not be executed; delivers a 404 error
     * result.
     */
    @Override
    final public void onFailure(Call call, IOException e) {
        // Any IOException, cancellation included, is handled the same way.
        if (runOnMainThread() && mainHandler != null) {
            mainHandler.post(() -> deliverNotFound());
        } else {
            deliverNotFound();
        }
    }

    private void deliverNotFound() {
        OkHttpManager.failureCount++;
        HttpResponse<T> res = new HttpResponse<T>();
        res.setSuccess(false);
        res.setErrorCode("404");
        res.setErrorInfo(MyApplication.getInstance().getAppContext().getString(R.string.s1_25));
        onResult(res);

        if (OkHttpManager.failureCount >= 1) {
            OkHttpManager.getInstance().onNetworkFailure();
            OkHttpManager.enabled = false;
        }
    }

    /**
     * Called when the HTTP response was returned by the remote server. A 200
     * response is parsed into the callback's type argument and delivered;
     * anything else delivers a 404 error result.
     */
    @Override
    final public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                String result = response.body().string();
                // The full body is logged before parsing, so it appears even when parsing fails.
                Logger.d(LOG_TAG, call.request().url() + " ?=: " + result);

                Type type = Object.class;
                // T is taken from the direct generic superclass; without a parameterized
                // superclass the body is parsed against Object.class.
                Type superClass = getClass().getGenericSuperclass();
                if (superClass instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) superClass;
                    type = pt.getActualTypeArguments()[0];
                }

                HttpResponse<T> res = HttpResponse.fromJson(result, type);
                // 00016/00017 (log in first) send the user to the login screen.
                if (res != null && !res.isSuccess()) {
                    // This runs on the OkHttp thread even when runOnMainThread is true, and before
                    // onResult, which still receives the failed result.
                    ApiRequestHelper.handleAuthError(BaseActivity.getTopActivity(), res.getErrorCode());
                }

                // Stored before the null check, so a cookie is kept even when the body gives no
                // result.
                String cookie = response.header("Set-Cookie");
                if (!TextUtils.isEmpty(cookie))
                    HttpClientHelper.setCookie(cookie);

                if (res == null) {
                    if (runOnMainThread() && mainHandler != null) {
                        mainHandler.post(() -> deliverNotFound());
                    } else {
                        deliverNotFound();
                    }
                } else {

                    if (runOnMainThread() && mainHandler != null) {
                        mainHandler.post(() -> deliverResult(res));
                    } else {
                        onResult(res);
                    }
                }
            } else {
                // The body is unread here, so the response is closed explicitly; in the 200 branch
                // string() closes it.
                response.close();
                if (runOnMainThread() && mainHandler != null) {
                    mainHandler.post(() -> deliverNotFound());
                } else {
                    deliverNotFound();
                }
            }

        } catch (Exception e) {
            // An exception from onResult on the direct path also lands here, so onResult is then
            // called a second time with the 404 result.
            e.printStackTrace();
            if (runOnMainThread() && mainHandler != null) {
                mainHandler.post(() -> deliverNotFound());
            } else {
                deliverNotFound();
            }
        }
    }

    private void deliverResult(HttpResponse<T> res) {
        onResult(res);
    }

    public abstract void onResult(HttpResponse<T> res);

    // Whether results are posted to the main thread
    protected boolean runOnMainThread() {
        return false;
    }

    // Whether onResult handles failed results itself (it gets them either way)
    protected boolean handlesErrors() {
        return false;
    }
}

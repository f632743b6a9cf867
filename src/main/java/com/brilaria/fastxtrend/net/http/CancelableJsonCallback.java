/*
 * Receives an OkHttp response, parses a 200 body into an HttpResponse typed by the subclass's type
 * argument, stores any Set-Cookie header through HttpClientHelper and hands the result to
 * onResult. A cancelled call goes to onCanceled with a success result carrying code 00001. Every
 * other failure, non-200 status, null parse or exception goes through deliverNotFound, which
 * builds a 404 result and updates shared failure state in OkHttpManager. Delivery runs on the
 * OkHttp callback thread unless runOnMainThread is overridden to post it to the main looper.
 */
package com.brilaria.fastxtrend.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.trade211.R;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class CancelableJsonCallback<T> implements Callback {

    private static final String LOG_TAG = "HttpCallback";

    /**
     * Shared by all instances and bound to the main looper, so posted results run on the UI
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called when the request could not be executed. A cancellation is
     * reported through onCanceled; other failures deliver a 404 error result.
     */
    @Override
    final public void onFailure(Call call, IOException e) {
        // Cancellation is detected only by an IOException message of exactly "Canceled".
        // onCanceled is then called directly and is never posted to the main thread.
        if ("Canceled".equals(e.getMessage())) {
            HttpResponse<T> res = new HttpResponse<T>();
            res.setSuccess(true);
            res.setErrorCode("00001");
            res.setErrorInfo("Canceled");
            onCanceled(res);
        } else {
            if (runOnMainThread() && mainHandler != null) {
                mainHandler.post(() -> deliverNotFound());
            } else {
                deliverNotFound();
            }
        }
    }

    private void deliverNotFound() {
        // failureCount is static on OkHttpManager and shared by every callback. onResult gets the
        // error first; after that, onNetworkFailure runs and OkHttpManager.enabled is cleared.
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

                Type type = Object.class;
                // Reads T from the direct generic superclass, so new
                // CancelableJsonCallback<User>() {} yields User. A subclass of a non-generic
                // subclass falls back to Object.class.
                Type superClass = getClass().getGenericSuperclass();
                if (superClass instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) superClass;
                    type = pt.getActualTypeArguments()[0];
                }

                HttpResponse<T> res = HttpResponse.fromJson(result, type);

                // The cookie is stored before the null check, so it is kept even when the body
                // does not parse into a result.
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
                // Only this branch closes the response explicitly; on 200 the body is consumed by
                // string(), which closes it.
                response.close();
                if (runOnMainThread() && mainHandler != null) {
                    mainHandler.post(() -> deliverNotFound());
                } else {
                    deliverNotFound();
                }
            }

        } catch (Exception e) {
            // Reading and parsing errors land here. So does an exception thrown by onResult on the
            // direct path, in which case onResult is then called again with the 404 result.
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

    public abstract void onCanceled(HttpResponse<T> res);

    // Whether results are posted to the main thread
    protected boolean runOnMainThread() {
        return false;
    }
}

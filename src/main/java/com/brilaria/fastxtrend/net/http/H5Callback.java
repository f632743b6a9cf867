/*
 * Handles an OkHttp response for a request tagged with an h5Id. A 200 body is passed through
 * unparsed as the String data of an HttpResponse, and any Set-Cookie header is stored. Every
 * failure, non-200 status or exception yields a 404 result carrying the same h5Id. Unlike the JSON
 * callbacks, it leaves OkHttpManager's failure state untouched. Results are posted to the main
 * looper only when runOnMainThread is overridden to return true.
 */
package com.brilaria.fastxtrend.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.trade211.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class H5Callback implements Callback {

    private static final String LOG_TAG = "HttpCallback";

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copied onto every result so the receiver can match the reply to its request. It is read each
     * time a result is built, so setH5Id affects later results.
     */
    private String h5Id;

    public H5Callback(String h5Id) {
        this.h5Id = h5Id;
    }

    /**
     * Called when the request could not be executed; delivers a 404 error
     * result.
     */
    @Override
    final public void onFailure(Call call, IOException e) {
        // Cancellation is not told apart here; a cancelled call also produces the 404 result.
        if (runOnMainThread() && mainHandler != null) {
            mainHandler.post(() -> deliverNotFound());
        } else {
            deliverNotFound();
        }
    }

    private void deliverNotFound() {
        HttpResponse<String> res = new HttpResponse<>();
        res.setH5Id(h5Id);
        res.setSuccess(false);
        res.setErrorCode("404");
        res.setErrorInfo(MyApplication.getInstance().getAppContext().getString(R.string.s1_25));
        onResult(res);
    }

    /**
     * Called when the HTTP response was returned by the remote server. A 200
     * response body is delivered as raw string data; anything else delivers
     * a 404 error result.
     */
    @Override
    final public void onResponse(Call call, Response response) {
        try {
            if (response.code() == 200) {
                String result = response.body().string();

                // There is no JSON parsing and no check of the body: success is set for any 200,
                // even one with an empty body.
                HttpResponse<String> res = new HttpResponse<>();
                res.setH5Id(h5Id);
                res.setSuccess(true);
                res.setData(result);

                String cookie = response.header("Set-Cookie");
                if (!TextUtils.isEmpty(cookie))
                    HttpClientHelper.setCookie(cookie);

                if (runOnMainThread() && mainHandler != null) {
                    mainHandler.post(() -> deliverResult(res));
                } else {
                    onResult(res);
                }
            } else {
                // Closed here because the body is never read on this path; in the 200 branch
                // string() closes it.
                response.close();
                if (runOnMainThread() && mainHandler != null) {
                    mainHandler.post(() -> deliverNotFound());
                } else {
                    deliverNotFound();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (runOnMainThread() && mainHandler != null) {
                mainHandler.post(() -> deliverNotFound());
            } else {
                deliverNotFound();
            }
        }
    }

    private void deliverResult(HttpResponse<String> res) {
        onResult(res);
    }

    public abstract void onResult(HttpResponse<String> res);

    // Whether results are posted to the main thread
    protected boolean runOnMainThread() {
        return false;
    }

    public String getH5Id() {
        return h5Id;
    }

    public void setH5Id(String h5Id) {
        this.h5Id = h5Id;
    }
}

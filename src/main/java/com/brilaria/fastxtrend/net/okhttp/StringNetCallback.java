/*
 * Hands the raw body of a 200 response to onSuccess on the main thread, through a static Handler
 * bound to the main Looper, after passing any Set-Cookie header to HttpClientHelper. No parsing
 * happens, so any 200 body, including an error payload, counts as success. Network failures and
 * other status codes post onError with code "404" and the R.string.s1_25 text.
 */
package com.brilaria.fastxtrend.net.okhttp;

import android.app.ProgressDialog;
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
import logging.Logger;

public abstract class StringNetCallback implements Callback {
    String tag = "NetCallback";
    /**
     * Set on the OkHttp thread before posting and read by the posted Runnable, so a second
     * response on the same instance could replace it before delivery.
     */
    public String responseBody;
    public ProgressDialog progressDialog;

    public abstract void onSuccess(String jsonBody);

    public abstract void onError(String errorCode, String errorInfo);

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onFailure(Call call, IOException e) {
        // The IOException is only printed; onError gets the fixed code and message, not the
        // exception text.
        e.printStackTrace();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onError("404", MyApplication.getInstance().getContext().getString(R.string.s1_25));
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            // Only 200 from response.code() reaches onSuccess.
            if (response.code() == 200) {//通讯成功
                //获取返回的数据
                responseBody = response.body().string();
                //debug调试用的
                Logger.debug(tag, responseBody);
                //获取cookie信息
                String setCookie = response.header("Set-Cookie");
                if (!TextUtils.isEmpty(setCookie)) {
                    HttpClientHelper.setCookie(setCookie);
                }
                //回调主UI线程
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(responseBody);
                    }
                });
            } else {
                // Closes the unread response so its connection is released.
                response.close();
                //获取异常数据
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError("404", MyApplication.getInstance().getContext().getString(R.string.s1_25));
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions call onError on the OkHttp thread, with "404".
            e.printStackTrace();
            //获取异常数据
            onError("404", MyApplication.getInstance().getContext().getString(R.string.s1_25));
        }

    }


}

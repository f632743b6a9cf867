/*
 * Generic OkHttp callback that parses a 200 body into T through CommonResponse4List.fromJson,
 * using the class passed to the constructor, then reports on the main thread through a static
 * Handler bound to the main Looper. The parsed value is kept in data; when it is a
 * CommonResponseBase, its success flag picks onSuccess or onError, and auth errors first go to
 * ApiRequestHelper.handleAuthError. The activity is optional, is attached with setActivity, and is
 * only used to hide loading and to feed auth handling. Failures, non-200 codes,
 * non-CommonResponseBase results and exceptions reach onError with code "404" and the
 * R.string.s1_25 text.
 */
package com.brilaria.fastxtrend.net.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.entity.response.CommonResponse4List;
import com.brilaria.fastxtrend.entity.response.CommonResponseBase;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.trade211.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import logging.Logger;

public abstract class ListNetCallback<T> implements Callback {
    String tag = "NetCallback";
    public String responseBody;

    public boolean showLoading = true;
    /**
     * Class handed to CommonResponse4List.fromJson. The parsed instance must be a
     * CommonResponseBase for onSuccess ever to run.
     */
    public Class responseClass;

    private BaseActivity activity;

    public abstract void onError(String errorCode, String errorMessage);

    public abstract void onSuccess(T data);

    /**
     * Overwritten by each 200 response and read later inside the posted Runnable, which delivers
     * whatever value it holds when it runs.
     */
    public T data;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public ListNetCallback(Class responseClass) {
        this.responseClass = responseClass;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // Unlike in onResponse, loading is hidden here inside the posted Runnable, on the main
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    activity.dismissLoading();
                }
                final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                String errorcode = "404";
                onError(errorcode, msgError);
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            // Runs on the OkHttp thread before the status check, so every response that reaches
            // onResponse hides loading whatever its outcome.
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).dismissLoading();
            }

            if (response.code() == 200) {//通讯成功
                //获取返回的数据
                responseBody = response.body().string();
                Logger.debug(tag, responseBody);
                // The cast to T is unchecked under erasure, so a type mismatch only shows up where
                // a caller uses the value.
                data = (T) CommonResponse4List.fromJson(responseBody, responseClass);
                //获取cookie信息
                String setCookie = response.header("Set-Cookie");
                if (!TextUtils.isEmpty(setCookie)) {
                    HttpClientHelper.setCookie(setCookie);
                }
                //回调主UI线程
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If data is null or not a CommonResponseBase, onError runs with "404".
                        if (data instanceof CommonResponseBase) {
                            if (((CommonResponseBase) data).success) {
                                onSuccess(data);
                            } else {
                                // activity is null here if setActivity was never called.
                                ApiRequestHelper.handleAuthError(activity, ((CommonResponseBase) data).errorCode);
                                onError(((CommonResponseBase) data).errorCode, ((CommonResponseBase) data).errorInfo);
                            }
                        } else {
                            final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                            onError("404", msgError);
                        }

                    }
                });
            } else {
                // Closes the response without reading the body, releasing the connection for other
                // requests.
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //获取异常数据
                        final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                        String errorcode = "404";
                        onError(errorcode, msgError);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //获取异常数据
                    final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                    String errorcode = "404";
                    onError(errorcode, msgError);
                }
            });
        }

    }

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * Call this before the request is enqueued; otherwise loading is never hidden and
     * handleAuthError receives null.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public T getData() {
        return data;
    }
}

/*
 * Receives OkHttp results on the network thread and turns each one into at most one UI-thread
 * call, onSuccess or showError, on the BaseActivity given at construction, after hiding its
 * loading indicator. A 200 body is read, logged and its Set-Cookie header handed to
 * HttpClientHelper. It is then parsed with Gson into CommonResponseBase, whose success flag picks
 * the outcome, while onSuccess still gets the raw JSON string. Transport failures, other status
 * codes and any exception all end in showError with code "404" and the R.string.s1_25 text.
 */
package com.brilaria.fastxtrend.net.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.entity.response.CommonResponseBase;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.trade211.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import logging.Logger;

public abstract class ActivityNetCallback implements Callback {
    String tag = "NetCallback";
    /**
     * Raw body of the latest 200 response. It is set before the Runnable is posted because
     * onSuccess reads it from this field on the UI thread.
     */
    public String responseBody;

    BaseActivity activity;

    public abstract void onSuccess(String jsonBody);

    public abstract void showError(String errorCode, String errorInfo);

    Handler.Callback callback;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The activity must not be null, because both callbacks call isFinishing on it before anything
     * else.
     */
    public ActivityNetCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A finishing activity gets no callback and its loading indicator is left as it is. The
        // check runs here on the OkHttp thread and is not repeated inside the posted Runnable.
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //隐藏加载
                activity.dismissLoading();

                //获取异常数据
                final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                String errorcode = "404";
                showError(errorcode, msgError);
            }
        });
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (activity.isFinishing()) {
            return;
        }
        try {
            // Only 200 from response.code() counts as success. Any other value takes the generic
            // "404" branch.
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
                //json格式转换
                Gson g = new Gson();
                // Gson returns null for an empty body and throws on malformed JSON. The null case
                // is handled below, and the throw lands in the catch block and becomes a "404"
                // error.
                CommonResponseBase result = g.fromJson(responseBody, CommonResponseBase.class);
                //必须默认的实体类型

                if (result == null) {
                    // An empty body is reported as a failed response with code "404" and the
                    // generic message, so the Runnable never sees a null result.
                    result = new CommonResponseBase();
                    result.success = false;
                    result.errorCode = "404";
                    result.errorInfo = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                }
                // A separate local is needed because result may be reassigned above, and an
                // anonymous class may only capture effectively final variables.
                CommonResponseBase finalResult = result;

                //回调主UI线程
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏加载
                        activity.dismissLoading();
                        if (finalResult.success) {
                            onSuccess(responseBody);
                        } else {
                            // Auth handling sees the error code before the subclass does. For
                            // example, a body {"success":false,"errorCode":"E1"} first reaches
                            // handleAuthError with "E1", then showError("E1", errorInfo).
                            ApiRequestHelper.handleAuthError(activity, finalResult.getErrorCode());
                            showError(finalResult.getErrorCode(), finalResult.getErrorInfo());
                        }
                    }
                });
            } else {
                // The body is not read on this path, so it is closed here to release the
                // connection.
                response.body().close();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //隐藏加载
                        activity.dismissLoading();
                        //获取异常数据
                        final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                        String errorcode = "404";
                        showError(errorcode, msgError);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //隐藏加载
                    activity.dismissLoading();
                    //获取异常数据
                    final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                    String errorcode = "404";
                    showError(errorcode, msgError);
                }
            });
        }

    }
}

/*
 * Generic OkHttp callback that turns a response into one main-thread call of onSuccess or onError,
 * posted through a static Handler on the main Looper. On a 200 the body is parsed with
 * CommonResponse.fromJson when a response class was given, or straight into CommonResponseBase
 * with Gson when the no-argument constructor was used. The success flag of the result then picks
 * the callback. The optional activity, set with setActivity, hides loading, feeds
 * ApiRequestHelper.handleAuthError, and stops success-path delivery once it is finishing. Non-200
 * codes, a result that is not a CommonResponseBase, and exceptions during reading or parsing call
 * onError with code "404" and the R.string.s1_25 text.
 */
package com.brilaria.fastxtrend.net.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.entity.response.CommonResponse;
import com.brilaria.fastxtrend.entity.response.CommonResponseBase;
import com.brilaria.fastxtrend.net.HttpClientHelper;
import com.brilaria.trade211.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import logging.Logger;

/**
 * 用于解析 data 字段为实体
 * 异步网络回调
 *
 * @param <T> data字段实体类
 */
public abstract class ObjectNetCallback<T> implements Callback {
    String tag = "NetCallback4Object";
    public String responseBody;

    public boolean showLoading = true;
    public Class responseClass;

    private BaseActivity activity;

    public abstract void onError(String errorCode, String errorMessage);

    public abstract void onSuccess(T data);

    public T data;

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * responseClass goes to CommonResponse.fromJson, whose result must be a CommonResponseBase for
     * its success flag to be read.
     */
    public ObjectNetCallback(Class responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * Leaves responseClass null, so a 200 body is parsed as a plain CommonResponseBase; T should
     * be that type or a supertype of it.
     */
    public ObjectNetCallback() {
    }

    @Override
    public final void onFailure(Call call, final IOException e) {
        // Runs on the OkHttp thread before posting, so loading is hidden even though the error
        // itself is delivered later on the main thread.
        if (activity != null) {
            activity.dismissLoading();
        }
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

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            if (activity != null && activity instanceof BaseActivity) {
                ((BaseActivity) activity).dismissLoading();
            }

            if (response.code() == 200) {//通讯成功
                //获取返回的数据
                responseBody = response.body().string();
                Logger.debug(tag, responseBody);
                // Picks the parser according to how the callback was constructed. Both results
                // pass through the same instanceof CommonResponseBase check below.
                if (responseClass != null) {
                    data = (T) CommonResponse.fromJson(responseBody, responseClass);
                } else {
                    data = (T) new Gson().fromJson(responseBody, CommonResponseBase.class);
                }
                //获取cookie信息
                String setCookie = response.header("Set-Cookie");
                if (!TextUtils.isEmpty(setCookie)) {
                    HttpClientHelper.setCookie(setCookie);
                }
                //回调主UI线程
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only this success path skips delivery for a finishing activity. With no
                        // activity set, the check is skipped and the result is delivered.
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        // A null data value, such as Gson returns for an empty body, fails this
                        // test and falls through to the generic "404" error.
                        if (data instanceof CommonResponseBase) {
                            if (((CommonResponseBase) data).success) {
                                onSuccess(data);
                            } else {
                                ApiRequestHelper.handleAuthError(activity, ((CommonResponseBase) data).errorCode);
                                onError(((CommonResponseBase) data).errorCode, ((CommonResponseBase) data).errorInfo);
                            }
                        } else {
                            //获取异常数据
                            final String msgError = MyApplication.getInstance().getContext().getString(R.string.s1_25);
                            String errorcode = "404";
                            onError(errorcode, msgError);
                        }

                    }
                });
            } else {
                // Any status code other than 200 closes the response unread and reports the
                // generic "404" error, whatever the real code was.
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
            // Reading and parsing errors end up here, and the posted onError carries no detail of
            // the exception.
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
     * Attach the activity before the call is enqueued so that loading, auth handling and the
     * finishing check can use it.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public T getData() {
        return data;
    }
}

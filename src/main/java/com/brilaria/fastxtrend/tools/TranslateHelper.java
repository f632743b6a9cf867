package com.brilaria.fastxtrend.tools;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.entity.translate.TranslateObj;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Translates a text of a dialog into the app language through the server (/app/translate/google).
 * The callback runs on the main thread with msg.obj = the TranslateObj on success, or the error
 * text on failure; nothing is delivered once the dialog is gone.
 */
public class TranslateHelper {

    private final Handler main = new Handler(Looper.getMainLooper());

    public void translate(Dialog dialog, String text, Handler.Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("target", StringUtils.nullToEmpty(MyApplication.language));
        params.put("q", StringUtils.nullToEmpty(text));
        HttpHelper.enqueueWithParams(ApiUrlConfig.translateGooglePath, params, new JsonCallback<TranslateObj>() {
            @Override
            public void onResult(HttpResponse<TranslateObj> response) {
                main.post(() -> {
                    if (dialog != null && !dialog.isShowing()) {
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.obj = response != null && response.isSuccess() && response.getData() != null
                            ? response.getData()
                            : response == null ? "" : StringUtils.nullToEmpty(response.getErrorInfo());
                    callback.handleMessage(msg);
                });
            }
        });
    }
}

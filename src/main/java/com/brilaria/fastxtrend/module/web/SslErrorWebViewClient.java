/*
 * Handles certificate errors during a WebView load by showing a confirmation dialog whose title
 * and button labels come from string resources. Both the negative and the positive button are
 * wired to cancelSslError, so whichever button the user presses cancels the request and the page
 * does not proceed past the error.
 */
package com.brilaria.fastxtrend.module.web;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.trade211.R;

public abstract class SslErrorWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 对于HTTPS请求，如果证书校验出错，显示警告对话框

        try {
            String title = view.getContext().getString(R.string.s10_99);
            String negButStr = view.getContext().getString(R.string.s10_107);
            String posButStr = view.getContext().getString(R.string.s4_37);


            // 显示AlertDialog
            DialogToastUtils.showConfirmWithCallbacksDialog((Activity) view.getContext(), title, negButStr,
                    posButStr, true,
                    msg -> cancelSslError(handler, msg), msg -> cancelSslError(handler, msg));
        } catch (Exception e) {
            // Failures while building the dialog are printed and not rethrown, for example a
            // ClassCastException when the view's context is not an Activity.
            e.printStackTrace();
        }


    }

    private static boolean cancelSslError(SslErrorHandler handler, Message msg) {
        handler.cancel();
        // Cancels the pending request, then returns false to the dialog callback.
        return false;
    }
}

package com.brilaria.fastxtrend.app;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Runs scripts in one off-screen WebView of the application (the translator's token script).
 * Callable from any thread: the WebView is made and used on the main thread, and the callback
 * hears the script's result there.
 */
public class PushTipViewModel {
    private static final PushTipViewModel instance = new PushTipViewModel();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;

    public static PushTipViewModel getInstance() {
        return instance;
    }

    public void evaluateJavascript(final String script, final ValueCallback<String> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    webView = new WebView(MyApplication.getAppContext());
                    webView.getSettings().setJavaScriptEnabled(true);
                }
                webView.evaluateJavascript(script, callback);
            }
        });
    }
}

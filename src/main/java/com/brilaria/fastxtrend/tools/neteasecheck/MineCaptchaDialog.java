/*
 * Shows a full-screen, non-cancelable dialog whose WebView loads a signed captcha page and
 * receives its outcome through a JavaScript bridge named inject. onCreate inflates the layout
 * before initWebView looks up the views and builds the URL. The page calls emit with a JSON
 * payload: status 0 dismisses and reports close, 1 dismisses and reports the token, 2 reports the
 * info text as an error and leaves the dialog open. Tapping the root layout also dismisses and
 * reports close. The listener is read on each event, so set it before show.
 */
package com.brilaria.fastxtrend.tools.neteasecheck;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.TradeDialog;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;
import logging.Logger;
import listener.ViewClickListener;

public class MineCaptchaDialog extends TradeDialog{

    public MineCaptchaDialog(@NonNull Context context){
        // Defaults to the translucent no-title dialog style.
        this(context, R.style.dialog_Translucent_NoTitle);
    }

    public MineCaptchaDialog(@NonNull Context context, int themeResId){
        super(context,themeResId);
    }

    /**
     * Needs the content view already set, since both views are looked up by id here.
     */
    private void initWebView() {
        webView = findViewById(R.id.webview1);

        findViewById(R.id.fl_dialog_root).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });


        webView.setWebChromeClient(new WebChromeClient());

        // JavaScript must be on for the page and for the inject bridge; mixed content and
        // cross-origin access from file URLs are refused.
        final WebSettings settings = webView.getSettings();
        //settings的设置
        settings.setJavaScriptEnabled(true);


        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // No caching, so each dialog fetches the page afresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //设置js接口
        //在 JS 中的对象是 inject
        webView.addJavascriptInterface(new Plus(), "inject");
        //启用JS
        webView.getSettings().setJavaScriptEnabled(true);
        //设置是否允许通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否启用 DOM storage API
        webView.getSettings().setDomStorageEnabled(true);
        //设置插件状态
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置客户端
        webView.setWebViewClient(new WebViewClient() {
            // Each override only calls super, so the client behaves as the default WebViewClient.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        // The theme parameter goes through buildSignedParams; exchangeCode is added to the
        // returned map afterwards, then all entries are appended to recaptchaUrl.
        Map<String,String> params = new HashMap<>();
        params.put("theme","0");
        Map<String,String> maps1 = ApiRequestHelper.buildSignedParams(context, params);
        maps1.put("exchangeCode","EHA");
        String html_url = UrlUtils.appendParams(ApiUrlConfig.recaptchaUrl, maps1);
        Logger.d("Log", "html_url+=" + html_url);
        webView.loadUrl(html_url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_mine_captcha);
        initWebView();
        // Disabling cancel stops the back key and outside taps from closing it, so only the page
        // or a root tap ends the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    private OnCaptchaResultListener listener;
    private WebView webView;

    public void setCaptchaResultListener(OnCaptchaResultListener  itemClickListener){
        this.listener = itemClickListener;
    }

    public interface OnCaptchaResultListener{
        void onSuccess(String token);
        void onClose();
        void onError(String errorMsg);
    }

    @Override
    public void show() {
        // Shows only while ActivityUtils.isAlive accepts the context, then sets the window params
        // to match parent in both directions and centers the window.
        if(ActivityUtils.isAlive(getContext())){
            super.show();

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.CENTER);
        }
    }

    private class Plus {
        /**
         * WebView calls bridge methods on a background thread, not the UI thread, so the listener
         * callbacks below run there too.
         */
        @JavascriptInterface
        public void emit(String type, String params) {
            Logger.d("lpl", "type====" + type);
            Logger.d("lpl", "params====" + params);
            // Events of any other type are ignored.
            if ("recaptchaH5".equals(type)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // getString throws if status, token or info is absent, and that JSONException
                    // is rethrown unchecked.
                    String status = jsonObject.getString("status");
                    String token = jsonObject.getString("token");
                    String info = jsonObject.getString("info");
                    if("0".equals(status)){
                        dismiss();
                        if(listener != null){
                            listener.onClose();
                        }
                    }else if("1".equals(status)) {
                        dismiss();
                        if (listener != null) {
                            listener.onSuccess(token);
                        }
                    }else if("2".equals(status)){
                        if(listener != null){
                            listener.onError(info);
                        }
                    }
                    // Reached for every status, including values outside 0 to 2, which trigger
                    // nothing else.
                    Logger.print("lpl", "webView params : status" + status + ";token=" + token + ";info=" + info);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}

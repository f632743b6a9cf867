/*
 * Hosts a single web page inside a fragment. It reads "url" and "title" from the arguments,
 * configures a WebView, prefixes and signs the URL, then loads it. The WebViewClient writes signed
 * parameters into the page's localStorage whenever a page on the same host starts or finishes. It
 * also sends market links and custom-scheme links to native screens instead of the WebView. Page
 * JavaScript reaches native code through the object registered as "inject", whose calls run only
 * while the shown page's host equals the host of the loaded URL.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.web.LanguageLinkResolver;
import com.brilaria.fastxtrend.module.web.SslErrorWebViewClient;
import com.brilaria.fastxtrend.module.web.WebJsBridge;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.LinkedHashMap;
import java.util.Map;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 竖屏web页面
 */
public class WebViewFragment2 extends BaseFragment {
    /**
     * Assigned in initViews and used later by both clients and the JavaScript bridge, so initViews
     * must run before any callback fires.
     */
    private WebView webView;
    /**
     * Starts as the "url" argument, then is overwritten with the final prefixed, resolved and
     * signed request URL; isLoadedHost compares page hosts against this final value.
     */
    private String url;
    private String title;

    public static WebViewFragment2 newInstance(Bundle intent) {
        WebViewFragment2 fragment = new WebViewFragment2();
        fragment.setArguments(intent);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both container and the arguments are dereferenced without a null check, so the fragment
        // needs a parent view and a non-null arguments bundle.
        View rootView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.frag_financial_security_vertical, container, false);
        Bundle bundle = getArguments();
        url = bundle.getString("url", "");
        title = bundle.getString("title", "");

        // Runs after url and title are read, because initViews builds and loads the request from
        // them.
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        View llRoot = rootView.findViewById(R.id.ll_root);
        View llRight = rootView.findViewById(R.id.ll_right);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);

        webView = rootView.findViewById(R.id.webview);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);

        tvTitle.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(false);// 不显示缩放按钮
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(false);

        // A page loaded over https will not fetch http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Page scripts call this object as window.inject. It is registered before loadUrl below,
        // so the first page already sees it.
        webView.addJavascriptInterface(new JsBridge(), "inject");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 是否可以打开webView的新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // This can fire more than once per page, and each time it makes the WebView
                // visible again.
                if (newProgress == 100) {
                    Logger.verbose(logTag, "newProgress == 100");
                    // 网页加载完成
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // Returns true but never uses resultMsg, so a page's request for a new window opens
            // nothing.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Logger.info(logTag, ">> onCreateWindow ");
                return true;

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {


            }
        });

        // Each override calls super first so the base client's handling still runs.
        webView.setWebViewClient(new SslErrorWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug(logTag, "onPageFinished");
                // Pages from any other host do not receive the signed parameters.
                if (!isLoadedHost(url)) {
                    return;
                }
                Map<String, String> baseParams = new LinkedHashMap<>();
                // Signs an empty parameter map, turns the result into a query-style string via
                // appendParams on an empty base, and stores it under FT211APP_userinfo.
                String script = "window.localStorage.setItem('FT211APP_userinfo','" + UrlUtils.appendParams("", ApiRequestHelper.buildSignedParams(getActivity(), baseParams)) + "');";
                webView.evaluateJavascript(script, null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The same value is written here as well as in onPageFinished, so it is present
                // while the page loads and is rewritten once loading ends.
                super.onPageStarted(view, url, favicon);
                Logger.debug(logTag, "onPageStarted");
                if (!isLoadedHost(url)) {
                    return;
                }
                Map<String, String> baseParams = new LinkedHashMap<>();
                String script = "window.localStorage.setItem('FT211APP_userinfo','" + UrlUtils.appendParams("", ApiRequestHelper.buildSignedParams(getActivity(), baseParams)) + "');";
                webView.evaluateJavascript(script, null);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Errors are only logged; the page stays as the WebView left it.
                Logger.debug(logTag, "onReceivedError");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true cancels the navigation, so an empty URL goes nowhere.
                if (StringUtils.isEmpty(url)) {
                    return true;
                }

                if (url.startsWith("market://details")) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                        Intent intent_market = new Intent(Intent.ACTION_VIEW, uri);
                        intent_market.setPackage("com.android.vending");
                        intent_market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If the pinned store package cannot handle the intent, the exception is
                        // caught and the navigation is still cancelled.
                        startActivity(intent_market);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://")) {
                    try {
                        // A null intent means the helper could not map the URL to a screen.
                        Intent intent = OpenActivityUtil.buildIntent(getActivity(), url);
                        if (intent == null) {
                            //无法解析的协议，拦截跳转
                            return true;
                        }
                        // setFlags replaces any flags the helper set, leaving only CLEAR_TOP.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        String path = OpenActivityUtil.getActionPath(getActivity(), url);
                        if ("trade".equals(path)) {
                            EventTracker.track(getActivity(), "page_webView", path);
                        }

                        Logger.info(logTag, "当前web的跳转协议url:" + url);

                        // A non-empty useStatus extra also closes the web layer. Only in the two
                        // activities checked below is the fragment in R.id.frameLayout removed,
                        // and only if it is a WebViewFragment2.
                        String useStatus = intent.getStringExtra("useStatus");
                        if (StringUtils.isNotEmpty(useStatus)) {
                            Fragment oldFrag = null;
                            if (getActivity() instanceof CashInGiftPackVerticalAct) { //如果当前页面是信用金主页面
                                oldFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                            } else if (getActivity() instanceof CashInVerticalAct) { //如果是充值主详情页面
                                oldFrag = getActivity().getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                            }
                            if (oldFrag != null && oldFrag instanceof WebViewFragment2) {  //移除最上层的当前web
                                getActivity().getSupportFragmentManager().beginTransaction().remove(oldFrag).commitAllowingStateLoss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Custom-scheme URLs are always consumed, even when building or starting the
                    // intent fails.
                    return true;
                }

                // Every other URL goes to the base client's handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        String requestUrl = url;
        if (requestUrl != null && !requestUrl.startsWith("http")) {
            requestUrl = "https://" + url;
        }
        requestUrl = LanguageLinkResolver.resolveLanguageLink(getActivity(), requestUrl);

        //url没有带deviceType时默认给个1, 如果url带的有就用url的
        Map<String, String> addParams = new LinkedHashMap<>();
        String lowerUrl = requestUrl;
        // The check is case-sensitive and scans the whole URL. A query such as "?deviceType=2"
        // keeps its value and no default is added.
        if (lowerUrl != null && !lowerUrl.contains("deviceType=")) {
            addParams.put("deviceType", "1");
        }
        Map<String, String> baseParams = ApiRequestHelper.buildSignedParams(getActivity(), addParams);
        // Updating the url field here makes the host checks use the final request's host.
        url = requestUrl = UrlUtils.appendParams(requestUrl, baseParams);
        webView.loadUrl(requestUrl);

        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Removes this fragment with state loss allowed, so it also works after
                // onSaveInstanceState.
                getActivity().getSupportFragmentManager().beginTransaction().remove(WebViewFragment2.this).commitAllowingStateLoss();
            }
        });

        // An empty listener still makes the view clickable, so taps on it do not reach views
        // behind the fragment.
        llRoot.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

            }
        });

        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

            }
        });
    }

    /**
     * Returns false when either URL is null or the page has no host. The comparison ignores case,
     * so hosts differing only in letter case match, while a different subdomain does not.
     */
    private boolean isLoadedHost(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * WebView calls these methods off the main thread. Each one posts to the UI thread, where
     * webView.getUrl may be read, and re-checks the host there before acting.
     */
    class JsBridge {
        @JavascriptInterface
        public void emit(String type, String params) {
            Logger.debug(logTag, "type====" + type);
            Logger.debug(logTag, "params====" + params);
            getActivity().runOnUiThread(() -> {
                if (isLoadedHost(webView.getUrl())) {
                    dispatchEvent(type, params);
                }
            });
        }

        private void dispatchEvent(String type, String params) {
            // Casts the host activity to BaseActivity, so this fragment must live in one.
            WebJsBridge.handleAction((BaseActivity) getActivity(), webView, type, params);
        }


        @JavascriptInterface
        public void enterEChat() {
            getActivity().runOnUiThread(() -> {
                if (isLoadedHost(webView.getUrl())) {
                    openIm();
                }
            });
        }


        private void openIm() {
            // Also casts to BaseActivity, the same requirement as dispatchEvent.
            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
        }


        @JavascriptInterface
        public void finish() {
            //JS调用关闭当前页面
            getActivity().runOnUiThread(() -> {
                if (isLoadedHost(webView.getUrl())) {
                    // Same removal as the close icon, triggered from page script.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(WebViewFragment2.this).commitAllowingStateLoss();
                }
            });
        }
    }

}

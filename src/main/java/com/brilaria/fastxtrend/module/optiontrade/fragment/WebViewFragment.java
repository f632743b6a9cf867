/*
 * Hosts a web page inside a fragment. It reads a url and title from the arguments and configures a
 * WebView. It then loads the url after adding an https prefix where needed, resolving a language
 * link and appending signed request parameters. A host match against that final url gates two
 * things: writing the signed parameters into the page's localStorage when a page starts and
 * finishes, and every JsBridge call from page script, which first hops to the UI thread.
 * shouldOverrideUrlLoading handles market and bkfxgo links itself and passes others to the base
 * client, while the header close and back controls remove the fragment.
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
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.web.LanguageLinkResolver;
import com.brilaria.fastxtrend.module.web.SslErrorWebViewClient;
import com.brilaria.fastxtrend.module.web.WebJsBridge;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.LinkedHashMap;
import java.util.Map;
import logging.Logger;
import listener.ViewClickListener;

public class WebViewFragment extends BaseFragment {

    /**
     * Assigned in initViews and read by the chrome client, the page callbacks and JsBridge.
     */
    private WebView webView;
    /**
     * Starts as the raw argument, then initViews replaces it with the final loaded url (prefix,
     * language link and signed params applied). isSameHost compares against that final value.
     */
    private String url;
    private String title;

    private void initViews(View root) {
        View ivBack = root.findViewById(R.id.ll_left);
        View llRight = root.findViewById(R.id.ll_right);
        TextView tvTitle = root.findViewById(R.id.tv_title);

        webView = root.findViewById(R.id.webview);
        ImageView ivClose = root.findViewById(R.id.iv_close);

        tvTitle.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        settings.setUseWideViewPort(true); //设置webview推荐使用的窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置webview加载的页面的模式
        settings.setLoadWithOverviewMode(false);//自适应屏幕
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Exposes JsBridge to page script as the inject object. Its methods are called on a
        // WebView background thread, which is why each bridge method posts its work to the UI
        // thread.
        webView.addJavascriptInterface(new JsBridge(), "inject");
        webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webView.getSettings().setJavaScriptEnabled(true);// 开启 JS 功能
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// JS新窗口处理
        webView.getSettings().setAllowFileAccess(true);// 可访问文件
        webView.getSettings().setDatabaseEnabled(true);// 开启 database storage API 功能
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Visibility is only ever switched on here, at 100 percent progress, so until the
                // first page completes the WebView keeps whatever visibility the layout gives it.
                if (newProgress == 100) {
                    Logger.verbose(logTag, "newProgress == 100");
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {

            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Logger.info(logTag, ">> onCreateWindow ");
                // Returning true without sending resultMsg means a script request for a new window
                // opens nothing.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new SslErrorWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Logger.debug(logTag, "onPageFinished");
                // Pages on other hosts are skipped, so the signed parameters are written only into
                // pages on the loaded url's host.
                if (!isSameHost(url)) { return; }
                // Store the signed request params in the page's localStorage
                Map<String, String> paramsMap = new LinkedHashMap<String, String>();
                // Signs an empty map and joins it onto an empty base, so the stored value is
                // whatever appendParams builds from the signed params alone. The params are
                // rebuilt on every page event.
                paramsMap = ApiRequestHelper.buildSignedParams(getActivity(), paramsMap);
                String userinfo = UrlUtils.appendParams("", paramsMap);
                final String js = "window.localStorage.setItem('FT211APP_userinfo','" + userinfo + "');";
                webView.evaluateJavascript(js, null);


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(logTag, "onPageStarted");
                // Same write as in onPageFinished: the entry is set as soon as a same-host page
                // starts and written again when it finishes.
                if (!isSameHost(url)) { return; }
                Map<String, String> paramsMap = new LinkedHashMap<String, String>();
                paramsMap = ApiRequestHelper.buildSignedParams(getActivity(), paramsMap);
                String userinfo = UrlUtils.appendParams("", paramsMap);
                final String js = "window.localStorage.setItem('FT211APP_userinfo','" + userinfo + "');";
                webView.evaluateJavascript(js, null);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debug(logTag, "onReceivedError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty urls are consumed and never loaded.
                if (StringUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("market://details")) {
                    try {
                        // The id in the incoming market link is ignored, and this app's own
                        // details page is opened instead. If no activity handles the intent,
                        // startActivity throws, the catch absorbs it, and the link is still
                        // consumed.
                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://")) {

                    try {
                        Intent intent = OpenActivityUtil.buildIntent(getActivity(), url);
                        if (intent == null) {
                            // An unmappable link is still consumed, so the WebView never tries to
                            // load the custom scheme itself.
                            return true;
                        }

                        // setFlags replaces every flag buildIntent may have set, leaving only
                        // CLEAR_TOP.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        String activityName = OpenActivityUtil.getActionPath(getActivity(), url);
                        if ("trade".equals(activityName)) {

                            EventTracker.track(getActivity(), "page_webView", activityName);
                        }
                        Logger.info(logTag, "当前web的跳转协议url:" + url);

                        //特殊处理
                        if (StringUtils.isNotEmpty(intent.getStringExtra("useStatus"))) {
                            //关闭当前页面
                            Fragment mFragmentTop = null;
                            // Used only when the built intent carries a non-empty useStatus extra.
                            // The right-hand container is looked up per host activity type, and
                            // any other host leaves mFragmentTop null, so nothing is removed.
                            if (getActivity() instanceof OptionTradeMainAct) {
                                mFragmentTop = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                            } else if (getActivity() instanceof CashInNewActV3) {

                                mFragmentTop = getActivity().getSupportFragmentManager().findFragmentById(R.id.framelayout_right);
                            }

                            if (mFragmentTop != null && mFragmentTop instanceof WebViewFragment) {

                                getActivity().getSupportFragmentManager().beginTransaction().remove(mFragmentTop).commitAllowingStateLoss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // All other urls, http and https included, go to the SslErrorWebViewClient
                    // handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        if (url != null && !url.startsWith("http")) {
            url = "https://" + url;
        }

        url = LanguageLinkResolver.resolveLanguageLink(getActivity(), url);

        Map<String, String> paramsMap = new LinkedHashMap<String, String>();
        // deviceType=1 is added only when the resolved url lacks a deviceType parameter, so one
        // already present, even from the language link, is not duplicated.
        if (url != null && !url.contains("deviceType=")) {
            paramsMap.put("deviceType", "1");
        }
        // Signed params are built once here for the initial load; the localStorage writes build
        // their own copy on each page event.
        paramsMap = ApiRequestHelper.buildSignedParams(getActivity(), paramsMap);
        url = UrlUtils.appendParams(url, paramsMap);
        webView.loadUrl(url);

        ListUtils.adjustView(getActivity(), llRight);

        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(WebViewFragment.this).commitAllowingStateLoss();
            }
        });

        ivBack.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(WebViewFragment.this).commitAllowingStateLoss();
            }
        });

        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });


    }

    private boolean isSameHost(String pageUrl) {
        // False when either url is null. Also false when the loaded url has no host, which
        // switches off both the bridge and the localStorage writes.
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Only hosts are compared, case-insensitively. Scheme, port and path are ignored, so http
        // and https pages on the same host both match.
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    public WebViewFragment() {
    }


    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment mFragment = new WebViewFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_financial_security, container, false);
        Bundle arguments = getArguments();
        url = arguments.getString("url", "");
        title = arguments.getString("title", "");
        initViews(v);
        return v;
    }

    /**
     * Only the public methods annotated with JavascriptInterface can be called from page script
     * through the inject name. openPage and openIm can be reached only from Java.
     */
    class JsBridge {

        /**
         * @param type   主js标志位
         * @param params 子标志位
         */
        @JavascriptInterface
        public void emit(final String type, final String params) {
            Logger.debug(logTag, "type====" + type);
            Logger.debug(logTag, "params====" + params);

            // webView.getUrl is read on the UI thread, as WebView requires, and the check uses the
            // page showing at call time rather than the one that loaded the script.
            getActivity().runOnUiThread(() -> {
                if (isSameHost(webView.getUrl())) {
                    openPage(type, params);
                }
            });
        }


        private void openPage(String type, String params) {
            // Hands type and params to WebJsBridge. The host activity is cast to BaseActivity, so
            // any other host makes the cast throw.
            WebJsBridge.handleAction((BaseActivity) getActivity(), webView, type, params);
        }

        private void openIm() {
            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
        }

        @JavascriptInterface
        public void enterEChat() {
            getActivity().runOnUiThread(() -> {
                if (isSameHost(webView.getUrl())) {
                    openIm();
                }
            });
        }

        @JavascriptInterface
        public void finish() {
            getActivity().runOnUiThread(() -> {
                if (isSameHost(webView.getUrl())) {
                    // Lets a same-host page close this fragment, the same removal the header
                    // buttons perform.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(WebViewFragment.this).commitAllowingStateLoss();
                }
            });
        }
    }
}

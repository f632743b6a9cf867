package com.brilaria.fastxtrend.module.invitefriends.fragment;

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
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.web.LanguageLinkResolver;
import com.brilaria.fastxtrend.module.web.SslErrorWebViewClient;
import com.brilaria.fastxtrend.module.web.WebJsBridge;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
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

public class InviteRulesFragment extends BaseFragment {

    private WebView webView;
    /**
     * Starts as the "url" argument and is reassigned in initViews. After that, isLoadedHost
     * compares page hosts against it.
     */
    private String url;
    private String title;

    private void initViews(View fragmentView) {
        View leftLayout = fragmentView.findViewById(R.id.ll_left);
        View rightLayout = fragmentView.findViewById(R.id.ll_right);
        TextView titleText = (TextView) fragmentView.findViewById(R.id.tv_title);
        webView = (WebView) fragmentView.findViewById(R.id.webview);
        ImageView topCloseImg = (ImageView) fragmentView.findViewById(R.id.iv_close);

        // Set once from the argument. onReceivedTitle below only calls super, so the page's own
        // title never replaces it.
        titleText.setText(title);

        /** webViewSettings **/
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Exposed to page script as the global object "inject". It is registered before loadUrl,
        // so the first page already sees it.
        webView.addJavascriptInterface(new JsBridge(), "inject");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setWebChromeClient(new WebChromeClient() {

            // Fullscreen custom-view requests from the page are ignored.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The WebView is made visible here only once progress reaches 100. Its visibility
                // before that comes from the layout.
                if (newProgress == 100) {
                    Logger.warn(logTag, "newProgress == 100");
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Returns true without sending resultMsg, so window-open requests get no new
                // WebView.
                Logger.info(logTag, ">> onCreateWindow ");
                return true;
            }
        });

        webView.setWebViewClient(new SslErrorWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(logTag, "onPageStarted");
                // Pages on any other host get no injection, so the signed parameters are written
                // only into pages on the loaded host.
                if (!isLoadedHost(url)) {
                    return;
                }
                // No extra parameters are added, so the stored value is just the signed set
                // appended to an empty base. The same value is written again in onPageFinished.
                Map<String, String> otherParams = new LinkedHashMap<>();
                Map<String, String> params = ApiRequestHelper.buildSignedParams(getActivity(), otherParams);
                String uri = UrlUtils.appendParams("", params);
                String js = "window.localStorage.setItem('FT211APP_userinfo','" + uri + "');";
                webView.evaluateJavascript(js, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug(logTag, "onPageFinished");
                if (!isLoadedHost(url)) {
                    return;
                }
                Map<String, String> otherParams = new LinkedHashMap<>();
                Map<String, String> params = ApiRequestHelper.buildSignedParams(getActivity(), otherParams);
                String uri = UrlUtils.appendParams("", params);
                String js = "window.localStorage.setItem('FT211APP_userinfo','" + uri + "');";
                webView.evaluateJavascript(js, null);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debug(logTag, "onReceivedError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty url is consumed and nothing is loaded.
                if (StringUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("market://details")) {
                    try {
                        Uri marketUri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        marketIntent.setPackage("com.android.vending");
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(marketIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("bkfxgo://")
                        || url.startsWith("bkfxgo://")
                        || url.startsWith("bkfxgo://")) {
                    try {
                        // An app-scheme link that OpenActivityUtil cannot turn into an intent is
                        // consumed with no navigation.
                        Intent intent = OpenActivityUtil.buildIntent(getActivity(), url);
                        if (intent == null) {
                            return true;
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        String actionPath = OpenActivityUtil.getActionPath(getActivity(), url);
                        // Only the "trade" action path is tracked.
                        if ("trade".equals(actionPath)) {
                            EventTracker.track(getActivity(), "page_webView", actionPath);
                        }
                        Logger.info(logTag, "当前web的跳转协议url:" + url);
                        //如果为true表示需要关闭当前页面
                        if (StringUtils.isNotEmpty(intent.getStringExtra("useStatus"))) {
                            Fragment fragment = null;
                            if (getActivity() instanceof OptionTradeMainAct) {
                                fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                            } else if (getActivity() instanceof CashInNewActV3) {
                                fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.framelayout_right);
                            }
                            if (fragment != null && fragment instanceof InviteRulesFragment) {
                                getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Every other url is left to the base client.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        if (url != null && !url.startsWith("http")) {
            url = "http://" + url;
        }
        url = LanguageLinkResolver.resolveLanguageLink(getActivity(), url);
        //构建请求参数
        Map<String, String> otherParams = new LinkedHashMap<>();
        // The deviceType=1 parameter is added only when the url does not already carry one, so
        // "…?deviceType=2" keeps its value.
        if (url != null && !url.contains("deviceType=")) {
            otherParams.put("deviceType", "1");
        }
        Map<String, String> params2 = ApiRequestHelper.buildSignedParams(getActivity(), otherParams);
        // The reassigned url, including the signed parameters, is both what loads and what sets
        // the host that isLoadedHost compares against.
        url = UrlUtils.appendParams(url, params2);
        webView.loadUrl(url);

        ListUtils.adjustView(getActivity(), rightLayout);
        topCloseImg.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(InviteRulesFragment.this).commit();
            }
        });

        leftLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(InviteRulesFragment.this).commit();
            }
        });

        // This no-op listener consumes taps on the right panel.
        rightLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
    }

    private boolean isLoadedHost(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    public static InviteRulesFragment  newInstance(Bundle bundle) {
        InviteRulesFragment fragment = new InviteRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = LayoutInflater.from((BaseActivity) getActivity()).inflate(R.layout.frag_invite_friends_rule, container, false);
        // Requires arguments to have been set, as newInstance does.
        url = getArguments().getString("url", "");
        title = getArguments().getString("title", "");
        initViews(fragmentView);
        return fragmentView;
    }

    /**
     * WebView calls these methods on a background thread. Each one posts to the UI thread, and
     * only there is webView.getUrl() read for the host check.
     */
    class JsBridge {
        @JavascriptInterface
        public void emit(String action, String param) {
            Logger.debug(logTag, "type====" + action);
            Logger.debug(logTag, "params====" + param);
            // The logs run on the calling thread, and the action runs on the UI thread only if the
            // current page is still on the loaded host.
            getActivity().runOnUiThread(() -> {
                if (!isLoadedHost(webView.getUrl())) {
                    return;
                }
                callHandler(action, param);
            });
        }

        private void callHandler(String action, String param) {
            // Dispatch of the action and its parameter is left entirely to
            // WebJsBridge.handleAction.
            WebJsBridge.handleAction((BaseActivity) getActivity(), webView,
                     action, param);
        }

        private void openEChat(){
            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) getActivity());
        }

        @JavascriptInterface
        public void enterEChat(){
            getActivity().runOnUiThread(() -> {
                if (!isLoadedHost(webView.getUrl())) {
                    return;
                }
                openEChat();
            });
        }

        @JavascriptInterface
        public void finish() {
            getActivity().runOnUiThread(() -> {
                if (isLoadedHost(webView.getUrl())) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(InviteRulesFragment.this).commit();
                }
            });
        }

    }
}

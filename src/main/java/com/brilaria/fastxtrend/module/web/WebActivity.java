/*
 * Shows a web page whose address comes from the launching intent, after giving it an http prefix,
 * a language-resolved form and signed query parameters. onCreate reads the intent through
 * loadUrlFromIntent and sets up the WebView, a chrome client (popup windows, full-screen views,
 * progress, titles) and a page client that hands non-web schemes to other apps or in-app routes.
 * The page is first loaded in onResume, which compares the WebView's address with currentUrl;
 * onNewIntent loads directly. PDF addresses go through a bundled asset page, coordinated by the
 * loadingPdf and pdfUrl fields. Page scripts reach the activity through the object registered as
 * "inject".
 */
package com.brilaria.fastxtrend.module.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import logging.Logger;

public class WebActivity extends BaseActivity {
    public static final String TAG = "WebActivity";
    /**
     * pageTitle is the "title" extra and only decides getpdf's second argument; pdfUrl is set by
     * loadPdf and read by the title, page-finished and resume logic; a non-empty
     * multipleWindowsParam (the isMultipleWindows query value) turns on popup windows.
     */
    String pageTitle, pdfUrl, multipleWindowsParam;// 参数
    protected WebView webView;
    private TextView titleView;
    WebActivity activity = this;
    /**
     * Starts empty and becomes null if the intent has no "url" extra; otherwise it holds the fully
     * built address, which onResume may replace with the address the WebView actually shows.
     */
    private String currentUrl = "";
    // 1 = 竖屏, 2 = 横屏
    private int orientation = 1;
    /**
     * Created in onCreateWindow and stacked over the main WebView in contentContainer; each new
     * popup replaces the reference to the previous one.
     */
    protected WebView popupWebView; // 新页面
    protected FrameLayout contentContainer;
    /**
     * True from loadPdf until onPageFinished hands the PDF address to the asset page; while true,
     * onPageStarted skips the localStorage write.
     */
    boolean loadingPdf; // 是否正在加载pdf文件

    /**
     * Runs when the URL carries hideTitle: the bar becomes invisible and transparent but keeps a
     * strip of status-bar height, since INVISIBLE still takes layout space. The cast needs the
     * bar's parent to be a LinearLayout.
     */
    private void adjustStatusBarPlaceholder() {
        View backLayout = findViewById(R.id.backLayout);
        backLayout.setVisibility(View.INVISIBLE);
        backLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backLayout.getLayoutParams();
        layoutParams.height = backLayout.getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
        backLayout.setLayoutParams(layoutParams);
    }

    /**
     * An "orientation" extra of 2 gives landscape; anything else, including a missing extra, gives
     * portrait. For example, startWithOrientation with 2 locks landscape and start locks portrait.
     */
    private void applyOrientation() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        orientation = getIntent().getIntExtra("orientation", 1);
        if (orientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * The WebView loads the bundled pdf.html, not the PDF itself. Both fields must be set before
     * loadUrl because onPageFinished reads them to call getpdf.
     */
    private void loadPdf(String url) {
        loadingPdf = true;
        pdfUrl = url;
        webView.loadUrl("file:///android_asset/pdf/pdf.html");
    }


    /**
     * Sends no orientation extra, so applyOrientation falls back to portrait.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithOrientation(Context context, String title, String url, int orientation) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("orientation", orientation);
        context.startActivity(intent);
    }

    /**
     * Detaches, clears and destroys the WebView before leaving. Because it is detached here,
     * onDestroy's parent check then skips a second destroy. The language is applied again to the
     * base context, and leaving a customer-service page refreshes the chat unread count.
     */
    @Override
    public void goBack() {
        if (webView != null) {
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        LanguageUtils.applyLanguage(getBaseContext());
        if (currentUrl.startsWith(ApiUrlConfig.customerServiceUrl)) {
            EChatOnlineHelper.getInstance().refreshUnreadCount();
        }
        super.goBack();
    }

    public void loadUrlFromIntent(Intent intent) {
        currentUrl = intent.getStringExtra("url");
        // finish does not return from this method, so each later step guards against null on its
        // own.
        if (currentUrl == null) {
            finish();
        }
        if (currentUrl != null && !currentUrl.startsWith("http")) {
            currentUrl = "http://" + currentUrl;
        }
        currentUrl = LanguageLinkResolver.resolveLanguageLink(activity, currentUrl);
        // The LinkedHashMap keeps deviceType ahead of uuid in the map passed to buildSignedParams.
        Map<String, String> commarams = new LinkedHashMap<>();
        if (currentUrl != null && !currentUrl.contains("deviceType=")) {
            commarams.put("deviceType", "1");
        }
        // uuid is added only when a user is logged in and the address does not already contain
        // "uuid=".
        if (new UserDao(activity).hasCurrentUser() && currentUrl != null && !currentUrl.contains("uuid=")) {
            commarams.put("uuid", new UserDao(activity).getCurrentUser().getUserId());
        }
        Map<String, String> signedParams = ApiRequestHelper.buildSignedParams(activity, commarams);
        currentUrl = UrlUtils.appendParams(currentUrl, signedParams);
        Logger.log(TAG, "html url:" + currentUrl);
        // The query is parsed after signing, so hideTitle and isMultipleWindows are read from the
        // final address.
        Map<String, String> params = UrlUtils.parseQuery(currentUrl);
        String hideTitle = params.get("hideTitle");
        multipleWindowsParam = params.get("isMultipleWindows");
        if (StringUtils.isNotEmpty(hideTitle)) adjustStatusBarPlaceholder();
        // The title is not put on titleView here; the page title from onReceivedTitle or the
        // inject bridge fills the bar.
        pageTitle = intent.getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadUrlFromIntent must run after the layout is set, because adjustStatusBarPlaceholder
        // looks up views, and before the settings, because it fills multipleWindowsParam. The
        // EventBus registration is guarded so the activity is never registered twice.
        super.onCreate(savedInstanceState);
        applyOrientation();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentLayoutRes(R.layout.activity_web, false);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleView = findViewById(R.id.title_tv);
        contentContainer = findViewById(R.id.fl_content);
        webView = findViewById(R.id.webview);

        loadUrlFromIntent(getIntent());

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadWithOverviewMode(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Page scripts see this as window.inject. Its methods run on a WebView thread, not the UI
        // thread, which is why Plus posts its UI work.
        webView.addJavascriptInterface(new Plus(), "inject");
        // Without multiple-window support, onCreateWindow is not called and window.open navigates
        // in the same view.
        if (!StringUtils.isEmpty(multipleWindowsParam))
            webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置可以访问文件
        webView.getSettings().setAllowFileAccess(true);
        // 设置支持数据库
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setWebChromeClient(new WebChromeClient() {
            // Shared by onShowCustomView and onHideCustomView so that the full-screen view can be
            // swapped back out.
            WebChromeClient.CustomViewCallback customViewCallback;
            View customView;
            View originalView;
            //当WebView调用下面这个方法的时候，我们可以在这里拿到WebViewTransport。然后把新的WebView赋值给它

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // With isMultipleWindows set, a new WebView fills contentContainer and is drawn
                // above the main view because it is added last. It is passed through the
                // WebViewTransport, and the message is sent so the new window's content loads into
                // it. True is returned in both cases.
                Logger.log(TAG, ">> onCreateWindow ");
                if (!StringUtils.isEmpty(multipleWindowsParam)) {
                    popupWebView = new WebView(WebActivity.this);
                    popupWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    popupWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    popupWebView.getSettings().setSupportMultipleWindows(true);
                    popupWebView.getSettings().setJavaScriptEnabled(true);
                    popupWebView.getSettings().setDomStorageEnabled(true);
                    contentContainer.addView(popupWebView);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWebView.setLayoutParams(lp);
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(popupWebView);
                    resultMsg.sendToTarget();
                    popupWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Logger.debug(TAG, "shouldOverrideUrlLoading=" + url);
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });
                }
                return true;
            }

            @Override
            public void onHideCustomView() {
                // The callback is told before the views are swapped back, and it is cleared so it
                // is not called a second time.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (customView != null) {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(originalView);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress such as 10 and then 60 shows one loading dialog, because
                // isLoadingShowing blocks a second one; 100 dismisses it.
                if (newProgress < 100) {
                    if (!isLoadingShowing()) {
                        showLoading(getString(R.string.s10_92));
                    }
                }
                if (newProgress == 100) {
                    Logger.info(TAG, "newProgress == 100");
                    dismissLoading();
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                Logger.debug(TAG, "title===" + title);
                // A page title is ignored while pdfUrl names one specific PDF file, and also when
                // it begins with "http", so the bar keeps its earlier text. title2 is used only
                // for the check; the original title is what gets shown.
                if (StringUtils.isEmpty(pdfUrl) || !pdfUrl.contains("Proof_of_PayPal.pdf")) {
                    String title2 = NumberUtils2.valueOrDefault(title, "");
                    if (!title2.startsWith("http")) {
                        titleView.setText(title);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                // The view with id line_root_web is taken out of its parent and the full-screen
                // view is put in its place. Both views are kept so onHideCustomView can reverse
                // the swap.
                View originalView = findViewById(R.id.line_root_web);
                ViewGroup contentLayout = (ViewGroup) originalView.getParent();
                contentLayout.removeView(originalView);
                contentLayout.addView(view);
                customView = view;
                this.originalView = originalView;
                this.customViewCallback = customViewCallback;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new SslErrorWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug(TAG, "onPageFinished");
                // When pdf.html finishes loading, getpdf receives the PDF address, quoted as a
                // single JavaScript string by JSONObject.quote. The second argument is true only
                // when no page title was passed in.
                if (loadingPdf) {
                    loadingPdf = false;
                    if (StringUtils.isEmpty(pageTitle))
                        webView.evaluateJavascript("getpdf(" + JSONObject.quote(pdfUrl) + ", true)", null);
                    else
                        webView.evaluateJavascript("getpdf(" + JSONObject.quote(pdfUrl) + ", false)", null);
                } else {
                    // Other pages get the signed parameters, rendered by appendParams with an
                    // empty base, stored under the localStorage key FT211APP_userinfo. The same
                    // write also happens in onPageStarted, so the value is set both before and
                    // after the page's scripts run.
                    Map<String, String> param = new LinkedHashMap<>();
                    String userInfo = UrlUtils.appendParams("", ApiRequestHelper.buildSignedParams(activity, param));
                    String js = "window.localStorage.setItem('FT211APP_userinfo','" + userInfo + "');";
                    webView.evaluateJavascript(js, null);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(TAG, "onPageStarted");
                if (!loadingPdf) {
                    Map<String, String> param = new LinkedHashMap<>();
                    String userInfo = UrlUtils.appendParams("", ApiRequestHelper.buildSignedParams(activity, param));
                    String js = "window.localStorage.setItem('FT211APP_userinfo','" + userInfo + "');";
                    webView.evaluateJavascript(js, null);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debug(TAG, "onReceivedError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (StringUtils.isEmpty(url)) return true;
                if (url.trim().startsWith("tel:")) {
                    // Dashes are removed before dialing, so "tel:400-123-4567" opens the dialer
                    // with 4001234567.
                    String temp = url.replace("tel:", "");
                    try {
                        String mobile = StringUtils.replace(temp, "-", "");
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // The intent is limited to the com.android.vending package; if nothing can open
                // it, the exception is caught and the link is still consumed.
                if (url.startsWith("market://details")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setPackage("com.android.vending");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                if (url.startsWith("mqqwpa://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // The route is opened through OpenActivityUtil. The intent is also built
                // separately, only to read useStatus; if that value is present, this screen
                // closes. Only the "trade" path is tracked.
                if (url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://")) {
                    try {
                        OpenActivityUtil.openUrl(activity, url, "");
                        Intent intent = OpenActivityUtil.buildIntent(activity, url);
                        if (intent == null) return true;
                        String uriPath = OpenActivityUtil.getActionPath(activity, url);
                        if ("trade".equals(uriPath)) {
                            EventTracker.track(activity, "page_webView", uriPath);
                        }
                        Logger.log(TAG, "当前web的跳转协议url:" + url);
                        String useStatus = intent.getStringExtra("useStatus");
                        if (StringUtils.isNotEmpty(useStatus)) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // Any address containing ".pdf", even in its query, opens a new WebActivity with
                // no title. That screen's onResume uses loadPdf only when the path itself ends in
                // ".pdf".
                if (url.endsWith(".pdf") || url.contains(".pdf")) {
                    WebActivity.start(WebActivity.this, null, url);
                    return true;
                }
                try {
                    // Unknown schemes go to the system VIEW intent, and the screen then closes. If
                    // no app can handle the intent, the exception is caught and the default
                    // handling runs.
                    if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("file:")) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        finish();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed here only if it is still attached, which is the case when
        // goBack did not run first.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and closes the screen only when no
        // history is left; the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.info(TAG, "onNewIntent");
        super.onNewIntent(intent);
        loadUrlFromIntent(intent);
        // Loaded here: onResume takes a differing webview URL for a page the user went on to.
        String path = Uri.parse(currentUrl).getPath();
        if (path != null && path.endsWith(".pdf")) {
            loadPdf(currentUrl);
        } else {
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    public void onResume() {
        Logger.info(TAG, "onResume");
        super.onResume();
        try {
            // If the WebView already shows currentUrl, a logged-in user is on the server's host,
            // and the page's getUserInfo is given the id and trade token, no reload happens.
            // Otherwise the WebView's own address is adopted and reloaded. On the first resume
            // after onCreate, getUrl is null, so currentUrl loads.
            if (currentUrl != null && !"".equals(currentUrl)) {
                if (webView.getUrl() != null && webView.getUrl().equalsIgnoreCase(currentUrl)) {
                    UserInfo userInfo = new UserDao(getApplicationContext()).getCurrentUser();
                    if (userInfo != null && Uri.parse(ApiUrlConfig.serverBaseUrl).getHost().equalsIgnoreCase(Uri.parse(webView.getUrl()).getHost())) {
                        webView.loadUrl("javascript:getUserInfo('" + userInfo.getUserId() + "','" + userInfo.getTradeToken()+ "')");
                    }
                } else {
                    if (StringUtils.isNotEmpty(webView.getUrl())) currentUrl = webView.getUrl();
                    String path = Uri.parse(currentUrl).getPath();
                    if (path != null && path.endsWith(".pdf")) {
                        loadPdf(currentUrl);
                    } else {
                        // After a PDF load, the WebView shows pdf.html, whose path does not end in
                        // ".pdf". Because pdfUrl is set, that page is not reloaded on a later
                        // resume.
                        if (StringUtils.isEmpty(pdfUrl)) webView.loadUrl(currentUrl);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onGoBackClick() {
        // Works like the back key, but also covers a missing WebView.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                goBack();
            }
        } else {
            goBack();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it skips WebView history and leaves at
     * once.
     */
    public void back(final View v) {
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from page scripts on a WebView thread; each method that touches UI posts its work to
     * the UI thread.
     */
    class Plus {
        @JavascriptInterface
        public void enterEChat() {
            runOnUiThread(() -> EChatOnlineHelper.getInstance().openChatFromLogin(activity));
        }

        @JavascriptInterface
        public void finish() {
            // The call is qualified because Plus's own finish would otherwise call itself. It
            // closes without goBack's teardown, leaving the WebView cleanup to onDestroy.
            WebActivity.super.finish();
        }

        @JavascriptInterface
        public void setTitle(String title) {
            runOnUiThread(() -> titleView.setText(title));
        }

        @JavascriptInterface
        public void emit(String type, String params) {
            // The action type and its raw parameter string are logged, then dispatched to
            // WebJsBridge on the UI thread together with this activity and its WebView.
            Logger.debug(TAG, "type====" + type);
            Logger.debug(TAG, "params====" + params);
            runOnUiThread(() -> {
                WebJsBridge.handleAction(activity, webView, type, params);
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

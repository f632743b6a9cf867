/*
 * Shows a web page inside a full-screen activity started through launch with a title, a URL and an
 * orientation flag. parseIntent turns the raw URL into a final one: it adds a scheme, resolves a
 * language link, adds deviceType and uuid parameters when they are absent, signs them and appends
 * them. onCreate sets the orientation and layout, configures the WebView, and installs the
 * "inject" JavaScript bridge, a chrome client and a client that routes special URL schemes.
 * onCreate loads nothing. The first onResume finds the WebView with no URL and loads the prepared
 * one, and onNewIntent loads straight away. PDF paths go through a bundled viewer page, which
 * receives the file URL once loading finishes. Back actions step through web history before goBack
 * tears the WebView down.
 */
package com.brilaria.fastxtrend.module.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

public class EventsWebActivity extends BaseActivity {
    public static final String TAG = HorizontalWebActivity.class.getSimpleName();
    /**
     * Holds this activity so that anonymous clients and lambdas, where this means the inner
     * object, can pass it to helpers.
     */
    EventsWebActivity activity = this;
    protected WebView webView;
    /**
     * isPdfMode is set by loadPdf and cleared in onPageFinished after the viewer gets its file, so
     * only the next finished load triggers the handoff.
     */
    boolean horizontalScreen, isPdfMode;
    String title, pdfUrl;
    /**
     * Starts empty. parseIntent replaces it with the signed URL, and onResume may replace it with
     * the WebView's current URL.
     */
    private String url = "";
    private TextView titleView;

    private void hideBackLayout() {
        View backLayout = findViewById(R.id.backLayout);
        backLayout.setVisibility(View.GONE);
        backLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backLayout.getLayoutParams();
        layoutParams.height = backLayout.getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
        backLayout.setLayoutParams(layoutParams);
    }

    /**
     * The PDF URL is kept in a field because the viewer page must finish loading before getpdf can
     * be called on it in onPageFinished.
     */
    private void loadPdf(String pdfUrl) {
        isPdfMode = true;
        this.pdfUrl = pdfUrl;
        webView.loadUrl("file:///android_asset/pdf/pdf.html");
    }

    /**
     * The extra keys here are the ones parseIntent reads back.
     */
    public static void launch(Context context, String title, String url, boolean isHorizontalScreen) {
        Intent intent = new Intent(context, EventsWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isHorizontalScreen", isHorizontalScreen);
        context.startActivity(intent);
    }

    @Override
    public void goBack() {
        // The WebView is detached from its parent before it is destroyed. The field still refers
        // to the destroyed instance afterwards, and onDestroy skips it because it no longer has a
        // parent.
        if (null != webView) {
            ViewGroup parent = (ViewGroup) webView.getParent();

            if (null != parent) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }

        LanguageUtils.applyLanguage(getBaseContext());
        super.goBack();
    }

    public void parseIntent(Intent intent) {
        this.url = intent.getStringExtra("url");
        // finish() does not return from this method, so the rest still runs with a null url. The
        // null checks below then skip the prefixing and the parameters.
        if (null == url) {
            finish();
        }

        if (url != null && !url.startsWith("http")) {
            url = "http://" + url;
        }

        url = LanguageLinkResolver.resolveLanguageLink(activity, url);

        // LinkedHashMap keeps insertion order, so deviceType comes before uuid when the parameters
        // are signed and appended.
        Map<String, String> params = new LinkedHashMap<>();
        if (url != null && !url.contains("deviceType=")) {
            params.put("deviceType", "1");
        }

        // uuid is added only when a current user exists and the URL has no "uuid=" yet. The user
        // id comes from a second UserDao instance.
        if (new UserDao(activity).hasCurrentUser() && url != null && !url.contains("uuid=")) {
            params.put("uuid", new UserDao(activity).getCurrentUser().getUserId());
        }

        // Only the parameters added above are signed. If the URL already has both, an empty map is
        // signed.
        Map<String, String> signedParams = ApiRequestHelper.buildSignedParams(activity, params);
        url = UrlUtils.appendParams(this.url, signedParams);
        Logger.info(TAG, "html url:" + url);
        // The title is read here so that onPageFinished can pick the second getpdf argument from
        // it.
        title = intent.getStringExtra("title");
        horizontalScreen = intent.getBooleanExtra("isHorizontalScreen", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        parseIntent(getIntent());

        // Landscape is requested only if it is not already the requested orientation. Otherwise
        // portrait is forced every time.
        if (horizontalScreen) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentLayoutRes(R.layout.act_events_web, false);
        // The guard prevents a second registration, which EventBus would reject. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleView = (TextView) findViewById(R.id.title_tv);
        webView = (WebView) findViewById(R.id.webview);
        View backLayout = findViewById(R.id.backLayout);
        backLayout.setPadding(0, 0, 0, 0);
        backLayout.setBackgroundColor(getResources().getColor(com.brilaria.trade211.R.color.color_12192E));
        ViewGroup.LayoutParams layoutParams = backLayout.getLayoutParams();
        layoutParams.height = backLayout.getResources().getDimensionPixelOffset(R.dimen.margin_48dp);
        backLayout.setLayoutParams(layoutParams);
        WebSettings webViewSet = webView.getSettings();
        webViewSet.setSupportZoom(true);
        webViewSet.setBuiltInZoomControls(false);
        webViewSet.setUseWideViewPort(true);
        webViewSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webViewSet.setLoadWithOverviewMode(false);
        // With this mode, a page loaded over https cannot pull subresources over plain http.
        webViewSet.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webViewSet.setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Pages reach the Plus methods as window.inject. The bridge applies to pages loaded after
        // this point, which includes the first load in onResume.
        webView.addJavascriptInterface(new Plus(), "inject");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // Fullscreen state, kept so that onHideCustomView can put the original content back.
            View customView;
            WebChromeClient.CustomViewCallback customViewCallback;
            View originalContent;

            @Override
            public void onHideCustomView() {
                // The callback is notified and cleared first, then the fullscreen view is swapped
                // back out for the saved content. customView itself is not reset.
                if (this.customViewCallback != null) {
                    this.customViewCallback.onCustomViewHidden();
                    this.customViewCallback = null;
                }

                if (this.customView != null) {
                    ViewGroup parent = (ViewGroup) this.customView.getParent();
                    parent.removeView(this.customView);
                    parent.addView(this.originalContent);
                }
            }

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading dialog opens on the first progress below 100 when none is showing
                // and is closed at exactly 100.
                if (newProgress < 100 && !isLoadingShowing()) {
                    showLoading(getString(R.string.s10_92));
                }

                if (newProgress == 100) {
                    Logger.verbose(TAG, "newProgress == 100");
                    dismissLoading();
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger.debug(TAG, "title===" + title);
                String temp = NumberUtils2.valueOrDefault(title, "");

                // Titles that begin with "http", such as a bare URL, leave the current title text
                // in place.
                if (!temp.startsWith("http")) {
                    titleView.setText(title);
                }
            }

            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // The fullscreen view takes the place of line_root_web in the same parent. Both
                // views and the callback are saved for the restore.
                View contentView = findViewById(R.id.line_root_web);
                ViewGroup parent = (ViewGroup) contentView.getParent();
                parent.removeView(contentView);
                parent.addView(view);
                this.customView = view;
                this.originalContent = contentView;
                this.customViewCallback = callback;
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new SslErrorWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.debug(TAG, "onPageFinished");
                // The flag is cleared before calling getpdf, so later page loads do not resend the
                // file. JSONObject.quote escapes the URL into a valid JavaScript string literal.
                // The boolean is true only when the activity has no title.
                if (isPdfMode) {
                    isPdfMode = false;
                    if (StringUtils.isEmpty(title)) {
                        webView.evaluateJavascript("getpdf(" + JSONObject.quote(pdfUrl) + ", true)", null);
                    } else {
                        webView.evaluateJavascript("getpdf(" + JSONObject.quote(pdfUrl) + ", false)", null);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.debug(TAG, "onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debug(TAG, "onReceivedError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true on an empty URL stops the WebView from loading anything.
                if (StringUtils.isEmpty(url)) {
                    return true;
                } else if (url.trim().startsWith("tel:")) {
                    // For example "tel:010-1234" becomes "0101234" and opens the dialler with that
                    // number. DIAL fills in the number without placing the call.
                    String _url = url.replace("tel:", "");

                    try {
                        _url = StringUtils.replace(_url, "-", "");
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + _url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (url.startsWith("mqqwpa://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://")) {
                    try {
                        OpenActivityUtil.openUrl(activity, url, "");
                        // openUrl handles the link. The intent is then built separately only to
                        // inspect it: a null intent ends here, a "trade" action path is tracked,
                        // and a non-empty useStatus extra closes this page.
                        Intent intentApp = OpenActivityUtil.buildIntent(activity, url);
                        if (null == intentApp) {
                            return true;
                        }
                        String actionPath = OpenActivityUtil.getActionPath(activity, url);
                        if ("trade".equals(actionPath)) {
                            EventTracker.track(activity, "page_webView", actionPath);
                        }

                        Logger.info(TAG, "当前web的跳转协议url:" + url);

                        String useStatus = intentApp.getStringExtra("useStatus");
                        if (StringUtils.isNotEmpty(useStatus)) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else if (url.endsWith(".pdf") || url.contains(".pdf")) {
                    WebActivity.start(activity, null, url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    /**
     * The WebView is destroyed here only while it is still attached. After goBack it has already
     * been detached and destroyed.
     */
    public void onDestroy() {
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first walks the page history. Only when there is none does it leave
            // through goBack.
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onNewIntent(Intent intent) {
        Logger.verbose(TAG, "onNewIntent");
        super.onNewIntent(intent);
        this.parseIntent(intent);
        // Loaded here: onResume takes a differing webview URL for a page the user went on to.
        String path = Uri.parse(url).getPath();
        if (path != null && path.endsWith(".pdf")) {
            loadPdf(url);
        } else {
            this.webView.loadUrl(this.url);
        }
    }

    public void onResume() {
        Logger.verbose(TAG, "onResume");
        super.onResume();

        try {
            if (null != this.url && !"".equals(this.url)) {
                // When the WebView already shows this URL, nothing reloads. The page is only
                // handed the user id and trade token, and only if its host matches the configured
                // server base URL.
                if (this.webView.getUrl() != null && this.webView.getUrl().equalsIgnoreCase(this.url)) {
                    UserDao dao = new UserDao(getApplicationContext());
                    UserInfo ui = dao.getCurrentUser();
                    if (null != ui && Uri.parse(ApiUrlConfig.serverBaseUrl).getHost().equalsIgnoreCase(Uri.parse(this.webView.getUrl()).getHost())) {
                        // Both values are placed inside single-quoted JavaScript string arguments.
                        this.webView.loadUrl("javascript:getUserInfo(\'" + ui.getUserId() + "\',\'" + ui.getTradeToken() + "\')");
                    }
                } else {
                    // On the first resume the WebView has no URL, so the prepared url is loaded.
                    // Later, a page the user moved on to is adopted and reloaded. The PDF viewer
                    // page is never adopted, so url keeps the file URL and loadPdf runs again.
                    if (StringUtils.isNotEmpty(this.webView.getUrl())
                            && !"file:///android_asset/pdf/pdf.html".equals(this.webView.getUrl())) {
                        this.url = this.webView.getUrl();
                    }

                    String path = Uri.parse(url).getPath();
                    if (path != null && path.endsWith(".pdf")) {
                        loadPdf(url);
                    } else {
                        this.webView.loadUrl(this.url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onGoBackClick() {
        // The toolbar back button behaves like the back key, with an extra null check on the
        // WebView.
        if (null != this.webView) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                goBack();
            }
        } else {
            goBack();
        }
    }

    public void back(View view) {
        goBack();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The bridge methods run on a WebView background thread, which is why UI work is posted with
     * runOnUiThread.
     */
    class Plus {
        @JavascriptInterface
        public void emit(final String type, final String params) {
            Logger.debug(TAG, "type====" + type);
            Logger.debug(TAG, "params====" + params);
            // type and params come straight from the page, and WebJsBridge dispatches them with
            // this activity and WebView.
            runOnUiThread(() -> WebJsBridge.handleAction(activity, webView, type, params));
        }

        @JavascriptInterface
        public void setTitle(String title) {
            runOnUiThread(() -> {
                titleView.setText(title);
            });
        }

        @JavascriptInterface
        public void finish() {
            // EventsWebActivity.super reaches the activity's finish from inside this class, whose
            // own method has the same name.
            EventsWebActivity.super.finish();
        }

        @JavascriptInterface
        public void enterEChat() {
            runOnUiThread(() -> {
                EChatOnlineHelper.getInstance().openChatFromLogin(activity);
            });
        }
    }

    public void onPause() {
        super.onPause();

    }

    public void onStop() {
        super.onStop();
    }
}

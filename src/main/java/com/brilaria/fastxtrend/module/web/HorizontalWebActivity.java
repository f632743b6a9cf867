/*
 * Shows a web page or a PDF in a WebView, optionally locked to landscape, with the address taken
 * from the launching intent. handleIntent normalizes that address, appends a deviceType flag, the
 * signed-in user's uuid and whatever ApiRequestHelper.buildSignedParams returns, and stores it
 * with the title and orientation flag. onCreate configures orientation, layout, WebView settings,
 * the "inject" JavaScript bridge and both clients, but loads nothing; loading happens in onResume
 * and onNewIntent. A path ending in ".pdf" goes through loadPdf, which loads a bundled viewer page
 * and sets pdfLoading so onPageFinished hands pdfUrl to the page's getpdf function. Special link
 * schemes are redirected to other activities in shouldOverrideUrlLoading, and the WebView is torn
 * down in goBack or onDestroy.
 */
package com.brilaria.fastxtrend.module.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import logging.Logger;
import listener.ViewClickListener;

public class HorizontalWebActivity extends BaseActivity
{

    public static final String TAG = HorizontalWebActivity.class.getSimpleName();
    /**
     * Alias used inside the anonymous clients, the click listener and the bridge lambdas, where a
     * bare this would refer to the inner object.
     */
    HorizontalWebActivity activity = this;
    /**
     * Starts as the signed address built by handleIntent; onResume may overwrite it with the URL
     * the WebView is currently showing.
     */
    private String url = "";
    protected WebView webView;
    private TextView titleTextView;


    protected ImageView backButton;


    /**
     * Set by loadPdf and cleared by the first onPageFinished after it, so getpdf runs once, for
     * the viewer page only.
     */
    boolean pdfLoading;
    /**
     * Once non-empty, onResume stops reloading non-PDF addresses, and a value ending in ".pdf"
     * stops page titles from replacing the title text.
     */
    String pdfUrl;
    /**
     * An empty title makes the second getpdf argument true; a non-empty one makes it false.
     */
    String title;
    boolean horizontalScreen;
    protected RelativeLayout titleBar;
    protected TextView titleV2TextView;
    protected FrameLayout backLayout;

    /**
     * 适配成全屏后留出状态栏高度
     */
    private void adjustStatusBarPlaceholder() {
        // Looked up locally because this runs in onCreate before the backLayout field is assigned.
        // INVISIBLE keeps the view's space, so it becomes a transparent spacer exactly one status
        // bar high; the cast requires its parent to be a LinearLayout.
        View backLayout = findViewById(R.id.backLayout);
        backLayout.setVisibility(View.INVISIBLE);
        backLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backLayout.getLayoutParams();
        Resources resources = backLayout.getResources();
        layoutParams.height = resources.getDimensionPixelOffset(R.dimen.status_bar_height);
        backLayout.setLayoutParams(layoutParams);
    }


    // 加载pdf
    private void loadPdf(String url)
    {
        // Both fields must be set before loadUrl, because onPageFinished for the viewer page reads
        // them.
        pdfLoading = true;
        pdfUrl = url;

        // Only the viewer page is loaded here; the PDF address is passed in afterwards via getpdf.
        webView.loadUrl("file:///android_asset/pdf/pdf.html");
    }


    /**
     * Leaves out isHorizontalScreen, so handleIntent reads it as false and the page opens with a
     * fade transition instead of landscape.
     */
    public static void start(Context context, String title, String url)
    {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startWithOrientation(Context context, String title, String url,
                                            boolean isHorizontalScreen)
    {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isHorizontalScreen", isHorizontalScreen);
        context.startActivity(intent);
    }

    /**
     * Removing the WebView from its parent before destroy means onDestroy later sees a null parent
     * and does not destroy it a second time.
     */
    @Override
    public void goBack()
    {
        if (webView != null)
        {
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null)
            {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        // Language is reapplied to the base context before the base class handles the actual
        // leaving.
        LanguageUtils.applyLanguage(getBaseContext());
        super.goBack();
    }

    public void handleIntent(Intent intent)
    {

        url = intent.getStringExtra("url");
        if (url == null)
        {
            finish();
        }
        if (url != null && !url.startsWith("http"))
        {
            url = "http://" + url;
        }
        url = LanguageLinkResolver.resolveLanguageLink(activity, url);

        // LinkedHashMap keeps insertion order, so deviceType is handed to the signer before uuid.
        Map<String, String> params = new LinkedHashMap<>();
        if (url != null && !url.contains("deviceType="))
        {
            params.put("deviceType", "1");
        }

        // The uuid is added only for a signed-in user and only when the address does not already
        // carry a uuid parameter.
        if (new UserDao(activity).hasCurrentUser() && (url != null && !url.contains("uuid=")))
        {
            params.put("uuid", new UserDao(activity).getCurrentUser().getUserId());
        }

        // What gets appended is the map returned by the signer, not the raw params map.
        Map<String, String> paramsMap = ApiRequestHelper.buildSignedParams(activity, params);

        url = UrlUtils.appendParams(url, paramsMap);
        Logger.info(TAG, "html url:" + url);
        title = intent.getStringExtra("title");

        // Read last; onCreate checks it right after this method returns to pick the orientation.
        horizontalScreen = intent.getBooleanExtra("isHorizontalScreen", false);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);


        // Must come first: orientation, query parsing and later loading all read fields this call
        // sets.
        handleIntent(getIntent());

        if (horizontalScreen)
        {
            // 设置横屏
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else
        {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        setContentLayoutRes(R.layout.activity_web, false);

        // Guarded so the same instance is never registered twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        // Any non-empty hideTitle value, for example "hideTitle=1" or even "hideTitle=0", turns
        // the back bar into a status-bar spacer.
        Map<String, String> queryMap = UrlUtils.parseQuery(url);
        String hideTitle = queryMap.get("hideTitle");
        if (StringUtils.isNotEmpty(hideTitle)) {
            adjustStatusBarPlaceholder();
        }

        titleBar = (RelativeLayout) findViewById(R.id.rlt_back_v2);
        titleV2TextView = (TextView) findViewById(R.id.tv_title_v2);
        backButton =  (ImageView) findViewById(R.id.iv_goback_v2);
        titleTextView = (TextView) findViewById(R.id.title_tv);

        webView = (WebView) findViewById(R.id.webview);

        backLayout = (FrameLayout) findViewById(R.id.backLayout);

        // Reacts only to the v2 back arrow; other views using this listener are ignored.
        ViewClickListener clickListener =  new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_goback_v2) {
                    goBack();
                }
            }
        };
        // The v2 title bar stays hidden unless the intent carries showV2Title, which neither start
        // method sets.
        titleBar.setVisibility(View.GONE);
        backButton.setOnClickListener(clickListener);

        if (getIntent().getBooleanExtra("showV2Title", false)) {

            backLayout.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_12192E));
            titleV2TextView.setText(getResources().getString(R.string.s8_233));

            // With the v2 bar the window also goes full screen, and the older back bar is removed
            // from layout.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }


        // 进行一些配置
        WebSettings webSetting = webView.getSettings();

        // 设置支持Zoom功能，不一定能起作用
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);

        // 将图片调整到适合webview的大小
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSetting.setLoadWithOverviewMode(false);
        // Pages loaded over HTTPS may not pull HTTP resources, and file pages may not reach other
        // origins.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // LOAD_NO_CACHE makes each load go to the network instead of the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // Pages reach the Plus methods as window.inject; only methods annotated with
        // JavascriptInterface are visible.
        webView.addJavascriptInterface(new Plus(), "inject");

        // 放包含着和js交互的代码
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript may open windows and use DOM storage, which the pages driving the bridge may
        // rely on.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);

        webView.setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                Logger.debug(TAG, "title===" + title);
                // The title is left alone while a ".pdf" address is shown, and titles starting
                // with "http" (a URL shown in place of a real title) are skipped; valueOrDefault
                // guards the startsWith call with an empty default.
                if (StringUtils.isEmpty(pdfUrl) || !pdfUrl.endsWith(".pdf"))
                {
                    if (!NumberUtils2.valueOrDefault(title, "").startsWith("http"))
                    {
                        titleTextView.setText(title);
                    }

                }
            }

            // State shared by onShowCustomView and onHideCustomView so the original layout can be
            // put back.
            View customView; // 全屏视图
            View originalView; // 默认的显示视图
            CustomViewCallback callback; // 全屏视图监听

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback)
            {
                // 记录下视图
                View media_root = findViewById(R.id.line_root_web);// 父级布局
                // The whole line_root_web layout is swapped out of its parent and the full-screen
                // view put in the same place.
                ViewGroup parent = (ViewGroup) media_root.getParent();
                parent.removeView(media_root);
                parent.addView(view); // 添加传进来的视图，包含了视频控制控件的视图
                customView = view;
                originalView = media_root;
                callback = customViewCallback;
            }

            @Override
            public void onHideCustomView()
            {
                // The callback is cleared after notifying so a repeated hide does not notify the
                // WebView twice.
                if (callback != null)
                {
                    callback.onCustomViewHidden(); // 关闭全屏监听
                    callback = null;
                }
                if (customView != null)
                {
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(originalView); // 恢复到默认视图
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {
                // Defers to the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // The spinner appears on the first progress below 100 and isLoadingShowing stops
                // it being shown again on each update; it closes only at exactly 100.
                if (newProgress < 100 && !HorizontalWebActivity.this.isLoadingShowing())
                {
                    showLoading(HorizontalWebActivity.this.getString(R.string.s10_92));// 转动菊花
                }

                if (newProgress == 100)
                {
                    Logger.verbose(TAG, "newProgress == 100");
                    dismissLoading();// 关闭菊花
                }
            }
        });

        webView.setWebViewClient(new SslErrorWebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                Logger.debug(TAG, "onPageFinished");
                // The flag is cleared before the call so later page finishes, such as navigation
                // inside the viewer, do not call getpdf again.
                if (pdfLoading)
                {
                    pdfLoading = false;
                    if (StringUtils.isEmpty(title))
                    {
                        // JSONObject.quote turns pdfUrl into a JavaScript string literal, so
                        // quotes or backslashes in the address cannot break the call.
                        webView.evaluateJavascript("getpdf(" + JSONObject.quote(pdfUrl) + ", true)", null);
                    } else
                    {
                        webView.evaluateJavascript("getpdf(" + JSONObject.quote(pdfUrl) + ", false)", null);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                Logger.debug(TAG, "onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.debug(TAG, "onReceivedError");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl)
            {
                // Returning true keeps the WebView from loading the empty address.
                if (StringUtils.isEmpty(newUrl))
                {
                    return true;
                }
                if (newUrl.trim().startsWith("tel:"))
                {
                    // Example: "tel:400-123-4567" dials "tel:4001234567". ACTION_DIAL only opens
                    // the dialer with the number filled in; failures such as a missing dialer are
                    // logged and the link is still consumed.
                    String phoneNumberTemp = newUrl.replace("tel:", "");
                    try
                    {
                        phoneNumberTemp = StringUtils.replace(phoneNumberTemp, "-", "");
                        Intent dialIntent =
                                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumberTemp));
                        startActivity(dialIntent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return true;
                } else if (newUrl.startsWith("mqqwpa://"))
                {
                    try
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                        startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return true;
                } else if (newUrl.startsWith("bkfxgo://") || newUrl.startsWith("bkfxgo://") || newUrl.startsWith("bkfxgo://"))
                {
                    try
                    {
                        // Converts the app link into an in-app Intent; a null result means no
                        // matching screen, and the link is swallowed.
                        Intent intent = OpenActivityUtil.buildIntent(activity, newUrl);
                        if (intent == null)
                        {
                            return true;
                        }
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target
                        // forward and clears the activities above it; setFlags replaces any flags
                        // the builder set.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 重要！
                        startActivity(intent);

                        // Only the "trade" path is reported to the event tracker.
                        String chainName = OpenActivityUtil.getActionPath(activity, newUrl);
                        // 针对活动出口的协议进行统计
                        if ("trade".equals(chainName))
                        {
                            EventTracker.track(activity, "page_webView", chainName);
                        }

                        Logger.info(TAG, "当前web的跳转协议url:" + newUrl);

                        // When the built intent carries a useStatus extra, this page closes after
                        // starting the target.
                        if (StringUtils.isNotEmpty(intent.getStringExtra("useStatus")))
                        {
                            finish();
                        }

                    } catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }

                    return true;
                } else if (newUrl.startsWith("weixin://wap/pay?"))
                {
                    try
                    {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(newUrl));
                        startActivity(intent);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return true;
                } else if (newUrl.endsWith(".pdf") || newUrl.contains(".pdf"))
                {
                    WebActivity.start(activity, null, newUrl);
                    return true;
                }
                // Every other link gets the default handling of SslErrorWebViewClient.
                return super.shouldOverrideUrlLoading(view, newUrl);
            }
        });
    }

    /**
     * The WebView calls these methods on a background thread, which is why the UI work is posted
     * with runOnUiThread.
     */
    class Plus
    {
        @JavascriptInterface
        public void emit(final String type, final String params)
        {

            Logger.debug(TAG, "type====" + type);
            Logger.debug(TAG, "params====" + params);

            // Actions named by the page are dispatched to WebJsBridge with this activity and
            // WebView.
            HorizontalWebActivity.this.runOnUiThread(() -> WebJsBridge.handleAction(activity, webView, type, params));
        }


        @JavascriptInterface
        public void enterEChat()
        {
            HorizontalWebActivity.this.runOnUiThread(() -> EChatOnlineHelper.getInstance().openChatFromLogin(activity));
        }


        @JavascriptInterface
        public void setTitle(final String title)
        {
            runOnUiThread(() -> titleTextView.setText(title));
        }

        @JavascriptInterface
        public void finish()
        {
            HorizontalWebActivity.super.finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back walks the WebView history first and leaves only when there is none; the key is
        // always consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            if (webView.canGoBack())
            {
                webView.goBack();
            } else
            {
                goBack();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Unlike onCreate, a new intent loads straight away after handleIntent rebuilds url.
        Logger.verbose(TAG, "onNewIntent");
        super.onNewIntent(intent);
        handleIntent(intent);
        // Loaded here: onResume takes a differing webview URL for a page the user went on to.
        String path = Uri.parse(url).getPath();
        if (path != null && path.endsWith(".pdf"))
        {
            loadPdf(url);
        } else
        {
            webView.loadUrl(url);
        }

    }

    @Override
    public void onResume()
    {
        Logger.verbose(TAG, "onResume");
        super.onResume();
        try
        {
            // First resume: getUrl is null, so the intent address is loaded. Later resumes on the
            // same page only push user info; if the user has navigated elsewhere, that address is
            // adopted and reloaded.
            if (url != null && !"".equals(url))
            {
                if ((webView.getUrl() != null && webView.getUrl().equalsIgnoreCase(url)))
                {
                    UserInfo userInfo = new UserDao(getApplicationContext()).getCurrentUser();
                    // User info is sent only for a signed-in user and only when the page host
                    // equals the host of ApiUrlConfig.serverBaseUrl.
                    if (userInfo != null && Uri.parse(ApiUrlConfig.serverBaseUrl).getHost().equalsIgnoreCase(Uri.parse(webView.getUrl()).getHost()))
                    {
                        // The user id and trade token are spliced into single-quoted arguments of
                        // the page's getUserInfo function.
                        webView.loadUrl("javascript:getUserInfo('" + userInfo.getUserId() + "','" + userInfo.getTradeToken() + "')");
                    }
                } else
                {
                    if (StringUtils.isNotEmpty(webView.getUrl()))
                    {
                        url = webView.getUrl();
                    }

                    // A URI parse failure leaves u null, which falls through to the non-PDF
                    // branch.
                    URI u = null;
                    try
                    {
                        u = new URI(url);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    if (u != null && u.getPath() != null && u.getPath().endsWith(".pdf"))
                    {
                        loadPdf(url);
                    } else
                    {
                        // After loadPdf the WebView shows the viewer page, so url becomes that
                        // ".html" address; pdfUrl is then set, so the viewer is not reloaded over
                        // itself.
                        if (StringUtils.isEmpty(pdfUrl))
                        {
                            webView.loadUrl(url);
                        }
                    }

                }
            }

        } catch (Exception e)
        {
            // Any failure while resuming is logged and swallowed, so onResume still completes.
            e.printStackTrace();
        }


    }

    @Override
    protected void onGoBackClick()
    {
        // Same order as the back key: WebView history first, then leave; with no WebView it leaves
        // directly.
        if (webView != null)
        {
            if (webView.canGoBack())
            {
                webView.goBack();
            } else
            {
                goBack();
            }

        }
        else
        {
            goBack();
        }
    }


    /**
     * Takes a View so it can serve as a click handler; it always leaves, without walking the
     * WebView history.
     */
    public void back(View view)
    {
        goBack();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }


    @Override
    public void onDestroy()
    {
        // A WebView already detached by goBack has a null parent and is skipped, so destroy is not
        // called twice.
        if (webView != null && webView.getParent() != null)
        {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
        // Unregisters after super.onDestroy; registration in onCreate makes this call match it.
        EventBus.getDefault().unregister(this);
    }

}

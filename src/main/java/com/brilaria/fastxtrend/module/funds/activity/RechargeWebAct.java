package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.response.CommonResponse;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.GiftPromo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargePrompt;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTipInfo;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment;
import com.brilaria.fastxtrend.module.funds.util.RechargeDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeRewardsDetainDialog;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.web.WebJsBridge;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.Logger;

public class RechargeWebAct extends BaseActivity {
    /**
     * Request code for the bank card scanner started from the page; onActivityResult matches on
     * it.
     */
    public static final int REQUEST_SCAN_BANK_CARD = 0x102;
    public static final String TAG = "RechargeWebAct";
    /**
     * Views of the top prompt bar; it is hidden until the tip dialog's button is pressed.
     */
    View cashPrompt;
    ImageView promptClose;
    TextView promptContent;
    protected WebView webView;
    private boolean enabled = true;
    String url;
    /**
     * URL prefix; when the page navigates to any URL starting with it, the activity closes instead
     * of loading it.
     */
    String callback;
    boolean submitted = false;
    private Dialog loadingDialog2 = null;
    RechargeTipInfo rechargeTipModel;
    /**
     * Makes the tip dialog show at most once per activity instance, although showPrompt runs on
     * every page start.
     */
    private boolean promptPending = true;
    private RechargeConfig2 tradeRechargeTypeAndMoneyData;
    private List<String> resultUrls;

    private RechargePrompt rechargeData;
    private String pendingUrl;

    private RelativeLayout contentLayout;

    /**
     * Takes a View so it can be passed as a method reference to setOnClickListener.
     */
    private void hidePrompt(View view) {
        cashPrompt.setVisibility(View.GONE);
    }

    /**
     * Custom-scheme links are never loaded in the WebView. They go to OpenActivityUtil.openPath
     * unless they are a profile action, and either way this activity is not started. A null or
     * empty URL skips that check and still launches the page.
     */
    public static void openRecharge(Activity activity, String url, String callback, RechargeTipInfo rechargeTipModel, RechargeConfig2 typeAndMoneyData) {
        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith("bkfxgo://")) {
                if (!OpenActivityUtil.isProfileAction(activity, url)) {
                    OpenActivityUtil.openPath(activity, url);
                }
                return;
            }
        }
        Intent intent = new Intent(activity, RechargeWebAct.class)
                .putExtra("url", url)
                .putExtra("callback", callback)
                .putExtra("tipModel", rechargeTipModel);
        // The config and its result URLs are added only when present. The list is copied into an
        // ArrayList because putStringArrayListExtra requires that type.
        if (typeAndMoneyData != null) {
            intent.putExtra("tradeRechargeTypeAndMoneyData", typeAndMoneyData);
            if (!CollectionUtils.isEmpty(typeAndMoneyData.getResultUrls())){
                intent.putStringArrayListExtra("resultUrls",new ArrayList<>(typeAndMoneyData.getResultUrls()));
            }
        }
        // Uses CashInNewAct's request code, so the caller can recognise the result set later in
        // resultHandler.
        activity.startActivityForResult(intent, CashInNewAct.REQUEST_OPTION_TRADE);
    }

    /**
     * Same flow as openRecharge, but the fragment starts the activity so the result reaches the
     * fragment's onActivityResult. frag.getContext() needs the fragment to be attached.
     */
    public static void openRechargeFromFragment(Fragment frag, String url, String callback, RechargeTipInfo rechargeTipModel, RechargeConfig2 typeAndMoneyData) {
        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith("bkfxgo://")) {
                if (!OpenActivityUtil.isProfileAction(frag.getContext(), url)) {
                    OpenActivityUtil.openPath(frag.getContext(), url);
                }
                return;
            }
        }
        Intent intent = new Intent(frag.getContext(), RechargeWebAct.class).putExtra("url", url).putExtra("callback", callback)
                .putExtra("tipModel", rechargeTipModel);
        if (typeAndMoneyData != null) {
            intent.putExtra("tradeRechargeTypeAndMoneyData",typeAndMoneyData);
            if (!CollectionUtils.isEmpty(typeAndMoneyData.getResultUrls())){
                intent.putStringArrayListExtra("resultUrls",new ArrayList<>(typeAndMoneyData.getResultUrls()));
            }
        }
        frag.startActivityForResult(intent, CashInNewAct.REQUEST_OPTION_TRADE);
    }

    /**
     * This variant takes result URLs directly and passes no RechargeConfig2, so
     * tradeRechargeTypeAndMoneyData is null in onCreate.
     */
    public static void openRechargeFromActivity(BaseActivity context, String url, String callback, RechargeTipInfo rechargeTipModel, List<String> resultUrls) {
        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith("bkfxgo://")) {
                if (!OpenActivityUtil.isProfileAction(context, url)) {
                    OpenActivityUtil.openPath(context, url);
                }
                return;
            }
        }
        Intent intent = new Intent(context, RechargeWebAct.class)
                .putExtra("url", url)
                .putExtra("callback",callback)
                .putExtra("tipModel",rechargeTipModel);
        if (!CollectionUtils.isEmpty(resultUrls)){
            intent.putStringArrayListExtra("resultUrls",new ArrayList<>(resultUrls));
        }
        context.startActivityForResult(intent,CashInNewAct.REQUEST_OPTION_TRADE);
    }

    /**
     * 跳转到下一个页面, intent协议, 重定向
     */
    private void openIntentUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);

            startActivity(intent);
            dismissLoading();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goBack() {
        LanguageUtils.applyLanguage(getBaseContext());
        super.goBack();
    }

    public void injectStyle() {
        // Builds a javascript: URL that appends a stylesheet link pointing at the configured CSS
        // URL to the current document's head. It needs a loaded page for d.head to exist.
        String script = "javascript:var d=document;var s=d.createElement('link');s.setAttribute('rel', 'stylesheet');s.setAttribute('href', '"+ ApiUrlConfig.rechargeCssUrl+"');d.head.appendChild(s);";
        webView.loadUrl(script);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit through finish(), including the callback match and the bridge's finish, posts
        // this event to re-enable card selection.
        EventBus.getDefault().post(new CardSelectEvent().setEnable(true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan is forwarded. The char array result becomes a String and is
        // passed to the page's onScanSuccess function as a quoted argument.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN_BANK_CARD) {
            String value = String.valueOf(data.getCharArrayExtra("result"));
            Logger.d(TAG, "识别结果" + value);
            webView.loadUrl("javascript:onScanSuccess('" + value + "')");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_recharge_web, false);
        setTitleTextWithColor(getResources().getString(R.string.s2_23), Color.WHITE);
        // Null when opened through openRechargeFromActivity or when no config was given.
        tradeRechargeTypeAndMoneyData = (RechargeConfig2) getIntent().getSerializableExtra("tradeRechargeTypeAndMoneyData");
        this.url = getIntent().getStringExtra("url");
        this.callback = getIntent().getStringExtra("callback");
        this.rechargeTipModel = (RechargeTipInfo) getIntent().getSerializableExtra("tipModel");
        resultUrls = getIntent().getStringArrayListExtra("resultUrls");

        contentLayout = findViewById(R.id.rel_content);
        cashPrompt = findViewById(R.id.ll_cash_prompt);
        promptClose = findViewById(R.id.iv_prompt_close);
        promptContent = findViewById(R.id.tv_prompt_content);
        // The close button only hides the top prompt bar; the tip dialog is not reshown because
        // promptPending is already false.
        promptClose.setOnClickListener(this::hidePrompt);


        webView = findViewById(R.id.wv);
        // No caching, so each load fetches fresh content. Multiple windows are enabled so that
        // window.open and target=_blank links reach onCreateWindow below.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposed to page scripts as window.inject. Its methods run on a WebView background
        // thread, which is why they hop to the UI thread through runOnUiThread or resultHandler.
        webView.addJavascriptInterface(new JsBridge(), "inject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 当网页加载完毕后执行加载动画的关闭
                dismissLoading();
                Logger.d(TAG, "htmlUrl end:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every page start, redirects included. The loading dialog closes in
                // onPageFinished or when openIntentUrl hands off to another app.
                showLoading(getString(R.string.s10_92));
                showPrompt();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Checked before any scheme handling, so a matching URL of any scheme closes the
                // screen. A blank callback turns this check off.
                if (!StringUtils.isBlank(callback) && url.startsWith(callback)) {
                    finish();
                    return true;
                }

                // Example: "tel:800-123-45" becomes "80012345" and opens the dialer with
                // "tel:80012345". ACTION_DIAL only fills in the number; it does not place the
                // call.
                if (url.trim().startsWith("tel:")) {
                    String number = url.replace("tel:", "");
                    try {
                        number = StringUtils.replace(number, "-", "");
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("market://details")) {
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
                }  else if(url.startsWith("bkfxgo://") || url.startsWith("bkfxgo://")
                        || url.startsWith("bkfxgo://")){
                    try {
                        Intent intent = OpenActivityUtil.buildIntent(RechargeWebAct.this, url);
                        if (intent == null) {
                            return true;
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (!url.startsWith("http") && !url.startsWith("intent://")) {
                    // 非http协议, 直接跳转
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }else if (url.startsWith("intent://")) {
                    Logger.log(TAG,"intent://");
                    openIntentUrl(url);
                    return true;
                }


                Logger.d(TAG, "htmlUrl start:" + url);
                // http and https URLs fall through so the WebView loads them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // WebViewClient's default implementation of this overload forwards to the String
            // overload, so the routing above also applies on newer API levels.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // The popup gets a child WebView with the same settings but no script bridge,
                // added full-size over the content. Its first navigation is sent to an external
                // app via ACTION_VIEW and the child is removed, so popups never stay open inside
                // this screen.
                WebView childView = new WebView(RechargeWebAct.this);
                childView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                childView.getSettings().setDefaultTextEncodingName("UTF-8");
                childView.getSettings().setSupportMultipleWindows(true);
                childView.getSettings().setJavaScriptEnabled(true);
                childView.getSettings().setDomStorageEnabled(true);
                contentLayout.addView(childView);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                childView.setLayoutParams(params);

                // The engine passes a WebViewTransport in the message; sending it back tells the
                // WebView to load the popup into childView.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childView);
                resultMsg.sendToTarget();
                childView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                            contentLayout.removeView(childView);
                        } catch (Exception e) {
                            contentLayout.removeView(childView);
                            e.printStackTrace();
                        }
                        Logger.d(TAG, "onCreateWindow=====" + url);
                        // Returns true whether or not the launch succeeded, so the child never
                        // loads the URL itself.
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });
                childView.setWebChromeClient(new WebChromeClient());
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            // Left empty, so page titles never replace the title set in onCreate.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        // Downloads are handed to an external viewer via ACTION_VIEW; any failure is silently
        // ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    RechargeWebAct.this.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // The launchers do not block a null or empty url, so this may load nothing.
        webView.loadUrl(url);

        EventTracker.track(getApplicationContext(), "deposit_h5");
        EventTracker.track(getApplicationContext(), "fb_mobile_add_to_cart");
        EventTracker.track(getApplicationContext(),"af_add_to_cart");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through onGoBackClick, so it gets the same status check as the
        // toolbar back. It does not step back through web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onGoBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onGoBackClick() {
        // When logged out no request is made: the retention dialog shows if a tip model exists,
        // otherwise normal back handling runs.
        if (!UserDao.isLoggedIn()) {
            if (rechargeTipModel != null) {
                new RechargeDetainDialog(RechargeWebAct.this, true, rechargeTipModel.getRechargeNum(), rechargeTipModel.getProfitRate(), "", rechargeTipModel.getOrderNum()).showDialog();
            } else {
                super.onGoBackClick();
            }
            return;
        }
        // orderNum is sent only when a tip model exists; otherwise the status request goes with
        // empty params.
        HashMap<String, String> params = new HashMap<String, String>();
        if (rechargeTipModel != null) {
            params.put("orderNum", rechargeTipModel.getOrderNum());
        }
        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", params, new JsonCallback<RechargeStatusInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeStatusInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    RechargeStatusInfo rechargeStatusInfo = response.getData();
                    // Status 1 counts as a completed recharge; any other value is treated as not
                    // completed.
                    if (rechargeStatusInfo.getRechargeStatus() != 1) {
                        // The rewards dialog needs both a retrieve model from the server and a
                        // local tip model. Otherwise the plain retention dialog is used, or normal
                        // back when there is no tip model.
                        if (rechargeStatusInfo.getRetrieveModel() != null && rechargeTipModel != null) {
                            GiftPromo giftPromo = rechargeStatusInfo.getRetrieveModel();
                            new RechargeRewardsDetainDialog(RechargeWebAct.this, giftPromo, rechargeTipModel.getOrderNum()).showDialog();
                        } else {
                            if (rechargeTipModel != null) {
                                new RechargeDetainDialog(RechargeWebAct.this, true, rechargeTipModel.getRechargeNum(), rechargeTipModel.getProfitRate(), "", rechargeTipModel.getOrderNum()).showDialog();
                            } else {
                                RechargeWebAct.super.onGoBackClick();
                            }
                        }
                    } else {
                        // On success the stored user is marked as having recharged, the screen
                        // goes back, and a ResultEvent is broadcast before stale deposit fragments
                        // are cleared.
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null) {
                            userInfo.setFirstRechargeStatus(true);
                            UserDao.getInstance().saveUser(userInfo);
                        }
                        RechargeWebAct.super.onGoBackClick();
                        EventBus.getDefault().post(new ResultEvent(true, true));

                        // Walks the stack from the top down, and the first CashInNewActV3 or
                        // CashInGiftPackVerticalAct found ends the loop. Example: for [Main,
                        // CashInNewActV3, RechargeWebAct], i=3 checks RechargeWebAct and i=2
                        // matches CashInNewActV3.
                        for (int i = activityStack.size(); i > 0; i--) {
                            Activity activity = activityStack.get(i - 1);
                            if (activity.getClass().getName().equals(CashInNewActV3.class.getName())) {
                                if (activity instanceof CashInNewActV3) {
                                    CashInNewActV3 cashInNewAct = (CashInNewActV3) activity;
                                    Fragment fragment = cashInNewAct.getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);
                                    if (fragment instanceof CashInGiftPackFragment) {
                                        // commitAllowingStateLoss is used because the target
                                        // activity is in the background and may already have saved
                                        // its state, where a plain commit would throw
                                        // IllegalStateException.
                                        cashInNewAct.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                                    }
                                }
                                return;
                            }else if(activity.getClass().getName().equals(CashInGiftPackVerticalAct.class.getName())){
                                if (activity instanceof CashInGiftPackVerticalAct){
                                    CashInGiftPackVerticalAct cashInNewAct = (CashInGiftPackVerticalAct) activity;
                                    Fragment fragment = cashInNewAct.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
                                    if (fragment instanceof DepositFragment) {
                                        cashInNewAct.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                                    }
                                }
                                return;
                            }
                        }
                        // Fallback when neither cash-in screen is in the stack: flag pendingReturn
                        // on the option trade main screen and remove the gift pack fragment from
                        // its right panel.
                        if (getOptionTradeMainAct() != null) {
                            getOptionTradeMainAct().pendingReturn = true;
                            Fragment fragment = getOptionTradeMainAct().getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
                            if (fragment instanceof CashInGiftPackFragment) {
                                getOptionTradeMainAct().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                            }
                        }
                    }
                } else {
                    // A failed or empty status response is handled like a non-completed recharge
                    // without a retrieve model.
                    if (rechargeTipModel != null) {
                        new RechargeDetainDialog(RechargeWebAct.this, true, rechargeTipModel.getRechargeNum(), rechargeTipModel.getProfitRate(), "", rechargeTipModel.getOrderNum()).showDialog();
                    } else {
                        RechargeWebAct.super.onGoBackClick();
                    }
                }
            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }
        });
    }

    private class JsBridge {
        @JavascriptInterface
        public void emit(String type, String params) {

            Logger.d(TAG, "type====" + type);
            Logger.d(TAG, "params====" + params);
            // Generic page actions go to the shared WebJsBridge handler, run on the UI thread with
            // this activity and its WebView.
            RechargeWebAct.this.runOnUiThread(() -> WebJsBridge.handleAction(RechargeWebAct.this, webView, type, params));

        }

        @JavascriptInterface
        public void razorpay(String orderId, String name, String description, String currency, String amount, String apiKey) {
            try {
                ApplicationInfo applicationInfo = MyApplication.getInstance()
                        .getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

                applicationInfo.metaData.putString("com.razorpay.ApiKey", apiKey);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        //充值结果返回提示
        @JavascriptInterface
        public void rechargeReturn(String params) {

            // The raw JSON is posted as message 100, so parsing, setResult and finish happen on
            // the main thread in resultHandler.
            Message msg = Message.obtain();
            msg.what = 100;
            msg.obj = params;
            resultHandler.sendMessage(msg);

        }

        //验证密码
        @JavascriptInterface
        public void verifyPwd() {
            new UserDao(RechargeWebAct.this).getCurrentUser();
        }

        //打开摄像头扫描
        @JavascriptInterface
        public void doScanBankCard() {
            // The scan result comes back through onActivityResult with REQUEST_SCAN_BANK_CARD and
            // is forwarded to the page.
            ScanBankCardAct.Launcher.start(RechargeWebAct.this, REQUEST_SCAN_BANK_CARD);

        }

        //退出UI
        @JavascriptInterface
        public void finish() {
            // Calls the activity's overridden finish, so the card selection event is still posted.
            RechargeWebAct.this.finish();
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. A parsed response with data is returned to the caller as RESULT_OK with url,
     * callback and tipModel, and the screen closes. A null response, null data or a parse error
     * leaves the page open.
     */
    private Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                Logger.d("Log", (String) msg.obj);
                try {
                    CommonResponse<CashoutResponse> resp = CommonResponse.fromJson((String) msg.obj, CashoutResponse.class);
                    if (resp != null) {
                        if (resp.getData() != null) {
                            Intent i = new Intent();
                            i.putExtra("url", resp.getData().getUrl());
                            i.putExtra("callback", resp.getData().getCallback());
                            i.putExtra("tipModel", resp.getData().getTipModel());
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * With no tip model this does nothing. When tipShow is 1 on the first call, it sets the top
     * bar text and shows a one-button dialog with the window text, or empty text if none. The bar
     * becomes visible only when the button callback runs.
     */
    private void showPrompt() {
        if (rechargeTipModel == null) {
            return;
        }
        if (rechargeTipModel.getTipShow() == 1 && promptPending) {
            promptContent.setText(rechargeTipModel.getTopText());
            DialogToastUtils.showContentButtonDialog(this, false, TextUtils.isEmpty(rechargeTipModel.getWindowText()) ? "" : rechargeTipModel.getWindowText(), getString(R.string.s10_67), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    cashPrompt.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            // Cleared right away, so later page starts never reshow the dialog even if it was not
            // answered.
            promptPending = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

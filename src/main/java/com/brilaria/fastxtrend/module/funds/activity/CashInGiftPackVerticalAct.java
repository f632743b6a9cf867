/*
 * Runs the gift-pack deposit page: a two-column grid of recharge packs, a question list, a
 * broadcast banner and a one-dollar offer banner with a countdown, all filled from
 * RechargeViewModel and OptionTradeViewModel4 observers. onCreate reads the launch extras, copies
 * the user's registerAfterLead into registerAfterStep, builds the views and then calls
 * bindViewModel, which registers the observers and starts the first loads. Each onResume reloads
 * the gift tabs. Choosing a pack (tap, targetGiftId or PackageSourceEvent) swaps a DepositFragment
 * into frameLayout. Back presses go through onGoBackClick, which may show a retention dialog over
 * a DepositFragment, and then goBack, which routes on the launch source and registerAfterLead.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.adapter.GiftPackAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.funds.event.PackageSourceEvent;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog2;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.funds.util.UnpaidDepositDialog;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment2;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import s2.HeadTextModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * Tapping a pack in the grid reaches onOptionClick through GiftPackAdapter.OnOptionClickListener.
 */
public class CashInGiftPackVerticalAct extends BaseCashInAct implements GiftPackAdapter.OnOptionClickListener, View.OnClickListener {

    private static final String TAG = "CashInGiftVerticalAct";
    /**
     * Static, so every instance of this page shares one value. It is handed to CashInVerticalAct
     * when the gift list comes back empty, used as orderNum for the status query in onGoBackClick,
     * and set to "" in onDestroy.
     */
    public static String lastOrderNum;
    /**
     * Read only in onGoBackClick to choose a retention dialog. When it is null and a
     * DepositFragment is on top, a back press does nothing beyond super.onGoBackClick().
     */
    public RechargeConfig2 rechargeConfig;
    /**
     * Kept in a field so the guide's confirm callback can pass the dialog itself to
     * openRechargeMethodDialog as the secondary dialog.
     */
    private HighRewardGuideDialog2 highRewardGuideDialog;
    private TextView titleText;
    private View oneMoneyBannerLayout;
    private MarqueeForeverTextView oneMoneyBannerText;
    private TextView oneMoneyCountDownText;
    private SignInFlowBannerView flowBannerView;
    private View helpButton;
    private RecyclerView giftPackRecycler;
    private View qaLayout;
    /**
     * Taken from CountDownHelper.getInstance() the first time a banner with a positive time
     * arrives. While it is null, startOneMoneyCountDown does nothing and onDestroy skips the
     * cancel.
     */
    private CountDownHelper countDownHelper;
    private GiftPackAdapter giftPackAdapter;
    private QaListAdapter qaAdapter;
    /**
     * When non-empty, every gift-tab load opens the DepositFragment of the pack whose packageId
     * matches it.
     */
    private String targetGiftId;
    /**
     * Starts as the launch extra. onCreate swaps it to "new_b8_layer_1" for a B8 user at lead 10,
     * and PackageSourceEvent overwrites it. It is passed to DepositFragment and the dialogs, and
     * is prefixed to buySource in recharge orders.
     */
    public String source;
    private int tipCount = 0;
    /**
     * Checked once, inside bindViewModel. If it is still true then, the unpaid-deposit guide is
     * loaded and the flag is cleared. A non-empty noLoadUnpaid extra clears it in onCreate before
     * that call.
     */
    boolean needRechargeTip = true;
    public String entryTag;
    /**
     * Holds the launch source unchanged, so the register-flow checks in onCreate, bindViewModel,
     * goBack and the security link still work after source is rewritten.
     */
    public String previousSource;
    /**
     * Set to false when a successful ResultEvent arrives.
     */
    public boolean shouldRefresh = true;
    /** Cleared by RechargeRetainDialog; leaving the page then skips the retention dialogs. */
    public boolean retainEnabled = true;

    /**
     * 高额奖励的礼包
     */
    public RechargeGuide.Gift highRewardGift = null;


    /**
     * Null until bindViewModel runs, which is why onResume and the EmptyEventN handler check it
     * first.
     */
    public RechargeViewModel viewModel;
    /**
     * The last successful gift-tab payload. While it is null, the more-questions link and
     * PackageSourceEvent do nothing.
     */
    RechargeGuide rechargeGuide;
    public Map<String, String> extraParams = new HashMap<>();
    /**
     * Makes the high-reward guide dialog appear at most once per activity instance, even though
     * onResume reloads the gift tabs again and again.
     */
    boolean firstGiftGuide = true;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing instance of this
     * page. Without the extra, isShowRechargeRemindTip reads as false in onCreate.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, CashInGiftPackVerticalAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Same launch as start, plus the remind-tip flag that onCreate copies into pendingReturn.
     */
    public static void startWithRemindTip(Context context, String source, boolean isShowRechargeRemindTip) {
        Intent intent = new Intent(context, CashInGiftPackVerticalAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        context.startActivity(intent);
    }

    /**
     * Any non-empty noLoadUnpaid value makes onCreate clear needRechargeTip, so bindViewModel
     * skips the unpaid-deposit guide request.
     */
    public static void startWithNoLoadUnpaid(Context context, String source, boolean isShowRechargeRemindTip,
                                             String noLoadUnpaid) {
        Intent intent = new Intent(context, CashInGiftPackVerticalAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        intent.putExtra("noLoadUnpaid", noLoadUnpaid);
        context.startActivity(intent);
    }


    /**
     * The end time is CountDownHelper.currentTime() plus getTimes(), with a one-second interval.
     * onTick treats the remaining value as milliseconds and shows whole seconds split by
     * TimeUtils.splitDuration into three parts joined with colons.
     */
    private void startOneMoneyCountDown(TextView textView, ContentRatio oneMoneyDialogObj) {
        if (countDownHelper != null) {
            countDownHelper.start(textView, CountDownHelper.currentTime() + oneMoneyDialogObj.getTimes(), 1000L, new ViewCountDownManager.CountDownListener() {
                @Override
                public void onTick(View view, long timeMillis) {
                    // Integer division drops the remainder, so 5999 ms shows as 5 seconds.
                    long residueTime = timeMillis / 1000;
                    String[] texts = TimeUtils.splitDuration(residueTime);
                    String text = texts[0] + ":" + texts[1] + ":" + texts[2];
                    textView.setText(getString(R.string.s6_182, text));
                }

                @Override
                public void onFinish(View view) {
                    textView.setText(getString(R.string.s6_182, "00:00:00"));
                    oneMoneyBannerLayout.setVisibility(View.GONE);
                    countDownHelper.cancel();
                }
            });
        }
    }


    /**
     * Must run before bindViewModel, because the observers write into the adapters and views
     * assigned here.
     */
    private void initView() {
        titleText = findViewById(R.id.title_tv);
        oneMoneyBannerLayout = findViewById(R.id.ll_one_money_banner);
        oneMoneyBannerText = findViewById(R.id.tv_one_money_banner);
        oneMoneyCountDownText = findViewById(R.id.tv_one_money_count_down);
        flowBannerView = findViewById(R.id.flow_banner_view);
        helpButton = findViewById(R.id.btn_help);
        giftPackRecycler = findViewById(R.id.rv_package);
        qaLayout = findViewById(R.id.ll_qa);
        RecyclerView qaRecycler = findViewById(R.id.rv_qa);
        TextView moreQaText = findViewById(R.id.tv_more_qa);
        TextView securityText = findViewById(R.id.tv_financial_security_cashin);
        giftPackAdapter = new GiftPackAdapter(new ArrayList<>());

        giftPackAdapter.setOnOptionClickListener(this);
        // Two columns. The adapter starts with an empty list that the gift-tab observer fills in
        // place.
        giftPackRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        giftPackRecycler.setAdapter(giftPackAdapter);
        qaAdapter = new QaListAdapter(this, new ArrayList<>());
        qaRecycler.setLayoutManager(new LinearLayoutManager(this));
        qaRecycler.setAdapter(qaAdapter);
        titleText.setText(getResources().getString(R.string.s3_2));
        // ViewClickListener wraps each click handler in this method through onViewClick.
        helpButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(CashInGiftPackVerticalAct.this, "customer_service_deposit_v");
                EChatOnlineHelper.getInstance().openWebHelp(CashInGiftPackVerticalAct.this);

            }
        });

        // The offer is fetched again on every banner tap. The dialog opens only if the activity is
        // still alive when the response arrives, and the click is tracked only after a successful
        // response.
        oneMoneyBannerLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Map<String, String> params = new HashMap<>();
                HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", params, new JsonCallback<ExchangeInfo>() {
                    @Override
                    public void onResult(HttpResponse<ExchangeInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            ExchangeInfo result = response.getData();
                            if (ActivityUtils.isAlive(CashInGiftPackVerticalAct.this)) {
                                new OneMoneyGiftDialog(CashInGiftPackVerticalAct.this, result, source).show();
                            }
                            EventTracker.track(CashInGiftPackVerticalAct.this, "deposit_ui7_bn_click");
                        }
                    }

                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }
                });
            }
        });

        moreQaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                EventTracker.track(CashInGiftPackVerticalAct.this, "");
                // Nothing happens before the first successful gift-tab load. The web page replaces
                // whatever fragment is in frameLayout.
                if (rechargeGuide != null) {
                    String url = rechargeGuide.getMoreQuestionUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    WebViewFragment2 webViewFragment2 = WebViewFragment2.newInstance(bundle);
                    // commitAllowingStateLoss avoids the IllegalStateException that commit()
                    // throws after the activity state has been saved.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, webViewFragment2).commitAllowingStateLoss();
                }
            }
        });

        securityText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The register-flow event is chosen for the four register sources, or when no main
                // trade activity exists. Otherwise the page event is used.
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(previousSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(previousSource) || AboutYouAct.sourceRegistGuide.equals(previousSource) || CashInNewAct.SOURCE_REGISTER.equals(previousSource) || BaseActivity.getOptionTradeMainAct() == null) {
                    EventTracker.track(CashInGiftPackVerticalAct.this, "asset_safe_click_deposit_register");
                } else {
                    EventTracker.track(CashInGiftPackVerticalAct.this, "asset_safe_click_deposit_page");
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiUrlConfig.securityCenterUrl);
                WebViewFragment2 webViewFragment2 = WebViewFragment2.newInstance(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, webViewFragment2).commitAllowingStateLoss();
            }
        });


    }


    /**
     * Logged-in users first get a ResultEvent(false) posted. For the six register-flow launch
     * sources, the route depends on loginInfo.getRegisterAfterLead(). Other sources open the trade
     * home when no main trade activity exists, advance lead 10 to 11, or fall back to
     * super.goBack().
     */
    @Override
    public void goBack() {
        if (UserDao.isLoggedIn()) {
            EventBus.getDefault().post(new ResultEvent(false));
        }
        Logger.debug(TAG, " 到哪里去了 EEEEEEEEEEE=");
        UserInfo loginInfo = UserDao.getInstance().getCurrentUser();
        // These six sources mark a launch from the registration flow. Any other source takes the
        // else branch at the end.
        if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(previousSource)
                || CashInNewAct.SOURCE_REGISTER_AY.equals(previousSource)
                || CashInNewAct.SOURCE_REGISTER.equals(previousSource)
                || AboutYouAct.sourceRegistGuide.equals(previousSource)
                || CashInNewAct.SOURCE_NEW_B8_LAYER.equals(previousSource)
                || CashInNewAct.SOURCE_NEW_A10_LAYER.equals(previousSource)
        ) {
            // A null user within the register flow skips all lead handling and goes straight to
            // the trade home.
            if (loginInfo != null) {
                Logger.debug(TAG, " 到哪里去了 DDDDDDDDD=" + loginInfo.getRegisterAfterLead());
                int registerAfterLead = loginInfo.getRegisterAfterLead();
                // The current lead is reported for every value except 3. Some branches below
                // report a fixed index again, so lead 5 sends "5" twice and lead -1 sends "-1" and
                // then "8".
                if (registerAfterLead != 3) {
                    Map<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "" + registerAfterLead);
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                }
                // Lead 5 sets the quick-reward flag, opens the trade home with the trade link in a
                // cleared task, and resets the lead to -1 so a later back press does not repeat
                // this step.
                if (registerAfterLead == 5) {
                    Logger.debug(TAG, "到哪里去了 CCCCCCCCCC");
                    SpUtils.putBoolean(CashInGiftPackVerticalAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                    // NEW_TASK together with CLEAR_TASK starts the home screen as the root of a
                    // fresh task, dropping every activity in the old one.
                    home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home_intent.putExtra("linkUrl", "bkfxgo://trade");
                    // The extra must be set before startActivity below. Registration types
                    // starting with "A" open the home screen without registerGuideType.
                    if (!loginInfo.getRegisterAfterType().startsWith("A")) {
                        home_intent.putExtra("registerGuideType", 3);
                    }
                    startActivity(home_intent);

                    Map<String, String> params2 = new HashMap<>();
                    params2.put("registerLeadIndex", "5");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params2);
                    loginInfo.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(loginInfo);
                    BaseActivity.backToMainTrade();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 13) {
                    Logger.debug(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + registerAfterLead);
                    Logger.debug(TAG, "到哪里去了 FFFFFF");
                    Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                    home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home_intent.putExtra("linkUrl", "bkfxgo://trade");
                    startActivity(home_intent);
                    loginInfo.setRegisterAfterLead(13);
                    UserDao.getInstance().saveUser(loginInfo);

                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    BaseActivity.backToMainTrade();
                } else if (registerAfterLead == 6) {
                    Logger.debug(TAG, "到哪里去了 BBBBBBBB");
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                    home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                    if (!loginInfo.getRegisterAfterType().startsWith("A")) {
                        home_intent.putExtra("registerGuideType", 3);
                    }
                    startActivity(home_intent);
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("registerLeadIndex", "6");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params2);
                    loginInfo.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(loginInfo);
                    BaseActivity.backToMainTrade();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 14) {
                    Logger.debug(TAG, " 到哪里去了 PPPPPPPPPPPPP");
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                    home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                    startActivity(home_intent);
                    BaseActivity.backToMainTrade();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 3) {
                    SelectModeActivity.startSelectModeNoGuide(this, true);
                } else if (registerAfterLead == 8 || registerAfterLead == -1) {
                    Logger.debug(TAG, " 到哪里去了 JJJJJJJJJJJJJJ");
                    Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                    home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    home_intent.putExtra("linkUrl", "bkfxgo://trade");
                    home_intent.putExtra("appPushData", "");
                    if (!StringUtils.isEmpty(loginInfo.getAllTestType())) {
                        try {
                            // A parse failure is caught and printed, leaving the trade link in
                            // place.
                            AbTestConfig abTestConfig = new Gson().fromJson(loginInfo.getAllTestType(), AbTestConfig.class);
                            if ("1".equals(abTestConfig.getCompetitors())) {
                                home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("registerLeadIndex", "8");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params2);
                    loginInfo.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(loginInfo);

                    // Type A users get the leverage-reward flag. All others get registerGuideType
                    // 3, which must be added before startActivity runs.
                    if (loginInfo.getRegisterAfterType().startsWith("A")) {
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    } else {
                        home_intent.putExtra("registerGuideType", 3);
                    }
                    startActivity(home_intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    BaseActivity.backToMainTrade();
                } else {
                    // Lead 11 is handled only for B8 and B9 types. Other types just return to the
                    // main trade screen.
                    if (registerAfterLead == 11) {
                        Logger.debug(TAG, "到哪里去了 AAAAAAAAA");
                        if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(loginInfo.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(loginInfo.getRegisterAfterType())) {
                            // After a first recharge, the lead is cleared to -1 and the leverage
                            // or quick guide is marked shown, depending on isAllTestTypeOne.
                            // Without one, the lead stays at 11.
                            if (loginInfo.isFirstRechargeStatus()) {
                                loginInfo.setRegisterAfterLead(-1);


                                if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                    NoviceProcessUtils.setLeverageGuideShown(true);
                                } else {
                                    NoviceProcessUtils.setQuickGuideShown(true);
                                }
                                SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                            } else {
                                loginInfo.setRegisterAfterLead(11);
                            }
                            UserDao.getInstance().saveUser(loginInfo);
                            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                            // An existing main trade activity is reused: this page finishes and
                            // the home screen is refreshed. A new one is started only when none
                            // exists.
                            OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();
                            if (tradeMainAct == null) {
                                Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                                home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                    home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                } else {
                                    home_intent.putExtra("linkUrl", "bkfxgo://trade");
                                }
                                startActivity(home_intent);
                            } else {
                                finish();
                                Logger.debug(TAG, "到哪里去了 finish111");
                                if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                    tradeMainAct.checkHomeAccount(false);
                                } else {
                                    tradeMainAct.reloadWithHomeCheck();
                                }
                            }

                        } else {
                            BaseActivity.backToMainTrade();
                        }
                    } else if (10 == loginInfo.getRegisterAfterLead()) {
                        Logger.debug(TAG, "到哪里去了 B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8=" + loginInfo.isFirstRechargeStatus());

                        Logger.debug(TAG, "到哪里去了 GGGGGGGG");
                        if (loginInfo.isFirstRechargeStatus()) {
                            loginInfo.setRegisterAfterLead(-1);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                NoviceProcessUtils.setLeverageGuideShown(true);
                            } else {
                                NoviceProcessUtils.setQuickGuideShown(true);
                            }
                            SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                        } else {
                            loginInfo.setRegisterAfterLead(11);
                        }
                        UserDao.getInstance().saveUser(loginInfo);
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                        OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();
                        if (tradeMainAct == null) {
                            Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                            home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                            } else {
                                home_intent.putExtra("linkUrl", "bkfxgo://trade");
                            }
                            startActivity(home_intent);
                        } else {
                            finish();
                            Logger.debug(TAG, "到哪里去了 finish");
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                tradeMainAct.checkHomeAccount(false);
                            } else {
                                tradeMainAct.reloadWithHomeCheck();
                            }
                        }

                    } else if (4 != loginInfo.getRegisterAfterLead() && -1 != loginInfo.getRegisterAfterLead()) {
                        Logger.debug(TAG, " 到哪里去了 88888888888888");
                        Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                        home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        home_intent.putExtra("linkUrl", "bkfxgo://trade");
                        home_intent.putExtra("appPushData", "");
                        startActivity(home_intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        BaseActivity.backToMainTrade();
                    } else {
                        // Lead 4 reports "4" and resets to -1. If the main trade activity exists
                        // this page just finishes; otherwise the home screen opens on wpTrade.
                        OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("registerLeadIndex", "4");
                        HttpHelper.sendAndForget("/user/ext/register/lead/update", params2);
                        loginInfo.setRegisterAfterLead(-1);
                        UserDao.getInstance().saveUser(loginInfo);

                        if (tradeMainAct != null) {
                            finish();
                        } else {
                            Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                            home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                            home_intent.putExtra("appPushData", "");
                            startActivity(home_intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            BaseActivity.backToMainTrade();
                        }
                    }
                }

            } else {
                Logger.debug(TAG, " 到哪里去了 7777777777777");
                Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                home_intent.putExtra("linkUrl", "bkfxgo://trade");
                home_intent.putExtra("appPushData", "");
                startActivity(home_intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            }

        } else {
            // Outside the register flow, a missing main trade activity means this page would be
            // the last one. The home screen starts on wpTrade for lead 14 and on trade for any
            // other lead, including a null user.
            if (BaseActivity.getOptionTradeMainAct() == null) {
                Logger.debug(TAG, " 到哪里去了 99999999999");
                Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (loginInfo != null && 14 == loginInfo.getRegisterAfterLead()) {
                    home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                } else {
                    home_intent.putExtra("linkUrl", "bkfxgo://trade");
                }
                home_intent.putExtra("appPushData", "");
                startActivity(home_intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            } else if (loginInfo != null && 10 == loginInfo.getRegisterAfterLead()) {
                Logger.debug(TAG, "B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8");

                Logger.debug(TAG, " 到哪里去了 HHHHHHHHH");
                loginInfo.setRegisterAfterLead(11);
                UserDao.getInstance().saveUser(loginInfo);
                OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();
                if (tradeMainAct == null) {
                    Intent home_intent = new Intent(this, OptionTradeMainAct.class);
                    home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        home_intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                    } else {
                        home_intent.putExtra("linkUrl", "bkfxgo://trade");
                    }
                    startActivity(home_intent);
                } else {
                    finish();
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        tradeMainAct.checkHomeAccount(false);
                    } else {
                        tradeMainAct.reloadWithHomeCheck();
                    }
                }
            } else {
                Logger.debug(TAG, " 到哪里去了 666666666666");
                // Every remaining case uses the parent's default back handling.
                super.goBack();
            }
        }

    }


    @Override
    public void onOptionClick(int position, RechargeGuide.Gift middle) {
        if (middle.getType() == 1) {
            if (StringUtils.isEmpty(middle.getShowGiftName())) {
                // A type-1 pack with no display name is tracked by its percentage times 100, so a
                // percentage of "0.3" gives 30 before formatting.
                EventTracker.track(MyApplication.appContext, "deposit_ui7_use_" + formatGiftRate(middle));
            } else {
                EventTracker.track(MyApplication.appContext, "deposit_ui7_use_normal");
            }
        } else if (middle.getType() == 2) {
            EventTracker.track(MyApplication.appContext, "deposit_ui7_use_first");
        } else {
            if (!StringUtils.isEmpty(middle.getPercentage())) {
                EventTracker.track(MyApplication.appContext, "deposit_ui7_use_normal");
            } else {
                EventTracker.track(MyApplication.appContext, "deposit_ui7_use_amt" + middle.getMinAmount());
            }
        }

        Bundle bundle = new Bundle();
        // Null when the last load held no type-2 gift.
        bundle.putSerializable("rechargeHighRewardGuideObj", highRewardGift);
        bundle.putSerializable("giftPackOptionObj", middle);
        bundle.putString("packageId", middle.getPackageId());
        // The package id is stored under both packageId and rechargeGiftId.
        bundle.putString("rechargeGiftId", middle.getPackageId());
        bundle.putString("buySource", middle.getRechargeSource());
        bundle.putString("source", source);
        DepositFragment depositFragment = DepositFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, depositFragment).commitAllowingStateLoss();
    }

    // 奖励比例
    public String formatGiftRate(RechargeGuide.Gift rechargeGuideObj) {
        // A null gift gives "0". An unparsable percentage falls back to 0.0, so the result is the
        // formatted value of 0.0. For example, "0.25" becomes 25.0 before NumberUtils.formatPlain.
        if (rechargeGuideObj != null) {
            String stringVal = NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideObj.getPercentage(), 0.0) * 100.0);
            Logger.info(TAG, "" + stringVal);
            return stringVal;
        } else {
            return "0";
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs its findViewById calls.
        setContentLayoutRes(R.layout.act_cashin_gift_pack_vertical, true);
        // BaseActivity.finishActivities is called with four other deposit and registration page
        // classes before this page sets itself up.
        BaseActivity.finishActivities(AboutYouAct.class.getName());
        BaseActivity.finishActivities(CashInGiftPackAct.class.getName());
        BaseActivity.finishActivities(CashInNewActV3.class.getName());
        BaseActivity.finishActivities(CashInVerticalAct.class.getName());
        // Read before the copy into previousSource below, so both start with the launch value.
        source = getIntent().getStringExtra("source");
        pendingReturn = getIntent().getBooleanExtra("isShowRechargeRemindTip", false);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("noLoadUnpaid"))) {
            needRechargeTip = false;
            pendingReturn = true;
            pendingReturn = false;
            pendingRecover = false;
            returnHelper.showRemind(returnCode);
            returnCode = 0;
        }
        previousSource = source;
        // From API 28 on, the window may draw into the display cutout on short edges and lays out
        // behind the status bar, whose colour is set to the app background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_app_bg));
        }
        UserInfo loginInfo = UserDao.getInstance().getCurrentUser();

        // Lead -1 is not copied into registerAfterStep. Any other lead is mirrored there and
        // saved.
        if (loginInfo != null && loginInfo.getRegisterAfterLead() != -1) {
            loginInfo.setRegisterAfterStep(loginInfo.getRegisterAfterLead());
            UserDao.getInstance().saveUser(loginInfo);
        }
        // initView must come first because bindViewModel's observers update the views it assigns.
        initView();
        bindViewModel();
        // Register-flow launches, or launches with no main trade activity behind them, get a close
        // icon instead of a back arrow, and the register variant of the safety-show event.
        if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(previousSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(previousSource) || AboutYouAct.sourceRegistGuide.equals(previousSource) || CashInNewAct.SOURCE_REGISTER.equals(previousSource) || CashInNewAct.SOURCE_NEW_A10_LAYER.equals(previousSource) || //
                CashInNewAct.SOURCE_NEW_B8_LAYER.equals(previousSource) || BaseActivity.getOptionTradeMainAct() == null) {
            needRechargeTip = false;
            ImageView gobackView = findViewById(R.id.gobackView);
            gobackView.setImageResource(R.mipmap.icon_close_white_48);
            EventTracker.track(CashInGiftPackVerticalAct.this, "asset_safe_show_deposit_register");
        } else {
            EventTracker.track(this, "asset_safe_show_deposit_page");
        }
        EventTracker.track(this, "page_deposit_ui7");
        if (AboutYouAct.sourceRegistGuide.equals(previousSource)) {
            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
        }
        // The user id appears twice in the key, so user 42 writes "42key_enter_vertical_cashin42".
        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "key_enter_vertical_cashin"
                + UserDao.getCurrentUserId(), true);

        NoviceProcessUtils.applyLead10Guide();
        // Runs after previousSource was copied, so the register-flow checks keep the launch source
        // while source becomes "new_b8_layer_1".
        if (loginInfo != null && 10 == loginInfo.getRegisterAfterLead() && UserInfo.REGISTER_AFTER_TYPE_B8.equals(loginInfo.getRegisterAfterType())) {
            source = "new_b8_layer_1";
        }
        OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();
        // Entering the deposit page hides the main trade screen's deposit badge, unless it was
        // already hidden or dismissed.
        if (tradeMainAct != null && tradeMainAct.depositBadgeView.getVisibility() == View.VISIBLE && !tradeMainAct.depositBadgeDismissed) {
            tradeMainAct.depositBadgeView.setVisibility(View.GONE);
            EventTracker.track(this, "");
        }
    }

    private void bindViewModel() {
        // ViewModelProviders.of(this) scopes both view models to this activity, so they survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);

        OptionTradeViewModel4 optionTradeViewModel4 = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        // Each dollar-tip response goes to showOneMoneyDialog.
        optionTradeViewModel4.dollarTipLiveData().observe(this, response -> {
            showOneMoneyDialog(response);
        });
        // the one-dollar dialog is requested at most once per user and day
        if (StringUtils.isEmpty(SpUtils.getString(MyApplication.appContext, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date())))) {
            // The daily key is written only after a successful response in showOneMoneyDialog, so
            // a failed request is tried again the next time the page is created.
            optionTradeViewModel4.loadDollarTip();
        }


        // This observer fires after each loadGiftTabs call, and onResume triggers one every time
        // the page comes back to the front.
        viewModel.getGiftTab().observe(this, new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> response) {
                dismissLoading();
                if (response.isSuccess()) {
                    rechargeGuide = response.getData();
                    // A missing payload or empty gift list sends the user to CashInVerticalAct,
                    // carrying the shared order number. This page is not finished here.
                    if (rechargeGuide == null || ListUtils.isEmpty(rechargeGuide.getGiftList())) {
                        CashInVerticalAct.lastOrderNum = CashInGiftPackVerticalAct.lastOrderNum;
                        CashInVerticalAct.start(CashInGiftPackVerticalAct.this, source, false, "1");
                        return;
                    }
                    CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                    CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                    // The adapter's own list is replaced in place. Setting the adapter again
                    // further down makes the grid rebind to the new contents.
                    giftPackAdapter.getData().clear();
                    giftPackAdapter.getData().addAll(rechargeGuide.getGiftList());

                    if (rechargeGuide.getQueAnswerList() != null && rechargeGuide.getQueAnswerList().size() > 0) {
                        qaLayout.setVisibility(View.VISIBLE);
                        qaAdapter.setData(rechargeGuide.getQueAnswerList());
                    } else {
                        qaLayout.setVisibility(View.GONE);
                    }
                    ContentRatio oneMoneyDialogObj = rechargeGuide.getDollarGuideModel();
                    // a gift of type 2 is the high reward gift; its tip drives the guide dialog
                    RechargeGiftTip highRewardTip = null;
                    // Reset before the scan, so a reload without a type-2 gift clears the one kept
                    // from an earlier load.
                    highRewardGift = null;
                    // If several gifts have type 2, the last one wins for both the gift and its
                    // tip.
                    for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                        RechargeGuide.Gift optionObj = rechargeGuide.getGiftList().get(i);
                        if (optionObj.getType() == 2) {
                            highRewardGift = optionObj;
                            highRewardTip = optionObj.getRechargeGiftTipModel();
                        }
                    }
                    giftPackRecycler.setAdapter(giftPackAdapter);
                    // Needs both the first load and a non-null tip. A load without a tip leaves
                    // firstGiftGuide true, so a later load can still show the dialog.
                    if (firstGiftGuide && highRewardTip != null) {
                        firstGiftGuide = false;
                        highRewardGuideDialog = new HighRewardGuideDialog2(CashInGiftPackVerticalAct.this, highRewardTip, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object tag) {
                                if (tag instanceof RechargeGiftTip) {
                                    openRechargeMethodDialog((RechargeGiftTip) tag, highRewardGuideDialog);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        highRewardGuideDialog.show();
                    }

                    // Runs on every reload while targetGiftId is set. With duplicate package ids,
                    // each match replaces the fragment and the last one stays.
                    if (!StringUtils.isEmpty(targetGiftId)) {
                        for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                            RechargeGuide.Gift optionObj = rechargeGuide.getGiftList().get(i);
                            if (targetGiftId.equals(optionObj.getPackageId())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("giftPackOptionObj", optionObj);
                                bundle.putSerializable("rechargeHighRewardGuideObj", highRewardGift);
                                bundle.putString("packageId", optionObj.getPackageId());
                                bundle.putString("rechargeGiftId", optionObj.getPackageId());
                                bundle.putString("buySource", optionObj.getRechargeSource());
                                bundle.putString("source", source);
                                DepositFragment depositFragment = DepositFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, depositFragment).commitAllowingStateLoss();
                            }
                        }
                    }

                    if (oneMoneyDialogObj != null) {
                        // A positive time shows the countdown. A running countdown is cancelled
                        // before the new one starts, so reloads do not stack countdowns.
                        if (oneMoneyDialogObj.getTimes() > 0) {
                            oneMoneyCountDownText.setVisibility(View.VISIBLE);
                            if (countDownHelper == null) {
                                countDownHelper = CountDownHelper.getInstance();
                            } else {
                                countDownHelper.cancel();
                            }
                            startOneMoneyCountDown(oneMoneyCountDownText, oneMoneyDialogObj);
                        } else {
                            oneMoneyCountDownText.setVisibility(View.GONE);
                        }

                        // Unchanged text turns the marquee off and skips the show event. New text
                        // is cleared, set, marquee-enabled and tracked, so the show event fires
                        // only when the content changes.
                        if (oneMoneyDialogObj.getContent().equals(oneMoneyBannerText.getText().toString())) {
                            oneMoneyBannerText.setMarquee(false);
                        } else {
                            oneMoneyBannerText.setMarquee(true);
                            oneMoneyBannerText.setText("");
                            oneMoneyBannerText.setText(oneMoneyDialogObj.getContent());
                            EventTracker.track(CashInGiftPackVerticalAct.this, "deposit_ui7_bn_show");
                        }

                        oneMoneyBannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        oneMoneyBannerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // nullToEmpty keeps the toast from receiving a null message.
                    showToast(StringUtils.nullToEmpty(response.getErrorInfo()));
                }
            }
        });
        // Fed by loadUnpaidGuide, which runs at most once per bindViewModel call (see
        // needRechargeTip).
        viewModel.getUnpaidGuide().observe(this, response -> {
            showUnpaidDialog(response);
        });
        viewModel.getBroadcast().observe(this, new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> response) {
                if (response.isSuccess()) {
                    List<HeadTextModel> topicList = response.getData();
                    // An empty or null topic list hides the flow banner.
                    if (ListUtils.isNotEmpty(topicList)) {
                        flowBannerView.setVisibility(View.VISIBLE);
                        flowBannerView.setOptionalList(topicList);
                    } else {
                        flowBannerView.setVisibility(View.GONE);
                    }
                } else {
                    showToast(response.getErrorInfo());
                }

            }
        });
        // Loaded once per creation, unlike the gift tabs, which reload on every resume.
        viewModel.loadBroadcast();
        // Only register-flow launches report their lead here, and only when
        // NoviceProcessUtils.isLeadStage10() is false.
        if ((CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(previousSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(previousSource) ||
                AboutYouAct.sourceRegistGuide.equals(previousSource) || CashInNewAct.SOURCE_REGISTER.equals(previousSource)
                || CashInNewAct.SOURCE_NEW_B8_LAYER.equals(previousSource) || CashInNewAct.SOURCE_NEW_A10_LAYER.equals(previousSource)) && !NoviceProcessUtils.isLeadStage10()) {
            UserInfo loginInfo = UserDao.getInstance().getCurrentUser();
            Map<String, String> params = new HashMap<>();
            Logger.debug(TAG, "registerLeadIndex==" + loginInfo.getRegisterAfterLead());
            params.put("registerLeadIndex", "" + loginInfo.getRegisterAfterLead());
            // For leads 14, 13, 5 and 6 nothing is sent from here. goBack reports and handles
            // those leads.
            if (loginInfo.getRegisterAfterLead() == 14 || loginInfo.getRegisterAfterLead() == 13 || loginInfo.getRegisterAfterLead() == 5 || loginInfo.getRegisterAfterLead() == 6) {

            } else {
                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                    @Override
                    public void onResult(HttpResponse<Integer> response) {
                        // A successful reply sets the lead returned by the server, and leads 5 or
                        // 6 also set the matching reward flag for type A users. A failed reply
                        // sets -1.
                        if (response.isSuccess() && response.getData() != null) {
                            Integer lead = response.getData();
                            if (lead == 5) {
                                loginInfo.setRegisterAfterLead(5);
                                if (loginInfo.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInGiftPackVerticalAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                }
                            } else if (lead == 6) {
                                loginInfo.setRegisterAfterLead(6);
                                if (loginInfo.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInGiftPackVerticalAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                }
                            } else {
                                loginInfo.setRegisterAfterLead(lead);
                            }
                        } else {
                            loginInfo.setRegisterAfterLead(-1);
                        }
                        // B8 and B9 users are forced to lead 10 whatever the server answered, so a
                        // B9 user answered with 5 is saved as 10.
                        if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(loginInfo.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(loginInfo.getRegisterAfterType())) {
                            loginInfo.setRegisterAfterLead(10);
                        }
                        // The step is made to match the final lead before the user is saved.
                        loginInfo.setRegisterAfterStep(loginInfo.getRegisterAfterLead());
                        UserDao.getInstance().saveUser(loginInfo);
                    }
                });
            }
        }
        if (needRechargeTip) {
            needRechargeTip = false;
            viewModel.loadUnpaidGuide();
        }
    }

    private void showOneMoneyDialog(HttpResponse response) {
        // The daily marker is stored after any successful response, even when the activity is no
        // longer alive and the dialog is skipped.
        if (response.isSuccess() && response.getData() != null) {
            ExchangeInfo result = (ExchangeInfo) response.getData();
            if (ActivityUtils.isAlive(CashInGiftPackVerticalAct.this)) {
                new OneMoneyGiftDialog(CashInGiftPackVerticalAct.this, result, source).show();
            }
            SpUtils.putString(CashInGiftPackVerticalAct.this, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()), "1");
        }
    }

    private void showUnpaidDialog(HttpResponse response) {
        // A failed response or null data shows nothing.
        if (response.isSuccess() && response.getData() != null) {
            RechargeBonus result = (RechargeBonus) response.getData();

            new UnpaidDepositDialog(this, result, source).showDialog();

        }
    }

    @Override
    public void onDestroy() {
        // The report runs before super.onDestroy().
        BuriedPointReporter.reportFirstEnterGift(1);
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        // Clearing the static order number keeps a later page from querying this page's last
        // order.
        lastOrderNum = "";
    }

    public void onEventMainThread(final ResultEvent event) {
        // Only successful events count. When the event asks for new test types and no main trade
        // activity exists for a logged-in user, the startup config is fetched with the AppsFlyer
        // id.
        if (event != null && event.isSuccess()) {
            shouldRefresh = false;
            if (event.isNeedRefreshAllTestType() && BaseActivity.getOptionTradeMainAct() == null && UserDao.isLoggedIn()) {
                Map<String, String> params = new HashMap<>();
                params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getContext()));
                HttpHelper.enqueueWithParams("/news/api/startup/common", params, new JsonCallback<AppConfigInfo>() {
                    @Override
                    public void onResult(HttpResponse<AppConfigInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // The fetched config is stored globally, and its allTestType is saved
                            // on the current user, where goBack's lead-8 branch reads it.
                            ConfigManager.getInstance().setAppConfigInfo(response.getData());
                            UserInfo currentUser = UserDao.getInstance().getCurrentUser();
                            if (currentUser != null) {
                                currentUser.setAllTestType(response.getData().getAllTestType());
                                UserDao.getInstance().saveUser(currentUser);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloading on every resume also reruns the targetGiftId and banner handling in the
            // gift-tab observer.
            viewModel.loadGiftTabs();
        }


    }

    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (retainEnabled && currentFragment instanceof DepositFragment) {
            if (rechargeConfig != null && rechargeConfig.getUserCardGuideModel() != null && rechargeConfig.getUserCardGuideModel().getShowStatus()) {
                BugCardGuideDialog bugCardGuideDialog = new BugCardGuideDialog(this, rechargeConfig.getUserCardGuideModel(), "0");
                bugCardGuideDialog.show();
                EventTracker.track(this, "deposit_retain_dialog_show");
            } else if (rechargeConfig != null && rechargeConfig.getRetentionModel() != null) {
                HighRewardDetainDialog rewardDetainDialog = new HighRewardDetainDialog(this, rechargeConfig.getRetentionModel(), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object tag) {
                        // With the agreement box checked, confirming recharges with the coupon
                        // straight away. Otherwise a confirmation dialog asks first, and its
                        // confirm action checks the box and then recharges.
                        if (((DepositFragment) currentFragment).checkBox != null
                                && ((DepositFragment) currentFragment).checkBox.isChecked()) {
                            ((DepositFragment) currentFragment).rechargeWithCoupon((RechargeGiftTip) tag);
                        } else {
                            Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(CashInGiftPackVerticalAct.this,
                                    null, getString(R.string.s4_38), getString(R.string.s4_37), true,
                                    new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            return false;
                                        }
                                    }, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            if (((DepositFragment) currentFragment).checkBox != null) {
                                                ((DepositFragment) currentFragment).checkBox.setChecked(true);
                                            }
                                            ((DepositFragment) currentFragment).rechargeWithCoupon((RechargeGiftTip) tag);
                                            return false;
                                        }
                                    });
                            // The dialog's title and hint views are changed after it has been
                            // created: the title becomes visible with linked agreement text, and
                            // the hint is hidden.
                            TextView twTitleMsg = dialog.findViewById(R.id.titleMsg);
                            TextView twTitleHit = dialog.findViewById(R.id.titleHit);
                            twTitleMsg.setVisibility(View.VISIBLE);
                            twTitleHit.setVisibility(View.GONE);
                            TextStyleUtil.setLinkText(twTitleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
                        }


                    }

                    @Override
                    public void onCancel() {
                        // Dismissing the detain dialog leaves the page through goBack.
                        goBack();
                    }
                });
                rewardDetainDialog.show();
            } else if (rechargeConfig != null && !StringUtils.isEmpty(rechargeConfig.getRetainDialogStr())) {
                // With no pending order, or a logged-out user, the retention text is shown at
                // once. Card-sourced launches use the variant without a title.
                if (StringUtils.isEmpty(lastOrderNum) || !UserDao.isLoggedIn()) {
                    if (CashInNewAct.CARD_SOURCES.contains(source)) {
                        DialogToastUtils.showCardRechargeRetentionSimple(this,
                                rechargeConfig.getRetainDialogStr(),
                                getString(R.string.s5_47),
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        return false;
                                    }
                                });
                    } else {
                        DialogToastUtils.showRechargeRetentionSimple(this,
                                getString(R.string.s5_45),
                                rechargeConfig.getRetainDialogStr(),
                                getString(R.string.s5_47),
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        return false;
                                    }
                                });
                    }
                } else {
                    // Otherwise the status of the shared order is fetched first.
                    Map<String, String> params = new HashMap<>();
                    params.put("orderNum", lastOrderNum);
                    HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", params, new JsonCallback<RechargeStatusInfo>() {
                        @Override
                        public void onResult(HttpResponse<RechargeStatusInfo> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                // Status 1 marks the user's first recharge as done and removes the
                                // deposit fragment instead of showing a retention dialog. Any
                                // other status shows the retention text.
                                if (response.getData().getRechargeStatus() == 1) {
                                    UserInfo loginInfo = UserDao.getInstance().getCurrentUser();
                                    if (loginInfo != null) {
                                        loginInfo.setFirstRechargeStatus(true);
                                        UserDao.getInstance().saveUser(loginInfo);
                                    }
                                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                                } else {
                                    if (CashInNewAct.CARD_SOURCES.contains(source)) {
                                        DialogToastUtils.showCardRechargeRetentionSimple(CashInGiftPackVerticalAct.this,
                                                rechargeConfig.getRetainDialogStr(),
                                                getString(R.string.s5_47),
                                                new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(@NonNull Message msg) {
                                                        return false;
                                                    }
                                                });
                                    } else {
                                        DialogToastUtils.showRechargeRetentionSimple(CashInGiftPackVerticalAct.this,
                                                getString(R.string.s5_45),
                                                rechargeConfig.getRetainDialogStr(),
                                                getString(R.string.s5_47),
                                                new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(@NonNull Message msg) {
                                                        return false;
                                                    }
                                                });
                                    }
                                }
                            } else {
                                // A failed status request also removes the deposit fragment.
                                getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                            }
                        }

                        @Override
                        protected boolean runOnMainThread() {
                            return true;
                        }
                    });
                }
            }
        } else {
            goBack();
        }

    }

    public void onEventMainThread(EmptyEventN event) {
        // The event carries no data and only triggers a gift-tab reload, once the view model
        // exists.
        if (viewModel != null) {
            viewModel.loadGiftTabs();
        }
    }

    public void onEventMainThread(PackageSourceEvent event) {
        // Events arriving before the first gift load are dropped. An empty package id still
        // replaces source but opens nothing.
        if (event == null || event.getPackageId() == null) {
            return;
        }
        if (rechargeGuide == null || rechargeGuide.getGiftList() == null) {
            return;
        }
        source = event.getSource();
        if (!StringUtils.isEmpty(event.getPackageId())) {
            // Opens the matching pack the same way a tap does, without the tracking event.
            for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                RechargeGuide.Gift optionObj = rechargeGuide.getGiftList().get(i);
                if (event.getPackageId().equals(optionObj.getPackageId())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("giftPackOptionObj", optionObj);
                    bundle.putSerializable("rechargeHighRewardGuideObj", highRewardGift);
                    bundle.putString("packageId", optionObj.getPackageId());
                    bundle.putString("rechargeGiftId", optionObj.getPackageId());
                    bundle.putString("buySource", optionObj.getRechargeSource());
                    bundle.putString("source", source);
                    DepositFragment depositFragment = DepositFragment.newInstance(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, depositFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    public void openRechargeMethodDialog(RechargeGiftTip tip, HighRewardGuideDialog2 guideDialog) {
        // A null tip does nothing. The order's recharge source is source followed by the tip's
        // buySource, so "deposit" and "Tip" give "depositTip". The guide dialog's inner dialog is
        // handed over as the secondary dialog.
        if (tip == null) {
            return;
        }
        RechargeOrder rechargeOrder = new RechargeOrder(tip.getPackageId(), "", //
                tip.getEffectiveAmount(), "", source + tip.getBuySource());
        rechargeOrder.setCouponId(tip.getCouponId());
        rechargeOrder.setRechargeSource(source + tip.getBuySource());
        RechargeMethodDialog2 rechargeMethodDialog = new RechargeMethodDialog2(this, source + tip.getBuySource(), rechargeOrder);
        rechargeMethodDialog.setSecondaryDialog(guideDialog.getDialog());
    }

    /**
     * Clicks routed to this listener only pass the view on; no page action runs here.
     */
    @Override
    public void onClick(View view) {
        com.jjshome.mobile.datastatistics.d_2.i(view);
    }
}

/*
 * Runs the deposit screen and decides where the user lands when they leave it. The static start
 * helpers put a source and optional flags into a CLEAR_TOP intent. onCreate reads those flags
 * back, calls initView to choose one of three content fragments by rechargeUiAbc, and reports the
 * user's register-lead step to the server. The back key and the toolbar both go through
 * onGoBackClick, which may first show a card-guide, retention or agreement dialog built from
 * depositInfo. It falls through to goBack only when there is nothing to show. goBack branches on
 * originalSource and the stored registerAfterLead value, rewrites and saves that value, and
 * usually reopens OptionTradeMainAct.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppInitializer;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;



import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

/**
 * Besides its own fields, it uses members it inherits from BaseCashInAct: pendingReturn,
 * pendingRecover, returnHelper, returnCode and cardKeys. Most navigation choices depend on the
 * persisted user from UserDao, so many methods reread and save that user rather than keep a copy.
 */
public class CashInNewActV3 extends BaseCashInAct {
    private static final String TAG = "CashInNewActV3";

    /**
     * Static, so it is shared by every instance and outlives any single screen. This class only
     * reads it or resets it to an empty string in onDestroy. While it is non-empty and the user is
     * logged in, the retention path in onGoBackClick asks the server for that order's status
     * before choosing a dialog.
     */
    public static String lastOrderNum;

    /**
     * Starts as the "source" extra. initView may overwrite it with "new_b8_layer_1", and retention
     * callbacks overwrite it with originalSource plus "_page_stay". The current value is what
     * OneMoneyGiftDialog and RechargeRetainDialog receive and what is checked against cardKeys.
     */
    public String source;
    /**
     * A snapshot of source taken in onCreate before initView can rewrite source. Every
     * source-based branch in onCreate, goBack and the security-link click tests this copy, so
     * later changes to source never change navigation.
     */
    public String originalSource;
    /**
     * Read from the "trade211RechargeUiAbc" extra. "2"/"5", "3"/"7" and "4"/"8" each select a
     * fragment in initView; null or any other value leaves fl_root without content.
     */
    private String rechargeUiAbc;
    public TextView titleView;
    public View helpButton;
    public TextView financialSecurityView;

    private ArrayList<Map<String, String>> itemMaps;

    private RechargeAmountAdapter adapter;

    /**
     * This class reads depositInfo but never assigns it. While it is null, onGoBackClick shows no
     * card-guide or retention dialog and ends in goBack.
     */
    public RechargeConfig2 depositInfo;

    public String previousSource;

    public SignInFlowBannerView flowBannerView;
    private int stepCount = 0;
    boolean showBackDialog = true;
    /**
     * Starts true and becomes false only when a successful ResultEvent arrives. Once false, the
     * part of onGoBackClick after the gift-pack checks skips every dialog and calls goBack
     * directly. Nothing in this class turns it back on.
     */
    public boolean backConfirmEnabled = true;

    /**
     * Sets only source and rechargeUiAbc. onCreate therefore sees isShowRechargeRemindTip as false
     * and noLoadUnpaid as null, and initView passes a null defaultPackageId to the fragment.
     * CLEAR_TOP removes any activities above an existing instance of this screen in the task.
     */
    public static void startWithSource(Context act, String source, String trade211UiAbc) {
        Intent intent = new Intent(act , CashInNewActV3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("source" , source);
        intent.putExtra("trade211RechargeUiAbc" , trade211UiAbc);

        act.startActivity(intent);
    }
    /**
     * Same launch as startWithSource, with an extra "isNoviceTask" string added to the intent.
     */
    public static void startWithNoviceTask(Context activity, String source, String isNoviceTask, String rechargeUiAbc) {

        Intent intent = new Intent(activity , CashInNewActV3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("source" , source);
        intent.putExtra("isNoviceTask" , isNoviceTask);
        intent.putExtra("trade211RechargeUiAbc" , rechargeUiAbc);

        activity.startActivity(intent);
    }

    /**
     * Adds both isNoviceTask and defaultPackageId. initView copies defaultPackageId into the
     * content fragment's arguments.
     */
    public static void startWithNoviceAndPackage(Context activity, String source, String isNoviceTask, String defaultPackageId, String rechargeUiAbc) {

        Intent intent = new Intent(activity , CashInNewActV3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("source" , source);
        intent.putExtra("isNoviceTask" , isNoviceTask);
        intent.putExtra("defaultPackageId" , defaultPackageId);
        intent.putExtra("trade211RechargeUiAbc" , rechargeUiAbc);

        activity.startActivity(intent);
    }

    /**
     * Like startWithNoviceAndPackage without the isNoviceTask extra; the package id still reaches
     * the content fragment through initView.
     */
    public static void startWithDefaultPackage(Context activity, String source, String defaultPackageId, String rechargeUiAbc) {

        Intent intent = new Intent(activity , CashInNewActV3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("source" , source);
        intent.putExtra("defaultPackageId" , defaultPackageId);
        intent.putExtra("trade211RechargeUiAbc" , rechargeUiAbc);

        activity.startActivity(intent);
    }
    /**
     * isShowRechargeRemindTip seeds pendingReturn in onCreate. A non-empty noLoadUnpaid makes
     * onCreate show the return reminder immediately and clear the pending flags.
     */
    public static void startWithRechargeTip(Context activity, String source, boolean isShowRechargeRemindTip, String noLoadUnpaid, String rechargeUiAbc) {
        Intent intent = new Intent(activity , CashInNewActV3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("source" , source);
        intent.putExtra("isShowRechargeRemindTip" , isShowRechargeRemindTip);
        intent.putExtra("noLoadUnpaid", noLoadUnpaid);
        intent.putExtra("trade211RechargeUiAbc" , rechargeUiAbc);

        activity.startActivity(intent);
    }

    /**
     * Must run after onCreate has set originalSource and rechargeUiAbc, because both go into the
     * fragment arguments built below. It binds the header views and their click handlers, then
     * installs the content fragment into fl_root.
     */
    private void initView(){
        FrameLayout flRoot = findViewById(R.id.fl_root);
        flowBannerView = findViewById(R.id.flow_banner_view);
        titleView = findViewById(R.id.title_tv);
        helpButton = findViewById(R.id.btn_help);
        financialSecurityView = findViewById(R.id.tv_financial_security_cashin);
        titleView.setText(getResources().getString(R.string.s3_2));
        // ViewClickListener wraps the click; the help button opens the online web help page with
        // this activity as context.
        helpButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EChatOnlineHelper.getInstance().openWebHelp(CashInNewActV3.this);
            }
        });
        financialSecurityView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(originalSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(originalSource) || AboutYouAct.sourceRegistGuide.equals(originalSource)
                        || CashInNewAct.SOURCE_REGISTER.equals(originalSource) || BaseActivity.getOptionTradeMainAct() == null) {
                    EventTracker.track(CashInNewActV3.this, "");
                } else {
                    EventTracker.track(CashInNewActV3.this, "");
                }
                //跳转到web界面
                Bundle bundle = new Bundle();
                // The security-center page is shown inside this activity as a WebViewFragment in
                // framelayout_right rather than as a new activity.
                bundle.putString("url" , ApiUrlConfig.securityCenterUrl);

                WebViewFragment optionWebFragment = WebViewFragment.newInstance(bundle);
                // commitAllowingStateLoss lets the replace go through even after the activity
                // state has been saved; the transaction may then be lost on restore, but it does
                // not throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_right, optionWebFragment).commitAllowingStateLoss();
            }
        });
        // The fragment arguments start with originalSource as the source. They are only overridden
        // for users whose registerAfterLead is 10, in which case the current source field is used.
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        Bundle args = new Bundle();
        args.putString("defaultPackageId", getIntent().getStringExtra("defaultPackageId"));
        args.putString("source" , originalSource);
        args.putString("trade211RechargeUiAbc", rechargeUiAbc);
        // Example: lead 10 with register type B8 sets source to "new_b8_layer_1" and hands that to
        // the fragment. Lead 10 with another type hands over source unchanged, which still equals
        // originalSource at this point. The rewrite of the source field also changes what later
        // dialogs receive.
        if (userInfo!=null&&10==userInfo.getRegisterAfterLead()){
            if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType())){
                source = "new_b8_layer_1";
            }
            args.putString("source" , source);
        }
        // Without a stored user no fragment is added. onGoBackClick then finds no GiftPackFragment
        // and no deposit fragment in fl_root.
        if (userInfo != null) {
            // Each pair of rechargeUiAbc values maps to one fragment class. All three receive the
            // same args bundle, and fl_root is replaced rather than added to, so only one content
            // fragment is present.
            if ("2".equals(rechargeUiAbc) || "5".equals(rechargeUiAbc)) {
                GiftPackFragment fragment = GiftPackFragment.newInstance(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, fragment).commitAllowingStateLoss();
            } else if ("3".equals(rechargeUiAbc) || "7".equals(rechargeUiAbc)) {
                DepositFragment2 depositFragment = DepositFragment2.newInstance(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, depositFragment).commitAllowingStateLoss();
            } else if ("4".equals(rechargeUiAbc) || "8".equals(rechargeUiAbc)) {
                RechargeGiftPackFragment fragment = RechargeGiftPackFragment.newInstance(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void goBack() {
        BuriedPointReporter.reportFirstEnterGift(1);

        if(UserDao.isLoggedIn()){
            // Posts a ResultEvent built with false to EventBus subscribers; only logged-in users
            // send it.
            EventBus.getDefault().post(new ResultEvent(false));
        }

        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // This list excludes the two new-layer sources as well as the registration sources. So
        // SOURCE_NEW_B8_LAYER and SOURCE_NEW_A10_LAYER are routed by the registerAfterLead
        // dispatch below, not by this branch.
        if(!CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(originalSource) && !CashInNewAct.SOURCE_REGISTER_AY.equals(originalSource) &&
                !CashInNewAct.SOURCE_REGISTER.equals(originalSource) && !AboutYouAct.sourceRegistGuide.equals(originalSource) && !CashInNewAct.SOURCE_NEW_B8_LAYER.equals(originalSource) && !CashInNewAct.SOURCE_NEW_A10_LAYER.equals(originalSource)) {

            // With no live OptionTradeMainAct to return to, the main activity is started instead
            // of simply finishing this screen.
            if (BaseActivity.getOptionTradeMainAct() == null) {
                Intent intent = new Intent(this, OptionTradeMainAct.class);

                // NEW_TASK together with CLEAR_TASK makes the new OptionTradeMainAct the only
                // activity of a fresh task, which also drops this deposit screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Lead 14 gets the "wpTrade" link value and every other lead gets "trade"; the
                // main activity receives it as the linkUrl extra.
                if (null != userInfo && 14 == userInfo.getRegisterAfterLead()) {
                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                } else {
                    intent.putExtra("linkUrl", "bkfxgo://trade");
                }

                intent.putExtra("appPushData", "");
                startActivity(intent);
                // The fade animation replaces the default transition and applies to the activity
                // switch started just above.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                BaseActivity.backToMainTrade();
            } else if (null != userInfo && 10 == userInfo.getRegisterAfterLead()) {
                Logger.d(TAG, "B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8");
                Logger.d(TAG, " 到哪里去了 HHHHHHHHH");
                // Moving lead 10 to 11 and saving it before leaving means the next pass through
                // this screen takes the lead 11 handling instead of repeating this branch.
                userInfo.setRegisterAfterLead(11);
                UserDao.getInstance().saveUser(userInfo);
                OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                if (null == act) {
                    Intent intent = new Intent(this, OptionTradeMainAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                    } else {
                        intent.putExtra("linkUrl", "bkfxgo://trade");
                    }
                    startActivity(intent);
                } else {
                    // This activity finishes first, then the existing main activity is refreshed.
                    // isAllTestTypeOne chooses between checkHomeAccount(false) and
                    // reloadWithHomeCheck.
                    finish();
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        act.checkHomeAccount(false);
                    } else {
                        act.reloadWithHomeCheck();
                    }
                }
            } else {
                // Non-registration sources with a live main activity and a lead other than 10 use
                // the base class back behaviour.
                super.goBack();
            }

        } else if (null != userInfo) {

            // For registration-list sources, any lead except 3 is reported to the server without
            // waiting for an answer. Some branches below then report a fixed index again before
            // resetting the lead to -1.
            int registerAfterLead = userInfo.getRegisterAfterLead();
            if (registerAfterLead != 3) {
                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "" + registerAfterLead);
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
            }

            //按注册引导步骤决定返回的页面
            if (registerAfterLead == 5) {
                // Lead 5 sets the quick-reward preference keyed by the user id and opens the
                // "trade" link. It adds registerGuideType 3 unless the register type starts with
                // "A", reports 5, then ends the flow by saving lead -1.
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);

                Intent intent = new Intent(this, OptionTradeMainAct.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");

                if (!userInfo.getRegisterAfterType().startsWith("A")) {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "5");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);

                userInfo.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(userInfo);

                BaseActivity.backToMainTrade();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (registerAfterLead == 13) {

                // Lead 13 opens the "trade" link and saves the same lead 13 back. Apart from the
                // report above, it sends no further server update.
                Logger.d(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + registerAfterLead);

                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                startActivity(intent);

                userInfo.setRegisterAfterLead(13);
                UserDao.getInstance().saveUser(userInfo);

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            } else if (registerAfterLead == 14) {
                // Lead 14 only opens the "wpTrade" link; it changes no stored value.
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");

                startActivity(intent);

                BaseActivity.backToMainTrade();

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (registerAfterLead == 6) {
                // Lead 6 mirrors lead 5, with two differences: it sets the leverage-reward
                // preference and opens the "wpTrade" link, then reports 6 and saves lead -1.
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);

                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                if (!userInfo.getRegisterAfterType().startsWith("A")) {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);
                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "6");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);

                userInfo.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(userInfo);

                BaseActivity.backToMainTrade();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (registerAfterLead == 3) {
                SelectModeActivity.startSelectModeNoGuide(this, true);
            } else if (registerAfterLead != 8 && registerAfterLead != -1) {
                // Lead 11 is handled in full only for register types B8 and B9; other types go
                // straight back to the main trade screen.
                if (registerAfterLead == 11) {
                    Logger.d(TAG, "到哪里去了 AAAAAAAAA");
                    if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType())
                            || UserInfo.REGISTER_AFTER_TYPE_B9.equals(userInfo.getRegisterAfterType())) {

                        // Whether the flow ends depends on the first-recharge flag stored on the
                        // user. If it is set, the lead becomes -1, the matching guide is marked as
                        // shown and the guide-end dialog key is set. Otherwise the lead stays at
                        // 11 so this check runs again next time.
                        if (userInfo.isFirstRechargeStatus()) {
                            //标记流程结束
                            userInfo.setRegisterAfterLead(-1);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                NoviceProcessUtils.setLeverageGuideShown(true);
                            } else {
                                NoviceProcessUtils.setQuickGuideShown(true);
                            }
                            SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                        } else {
                            userInfo.setRegisterAfterLead(11);
                        }
                        UserDao.getInstance().saveUser(userInfo);
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                        // As in the lead 10 branch above, a missing main activity is restarted
                        // with a link chosen by isAllTestTypeOne. A live one is refreshed after
                        // this screen finishes.
                        OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                        if (null == act) {
                            Intent intent = new Intent(this, OptionTradeMainAct.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                            } else {
                                intent.putExtra("linkUrl", "bkfxgo://trade");
                            }
                            startActivity(intent);
                        } else {
                            finish();
                            Logger.d(TAG, "到哪里去了 finish111");
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                act.checkHomeAccount(false);
                            } else {
                                act.reloadWithHomeCheck();
                            }
                        }
                    } else {
                        BaseActivity.backToMainTrade();
                    }
                } else if (10 == userInfo.getRegisterAfterLead()) {
                    Logger.d(TAG, "到哪里去了 B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8=" + userInfo.isFirstRechargeStatus());

                    Logger.d(TAG, "到哪里去了 GGGGGGGG");
                    if (userInfo.isFirstRechargeStatus()) {
                        //标记流程结束
                        userInfo.setRegisterAfterLead(-1);
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            NoviceProcessUtils.setLeverageGuideShown(true);
                        } else {
                            NoviceProcessUtils.setQuickGuideShown(true);
                        }
                        SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                    } else {
                        userInfo.setRegisterAfterLead(11);
                    }
                    UserDao.getInstance().saveUser(userInfo);
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                    if (null == act) {
                        Intent intent = new Intent(this, OptionTradeMainAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                        } else {
                            intent.putExtra("linkUrl", "bkfxgo://trade");
                        }
                        startActivity(intent);
                    } else {
                        finish();
                        Logger.d(TAG, "到哪里去了 finish");
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            act.checkHomeAccount(false);
                        } else {
                            act.reloadWithHomeCheck();
                        }
                    }
                } else if (4 != userInfo.getRegisterAfterLead() && -1 != userInfo.getRegisterAfterLead()) {
                    Intent intent = new Intent(this, OptionTradeMainAct.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("linkUrl", "bkfxgo://trade");

                    intent.putExtra("appPushData", "");
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    BaseActivity.backToMainTrade();
                } else {
                    // Lead 4 reports index 4 and ends the flow with lead -1 before leaving. An
                    // existing main activity is reused by finishing this screen; otherwise it is
                    // relaunched with the "wpTrade" link.
                    OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "4");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                    userInfo.setRegisterAfterLead(-1);
                    UserDao.getInstance().saveUser(userInfo);
                    if (null != act) {
                        finish();
                    } else {
                        Intent intent = new Intent(this, OptionTradeMainAct.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("linkUrl", "bkfxgo://wpTrade");

                        intent.putExtra("appPushData", "");
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                        BaseActivity.backToMainTrade();
                    }
                }
            } else {
                // Leads 8 and -1 end here. The link defaults to "trade" and becomes "wpTrade" when
                // the stored all-test-type JSON parses into an AbTestConfig whose competitors
                // value is "1". A parse exception is printed and the default link is kept.
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");

                intent.putExtra("appPushData", "");
                if (!StringUtils.isEmpty(userInfo.getAllTestType())) {
                    try {
                        AbTestConfig abTestBean = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
                        if ("1".equals(abTestBean.getCompetitors())) {
                            intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Index 8 is reported whether the stored lead was 8 or -1, and the lead is then
                // saved as -1.
                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "8");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);

                userInfo.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(userInfo);
                // An "A" register type gets the leverage-reward preference. Any other type instead
                // tells the main activity registerGuideType 3.
                if (userInfo.getRegisterAfterType().startsWith("A")) {
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                } else {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            }

        }else {
            // A registration-list source with no stored user has no lead to inspect, so it always
            // relaunches the main trade activity with the "trade" link.
            Intent intent = new Intent(this, OptionTradeMainAct.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("linkUrl", "bkfxgo://trade");

            intent.putExtra("appPushData", "");
            startActivity(intent);

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            BaseActivity.backToMainTrade();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_new_cashin_v3, false);
        AppInitializer.init(this);
        // On Android P and later, the window may draw into the display cutout on the short edges
        // and lays out behind the status bar, whose colour is set explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_12192E));
        }
        hideSystemUi();

        // Earlier about-you and deposit activities are closed so they do not remain on the stack
        // beneath this one.
        BaseActivity.finishActivities(AboutYouAct.class.getName());
        BaseActivity.finishActivities(CashInGiftPackAct.class.getName());
        BaseActivity.finishActivities(CashInNewActV2.class.getName());

        source = getIntent().getStringExtra("source");
        // Defaults to false when the activity was not started through startWithRechargeTip.
        pendingReturn = getIntent().getBooleanExtra("isShowRechargeRemindTip", false);
        String noLoadUnpaid = getIntent().getStringExtra("noLoadUnpaid");
        rechargeUiAbc = getIntent().getStringExtra("trade211RechargeUiAbc");
        // A non-empty noLoadUnpaid shows the reminder at once using the inherited returnCode. It
        // then resets returnCode to 0 and leaves pendingReturn and pendingRecover false.
        if (!StringUtils.isEmpty(noLoadUnpaid)) {
            showBackDialog = false;
            pendingReturn = true;
            pendingReturn = false;
            pendingRecover = false;
            returnHelper.showRemind(returnCode);
            returnCode = 0;
        }

        // Taken before initView, because initView may overwrite source for lead 10 users.
        originalSource = source;
        if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(originalSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(originalSource) ||
                CashInNewAct.SOURCE_REGISTER.equals(originalSource) || AboutYouAct.sourceRegistGuide.equals(originalSource) || null == BaseActivity.getOptionTradeMainAct()) {
            showBackDialog = false;
        }
        final UserInfo currentUser = UserDao.getInstance().getCurrentUser();
        // The step is recorded from the lead as it stands now, before the server request below can
        // replace registerAfterLead. A lead of -1 is not copied.
        if (null != currentUser && currentUser.getRegisterAfterLead() != -1) {
            currentUser.setRegisterAfterStep(currentUser.getRegisterAfterLead());//保存当前的任务步骤.
            UserDao.getInstance().saveUser(currentUser);
        }

        initView();

        // Registration-list sources, or the absence of a live main activity, select the register
        // variant of the asset-safety tracking event.
        if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(originalSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(originalSource) ||
                CashInNewAct.SOURCE_REGISTER.equals(originalSource) || AboutYouAct.sourceRegistGuide.equals(originalSource)
                || BaseActivity.getOptionTradeMainAct() == null) {
            EventTracker.track(CashInNewActV3.this, "asset_safe_show_deposit_register");
        } else {
            EventTracker.track(CashInNewActV3.this, "asset_safe_show_deposit_page");
        }

        //充值页面曝光量
        EventTracker.track(CashInNewActV3.this, "page_deposit_new");

        // Entering from the register guide marks the leverage reward for this user in preferences.
        if (AboutYouAct.sourceRegistGuide.equals(originalSource)) {
            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
        }

        //注册环节进入充值页面时，返回按钮换成关闭按钮
        if (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(originalSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(originalSource) ||
                AboutYouAct.sourceRegistGuide.equals(originalSource) || CashInNewAct.SOURCE_REGISTER.equals(originalSource) || CashInNewAct.SOURCE_NEW_B8_LAYER.equals(originalSource) || CashInNewAct.SOURCE_NEW_A10_LAYER.equals(originalSource)||BaseActivity.getOptionTradeMainAct() == null) {
            // This list includes the two new-layer sources and the no-main-activity case, so those
            // entries also show the close icon.
            ImageView goBackView = findViewById(R.id.gobackView);
            goBackView.setImageResource(R.mipmap.icon_close_white_48);
        }

        // Non-registration sources, or any source once the lead 10 stage is active, echo the
        // current lead to the server and store whatever lead comes back. Registration-list sources
        // take the else branch and send a chosen index instead.
        if (!(CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(originalSource) || CashInNewAct.SOURCE_REGISTER_AY.equals(originalSource) ||
                CashInNewAct.SOURCE_REGISTER.equals(originalSource) || AboutYouAct.sourceRegistGuide.equals(originalSource) || CashInNewAct.SOURCE_NEW_B8_LAYER.equals(originalSource) || CashInNewAct.SOURCE_NEW_A10_LAYER.equals(originalSource)) ||
                NoviceProcessUtils.isLeadStage10()) {
            if (null != currentUser && currentUser.getRegisterAfterLead() != -1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", currentUser.getRegisterAfterLead() + "");
                // The callback saves the currentUser object read at the start of onCreate,
                // overwriting its lead with the server's integer. A failed response or null data
                // leaves the stored lead unchanged.
                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {

                    @Override
                    public void onResult(HttpResponse<Integer> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            Integer registerAfterLead = response.getData();

                            currentUser.setRegisterAfterLead(registerAfterLead);

                            UserDao.getInstance().saveUser(currentUser);

                        }
                    }

                });

            }
        } else {
            // The user is read again here and its lead is used directly. SOURCE_REGISTER sends 7
            // and SOURCE_NEW_A10_LAYER sends 2; every other registration source sends its current
            // lead.
            final UserInfo pendUser = UserDao.getInstance().getCurrentUser();
            HashMap<String, String> params = new HashMap<>();
            Logger.d(TAG, "registerLeadIndex==" + pendUser.getRegisterAfterLead());
            if (CashInNewAct.SOURCE_REGISTER.equals(originalSource)) {
                params.put("registerLeadIndex", "7");
            } else if (CashInNewAct.SOURCE_NEW_A10_LAYER.equals(originalSource)) {
                params.put("registerLeadIndex", "2");
            } else {
                params.put("registerLeadIndex", pendUser.getRegisterAfterLead() + "");
            }


            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                @Override
                public void onResult(HttpResponse<Integer> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        Integer registerAfterLead = response.getData();
                        Logger.d(TAG, "打印的值是多少registerAfterLead =？+" + registerAfterLead);
                        // The stored user is fetched again when the response arrives. If there is
                        // none, the response is dropped without saving.
                        final UserInfo info = UserDao.getInstance().getCurrentUser();
                        //更新下状态.
                        if (null != info) {
                            // Leads 5 and 6 also set the quick- or leverage-reward preference for
                            // "A" register types; any other value is stored as returned.
                            if (registerAfterLead == 5) {
                                info.setRegisterAfterLead(5);
                                if (info.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInNewActV3.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                }
                            } else if (registerAfterLead == 6) {
                                info.setRegisterAfterLead(6);
                                if (info.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInNewActV3.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                }
                            } else {
                                info.setRegisterAfterLead(registerAfterLead);
                            }
                            // B8 and B9 users are forced to lead 10 whatever the server returned.
                            // Example: a response of 6 for a B8 user is stored as 10, and the step
                            // is then set to 10 as well.
                            if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(info.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(info.getRegisterAfterType())) {
                                info.setRegisterAfterLead(10);
                            }
                            // The step is updated after the B8/B9 override, so it always matches
                            // the saved lead.
                            info.setRegisterAfterStep(info.getRegisterAfterLead());//保存当前的任务步骤.
                            UserDao.getInstance().saveUser(info);
                        }
                    }
                }

            });

        }

        OptionTradeMainAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        // The real-account hint animation on the main activity is hidden here, but only while it
        // is visible and its badge has not been dismissed.
        if (optionTradeMainAct != null && optionTradeMainAct.fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE && !optionTradeMainAct.depositBadgeDismissed) {
            optionTradeMainAct.fingerClickAnimationRealAccount.setVisibility(View.GONE);
            EventTracker.track(CashInNewActV3.this, "");
        }
        // The key combines the user id with TimeUtils.formatDate of the current time. The gift tip
        // is therefore requested at most once for each formatted date per user, and only while no
        // value is stored.
        String key = SpUtils.getString(MyApplication.appContext, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()));
        if (StringUtils.isEmpty(key)) {
            // The tip request sends no parameters; the response decides whether the one-money gift
            // dialog appears.
            HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", new HashMap<>(), new JsonCallback<ExchangeInfo>() {
                @Override
                protected boolean runOnMainThread() {
                    return true;
                }

                @Override
                public void onResult(HttpResponse<ExchangeInfo> response) {
                    if (response.isSuccess() && null != response.getData()) {
                        ExchangeInfo exchangeInfo = response.getData();
                        // The dialog is skipped if this activity is no longer alive, but the key
                        // below is still written. A missed dialog is therefore not retried for
                        // that date. A failed request writes nothing, so the next onCreate asks
                        // again.
                        if (ActivityUtils.isAlive(CashInNewActV3.this)) {
                            new OneMoneyGiftDialog(CashInNewActV3.this, exchangeInfo, source).show();
                        }
                        SpUtils.putString(CashInNewActV3.this, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()), "1");
                    }
                }

            });
        }
        // Runs last, after the lead has been reported and the gift request started.
        NoviceProcessUtils.applyLead10Guide();
    }

    @Override
    public void onDestroy() {
        // The gift-entry report is sent here as well as in goBack.
        BuriedPointReporter.reportFirstEnterGift(1);
        super.onDestroy();
        // Clearing the static order number after destruction keeps a later instance from querying
        // the status of an order from this visit.
        lastOrderNum = "";
    }

    /**
     * Called through EventBus's main-thread delivery convention. Only a non-null, successful event
     * has an effect, and it permanently disables the back confirmation for this instance.
     */
    public void onEventMainThread(ResultEvent event) {
        if (null != event && event.isSuccess()) {
            backConfirmEnabled = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system's default finish never runs. Leaving
        // is always decided by onGoBackClick and goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onGoBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // System UI is hidden again and the status bar made transparent on every resume.
        super.onResume();

        WindowUtils.hideSystemUi(this.getWindow());
        WindowUtils.hideSystemUi(getWindow());
        WindowUtils.setStatusBarTransparent(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining window focus, for example after a dialog closes, reapplies the hidden system
        // UI.
        super.onWindowFocusChanged(hasFocus);
        hideSystemUi();
    }

    @Override
    protected void onGoBackClick() {
        // Captured once at the press. The dialog callbacks later act on this fragment even if
        // fl_root has changed in the meantime.
        final Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_root);
        if (contentFragment instanceof GiftPackFragment) {

            final Fragment unpaidFragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_unpaid);

            // A gift pack with no unpaid fragment leaves at once, without the back tracking event
            // or any dialog.
            if (!(unpaidFragment instanceof CashInGiftPackFragment)) {
                goBack();
                return;
            }

            // The card-guide dialog has priority over every retention dialog and ends the back
            // press here.
            if (depositInfo != null && depositInfo.getUserCardGuideModel() != null && depositInfo.getUserCardGuideModel().getShowStatus()) {

                BugCardGuideDialog bugCardGuideDialog = new BugCardGuideDialog(this, depositInfo.getUserCardGuideModel(), "0");
                bugCardGuideDialog.show();
                EventTracker.track(CashInNewActV3.this, "deposit_retain_dialog_show");
                return;

            } else {
                // The retention model dialog is second in line. Confirming submits the gift amount
                // only when the unpaid fragment's agreement box is checked. Cancelling leaves
                // through goBack.
                if (depositInfo != null && depositInfo.getRetentionModel() != null) {
                    //付款挽留弹窗
                    HighRewardDetainDialog orderDetainDialog = new HighRewardDetainDialog(this, depositInfo.getRetentionModel(), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object extra) {
                            // An unchecked or missing checkbox shows an agreement prompt instead
                            // of submitting.
                            if (((CashInGiftPackFragment) unpaidFragment).checkBox != null && ((CashInGiftPackFragment) unpaidFragment).checkBox.isChecked()) {
                                ((CashInGiftPackFragment) unpaidFragment).submitGiftAmount((RechargeGiftTip) extra);
                            } else {
                                //没有check,则提示用户选择协议。
                                Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(CashInNewActV3.this, null, getString(R.string.s4_38), getString(R.string.s4_37), true, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {

                                        // The second callback of the prompt ticks the agreement
                                        // box and submits the same gift tip, so agreeing also
                                        // completes the submission.
                                        if (((CashInGiftPackFragment) unpaidFragment).checkBox != null) {
                                            ((CashInGiftPackFragment) unpaidFragment).checkBox.setChecked(true);
                                        }
                                        ((CashInGiftPackFragment) unpaidFragment).submitGiftAmount((RechargeGiftTip) extra);
                                        return false;
                                    }
                                });

                                // The prompt reuses the message dialog layout: the title message
                                // view is shown with the agreement links and the hint view is
                                // hidden.
                                TextView titleMsgView = dialog.findViewById(R.id.titleMsg);
                                TextView titleHit = dialog.findViewById(R.id.titleHit);
                                titleMsgView.setVisibility(View.VISIBLE);
                                titleHit.setVisibility(View.GONE);

                                TextStyleUtil.setLinkText(titleMsgView, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
                            }
                        }

                        @Override
                        public void onCancel() {
                            goBack();
                        }
                    });
                    orderDetainDialog.show();
                    return;
                } else if (depositInfo != null && !StringUtils.isEmpty(depositInfo.getRetainDialogStr())) {
                    // With an order number and a logged-in user, the dialog waits for that order's
                    // status. Otherwise one of the retention dialogs is shown straight away.
                    if (!StringUtils.isEmpty(lastOrderNum) && UserDao.isLoggedIn()) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderNum", lastOrderNum);
                        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", params, new JsonCallback<RechargeStatusInfo>() {
                            @Override
                            protected boolean runOnMainThread() {
                                return true;
                            }

                            @Override
                            public void onResult(HttpResponse<RechargeStatusInfo> response) {

                                if (response.isSuccess() && null != response.getData()) {

                                    // Any status other than 1 shows a retention dialog: the card
                                    // variant when cardKeys contains source, the plain one
                                    // otherwise. Both callbacks return false and take no further
                                    // action.
                                    if (response.getData().getRechargeStatus() != 1) {
                                        if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(source)) {
                                            DialogToastUtils.showCardRechargeRetentionSimple(CashInNewActV3.this, depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    return false;
                                                }
                                            });
                                        } else {
                                            DialogToastUtils.showRechargeRetentionSimple(CashInNewActV3.this, getString(R.string.s5_45), depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    return false;
                                                }
                                            });
                                        }
                                    } else {
                                        // Status 1 records the first recharge on the saved user
                                        // before the unpaid fragment is removed.
                                        UserInfo currentUser = UserDao.getInstance().getCurrentUser();
                                        // A null stored user skips the flag update but still
                                        // removes the unpaid fragment.
                                        if (null != currentUser) {
                                            currentUser.setFirstRechargeStatus(true);
                                            UserDao.getInstance().saveUser(currentUser);
                                        }
                                        getSupportFragmentManager().beginTransaction().remove(unpaidFragment).commitAllowingStateLoss();
                                    }

                                } else {
                                    // A failed or empty status response also removes the unpaid
                                    // fragment, and the user stays on the page.
                                    getSupportFragmentManager().beginTransaction().remove(unpaidFragment).commitAllowingStateLoss();
                                }
                            }
                        });
                    } else {
                        if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(source)) {
                            DialogToastUtils.showCardRechargeRetentionSimple(CashInNewActV3.this, depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    return false;
                                }
                            });
                        } else {
                            DialogToastUtils.showRechargeRetentionSimple(CashInNewActV3.this, getString(R.string.s5_45), depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    return false;
                                }
                            });
                        }
                    }
                    // Every outcome of this retention path ends the back press, so the back
                    // tracking event below is not sent for it.
                    return;
                }
            }
        }

        // Reached by deposit fragments, by an empty fl_root, and by the gift-pack path when
        // depositInfo offers no dialog.
        EventTracker.track(CashInNewActV3.this, "page_deposit_back_new");

        if (backConfirmEnabled) {

            // The same card-guide priority as in the gift-pack path, here gated by
            // backConfirmEnabled.
            if (depositInfo != null && depositInfo.getUserCardGuideModel() != null && depositInfo.getUserCardGuideModel().getShowStatus()) {

                BugCardGuideDialog bugCardGuideDialog = new BugCardGuideDialog(this, depositInfo.getUserCardGuideModel(), "0");
                bugCardGuideDialog.show();
                EventTracker.track(CashInNewActV3.this, "deposit_retain_dialog_show");

            } else {
                //付款挽留弹窗
                if (depositInfo != null && depositInfo.getRetentionModel() != null) {

                    // On confirm, the content fragment is looked up again, unlike contentFragment.
                    // The reward is applied only when that fragment is a DepositCardFragment of
                    // the DepositFragment2 or RechargeGiftPackFragment type with a ticked
                    // agreement box. Other fragment types do nothing.
                    HighRewardDetainDialog orderDetainDialog = new HighRewardDetainDialog(this, depositInfo.getRetentionModel(), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object extra) {
                            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_root);
                            if (fragment instanceof DepositCardFragment) {
                                if (((DepositCardFragment) fragment).checkBox != null && ((DepositCardFragment) fragment).checkBox.isChecked()) {
                                    if (fragment instanceof DepositFragment2) {
                                        ((DepositFragment2) fragment).applyGiftReward((RechargeGiftTip) extra);
                                    } else if (fragment instanceof RechargeGiftPackFragment) {
                                        ((RechargeGiftPackFragment) fragment).applyGiftReward((RechargeGiftTip) extra);
                                    }
                                } else {
                                    //没有check,则提示用户选择协议。
                                    Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(CashInNewActV3.this, null, getString(R.string.s4_38), getString(R.string.s4_37), true, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            return false;
                                        }
                                    }, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {

                                            // Agreeing in the prompt ticks the box and then
                                            // applies the gift reward through the same type checks
                                            // as above.
                                            if (((DepositCardFragment) fragment).checkBox != null) {
                                                ((DepositCardFragment) fragment).checkBox.setChecked(true);
                                            }
                                            if (fragment instanceof DepositFragment2) {

                                                ((DepositFragment2) fragment).applyGiftReward((RechargeGiftTip) extra);
                                            } else if (fragment instanceof RechargeGiftPackFragment) {

                                                ((RechargeGiftPackFragment) fragment).applyGiftReward((RechargeGiftTip) extra);
                                            }
                                            return false;
                                        }
                                    });

                                    TextView titleMsgView = dialog.findViewById(R.id.titleMsg);
                                    TextView titleHit = dialog.findViewById(R.id.titleHit);
                                    titleMsgView.setVisibility(View.VISIBLE);
                                    titleHit.setVisibility(View.GONE);

                                    TextStyleUtil.setLinkText(titleMsgView, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            goBack();
                        }
                    });
                    orderDetainDialog.show();
                } else if (depositInfo != null && !StringUtils.isEmpty(depositInfo.getRetainDialogStr())) {
                    // As in the gift-pack path, the order status is queried only for a non-empty
                    // lastOrderNum and a logged-in user. Here, though, status 1 and a failed
                    // response both call goBack rather than removing a fragment.
                    if (!StringUtils.isEmpty(lastOrderNum) && UserDao.isLoggedIn()) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderNum", lastOrderNum);
                        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", params, new JsonCallback<RechargeStatusInfo>() {
                            @Override
                            protected boolean runOnMainThread() {
                                return true;
                            }

                            @Override
                            public void onResult(HttpResponse<RechargeStatusInfo> response) {

                                if (response.isSuccess() && null != response.getData()) {

                                    if (response.getData().getRechargeStatus() != 1) {
                                        // Card sources get the card retention dialog. Its callback
                                        // resubmits only if the fragment's deposit button is
                                        // enabled.
                                        if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(source)) {
                                            DialogToastUtils.showCardRechargeRetentionSimple(CashInNewActV3.this, depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (contentFragment instanceof DepositFragment2) {
                                                        if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                            // The suffix is built from originalSource, so
                                                            // repeated retention taps never stack it. Example:
                                                            // originalSource "home" gives source
                                                            // "home_page_stay" every time.
                                                            source = originalSource + "_page_stay";
                                                            ((DepositFragment2) contentFragment).depositButton.performClick();
                                                        }
                                                    } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                        if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                            source = originalSource + "_page_stay";
                                                            ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                                        }
                                                    }
                                                    return false;
                                                }
                                            });
                                        } else {
                                            // Show-guide type 1 uses the RechargeRetainDialog with
                                            // the dollar retention model and current source; this
                                            // dialog leaves source unchanged.
                                            if (depositInfo.getShowGuideType() == 1) {
                                                RechargeRetainDialog rechargeRetainDialog = new RechargeRetainDialog(CashInNewActV3.this, depositInfo.getDollarRetainDialogModel(), false, source);
                                                rechargeRetainDialog.show();
                                            } else {
                                                DialogToastUtils.showRechargeRetentionSimple(CashInNewActV3.this, getString(R.string.s5_45), depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(@NonNull Message msg) {
                                                        if (contentFragment instanceof DepositFragment2) {
                                                            if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                                // Unlike the card callback, this one sets autoSubmit
                                                                // on DepositFragment2 or dollarContinue on
                                                                // RechargeGiftPackFragment before clicking the
                                                                // deposit button.
                                                                source = originalSource + "_page_stay";
                                                                ((DepositFragment2) contentFragment).autoSubmit = true;
                                                                ((DepositFragment2) contentFragment).depositButton.performClick();
                                                            }
                                                        } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                            if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                                source = originalSource + "_page_stay";
                                                                ((RechargeGiftPackFragment) contentFragment).dollarContinue = true;
                                                                ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                                            }
                                                        }
                                                        return false;
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // Status 1 means the order needs no retention, so the
                                        // screen is left directly.
                                        goBack();
                                    }

                                } else {
                                    goBack();
                                }
                            }
                        });
                    } else {
                        //挽留弹窗
                        if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(source)) {

                            // Same card retention and resubmit behaviour as the status-checked
                            // path, shown without waiting for a server answer.
                            DialogToastUtils.showCardRechargeRetentionSimple(CashInNewActV3.this, depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    if (contentFragment instanceof DepositFragment2) {
                                        if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                            source = originalSource + "_page_stay";
                                            ((DepositFragment2) contentFragment).depositButton.performClick();
                                        }
                                    } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                        if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                            source = originalSource + "_page_stay";
                                            ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                        }
                                    }

                                    return false;
                                }
                            });
                        } else {
                            // Same type 1 versus plain retention choice as in the status-checked
                            // path.
                            if (depositInfo.getShowGuideType() == 1) {
                                RechargeRetainDialog rechargeRetainDialog = new RechargeRetainDialog(CashInNewActV3.this, depositInfo.getDollarRetainDialogModel(), false, source);
                                rechargeRetainDialog.show();
                            } else {
                                DialogToastUtils.showRechargeRetentionSimple(CashInNewActV3.this, getString(R.string.s5_45), depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        // Same resubmit handling as the status-checked plain
                                        // dialog, including the autoSubmit and dollarContinue
                                        // flags.
                                        if (contentFragment instanceof DepositFragment2) {
                                            if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                source = originalSource + "_page_stay";
                                                ((DepositFragment2) contentFragment).autoSubmit = true;
                                                ((DepositFragment2) contentFragment).depositButton.performClick();
                                            }
                                        } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                            if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                source = originalSource + "_page_stay";
                                                ((RechargeGiftPackFragment) contentFragment).dollarContinue = true;
                                                ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                            }
                                        }
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // depositInfo is null or offers neither a retention model nor a retention
                    // string, so there is nothing to show.
                    goBack();
                }
            }
        } else {
            // A successful ResultEvent has turned the back confirmation off, so every dialog on
            // this path is skipped.
            goBack();
        }
    }
}

package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.KlineCycle;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.AccountModels;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CashoutConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletGuideInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHelpFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoviceTaskFrag;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardDialogInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;
import app.state.ValueListener;
import prefs.SpUtils;
import logging.Logger;

/**
 * 期权交易主页
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    public OptionTradeViewModel4 tradeViewModel;//业务请求
    private CountDownHelper countdownTimer;//倒计时
    /**
     * Stays "0" until a successful cashout-config response sets it.
     */
    private String creditLockAmount = "0";

    public OptionTradeDataManager optionTradeManager;//处理交易数据
    Context context4 = this;

    /**
     * Balances are kept as strings and default to "0" until the first account response.
     */
    public String balanceLimit = "0";//真实账户余额

    public String creditAmount = "0";//电子钱包

    public OptionTradeBuyPanel analysisSwitcher;

    public String balanceType2 = "0";//模拟余额

    public CashoutConfig loginSession;

    public boolean guideShown;

    public boolean creditEnabled;

    public boolean creditTipVisible;

    /**
     * Both reminder switches start on, so a credit tip can show as soon as creditTipVisible is
     * set.
     */
    public boolean creditRemindEnabled = true;

    public boolean creditExpireEnabled = true;

    public boolean eWalletTipsDismissed;

    /**
     * One-shot guide flags: each is cleared once its finger animation has been shown.
     */
    public boolean showQuickFingerGuide = false;

    public boolean showLeverageFingerGuide = false;

    /**
     * When true, the next quick page visit rebuilds the chart and clears this flag.
     */
    public boolean isSubmitting = false;

    public TradeConfig account;

    public TradeAccountViewModel optionTradeViewModel2;

    Optional optional;

    private String lowAmountLimit;//低额限制

    public UserAccountInfo accountInfo;

    public TradeProduct tradeProduct;

    private void showHelpGuide() {
        // The visitor event is sent only when logged out; the guide tab event is always sent.
        if (!UserDao.isLoggedIn()) {
            EventTracker.track(this, "visitor_guide_click");
        }
        Logger.d(logTag4, "\u5e2e\u52a9");
        guideManager.dismissGuide(R.id.view_leverage_trade_guide);
        EventTracker.track(context4,"guide_tab_click");
        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.VISIBLE);
        layoutProductSelect.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.GONE);
        tvChildTitle.setText(R.string.s2_148);
        lineChildContent.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        analysisSwitcher.setBuyLayoutVisible(true);
        //带参数
        Bundle bundle = new Bundle();
        // Tells the help page whether the quick mode is hidden.
        bundle.putBoolean("isHideQuickMode", hideQuickMode);
        //跳转帮助
        OptionTradeHelpFragment helpFragment = OptionTradeHelpFragment.newInstance(bundle);
        getSupportFragmentManager()
                .r()
                .D(R.id.line_child_content, helpFragment, "help")
                .r();
    }

    private void handleAccountBalance(HttpResponse<AccountModels> response) {
        if (response.isSuccess() && response.getData() != null) {
            AccountModels accountModels = response.getData();
            AccountInfo floatInfo = accountModels.getRealAccount();
            AccountInfo amountInfo = accountModels.getEwalletAccount();
            AccountInfo fixedInfo = accountModels.getTestAccount();
            // Each account is updated only when the response carries it, so a missing account
            // keeps its previous balance and hold data. All labels are still rewritten below.
            if (floatInfo != null) {
                balanceLimit = NumberUtils2.valueOrDefault(floatInfo.getBalance(), "0");
                //设置可用和当期总权益
                optionTradeManager.setRealHoldData(floatInfo);
            }
            if (amountInfo != null) {
                creditAmount = NumberUtils2.valueOrDefault(amountInfo.getBalance(), "0");
                //设置可用和当期总权益
                optionTradeManager.setEwalletHoldData(amountInfo);
            }
            if (fixedInfo != null) {
                balanceType2 = NumberUtils2.valueOrDefault(fixedInfo.getBalance(), "0");
                //设置可用和当期总权益
                optionTradeManager.setTestHoldData(fixedInfo);
            }
            tvSimulationAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(balanceType2)));
            tvEWalletAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(creditAmount)));
            tvTruthAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(balanceLimit)));
            // The coupon label shows the e-wallet balance, the same value as
            // tvEWalletAccountBalance.
            tvBalanceCoupon.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(creditAmount)));
        } else {
            // The toast is shown only when handleErrorResult returns true.
            if (ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    private void showTradeRecords() {
        // Logged-out users are sent to login and return before the guide is dismissed, so the
        // leverage guide stays up for them.
        if (!UserDao.isLoggedIn()) {
            EventTracker.track(this, "visitor_history_click");
            LoginActivity.start(this);
            return;
        }
        guideManager.dismissGuide(R.id.view_leverage_trade_guide);
        if (!checkTradeReady()) {
            return;
        }
        Logger.d(logTag4, "\u4ea4\u6613\u8bb0\u5f55");
        lineLeverageAccountInfo.setVisibility(View.GONE);
        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.VISIBLE);
        layoutProductSelect.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.VISIBLE);
        lineChildContent.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.VISIBLE);
        lineAllReceive.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        textOptionTradeRecharge.setVisibility(View.GONE);
        optionTradeEventBus.setDailyClaimVisibility(View.GONE);
        tvChildTitle.setText(R.string.s11_9);
        ivTutorialVideo.setVisibility(View.VISIBLE);
        onValueChanged(9);  //交易历史单选按钮切换
        analysisSwitcher.setBuyLayoutVisible(true);
        if (hideDemoAccount) {
            tvTradeHistoryDemo.setVisibility(View.GONE);
        } else {
            tvTradeHistoryDemo.setVisibility(View.VISIBLE);
        }
        if (hideEwalletAccount) {
            tvTradeHistoryEWallet.setVisibility(View.GONE);
        } else {
            tvTradeHistoryEWallet.setVisibility(View.VISIBLE);
        }
        // The plain title is shown only when the demo and e-wallet tabs are both hidden, leaving
        // the real account as the only history tab.
        if (hideEwalletAccount && hideDemoAccount) {
            tvTradeHistoryTitle.setVisibility(View.VISIBLE);
        } else {
            tvTradeHistoryTitle.setVisibility(View.GONE);
        }
        llTradeHistory.setVisibility(View.GONE);
        //默认展示真实账户
        tradeHistoryType = 0;
        tvTradeHistoryReal.setSelected(true);
        tvTradeHistoryEWallet.setSelected(false);
        tvTradeHistoryDemo.setSelected(false);
        OptionTradeHistoryFragment historyFragment = OptionTradeHistoryFragment.newInstance(new Bundle());
        getSupportFragmentManager()
                .r()
                .C(R.id.line_child_content, historyFragment)
                .r();
        EventTracker.track(context4,"trading_records_trade");
    }

    private void showLeverageTradePage() {
        Logger.d(logTag4, "\u5927\u76d8\u4ea4\u6613");
        guideManager.dismissGuide(R.id.view_leverage_trade_guide);
        if (!checkTradeReady()) {
            return;
        }
        //判断是否登录
        UserInfo user = UserDao.getInstance().getCurrentUser();
        // With no current user the page shows zero placeholders and skips the margin and reward
        // requests.
        if (user == null) {
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            //未登录
            tvFloatingProfit.setTextColor(getResources().getColor(R.color.color_00be7c));
            tvFloatingProfit.setText("+" + AppConfig.getInstance().getCurrencySymbol() + "0");
            tvTotalAssets.setText(AppConfig.getInstance().getCurrencySymbol() + "0");
            tvProfitRate.setText("-%");
        } else {
            lineCenterTop.setVisibility(View.VISIBLE);
            lineAccount.setVisibility(View.VISIBLE);
            lineNoLogin.setVisibility(View.GONE);
            analysisSwitcher.setBuyLayoutVisible(false);
            if (creditTipVisible && creditRemindEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            } else if (creditTipVisible && creditExpireEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            }
            optionTradeViewModel2.requestMargin();
            optionTradeEventBus.requestRewardStatus();//请求是否显示领取奖励
        }
        viewTopTips.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.GONE);
        Logger.d(logTag4, "\u5927\u76d8");
        lineLeverageAccountInfo.setVisibility(View.VISIBLE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        lineChildContent.setVisibility(View.VISIBLE);
        // With the leverage demo hidden, the demo lock and simulation row are both hidden.
        boolean isRealMode = hideLeverageDemo;
        if (isRealMode) {
            ivDemoLock.setVisibility(View.GONE);
            rlSimulationAccount.setVisibility(View.GONE);
            // Type 2 is the account whose row is hidden here, so the page is moved to type 0
            // rather than left on an account with no visible row.
            if (currentAccountType == 2) {
                switchAccountType(0);
            }
        } else {
            rlSimulationAccount.setVisibility(View.VISIBLE);
            // The lock shows when the simulation status is 1; the show event is sent only when it
            // turns visible.
            if (account != null && account.getSimulationStatus() == 1) {
                if (ivDemoLock.getVisibility() != View.VISIBLE) {
                    EventTracker.track(this, "lv_demo_lock_show");
                }
                ivDemoLock.setVisibility(View.VISIBLE);
            } else {
                ivDemoLock.setVisibility(View.GONE);
            }
            rlSimulationAccount.setVisibility(View.VISIBLE);
        }

        Fragment leverageFragment = getSupportFragmentManager().q0("leverage");

        // The "leverage" tag lets a later call reuse the fragment already in the container instead
        // of adding another. The finger guide and the simulation-user refresh run only on such a
        // reuse with a logged-in user, never on the call that creates it.
        if (!(leverageFragment instanceof LeverageTradeFragment)) {
            leverageFragment = new LeverageTradeFragment();
            getSupportFragmentManager()
                    .r()
                    .D(R.id.line_child_content, leverageFragment, "leverage")
                    .r();
        } else if (user != null && leverageFragment != null) {
            if (showLeverageFingerGuide && ((LeverageTradeFragment) leverageFragment).fingerAnimation != null) {
                Logger.d(logTag4, "\u5c55\u793a\u5927\u76d8\u5c0f\u6c14\u6ce1 EEEEEE");
                ((LeverageTradeFragment) leverageFragment).fingerAnimation.setVisibility(View.VISIBLE);
                showLeverageFingerGuide = false;
                // The flag is persisted per user id so the leverage finger guide shows only once
                // per account, even across restarts.
                SpUtils.putBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
                EventTracker.track(this, "lv_finger_show");
            } else if (NoviceProcessUtils.shouldShowLeverageGuide() && ((LeverageTradeFragment) leverageFragment).fingerAnimation != null) {
                Logger.d(logTag4, "\u5c55\u793a\u5927\u76d8\u5c0f\u6c14\u6ce1 FFFFFFF");
                ((LeverageTradeFragment) leverageFragment).fingerAnimation.setVisibility(View.VISIBLE);
                showLeverageFingerGuide = false;
                // Same one-shot rule as above, for a guide triggered by the novice-process check
                // instead of the flag.
                SpUtils.putBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
                EventTracker.track(this, "lv_finger_show");
            }
            if (((LeverageTradeFragment) leverageFragment).leverageViewModel != null) {
                ((LeverageTradeFragment) leverageFragment).leverageViewModel.requestSimulationUser();
            }
        }
        // Event names differ for the B variant and for login type 3, so reports stay split by
        // those.
        if (!isVersionB) {
            if (LoginActivity.loginType == 3) {
                EventTracker.track(context4, "leverage_trade_page_show");
            } else {
                EventTracker.track(context4, "leverage_trade_page_show_new");
            }
            EventTracker.track(context4, "leverage_trade");
        } else {
            EventTracker.track(context4, "leverage_trade_1");
            EventTracker.track(context4, "leverage_trade_page_show_1");
        }

        if (tradeViewModel != null) {
            tradeViewModel.loadPopupTip(PopupInfo.CODE_TWO);
        }
    }

    private void handleVipCardResult(HttpResponse<CardDialogInfo> response) {
        if (response.isSuccess() && response.getData() != null) {
            CardDialogInfo cardInfo = response.getData();
            if (cardInfo.getShowStatus()) {
                // Opening the card page is posted 500 ms later on layoutRoot rather than started
                // inside the response callback.
                layoutRoot.postDelayed(() -> {
                    openVipCardActivity(cardInfo);
                }, 500);
            }
            if (isVersionB) {
                checkRecharge.isChecked();
                return;
            }
        } else {
            // The recharge guide is requested only for users whose stored login count, kept per
            // user id, is above 0.
            if (SpUtils.getLong(context4, "user_login_times" + UserDao.getCurrentUserId()) > 0) {
                //充值引导弹出
                tradeViewModel.loadRechargeGuideTip();
            }
        }
    }

    private void handleTradeStatusResult(HttpResponse<EwalletGuideInfo> response) {
        if (response.isSuccess() && response.getData() != null && luckyDrawPopup != null) {
            // 结果未被使用
            response.getData().isGuide();
        }
    }

    private void showQuickTradePage() {
        Logger.d(logTag4, "\u5feb\u6377\u4ea4\u6613");
        if (!checkTradeReady()) {
            return;
        }
        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.VISIBLE);
        layoutQuickTrade.setVisibility(View.VISIBLE);
        layoutLeverageChart.setVisibility(View.GONE);
        // Type 9 loads e-wallet data and hides the recharge entry. Every other type shows recharge
        // and hides the daily claim.
        if (currentAccountType == 9) {
            textOptionTradeRecharge.setVisibility(View.GONE);
            optionTradeEventBus.loadEwallet(new EwalletRequest().setLoadData(true)
                    .setNGetEwalletCallBack(optionTradeEventBus.ewalletCallback));
        } else {
            textOptionTradeRecharge.setVisibility(View.VISIBLE);
            optionTradeEventBus.setDailyClaimVisibility(View.GONE);
        }
        layoutHistoryTabs.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.GONE);
        lineChildContent.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        if (UserDao.getInstance().getCurrentUser() == null) {
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
        } else {
            lineCenterTop.setVisibility(View.VISIBLE);
            lineAccount.setVisibility(View.VISIBLE);
            lineNoLogin.setVisibility(View.GONE);
            if (tradeViewModel != null) {
                tradeViewModel.loadSimulationState();//加载模拟账户状态
                //查询当用户的保证金
                optionTradeViewModel2.requestMargin();
                // The e-wallet limit check runs only once a product is selected.
                if (tradeProduct != null) {
                    tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
                }
            }
            // The e-wallet row needs both the entry and the account to be enabled.
            if (!hideEwalletEntry) {
                if (hideEwalletAccount) {
                    llEWalletAccount.setVisibility(View.GONE);
                } else {
                    llEWalletAccount.setVisibility(View.VISIBLE);
                }
            } else {
                llEWalletAccount.setVisibility(View.GONE);
            }
            if (hideDemoAccount) {
                ivDemoLock.setVisibility(View.GONE);
                rlSimulationAccount.setVisibility(View.GONE);
                // Same rule as the leverage page: with the demo row hidden, type 2 is switched to
                // 0.
                if (currentAccountType == 2) {
                    switchAccountType(0);
                }
            } else {
                rlSimulationAccount.setVisibility(View.VISIBLE);
                if (luckyDrawPopup != null && luckyDrawPopup.getSimulationStatus() == 1) {
                    ivDemoLock.setVisibility(View.VISIBLE);
                    EventTracker.track(context4, "qk_demo_lock_show");
                } else {
                    ivDemoLock.setVisibility(View.GONE);
                }
            }
            // Only the first matching badge is shown, in this priority: daily claim guide, credit
            // entry, credit tip.
            if (guideShown) {
                ivDailyClaimGuide.setVisibility(View.VISIBLE);
            } else if (creditEnabled) {
                ivCreditEntry.setVisibility(View.VISIBLE);
            } else if (creditTipVisible && creditRemindEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            } else if (creditTipVisible && creditExpireEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            }
            analysisSwitcher.setBuyLayoutVisible(false);
            //展示快捷交易提示浮层
            quickPageShowCount++;
            if (showQuickFingerGuide) {
                // The finger guide is shown only when the buy button is visible and the
                // product-closed layer is not.
                if (optiontradeBuy.getVisibility() == View.VISIBLE && lineProductClosed.getVisibility() != View.VISIBLE) {
                    Logger.d(logTag4, "\u5c55\u793a\u5feb\u6377\u5c0f\u6c14\u6ce1 7777777777777");
                    fingerClickAnimation.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "qk_finger_show");
                    showQuickFingerGuide = false;
                }
                // The preference is cleared even when the finger guide could not be shown, so it
                // will not come back after a restart; the in-memory flag stays true and can still
                // fire later in this session.
                SpUtils.putBoolean(this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
            }
            optionTradeEventBus.requestRedDot();
        }
        EventTracker.track(context4,"trade_trade");
        if (!isVersionB) {
            EventTracker.track(context4, "quick_tab_click");
            EventTracker.track(context4, "quick_page_show");
        } else {
            EventTracker.track(context4, "quick_tab_click_1");
            EventTracker.track(context4, "quick_page_show_1");
        }
        //显示快捷的布局
        Fragment quickFrag = getSupportFragmentManager().p0(R.id.line_child_content);
        if (quickFrag != null) {
            getSupportFragmentManager()
                    .r()
                    .B(quickFrag)
                    .r();
        }
        // Subscription comes before sending the selected product, so quotes for it arrive on an
        // active subscription.
        SocketManager.getInstance(context4).subscribe();
        SocketManager.getInstance(context4).sendOptional(optional);
        if (tradeViewModel != null) {
            // The quick page asks for popup CODE_ONE; the leverage page asks for CODE_TWO.
            tradeViewModel.loadPopupTip(PopupInfo.CODE_ONE);
        }
        KlineCycle cycle = historyAdapter.getItem(historyAdapter.getSelectPos());
        if (cycle != null && optional != null
                && isSubmitting) {
            // The flag is reset before the chart is rebuilt, so the rebuild happens once per
            // submit. It is skipped when no cycle is selected or no product is set.
            isSubmitting = false;
            replaceChartFragment(createChartFragment(cycle.getCode(), true)); //加载快捷页面的图表
        }
    }

    private void handleVipDialogResult(HttpResponse<ClaimReceive> response) {
        if (response.isSuccess()) {
            // The countdown is stopped only while the daily claim guide is showing. The guide is
            // hidden and its flag cleared either way.
            if (ivDailyClaimGuide.getVisibility() == View.VISIBLE && countdownTimer != null) {
                countdownTimer.stop();//停止倒计时
            }
            ivDailyClaimGuide.setVisibility(View.GONE);
            guideShown = false;
            // The credit entry is removed only when both flags are set, and then all three credit
            // flags are cleared together.
            if (creditEnabled && eWalletTipsDismissed) {
                ivCreditEntry.setVisibility(View.GONE);
                creditEnabled = eWalletTipsDismissed = creditTipVisible = false;
            }
            // The pending order is cleared before submitBuyOrder(9), so the order placed after the
            // claim starts from an empty pending state. accountInfo must already be set when this
            // runs.
            accountInfo.setPendingOrder(null);
            submitBuyOrder(9);
            ClaimReceive claimReceive = response.getData();
            if (claimReceive != null) {
                new RewardSuccessDialog(this, claimReceive).showDialog();
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    //显示新手任务
    private void showNoviceTask() {
        guideManager.dismissGuide(R.id.view_leverage_trade_guide);
        // The title is set before the readiness check, so it changes even when the page does not
        // open.
        tvChildTitle.setText(getString(R.string.s6_322));
        if (!checkTradeReady()) {
            return;
        }

        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.VISIBLE);
        layoutProductSelect.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.GONE);
        lineChildContent.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        lineNoLogin.setVisibility(View.GONE);
        // The rewards balance is shown only for logged-in users; nothing here hides it for
        // visitors.
        if (UserDao.isLoggedIn()) {
            llRewardsBalance.setVisibility(View.VISIBLE);
        }
        analysisSwitcher.setBuyLayoutVisible(true);
        // Any exception from the colour change is swallowed, so the novice task page still opens.
        try {
            llTopMenu.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_bg_color_night));
        } catch (Exception e) {
        }
        //带参数
        Bundle bundle = new Bundle();
        //跳转新手任务
        OptionTradeNoviceTaskFrag noviceTaskFragment = OptionTradeNoviceTaskFrag.Companion.newInstance(bundle);
        getSupportFragmentManager()
                .r()
                .D(R.id.line_child_content, noviceTaskFragment, "NoviceTask")
                .r();
        if (!UserDao.isLoggedIn()) {
            EventTracker.track(MyApplication.appContext, "visitor_newtask_icon_click");
        } else {
            EventTracker.track(MyApplication.appContext, "newtask_icon_click");
        }
        ImageView redDot = ivNoviceTaskRed;
        // The event records whether the red dot was showing at the moment of the click.
        if (redDot != null && redDot.getVisibility() == View.VISIBLE) {
            EventTracker.track(MyApplication.appContext, "newtask_icon_click_red");
        } else {
            EventTracker.track(MyApplication.appContext, "newtask_icon_show_no");
        }
    }

    /**
     * 处理提现配置返回结果
     */
    private void handleLoginSessionResult(HttpResponse<CashoutConfig> response) {
        if (response.isSuccess() && response.getData() != null) {
            // Limits are replaced only on success with data; a failed request keeps the previous
            // values.
            loginSession = response.getData();
            //赋值低额限制
            lowAmountLimit = loginSession.getLowAmountLimit();
            creditLockAmount = loginSession.getLockAmount();
        }
    }

    /**
     * 启动期权主页
     */
    public static void startOptionTrade(Context context, boolean clearTask) {
        // With clearTask the activity starts in a new task whose old activities are cleared.
        // Callers passing a non-Activity context need true, since the platform needs NEW_TASK to
        // start an activity from one.
        Intent intent = new Intent(context, OptionTradeMainAct.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}

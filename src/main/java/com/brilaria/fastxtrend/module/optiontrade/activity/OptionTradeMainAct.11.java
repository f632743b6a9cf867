package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.TipInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.PauseEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeAnalysisFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DensityUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.Date;
import java.util.HashMap;
import app.state.ValueListener;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {
    public UserAccountInfo accountInfo;
    public boolean eWalletTipsDismissed;
    public OptionTradeViewModel4 tradeViewModel;

    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    public boolean depositBadgeDismissed = true;
    Context context4 = this;

    /**
     * Amounts are kept as strings and start at "0", so the balance texts format "0" until they are
     * assigned.
     */
    public String balanceLimit = "0";
    public String creditAmount = "0";
    public String balanceType2 = "0";
    public int currentLevel = -2;

    public OptionTradeDataManager optionTradeManager;
    public TradeAccountViewModel optionTradeViewModel2;

    public TradeConfig account;

    public boolean guideShown;
    public boolean creditEnabled;
    public boolean creditTipVisible;

    /**
     * These three flags start true and shown code only ever clears them, so each dismissal lasts
     * for the life of this activity.
     */
    public boolean creditRemindEnabled = true;
    private String currentTradeDate;
    public boolean creditExpireEnabled = true;

    public boolean creditVisible = true;

    private boolean analysisMode = true;


    public OptionTradeBuyPanel analysisSwitcher;

    /**
     * Applies an account-info response: balances, VIP level layout, at most one e-wallet or credit
     * tip, the current trade date, and finally the trade view. Failed responses go to the error
     * branch at the bottom.
     */
    private void onAccountInfoResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            accountInfo = (UserAccountInfo) response.getData();

            hideEWallet = !accountInfo.isShowEwallet();

            forceRedirectFlag = accountInfo.getLossGiftRed();
            checkForceRedirect();

            if (accountInfo != null) {
                // These texts come from the balance fields of this class, not from the response.
                // They read "0" until something else assigns those fields.
                tvSimulationAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(balanceType2)));
                tvEWalletAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(creditAmount)));
                tvTruthAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(balanceLimit)));
                tvRewardsBalanceAmount.setText(NumberUtils.prefixCurrency(NumberUtils.formatLocalized(creditAmount)));


                // currentLevel starts at -2, so the first response with any other level runs this
                // block. Later responses re-apply the level layout and post PauseEvent only when
                // the level actually changes.
                if (currentLevel != accountInfo.getVipLevel()) {
                    currentLevel = accountInfo.getVipLevel();
                    if (account != null && account.getSimulationStatus() == 1) {
                        llLockSimulation.setVisibility(View.VISIBLE);
                    } else {
                        llLockSimulation.setVisibility(View.GONE);

                    }
                    updateAccountLevel(currentLevel);
                    EventBus.getDefault().post(new PauseEvent());
                }

                TipInfo tipInfo = accountInfo.getEwalletAccountTipModel();
                if (tipInfo != null) {
                    if (isHomeTabChecked()) {
                        if (tipInfo.getTipType() == TipInfo.TIP_TYPE_ONE) {//领取额度券
                            eWalletUnclaimLayout.setVisibility(View.VISIBLE);
                            eWalletTipLayout.setVisibility(View.GONE);
                            eWalletUnclaimText.setText(getString(R.string.s2_308, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount())));
                            eWalletUnclaimAction.setText(getString(R.string.s6_55));
                            startCountdown(eWalletUnclaimTimer, tipInfo.getTimes(), tipInfo.getTipType(), NumberUtils.formatLocalized(tipInfo.getAmount()));
                            guideShown = true;
                            creditEnabled = false;
                            eWalletTipsDismissed = false;
                            creditTipVisible = false;
                            EventTracker.track(this, "qk_ewallet_unclaim_show");
                        } else if (tipInfo.getTipType() == TipInfo.TIP_TYPE_FIVE) {//下一笔充值享受XX额度券返现
                            int closeBtn = tipInfo.getCloseBtn();
                            if (creditVisible) {
                                // The auto-close is scheduled only when the tip is not already
                                // showing, so repeated refreshes do not stack timers. After 5 s
                                // performClick() runs the close listener set further down, which
                                // sets creditVisible to false so this tip stays hidden.
                                if (useAnotherStyle && eWalletTipLayout.getVisibility() != View.VISIBLE) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            eWalletTipLayout.setVisibility(View.GONE);
                                            eWalletNextButton.performClick();
                                        }
                                    }, 5 * 1000);
                                }

                                eWalletUnclaimLayout.setVisibility(View.GONE);
                                eWalletTipLayout.setVisibility(View.VISIBLE);

                                if (useAnotherStyle) {
                                    eWalletTipIcon.setVisibility(View.VISIBLE);
                                    eWalletTipLayout.setPadding(DensityUtil.dpToPx(this, 5f), 0, DensityUtil.dpToPx(this, 10f), 0);
                                    eWalletTipLayout.setBackgroundResource(R.mipmap.optiontrade_top_e_wallet_tip_another_bg);
                                    eWalletNextText.setTextColor(getResources().getColor(R.color.color_F5A623));
                                    eWalletNextButton.setBackgroundTintList(R.color.color_F5A623);
                                } else {
                                    eWalletTipIcon.setVisibility(View.GONE);
                                    eWalletTipLayout.setPadding(0, DensityUtil.dpToPx(this, 5f), DensityUtil.dpToPx(this, 5f), 0);
                                    eWalletTipLayout.setBackgroundResource(R.mipmap.optiontrade_top_e_wallet_tip_bg);
                                    eWalletNextText.setTextColor(getResources().getColor(R.color.white));
                                    eWalletNextButton.setBackgroundTintList(R.color.white);
                                }

                                // getTimes() is in milliseconds and integer division drops the
                                // remainder. For example, 3,725,999 ms becomes 3725 s, which is 1
                                // h 2 min 5 s.
                                String[] s = TimeUtils.splitHms(tipInfo.getTimes() / 1000);
                                eWalletNextText.setText(getString(R.string.s2_332, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount()), s[0] + ":" + s[1] + ":" + s[2]));
                                startCountdown(eWalletNextText, tipInfo.getTimes(), tipInfo.getTipType(), tipInfo.getAmount());
                                creditEnabled = true;
                                eWalletTipsDismissed = true;
                                guideShown = false;
                                creditTipVisible = false;
                                // The close button shows only when closeBtn equals
                                // TIP_TYPE_DEFAULT. Otherwise the tip can only be removed by the 5
                                // s auto-close.
                                if (TipInfo.TIP_TYPE_DEFAULT == closeBtn) {
                                    eWalletNextButton.setVisibility(View.VISIBLE);
                                } else {
                                    eWalletNextButton.setVisibility(View.GONE);
                                }
                                EventTracker.track(this, "qk_ewallet_next_return_show");
                                // This listener must be in place before the 5 s auto-close fires,
                                // because performClick() calls whatever listener is set at that
                                // moment.
                                eWalletNextButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackClick(v);
                                        eWalletTipLayout.setVisibility(View.GONE);
                                        creditEnabled = false;
                                        eWalletTipsDismissed = false;
                                        // creditVisible only ever goes from true to false in this
                                        // class, so after this close the TIP_TYPE_FIVE tip does
                                        // not return while this activity lives.
                                        creditVisible = false;
                                        creditTipVisible = false;
                                        eWalletNextButton.setVisibility(View.GONE);
                                        EventTracker.track(OptionTradeMainAct.this, "qk_ewallet_next_return_x");
                                    }
                                });

                            }
                        }
                    }


                    // SIX and TWO are checked even when the home tab is not selected. They show
                    // only when the home tab or agreementCheck is checked, their own enabled flag
                    // is still true, and the e-wallet account row is visible.
                    if (tipInfo.getTipType() == TipInfo.TIP_TYPE_SIX && creditRemindEnabled && llEWalletAccount.getVisibility() == View.VISIBLE) {//下一笔交易可使用XX额度券，请充值
                        if (isHomeTabChecked() || agreementCheck.isChecked()) {
                            // Both guides must be at step -1. Otherwise the credit tip would cover
                            // a running guide.
                            if (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1) {
                                eWalletUnclaimLayout.setVisibility(View.GONE);
                                eWalletTipLayout.setVisibility(View.GONE);
                                creditTipContainer.setVisibility(View.VISIBLE);

                                boolean isSellTab = agreementCheck.isChecked();

                                guideShown = false;
                                creditEnabled = false;
                                eWalletTipsDismissed = false;
                                creditTipVisible = true;
                                creditConfirmText.setText(getString(R.string.s2_415, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount())));
                                EventTracker.track(this, "credit_use_remind_show");


                                if (llEWalletAccount.getVisibility() == View.VISIBLE) {
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) creditTipLayout.getLayoutParams();

                                    // The end margin depends on layoutMode. Mode 0 leaves room for
                                    // the recharge text, whose getWidth() is 0 until that view has
                                    // been laid out. Modes 9 and 2 use fixed margins, and any
                                    // other value leaves the margins unchanged.
                                    switch (layoutMode) {
                                        case 0:
                                            // setMargins also sets left, top and bottom to 0. The
                                            // TIP_TYPE_TWO branch below changes only the end
                                            // margin.
                                            layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_16dp)
                                                    + textOptionTradeRecharge.getWidth(), 0);
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 9:
                                            layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_16dp), 0);
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 2:
                                            layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_6dp), 0);
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;
                                    }
                                }


                                View.OnClickListener creditListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackClick(v);
                                        creditTipContainer.setVisibility(View.GONE);
                                        creditEnabled = false;
                                        eWalletTipsDismissed = false;
                                        creditVisible = false;
                                        creditTipVisible = false;
                                        // After this close the SIX reminder stays off for the rest
                                        // of this activity's life. Nothing shown sets
                                        // creditRemindEnabled back to true.
                                        creditRemindEnabled = false;
                                        EventTracker.track(OptionTradeMainAct.this, "credit_use_remind_x");
                                    }
                                };


                                // SIX and TWO share creditConfirmButton, so the listener from the
                                // most recently shown tip is the one that runs.
                                creditConfirmButton.setOnClickListener(creditListener);


                            } else {
                                // a trade guide is in progress: hide the tip and stop this refresh
                                creditTipContainer.setVisibility(View.GONE);
                                creditTipVisible = false;
                                // This return also skips saving the trade date and
                                // updateTradeView() below, so while a guide step is active the
                                // trade view is not refreshed from this response.
                                return;
                            }
                        } else {
                            creditTipContainer.setVisibility(View.GONE);
                        }
                    } else if (tipInfo.getTipType() == TipInfo.TIP_TYPE_TWO && creditExpireEnabled && llEWalletAccount.getVisibility() == View.VISIBLE) {//额度券即将过期提醒

                        if (isHomeTabChecked() || agreementCheck.isChecked()) {
                            if (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1) {
                                eWalletUnclaimLayout.setVisibility(View.GONE);
                                eWalletTipLayout.setVisibility(View.GONE);
                                creditTipContainer.setVisibility(View.VISIBLE);
                                boolean isSellTab = agreementCheck.isChecked();
                                guideShown = false;
                                creditEnabled = false;
                                eWalletTipsDismissed = false;
                                creditTipVisible = true;

                                String[] s = TimeUtils.splitHms(tipInfo.getTimes() / 1000);
                                creditConfirmText.setText(getString(R.string.s2_310, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount()), s[0] + ":" + s[1] + ":" + s[2]));
                                startCountdown(creditConfirmText, tipInfo.getTimes(), tipInfo.getTipType(), tipInfo.getAmount());
                                EventTracker.track(this, "trade_credit_expire_show");

                                if (llEWalletAccount.getVisibility() == View.VISIBLE) {
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) creditTipLayout.getLayoutParams();
                                    switch (layoutMode) {
                                        case 0:
                                            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp)
                                                    + textOptionTradeRecharge.getWidth());
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 9:
                                            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp));
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 2:
                                            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_6dp));
                                            creditTipLayout.setLayoutParams(layoutParams);

                                            break;
                                    }
                                }

                                View.OnClickListener creditListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackClick(v);
                                        creditTipContainer.setVisibility(View.GONE);
                                        creditEnabled = false;
                                        eWalletTipsDismissed = false;
                                        creditVisible = false;
                                        creditTipVisible = false;

                                        // Same rule for the expiry reminder: creditExpireEnabled
                                        // is never set back to true here.
                                        creditExpireEnabled = false;
                                        EventTracker.track(OptionTradeMainAct.this, "trade_credit_expire_x");
                                    }
                                };


                                creditConfirmButton.setOnClickListener(creditListener);
                            } else {
                                // a trade guide is in progress: hide the tip and stop this refresh
                                creditTipContainer.setVisibility(View.GONE);
                                creditTipVisible = false;
                                // Same as the SIX branch: while a guide runs, this return skips
                                // the trade-date save and updateTradeView().
                                return;
                            }
                        } else {
                            creditTipContainer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    eWalletUnclaimLayout.setVisibility(View.GONE);
                    eWalletTipLayout.setVisibility(View.GONE);
                    creditTipContainer.setVisibility(View.GONE);
                    guideShown = false;
                    creditEnabled = false;
                    eWalletTipsDismissed = false;
                    creditTipVisible = false;
                }
            }


            // The date is compared with the in-memory copy, so the first response after the
            // activity is created always writes it. Closed-sign responses and null dates never
            // write it.
            if (!accountInfo.isCloseSign() && accountInfo.getCurrTradeDate() != null) {
                if (!accountInfo.getCurrTradeDate().equals(currentTradeDate)) {
                    currentTradeDate = accountInfo.getCurrTradeDate();

                    SpUtils.putString(context4, "current_trade_date ", accountInfo.getCurrTradeDate());
                }
            }


            updateTradeView();
        } else {
            // If handleErrorResult returns false, the error text is toasted. If it returns true,
            // polling on optionTradeViewModel2 stops instead.
            if (!ApiRequestHelper.handleErrorResult(context4, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            } else {
                optionTradeViewModel2.stopPolling();
            }

        }
    }


    /**
     * Shows the lottery red dot only when the fragment in line_child_content is an added
     * OptionActivityListFragment whose dot view exists. Otherwise nothing happens.
     */
    public void showLotteryRedPoint() {
        if (getSupportFragmentManager() != null) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (current instanceof OptionActivityListFragment) {
                if (((OptionActivityListFragment) current).isAdded()) {
                    if (((OptionActivityListFragment) current).activityLotteryRedDot != null) {
                        ((OptionActivityListFragment) current).activityLotteryRedDot.setVisibility(View.VISIBLE);
                        EventTracker.track(this, "event_lottery_red_show");
                    }
                }
            }
        }
    }

    @Override
    public void goBack() {
        super.goBack();
        // Notifications are cleared after super.goBack() has run.
        optionTradeManager.clearNotifications();
    }


    /**
     * The leverage guide is hidden even when canSwitchTab() refuses the switch. Each call commits
     * a new analysis fragment into line_child_content.
     */
    public void showMarketAnalysisTab() {
        optionTradeConfig.hideGuide(R.id.view_leverage_trade_guide);

        if (!canSwitchTab()) {
            return;
        }

        Logger.d(logTag4, "市场分析");
        lineNoLogin.setVisibility(View.GONE);
        tradeContainer.setVisibility(View.GONE);
        optionTradeTitle.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        tradeLayout.setVisibility(View.GONE);
        leverageLayout.setVisibility(View.GONE);
        depositTabLayout.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        textOptionTradeRecharge.setVisibility(View.GONE);
        optionTradeEventBus.setVisibilityMode(View.GONE);
        titleText.setText(R.string.s13_11);

        analysisPanel.setVisibility(View.VISIBLE);
        analysisMode = true;
        setMode(9);
        analysisSwitcher.setBuyLayoutVisible(true);

        OptionTradeAnalysisFragment fragment = OptionTradeAnalysisFragment.newInstance(new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
        EventTracker.track(context4, "tab_analysis_click");
    }


    /**
     * Logged-out users are sent to login and the tab is left as it was. The leverage guide is
     * hidden only after that check.
     */
    public void showDepositTab() {
        if (!UserDao.isLoggedIn()) {
            LoginActivity.start(this);
            return;
        }
        optionTradeConfig.hideGuide(R.id.view_leverage_trade_guide);

        if (!canSwitchTab()) {
            return;
        }
        EventTracker.track(context4, "page_deposit_tab");
        Logger.d(logTag4, "充值");

        tradeContainer.setVisibility(View.GONE);
        optionTradeTitle.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        tradeLayout.setVisibility(View.GONE);
        leverageLayout.setVisibility(View.GONE);
        depositTabLayout.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.VISIBLE);
        lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        textOptionTradeRecharge.setVisibility(View.GONE);
        ivCashinTabHelp.setVisibility(View.VISIBLE);

        optionTradeEventBus.setVisibilityMode(View.GONE);
        titleText.setText(R.string.s3_2);

        setMode(9);
        analysisSwitcher.setBuyLayoutVisible(true);

        // A plain DepositFragment is committed at once. The response callback below then replaces
        // it with the fragment the server picks, or hides it when giftCheckBox is unchecked.
        DepositFragment fragment = DepositFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
        // The finger animation is removed only when it is showing and depositBadgeDismissed has
        // been set to false. That field starts as true.
        if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE && !depositBadgeDismissed) {
            fingerClickAnimationRealAccount.setVisibility(View.GONE);
            EventTracker.track(context4, "");
        }


        HashMap<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/app/recharge/gift/list/tab/v2", params, new JsonCallback<RechargeGuide>() {
            @Override
            public void onResult(HttpResponse<RechargeGuide> response) {
                Bundle bundle = new Bundle();
                bundle.putString("source", source);
                bundle.putString("isNoviceTask", getIntent().getStringExtra("isNoviceTaskFlag"));
                bundle.putString("defaultPackageId", getIntent().getStringExtra("defaultPackageId"));

                if (giftCheckBox.isChecked()) {
                    if (response.isSuccess() && response.getData() != null) {
                        RechargeGuide rechargeGuide = response.getData();

                        // These are static fields on CashInNewAct, so the values outlive this
                        // screen and are overwritten by the next response.
                        CashInNewAct.giftPackSource = rechargeGuide.getSource();
                        CashInNewAct.giftPackState = rechargeGuide.getType();
                        String trade211RechargeUiAbc = rechargeGuide.getTrade211RechargeUiAbc();

                        // Type 1 picks a gift-pack screen from the UI variant string: 0/1, 2/5,
                        // 3/7 and 4/8 each map to one fragment. Any other value, including null,
                        // falls back to DepositGiftPackFragment.
                        if (rechargeGuide.getType() == 1) {//显示礼包充值界面
                            bundle.putString("trade211RechargeUiAbc", trade211RechargeUiAbc);
                            if ("0".equals(trade211RechargeUiAbc) || "1".equals(trade211RechargeUiAbc)) {
                                DepositGiftPackFragment fragment = DepositGiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else if ("2".equals(trade211RechargeUiAbc) || "5".equals(trade211RechargeUiAbc)) {
                                GiftPackFragment fragment = GiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else if ("3".equals(trade211RechargeUiAbc) || "7".equals(trade211RechargeUiAbc)) {
                                DepositFragment2 fragment = DepositFragment2.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else if ("4".equals(trade211RechargeUiAbc) || "8".equals(trade211RechargeUiAbc)) {
                                RechargeGiftPackFragment fragment = RechargeGiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else {
                                DepositGiftPackFragment fragment = DepositGiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            }


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    giftFloatView.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {//显示充值界面
                            bundle.putString("trade211RechargeUiAbc", trade211RechargeUiAbc);
                            CashInFragment fragment = CashInFragment.newInstance(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    giftFloatView.setVisibility(View.INVISIBLE);
                                    // A failure to set the menu colour is ignored, so the cash-in
                                    // screen still appears.
                                    try {
                                        llTopMenu.setBackgroundColor(ContextCompat.getColor(context4, R.color.color_182039));
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }

                    } else {//显示充值界面
                        CashInFragment fragment = CashInFragment.newInstance(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                giftFloatView.setVisibility(View.INVISIBLE);
                                try {
                                    llTopMenu.setBackgroundColor(ContextCompat.getColor(context4, R.color.color_182039));
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } else {//隐藏充值界面
                    // This fragment is the DepositFragment committed before the request, so the
                    // child area ends up with nothing visible.
                    getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }

                // Blanking these extras after the first response keeps later openings of the
                // deposit tab from reusing the same package id.
                getIntent().putExtra("isNoviceTask", "");
                getIntent().putExtra("defaultPackageId", "");

                EventTracker.track(context4, "asset_safe_show_deposit_tab");
            }
        });

        // The key joins the user id with today's date, so the check is per user and per day. It
        // runs as soon as the request is queued, without waiting for the response.
        if (StringUtils.isNotEmpty(SpUtils.getString(MyApplication.context, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date())))) {
            tradeViewModel.loadDollarTip();
        }

    }
}

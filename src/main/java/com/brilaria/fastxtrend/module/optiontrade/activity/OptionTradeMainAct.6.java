package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.ProductListFragment;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import prefs.SpUtils;
import logging.Logger;

/**
 * Main trading screen. Tab switching also drives the deposit retention dialogs and the guide
 * bubbles.
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements TradeStateHolder.ValueListener {
    /**
     * currentTabId holds the last non-cash-in tab and is 0 until one is chosen.
     * awaitingFundsResult is armed when entering cash-in and decides whether leaving it shows a
     * retention dialog.
     */
    private CountDownHelper countdownTimer;
    public int currentTabId;
    public AnalysisSwitcher analysisSwitcher;
    public LossGiftPackController guideController;
    public boolean guideShown;
    public boolean creditEnabled;
    boolean pendingState = false;
    public boolean creditVisible = true;
    public boolean creditViewShown = true;
    public boolean creditRemindEnabled = true;
    private int lastRequestId = -1;
    public boolean fingerGuideShown = false;
    public boolean showQuickFingerGuide = false;
    public boolean awaitingFundsResult = false;
    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    Context context4 = this;

    /**
     * Runs on every tab change. It first decides whether leaving cash-in must be stopped by a
     * retention dialog, then resets shared views, then shows the chosen tab and scrolls its button
     * into view.
     */
    private void switchTab(XRadioGroup group, int checkedId) {
        // The soft keyboard is hidden before switching. peekDecorView can return null before the
        // window has a decor view, in which case nothing is hidden.
        if (KeyboardUtils2.isSoftInputShowing(OptionTradeMainAct.this)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getWindow().peekDecorView();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The cash-in tab is never stored as currentTabId, so every way of leaving the retention
        // dialogs goes back to the last non-cash-in tab. A value of 0 means no tab has been
        // recorded yet, and those paths click the home tab instead.
        if (checkedId != R.id.optiontrade_tab_cashin) {
            currentTabId = checkedId;
        }

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        // Entering cash-in while no deposit fragment is shown arms awaitingFundsResult. Leaving a
        // deposit fragment while it is armed is what opens the retention dialogs below.
        if (checkedId == R.id.optiontrade_tab_cashin && !(currentFragment instanceof CashInFragment)
                && !(currentFragment instanceof DepositGiftPackFragment)
                && !(currentFragment instanceof DepositFragment2)
                && !(currentFragment instanceof RechargeGiftPackFragment)) {
            awaitingFundsResult = true;
        } else {
            if (awaitingFundsResult && (currentFragment instanceof CashInFragment
                    || currentFragment instanceof DepositGiftPackFragment
                    || currentFragment instanceof DepositFragment2
                    || currentFragment instanceof RechargeGiftPackFragment)) {
                // The four casts to DepositCardFragment rely on each of the four deposit fragment
                // types being a DepositCardFragment; any other type would throw ClassCastException
                // here. CashInFragment is left out of this branch by the instanceof test, and the
                // dialog needs both a retention model and a bank card.
                if (((DepositCardFragment) currentFragment).autoSelect
                        && ((DepositCardFragment) currentFragment).rechargeInfo != null
                        && ((DepositCardFragment) currentFragment).rechargeInfo.getRetentionModel() != null && (currentFragment instanceof DepositGiftPackFragment
                        || currentFragment instanceof DepositFragment2
                        || currentFragment instanceof RechargeGiftPackFragment) && ((DepositCardFragment) currentFragment).bankCardInfo != null) {
                    HighRewardDetainDialog highRewardDetainDialog = new HighRewardDetainDialog(OptionTradeMainAct.this, ((DepositCardFragment) currentFragment).rechargeInfo.getRetentionModel(), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object value) {
                            // Confirming keeps the flag armed, so leaving cash-in again can show
                            // retention again.
                            awaitingFundsResult = true;

                            // The gift is applied directly only when the fragment's check box
                            // exists and is ticked. Otherwise the user is first shown a dialog
                            // that can tick it.
                            if (((DepositCardFragment) currentFragment).checkBox != null && ((DepositCardFragment) currentFragment).checkBox.isChecked()) {
                                if (currentFragment instanceof DepositGiftPackFragment) {
                                    ((DepositGiftPackFragment) currentFragment)
                                            .handleGiftCoupon((RechargeGiftTip) value);
                                } else if (currentFragment instanceof DepositFragment2) {
                                    ((DepositFragment2) currentFragment).applyGiftTip((RechargeGiftTip) value);
                                } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                    ((RechargeGiftPackFragment) currentFragment).applyGiftReward((RechargeGiftTip) value);
                                }
                            } else {
                                Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(OptionTradeMainAct.this,
                                        null,
                                        getString(R.string.s4_38),
                                        getString(R.string.s4_37),
                                        true,
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                return false;
                                            }
                                        },
                                        new Handler.Callback() {
                                            // This callback ticks the box before applying the
                                            // gift, so the same gift path runs as when the box was
                                            // already ticked.
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                ((DepositCardFragment) currentFragment).checkBox.setChecked(true);

                                                if (currentFragment instanceof DepositGiftPackFragment) {
                                                    ((DepositGiftPackFragment) currentFragment)
                                                            .handleGiftCoupon((RechargeGiftTip) value);
                                                } else if (currentFragment instanceof DepositFragment2) {
                                                    ((DepositFragment2) currentFragment).applyGiftTip((RechargeGiftTip) value);
                                                } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                                    ((RechargeGiftPackFragment) currentFragment).applyGiftReward((RechargeGiftTip) value);
                                                }

                                                return false;
                                            }
                                        }
                                );
                                // The dialog layout must contain titleMsg and titleHit, or the
                                // calls below throw NullPointerException. The message line is
                                // shown with link styling over three document URLs, and the hint
                                // line is hidden.
                                TextView titleMsg = dialog.findViewById(R.id.titleMsg);
                                TextView titleHit = dialog.findViewById(R.id.titleHit);
                                titleMsg.setVisibility(View.VISIBLE);
                                titleHit.setVisibility(View.GONE);
                                TextStyleUtil.applyLinkStyle(titleMsg,
                                        R.string.s3_5,
                                        R.color.color_527dff,
                                        "pdf_pdf_pdf",
                                        ApiUrlConfig.PDF_URL_FIRST,
                                        ApiUrlConfig.PDF_URL_SECOND,
                                        ApiUrlConfig.PDF_URL_THIRD
                                );
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling disarms the flag and returns to the last non-cash-in tab,
                            // or home if none was recorded.
                            awaitingFundsResult = false;

                            if (currentTabId != 0) {
                                tabGroup.check(currentTabId);
                            } else {
                                homeTab.performClick();
                            }
                            // 上报挽留弹框的取消点击
                            BuriedPointReporter.reportFirstEnterGift(2);
                        }
                    });
                    highRewardDetainDialog.show();
                    // The flag is cleared before cash-in is re-checked, so if re-checking runs
                    // this method again, the retention branch is skipped and no second dialog
                    // opens.
                    awaitingFundsResult = false;
                    cashInTab.setChecked(true);
                    return;
                }
                if (((DepositCardFragment) currentFragment).autoSelect
                        && ((DepositCardFragment) currentFragment).rechargeInfo != null && !StringUtils.isEmpty(((DepositCardFragment) currentFragment).rechargeInfo.getRetainDialogStr())) {

                    // A non-empty selectedCardKey with a ready account means an order was already
                    // placed. Its status is queried instead of showing a retain dialog, and
                    // FragmentResponseCallback handles the reply against the current fragment.
                    if (!StringUtils.isEmpty(DepositCardFragment.selectedCardKey) && UserDao.isAccountReady()) {
                        // 查询最近一笔充值的状态
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderNum", DepositCardFragment.selectedCardKey);
                        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status",
                                params,
                                new FragmentResponseCallback(OptionTradeMainAct.this, currentFragment)
                        );
                        awaitingFundsResult = false;
                        cashInTab.setChecked(true);
                        return;
                    }

                    // The confirm dialog is shown only when the fragment's sourceTab is one of its
                    // cardKeys. An empty or absent list skips to the guide-type check.
                    if (ListUtils.isNotEmpty(((DepositCardFragment) currentFragment).cardKeys) && ((DepositCardFragment) currentFragment).cardKeys.contains(((DepositCardFragment) currentFragment).sourceTab)) {
                        DialogToastUtils.showConfirmDialog(OptionTradeMainAct.this, ((DepositCardFragment) currentFragment).rechargeInfo.getRetainDialogStr(),
                                getString(R.string.s5_47), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        // Confirming clicks the recharge button of the shown
                                        // fragment type, and only while that button is enabled.
                                        awaitingFundsResult = true;
                                        if (currentFragment instanceof CashInFragment) {
                                            if (((CashInFragment) currentFragment).rechargeButton.isEnabled()) {
                                                ((CashInFragment) currentFragment).rechargeButton.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositGiftPackFragment) {
                                            if (((DepositGiftPackFragment) currentFragment).rechargeButton.isEnabled()) {
                                                ((DepositGiftPackFragment) currentFragment).rechargeButton.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositFragment2) {
                                            if (((DepositFragment2) currentFragment).rechargeButton.isEnabled()) {
                                                ((DepositFragment2) currentFragment).rechargeButton.performClick();
                                            }
                                        } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                            if (((RechargeGiftPackFragment) currentFragment).rechargeButton.isEnabled()) {
                                                ((RechargeGiftPackFragment) currentFragment).rechargeButton.performClick();
                                            }
                                        }
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        awaitingFundsResult = false;

                                        if (currentTabId != 0) {
                                            tabGroup.check(currentTabId);
                                        } else {
                                            homeTab.performClick();
                                        }

                                        return false;
                                    }
                                });
                        awaitingFundsResult = false;
                        cashInTab.setChecked(true);
                        return;
                    }

                    // Guide type 1 shows the dollar retain dialog when the fragment's config has
                    // one. Without one, the user is sent straight back to the previous tab.
                    if (((DepositCardFragment) currentFragment).rechargeInfo.getShowGuideType() == 1) {
                        String fromPageTag = "";
                        RechargeConfig2 rechargeConfig2 = null;
                        if (currentFragment instanceof DepositGiftPackFragment) {
                            rechargeConfig2 = ((DepositGiftPackFragment) currentFragment).rechargeInfo;
                            fromPageTag = ((DepositGiftPackFragment) currentFragment).sourceTab;
                        } else if (currentFragment instanceof DepositFragment2) {
                            rechargeConfig2 = ((DepositFragment2) currentFragment).rechargeInfo;
                            fromPageTag = ((DepositFragment2) currentFragment).sourceTab;
                        } else if (currentFragment instanceof RechargeGiftPackFragment) {
                            rechargeConfig2 = ((RechargeGiftPackFragment) currentFragment).rechargeInfo;
                            fromPageTag = ((RechargeGiftPackFragment) currentFragment).sourceTab;
                        } else if (currentFragment instanceof CashInFragment) {
                            rechargeConfig2 = ((CashInFragment) currentFragment).rechargeInfo;
                            fromPageTag = ((CashInFragment) currentFragment).sourceTab;
                        }
                        if (rechargeConfig2 != null && rechargeConfig2.getDollarRetainDialogModel() != null) {
                            new RechargeRetainDialog(OptionTradeMainAct.this,
                                    rechargeConfig2.getDollarRetainDialogModel(),
                                    false,
                                    fromPageTag).show();
                        } else {
                            awaitingFundsResult = false;

                            if (currentTabId != 0) {
                                tabGroup.check(currentTabId);
                            } else {
                                homeTab.performClick();
                            }
                        }
                    } else {
                        // Any other guide type uses the titled confirm dialog. On confirm,
                        // sourceTab gets a "_page_stay" suffix, so pageName "deposit" becomes
                        // "deposit_page_stay", and retainConfirmed is set before the recharge
                        // click.
                        DialogToastUtils.showTitledConfirmDialog(OptionTradeMainAct.this,
                                getString(R.string.s5_45),
                                ((DepositCardFragment) currentFragment).rechargeInfo.getRetainDialogStr(),
                                getString(R.string.s5_47),
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        awaitingFundsResult = true;

                                        if (currentFragment instanceof CashInFragment) {
                                            if (((CashInFragment) currentFragment).rechargeButton.isEnabled()) {
                                                ((CashInFragment) currentFragment).sourceTab = ((CashInFragment) currentFragment).pageName + "_page_stay";
                                                ((CashInFragment) currentFragment).retainConfirmed = true;
                                                ((CashInFragment) currentFragment).rechargeButton.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositGiftPackFragment) {
                                            if (((DepositGiftPackFragment) currentFragment).rechargeButton.isEnabled()) {
                                                ((DepositGiftPackFragment) currentFragment).sourceTab = ((DepositGiftPackFragment) currentFragment).pageName + "_page_stay";
                                                ((DepositGiftPackFragment) currentFragment).retainConfirmed = true;
                                                ((DepositGiftPackFragment) currentFragment).rechargeButton.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositFragment2) {
                                            if (((DepositFragment2) currentFragment).rechargeButton.isEnabled()) {
                                                ((DepositFragment2) currentFragment).sourceTab = ((DepositFragment2) currentFragment).pageName + "_page_stay";
                                                ((DepositFragment2) currentFragment).retainConfirmed = true;
                                                ((DepositFragment2) currentFragment).rechargeButton.performClick();
                                            }
                                        } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                            if (((RechargeGiftPackFragment) currentFragment).rechargeButton.isEnabled()) {
                                                ((RechargeGiftPackFragment) currentFragment).sourceTab = ((RechargeGiftPackFragment) currentFragment).pageName + "_page_stay";
                                                ((RechargeGiftPackFragment) currentFragment).retainConfirmed = true;
                                                ((RechargeGiftPackFragment) currentFragment).rechargeButton.performClick();
                                            }
                                        }

                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        awaitingFundsResult = false;

                                        if (currentTabId != 0) {
                                            tabGroup.check(currentTabId);
                                        } else {
                                            homeTab.performClick();
                                        }

                                        return false;
                                    }
                                });
                    }
                    // Every path through the retention branch keeps the user on cash-in and
                    // returns before the tab-switch steps below. The user's choice in the dialog
                    // decides whether they stay or go back to the previous tab.
                    awaitingFundsResult = false;
                    cashInTab.setChecked(true);
                    return;
                }
            }
            // Any other switch, including one away from a non-deposit fragment, disarms the flag.
            awaitingFundsResult = false;
        }

        if (currentFragment instanceof ProductListFragment) {
            if (((ProductListFragment) currentFragment).selectionPending) {
                ((ProductListFragment) currentFragment).hideKeyboard();
            }
        }
        if (currentFragment instanceof MeFragment) {
            tabDefault.setSelected(false);
            tabOther.setSelected(false);
            ((MeFragment) currentFragment).refreshAccountData();
            getSupportFragmentManager().beginTransaction().B(currentFragment).r();
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
        // The right-hand leverage fragment is handled only while the leverage check box is
        // unchecked. The leverage fragment is then told its right panel is not shown.
        if (fragment != null && !leverageCheckBox.isChecked()) {
            getSupportFragmentManager().beginTransaction().B(fragment).r();
            Fragment fragment1 = getSupportFragmentManager().findFragmentByTag("leverage");
            if (fragment1 instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fragment1).setRightPanelVisible(false, 0);
            }
        }
        Fragment helpFragment = getSupportFragmentManager().findFragmentByTag("help");
        if (helpFragment != null) {
            getSupportFragmentManager().beginTransaction().B(helpFragment).r();
        }


        // The content fragment is looked up again here rather than reusing currentFragment.
        Fragment fragment2 = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment2 instanceof OptionTradeHistoryFragment) {
            getSupportFragmentManager().beginTransaction().B(fragment2).r();
        }
        if (fragment2 instanceof OptionActivityListFragment) {
            getSupportFragmentManager().beginTransaction().B(fragment2).r();
        }

        Fragment jingFragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
        if (jingFragment instanceof CashInGiftPackFragment) {
            getSupportFragmentManager().beginTransaction().B(jingFragment).r();
        }

        // Every switch first hides the cash-in views; only the cash-in branch shows them again.
        bottomPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        cashInTipView.setVisibility(View.GONE);
        cashInBannerView.setVisibility(View.GONE);
        cashInTabView.setVisibility(View.GONE);

        if (UserDao.getInstance().isLogin()) {
            if (meViewModel != null) {
                meViewModel.loadUserInfo();
            }
        }
        if (guideShown) {
            tradeNoticeView.setVisibility(View.GONE);
        }
        // creditEnabled hides the credit remind view. creditViewShown and creditRemindEnabled both
        // hide creditView.
        if (creditEnabled) {
            creditRemindView.setVisibility(View.GONE);
        }
        if (creditViewShown) {
            creditView.setVisibility(View.GONE);
        }
        if (creditRemindEnabled) {
            creditView.setVisibility(View.GONE);
        }
        // An exception from the colour lookup is ignored, and the menu keeps its previous
        // background.
        try {
            llTopMenu.setBackgroundColor(ContextCompat.getColor(OptionTradeMainAct.this, R.color.color_12192E));
        } catch (Exception e) {

        }

        llRewardsBalance.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);

        topBarView.setVisibility(View.GONE);

        // Any tab switch hides the quick-trade finger bubble. The per-user preference, for example
        // "KEY_SHOW_QUICK_FINGER_GUIDE42" for user id 42, is cleared only when no novice guide is
        // running or waiting, so the bubble can show again after the guide.
        if (fingerClickAnimation.getVisibility() == View.VISIBLE) {
            Logger.d(logTag4, "展示快捷小气泡 888888888888");
            fingerClickAnimation.setVisibility(View.GONE);
            showQuickFingerGuide = false;
            if (!(NoviceProcessUtils.isGuideInProgress() || NoviceProcessUtils.isGuideWaiting())) {
                SpUtils.putBoolean(OptionTradeMainAct.this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getUserId(), false);
            }

        }

        // The task event of type 2 is posted once per shown finger guide; the flag is then
        // cleared.
        if (fingerGuideShown) {
            EventBus.getDefault().n(new TaskClickEvent().setShow(true).setType(2));
            fingerGuideShown = false;
        }

        tvGuideNext.setVisibility(View.GONE);
        tvTruthAccountText.setVisibility(View.VISIBLE);

        //真实账户埋点如果切换到另个tab上 引导气泡消失
        if (!(checkedId == R.id.optiontrade_tab_home || checkedId == R.id.optiontrade_tab_home_two || checkedId == R.id.optiontrade_tab_leverage) && fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE) {
            fingerClickAnimationRealAccount.setVisibility(View.GONE);
            EventTracker.track(context4, "real_hand_click");
        }


        // Credit is hidden only when real credit is enabled and accountType is 2; in every other
        // case it stays visible.
        if (checkedId == R.id.optiontrade_tab_home || checkedId == R.id.optiontrade_tab_home_two) {
            tabManager.selectTab(checkedId);
            if (realCreditEnabled) {
                EventTracker.track(context4, "qk_real_tab_credit_show");
                if (accountType == 2) {
                    creditVisible = false;
                } else {
                    creditVisible = true;
                }
            } else {
                creditVisible = true;
            }

            showQuickTradePage();

            EventTracker.track(context4, "quick_tab_click");
            EventTracker.track(context4, "quick_page_show");
            refreshChart();
            UserInfo userInfo = UserDao.getInstance().getUserInfo();
            if (userInfo != null) {
                Logger.d(logTag4, "新手引导是这里吗 11111111？？？？？=== " + userInfo.getRegisterAfterLead());
            }
            if (NoviceProcessUtils.isNoviceUser()) {
                guideController.fetchGiftPack(4);
            }


            // Sends the current e-wallet value with a refresh request so the shown page reloads
            // it.
            optionTradeEventBus.post(new EwalletRequest().setRefresh(true).setValue(optionTradeEventBus.currentValue));
        } else if (checkedId == R.id.optiontrade_tab_leverage) {
            tabManager.selectTab(checkedId);
            showLeverageTradePage();
            switchAccountType(accountType);
            analysisSwitcher.stopGuideAnimation();
            UserInfo userInfo = UserDao.getInstance().getUserInfo();
            if (userInfo != null) {
                Logger.d(logTag4, "新手引导是这里吗 222222222？？？？？=== " + userInfo.getRegisterAfterLead());
            }
            if (NoviceProcessUtils.isNoviceUser()) {
                guideController.fetchGiftPack(4);
            }

            refreshChart();
            optionTradeEventBus.post(new EwalletRequest().setRefresh(true).setValue(optionTradeEventBus.currentValue));
        } else if (checkedId == R.id.optiontrade_tab_analysis) {
            showMarketAnalysisTab();
        } else if (checkedId == R.id.optiontrade_tab_cashin) {
            // If a deposit fragment is already shown, only the cash-in views hidden above are
            // shown again. The method returns before selectTab, before lastRequestId is updated
            // and before the menu scroll.
            Fragment currentDepositFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (fragment2 != null && currentDepositFragment instanceof DepositCardFragment) {
                cashInTabView.setVisibility(View.VISIBLE);
                cashInTipView.setVisibility(View.VISIBLE);
                tvTruthAccountText.setVisibility(View.GONE);
                try {
                    llTopMenu.setBackgroundColor(ContextCompat.getColor(context4, R.color.color_182039));
                } catch (Exception e) {

                }

                return;
            }

            tabManager.selectTab(checkedId);
            showDepositTab();

            tvTruthAccountText.setVisibility(View.GONE);
            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.optiontrade_tab_history) {
            tabManager.selectTab(checkedId);
            showTradeRecords();
            analysisSwitcher.stopGuideAnimation();

        } else if (checkedId == R.id.optiontrade_tab_customservice) {
            tabManager.selectTab(checkedId);
            Logger.d(logTag4, "客服");
            EventTracker.track(context4, "help_trade");
            tabManager.hideGuideView(R.id.view_leverage_trade_guide);
            // Opening customer service starts the chat and then reloads through
            // reloadWithHomeCheck.
            EChatOnlineHelper.getInstance().openChatFromLogin(this);
            reloadWithHomeCheck();

            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.optiontrade_tab_qa) {
            tabManager.selectTab(checkedId);
            showHelpGuide();
            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.rb_tab_activity) {
            tabManager.selectTab(checkedId);
            Logger.d(logTag4, "活动");
            showLossBackPage();
            if (UserDao.getInstance().isLogin()) {
                EventTracker.track(context4, "activity_icon_click");
            } else {
                EventTracker.track(context4, "visitor_event_icon_click");
            }
            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.rb_tab_task) {
            tabManager.selectTab(checkedId);
            showNoviceTask();
            analysisSwitcher.stopGuideAnimation();
        }
        // Only switches that reach the end are recorded here; the early returns leave the previous
        // id in place.
        lastRequestId = checkedId;

        // The checked button is scrolled into view in the left menu only when it lies outside the
        // visible range.
        View targetView = findViewById(checkedId);

        // 获取目标View的位置
        int[] location = new int[2];
        if (targetView != null) {
            targetView.getLocationOnScreen(location);

            // 计算目标View在滚动菜单中的位置
            int scrollViewTop = scrollLeftMenu.getScrollY(); // 获取当前滚动的位置
            // location[1] is a screen y coordinate. Subtracting the menu's scroll offset puts it
            // on the same footing as the menu's top and bottom edges.
            int targetViewTop = location[1] - scrollViewTop; // 目标View相对滚动菜单的位置

            // 判断目标View是否在滚动菜单的可见范围内
            Rect scrollBounds = new Rect();
            scrollLeftMenu.getHitRect(scrollBounds);

            int scrollViewVisibleTop = scrollLeftMenu.getTop();
            int scrollViewVisibleBottom = scrollLeftMenu.getHeight() + scrollViewVisibleTop;

            // 如果目标View在滚动菜单的可见区域内，则不需要滚动
            boolean isVisible = targetViewTop >= scrollViewVisibleTop && targetViewTop < scrollViewVisibleBottom;

            if (!isVisible) {
                // 如果目标View不在滚动菜单的可见范围内，则滚动到目标View的位置
                int scrollTo = targetView.getTop() - (scrollLeftMenu.getHeight() / 2);
                scrollLeftMenu.smoothScrollTo(0, scrollTo);
            }
        }
    }

}

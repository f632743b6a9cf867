package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import callback.EventDisplayCallBack;
import app.funds.CardVerifyInfo;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGift;
import com.brilaria.fastxtrend.module.funds.util.InsufficientBalanceDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.RegisterPopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipInfo2;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeErrorDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.Date;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements EventDisplayCallBack {
    public TradeProduct tradeProduct;
    public OptionOrder2 currentHoldData;
    public RegisterPopupInfo accountInfo2;
    public OptionTradeViewModel4 tradeViewModel;
    public OptionTradeDataManager optionTradeManager;
    public boolean firstLoadDone = false;
    //是否请求
    boolean isRequestingAccount = false;
    public String creditAmount = "0";
    public String lastCreditAmount = "0";
    private boolean isPaused = false;
    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    Context context4 = this;
    public String balanceLimit = "0";
    public String currentContractCode = "";
    boolean dataLoaded = false;
    public OptionTradeBuyPanel analysisSwitcher;
    private CountDownHelper countdownTimer;

    /**
     * Handles the open-order reply. On success the order joins both order lists and drives the
     * animation, guides and tips; the steps from dataLoaded onward run for every successful reply,
     * including one with no order data. On failure the error code picks a dialog, a redirect or a
     * toast.
     */
    private void handleOpenOrderResponse(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            OptionOrder2 order = (OptionOrder2) response.getData();
            if (null != order) {
                // Reapplies the language settings on the first order after a pause, then clears
                // the flag so later orders skip this.
                if (isPaused) {
                    LanguageUtils.applyLanguage(getBaseContext());
                    LanguageConfig.apply(this);
                    isPaused = false;
                }
                holdOrderView.setVisibility(View.VISIBLE);
                optionTradeManager.orders.add(order);
                optionTradeManager.contractOrders.add(order);
                // For isTest 9 orders outside simulation mode, total and usable credit both drop
                // by the order amount, e.g. "100" minus "30" gives "70". Because both drop by the
                // same amount, the gap between them, which handleAmountResponse uses to decide
                // whether amountText shows, stays the same.
                if (order.getIsTest() == 9) {
                    if (!isSimulationMode) {
                        creditAmount = NumberUtils.subtractStrings(creditAmount, order.getAmount());
                        lastCreditAmount = NumberUtils.subtractStrings(lastCreditAmount, order.getAmount());
                    }
                    tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
                }
                Logger.debug(logTag4, " optionTradeDataCenter.holdList4All====" + optionTradeManager.orders.size());
                if (OptionTradeGuideUtil.currentStep == 8) {
                    //点击引导遮罩下单动画
                    holdOrderView.showOrder(order, true);
                    // Scales from half size to full size over 200 ms, pivoting on the view's
                    // top-left corner (absolute 0,0).
                    ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0, 0);
                    animation.setDuration(200);
                    holdOrderView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // balanceLimit is read when the animation ends, not when the reply
                            // arrived, so a value that changed during those 200 ms is the one
                            // used.
                            String balanceLimit1 = balanceLimit;
                            if (null != tradeConfig) {
                                // Only a limit above zero passes true to step 10; any other value
                                // passes false.
                                if (NumberUtils.parseDoubleSafe(balanceLimit1) > 0) {//额度大于0
                                    OptionTradeGuideUtil.showStep10(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), true, isSimulation, isQuickTrade, tradeConfig.getVersionCode());
                                } else {
                                    OptionTradeGuideUtil.showStep10(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), false, isSimulation, isQuickTrade, tradeConfig.getVersionCode());
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The flag is set before the simulation-state request starts.
                    isRequestingAccount = true;
                    tradeViewModel.loadSimulationState();
                } else {
                    ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0, 0);
                    animation.setDuration(200);
                    holdOrderView.startAnimation(animation);
                    holdOrderView.showOrder(order, true);
                }
                // The leverage flag takes priority over the banner flag. A banner guide uses
                // variant 1 for isTest 2 orders and variant 2 for all others.
                if (order.getIsGuideLeverageFlag()) {
                    showLeverageGuide(0);
                } else if (order.isGuideBannerFlag()) {
                    if (order.getIsTest() == 2) {
                        showLeverageGuide(1);
                    } else {
                        showLeverageGuide(2);
                    }
                }
                if (optionTradeManager.getContractOrders().isEmpty()) {
                    //订单显示在图表上方
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                    if (fragment instanceof OptionTradeChartFragment) {
                        OptionTradeChartFragment chartFrag = (OptionTradeChartFragment) fragment;
                        chartFrag.setExpandOrder(order);
                        if (null != chartFrag.crossInfoView && chartFrag.crossInfoView.getVisibility() == View.VISIBLE) {
                            chartFrag.crossInfoParams.setMargins(0, chartFrag.marginTop, 0, 0);
                        }
                    }
                    currentHoldData = order;
                    holdDataView.setVisibility(View.VISIBLE);
                    emptyHoldView.setVisibility(View.GONE);
                    holdDataView.setHoldData(order);
                }
                //下单后tip
                TipInfo tipInfo = order.getCreateAfterTip();
                // Only tip types 1 to 4 show a dialog; any other type, or no tip, is ignored. Each
                // type records its own show event.
                if (tipInfo != null && (tipInfo.getTipType() == 1 || tipInfo.getTipType() == 2 || tipInfo.getTipType() == 3 || tipInfo.getTipType() == 4)) {
                    if (tipInfo.getTipType() == 1) {
                        EventTracker.track(this, "ewallet_first_open_dialog");
                    } else if (tipInfo.getTipType() == 2) {
                        EventTracker.track(this, "ewallet_daily_open_dialog");
                    } else if (tipInfo.getTipType() == 3) {
                        EventTracker.track(this, "ewallet_last_open_dialog");
                    } else if (tipInfo.getTipType() == 4) {
                        EventTracker.track(this, "qk_real_ewallet_trade_guide");
                    }
                    DialogToastUtils.showHyperlinkDialog(this, true, false, tipInfo.getTitle(),
                            tipInfo.getContent(),
                            tipInfo.getButton(), true, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    // Type 1 requests the first-stop tip whichever button closes
                                    // the dialog.
                                    if (tipInfo.getTipType() == 1) {
                                        if (null != tradeViewModel)
                                            tradeViewModel.loadFirstStopTip();
                                    }
                                    return false;
                                }
                            }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    if (tipInfo.getTipType() == 1) {
                                        if (null != tradeViewModel)
                                            tradeViewModel.loadFirstStopTip();
                                        EventTracker.track(OptionTradeMainAct.this, "ewallet_first_open_dialog_ok");
                                    } else if (tipInfo.getTipType() == 2) {
                                        EventTracker.track(OptionTradeMainAct.this, "ewallet_daily_open_dialog_ok");
                                    } else if (tipInfo.getTipType() == 3) {
                                        VipCardActivity.startVipCardByTab(context4, "");
                                        EventTracker.track(OptionTradeMainAct.this, "ewallet_last_open_dialog_ok");
                                    } else if (tipInfo.getTipType() == 4) {
                                        //点击跳转真实账户交易
                                        reloadWithHomeCheck();
                                        switchAccountType(9);
                                        EventTracker.track(OptionTradeMainAct.this, "qk_real_ewallet_trade_click");
                                    }
                                    return false;
                                }
                            });
                }
                // The tip reload runs for every returned order, whether or not a post-order tip
                // was shown.
                tradeViewModel.loadTip();
            }
            // Both flags are set on any successful reply, even when the order data is null.
            dataLoaded = true;
            firstLoadDone = true;
            tradeViewModel.loadHoldList();
            // Account type 0 marks a cash trade as done and unchecks the coupon. Type 9 marks a
            // real trade as done. Any other type only sets isRequestingAccount.
            if (accountType == 0) {
                if (null != tradeConfig) {
                    tradeConfig.setCashTrade(1);
                }
                cbUseCoupon.setChecked(false);
            } else if (accountType == 9) {
                if (null != tradeConfig) {
                    tradeConfig.setRealTradeNum(1);
                }
            } else {
                isRequestingAccount = true;
            }
            // Both buy and sell panels are resubmitted with the current account type after every
            // successful order.
            submitBuyOrder(accountType);
            submitSellOrder(accountType);
            if (null != order) {
                if (order.isPushMsgFlag()) {
                    //弹出系统推送通知设置弹窗
                    DialogHelper.INSTANCE
                            .showConfirmDialog(OptionTradeMainAct.this,
                                    getString(R.string.s8_184),
                                    getString(R.string.s8_170),
                                    getString(R.string.s2_92),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            EventTracker.track(OptionTradeMainAct.this, "push_close_popup_open");
                                            OpenActivityUtil.openPath(OptionTradeMainAct.this, "pushSetting");
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(OptionTradeMainAct.this, "push_close_popup_cancel");
                                        }
                                    });
                    EventTracker.track(this, "push_close_popup_show");
                }
            }
            if (null != tradeConfig && order.getIsTest() == 0) {
                tradeConfig.setCashTrade(1);
            }
            refreshChart();
            analysisSwitcher.refreshChildFragment();
            // The once-per-day check is keyed per user. After the broadcast tip fires, today's
            // date is stored, so it fires again only on a later day. isTest 2 orders never trigger
            // it.
            if (!TimeUtils.isToday(SpUtils.getString(context4, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId())) && order.getIsTest() != 2) {
                //每日首次下单触发广播弹窗
                tradeViewModel.loadBroadcastTip(2);
                //刷新存储时间
                SpUtils.putString(context4, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId(), TimeUtils.formatDate(new Date()));
            }
        } else {
            // Codes 30018 and 30026 branch on account type. Type 2 offers to add simulation funds.
            // Type 0 leads to a deposit. Other types only show the server message.
            if ("30018".equals(response.getErrorCode()) || "30026".equals(response.getErrorCode())) {
                if (accountType == 2) {
                    DialogToastUtils.showNewStyleConfirmDialog(OptionTradeMainAct.this, getString(R.string.s2_238),
                            getString(R.string.s2_239), getString(R.string.s4_41),
                            getString(R.string.s2_237), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    AddSimulationAmountAct.start(OptionTradeMainAct.this);
                                    EventTracker.track(OptionTradeMainAct.this, "");
                                }

                                @Override
                                public void onCancel() {
                                    EventTracker.track(OptionTradeMainAct.this, "later_low_equity_demo_trade");
                                }
                            }).show();
                } else if (accountType == 0) {
                    //现金交易，账户金额不足发起充值
                    if (isDepositFlow) {
                        showToastWithDuration(getString(R.string.s2_458), false);
                        // In the deposit flow, a protocol containing "rechargeTab" sets the source
                        // and posts event 21 instead of opening the cash-in screen. The source is
                        // set before the post so the handler can read it.
                        if (lossBackFlowObj != null && lossBackFlowObj.getRechargeEntryProtocol3().contains("rechargeTab")) {//充值页
                            cashInSource = CashInNewAct.SOURCE_DEPOSIT_FLOW;
                            OptionTradeEvent2 event = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event);
                        } else {
                            CashInNewAct.startWithSource(this, CashInNewAct.SOURCE_DEPOSIT_FLOW);
                        }
                    } else {
                        OptionOrder2 order = (OptionOrder2) response.getData();
                        // A server-supplied JSON payload drives the insufficient-balance dialog.
                        // Without one, the generic confirm dialog is shown.
                        if (order != null && !StringUtils.isEmpty(order.getMoneyNotEnoughJson())) {
                            RechargeGift rechargeGift = new Gson().fromJson(order.getMoneyNotEnoughJson(), RechargeGift.class);
                            InsufficientBalanceDialog dialog = new InsufficientBalanceDialog(this, rechargeGift, false, "");
                            dialog.show();
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(OptionTradeMainAct.this, getString(R.string.s2_156),
                                    getString(R.string.s2_157), getString(R.string.s4_41),
                                    getString(R.string.s3_2), new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            // This path checks protocol 5, while the deposit flow
                                            // above checks protocol 3. The source is quick trade
                                            // or normal trade, chosen by isQuickTrade.
                                            if (lossBackFlowObj != null && lossBackFlowObj.getRechargeEntryProtocol5().contains("rechargeTab")) {//充值页
                                                if (isQuickTrade) {
                                                    cashInSource = CashInNewAct.SOURCE_QUICK_TRADE;
                                                } else {
                                                    cashInSource = CashInNewAct.SOURCE_TRADE;
                                                }
                                                OptionTradeEvent2 event = new OptionTradeEvent2(21);
                                                EventBus.getDefault().post(event);
                                            } else {
                                                if (isQuickTrade) {
                                                    CashInNewAct.startWithSource(OptionTradeMainAct.this, CashInNewAct.SOURCE_QUICK_TRADE);
                                                } else {
                                                    CashInNewAct.startWithSource(OptionTradeMainAct.this, CashInNewAct.SOURCE_TRADE);
                                                }
                                            }
                                            EventTracker.track(OptionTradeMainAct.this, "deposit_low_equity_trade");
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(OptionTradeMainAct.this, "later_low_equity_trade");
                                        }
                                    }).show();
                        }
                    }
                } else {
                    showToast(response.getErrorInfo());
                }
            } else if ("30029".equals(response.getErrorCode()) || "30037".equals(response.getErrorCode()) || "30031".equals(response.getErrorCode()) ||
                    "30033".equals(response.getErrorCode()) || "30038".equals(response.getErrorCode()) || "30039".equals(response.getErrorCode())) {
                // For these codes, both buttons set the guide step to -1 and clear the guide
                // overlay, so the guide does not resume after the dialog.
                EventTracker.track(this, "quick_to_leverage_dialog");
                String errorContent = response.getErrorInfo();
                // A blank server message falls back to a local string that names the selected
                // contract.
                if (StringUtils.isBlank(errorContent)) {
                    errorContent = getString(R.string.s2_220, optionTradeManager.selectedProduct.getContract());
                }
                DialogToastUtils.showNewStyleConfirmDialog(OptionTradeMainAct.this, getString(R.string.s2_219),
                        errorContent, getString(R.string.s4_41),
                        getString(R.string.s2_168), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                OptionTradeGuideUtil.currentStep = -1;
                                ((ViewGroup) findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
                                if (null != optionTradeManager) {
                                    if (null != optionTradeManager.selectedProduct) {
                                        // The contract code is stored before checkHomeAccount
                                        // runs. The call is skipped when no product is selected.
                                        currentContractCode = optionTradeManager.selectedProduct.getContract();
                                        checkHomeAccount(false);
                                        EventTracker.track(OptionTradeMainAct.this, "treade_quick_to_leverage_dialog");
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                OptionTradeGuideUtil.currentStep = -1;
                                ((ViewGroup) findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
                                EventTracker.track(OptionTradeMainAct.this, "later_quick_to_leverage_dialog");
                            }
                        }).show();
            } else if ("30029".equals(response.getErrorCode()) || "30037".equals(response.getErrorCode())) {
                // 这两个错误码已在上一分支处理
                new OptionTradeErrorDialog(this, response.getErrorInfo());
            } else if ("31000".equals(response.getErrorCode()) || "31001".equals(response.getErrorCode()) || "31002".equals(response.getErrorCode()) || "31003".equals(response.getErrorCode())) {
                // Each code from 31000 to 31003 opens its own verification screen when the user
                // confirms. Cancel does nothing.
                DialogToastUtils.showAuthGuideDialogSimple(OptionTradeMainAct.this, response.getErrorInfo(), getString(R.string.s5_73), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        if ("31000".equals(response.getErrorCode())) {
                            FVPorFirstAct.start(OptionTradeMainAct.this);
                        } else if ("31001".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(OptionTradeMainAct.this, CardVerifyInfo.STATUS_2);
                        } else if ("31002".equals(response.getErrorCode())) {
                            FVPoiFirstAct.start(OptionTradeMainAct.this);
                        } else if ("31003".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(OptionTradeMainAct.this, CardVerifyInfo.STATUS_1);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else if ("10071".equals(response.getErrorCode())) {
                DialogToastUtils.showAuthGuideDialogSimple(OptionTradeMainAct.this,
                        response.getErrorInfo(), getString(R.string.s2_158),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(OptionTradeMainAct.this);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            } else if ("50054".equals(response.getErrorCode())) {
                EventTracker.track(getBaseContext(), "trade_id_limit_popup_show");
                DialogToastUtils.showAuthGuideDialog(OptionTradeMainAct.this, response.getErrorInfo(),
                        getString(R.string.s2_158), getString(R.string.s4_41),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(OptionTradeMainAct.this);
                                EventTracker.track(getBaseContext(), "trade_id_limit_popup_spt");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(getBaseContext(), "trade_id_limit_popup_later");
                            }
                        }).show();
            } else if (!"100003".equals(response.getErrorCode())
                    && !ApiRequestHelper.handleErrorResult(context4, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * When the title is empty, the content is shown as the title and the body is left empty. For
     * example, title "" with content "Done" shows "Done" as the title. Confirm opens the tip's
     * protocol path, and each button records its own tracking key.
     */
    private void handleDialogResponse(HttpResponse response) {
        if (response.isSuccess() && null != response.getData()) {
            TipInfo2 tipInfo2 = (TipInfo2) response.getData();
            String title = "", content = "";
            if (StringUtils.isEmpty(tipInfo2.getTitle())) {
                title = tipInfo2.getContent();
            } else {
                title = tipInfo2.getTitle();
                content = tipInfo2.getContent();
            }
            EventTracker.track(context4, tipInfo2.getContentTracking());
            DialogToastUtils.showTitleContentCloseLrDialog(OptionTradeMainAct.this, false, title, content, tipInfo2.getButton(), tipInfo2.getCancelButton(), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    OpenActivityUtil.openPath(context4, tipInfo2.getProtocol());
                    EventTracker.track(context4, tipInfo2.getButtonTracking());
                }

                @Override
                public void onCancel() {
                    EventTracker.track(context4, tipInfo2.getCancelButtonTracking());
                }
            }).show();
            response.setSuccess(false);
        } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Success behaves like handleDialogResponse. On failure with a message, the message is
     * toasted, and codes 40009 and 40010 record the same event. Failures without a message show
     * nothing.
     */
    private void handleCreditResponse(HttpResponse response) {
        if (response.isSuccess() && null != response.getData()) {
            TipInfo2 tipInfo2 = (TipInfo2) response.getData();
            String title = "", content = "";
            if (StringUtils.isEmpty(tipInfo2.getTitle())) {
                title = tipInfo2.getContent();
            } else {
                title = tipInfo2.getTitle();
                content = tipInfo2.getContent();
            }
            EventTracker.track(context4, tipInfo2.getContentTracking());
            DialogToastUtils.showTitleContentCloseLrDialog(OptionTradeMainAct.this, false, title, content, tipInfo2.getButton(), tipInfo2.getCancelButton(), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    OpenActivityUtil.openPath(context4, tipInfo2.getProtocol());
                    EventTracker.track(context4, tipInfo2.getButtonTracking());
                }

                @Override
                public void onCancel() {
                    EventTracker.track(context4, tipInfo2.getCancelButtonTracking());
                }
            }).show();
        } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
            showToast(response.getErrorInfo());
            if ("40009".equals(response.getErrorCode())) {
                EventTracker.track(context4, "qk_credit_insufficient_toast_show");
            } else if ("40010".equals(response.getErrorCode())) {
                EventTracker.track(context4, "qk_credit_insufficient_toast_show");
            }
        }
    }

    /**
     * The helper is a shared instance. The running countdown is cancelled before the new one
     * starts, so only one runs at a time. The end point is server time plus countdownSecond, with
     * a tick every 1000.
     */
    private void startCountdown(TextView countdownTimerView, long countdownSecond, int type, String balanceLimit) {
        if (countdownTimer == null) {
            countdownTimer = CountDownHelper.getInstance();
        }
        countdownTimer.cancel();
        countdownTimer.start(countdownTimerView, CountDownHelper.getServerTime() + countdownSecond, 1000, new CountdownTickListener(this, type, countdownTimerView, balanceLimit));
    }

    /**
     * 仅在尚未保存时保存账户信息
     *
     * @param response
     */
    private void saveAccountInfo(HttpResponse response) {
        // Keeps the first successful account info. Later replies and failed replies leave it
        // unchanged.
        if (response.isSuccess()) {
            if (accountInfo2 == null) {
                accountInfo2 = (RegisterPopupInfo) response.getData();
            }
        }
    }

    private void handleAmountResponse(HttpResponse response) {
        if (response.isSuccess() && null != response.getData()) {
            AmountInfo amountInfo = (AmountInfo) response.getData();
            amountText.setText(amountInfo.getText());
            // Usable and total credit are overwritten from the server on every successful reply.
            lastCreditAmount = amountInfo.getCanUseAmt();
            creditAmount = amountInfo.getTotalAmt();
            if (accountType == 9) {
                // The text shows only for account type 9, when total credit is above zero and
                // differs from usable credit and the text is not empty. For example, total "500"
                // with usable "200" shows it, while "500" with "500" hides it.
                if (NumberUtils.parseDoubleSafe(creditAmount) > 0 && !creditAmount.equals(lastCreditAmount) && !StringUtils.isEmpty(amountText.getText().toString())) {
                    amountText.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "qk_open_credit_itd_show");
                } else {
                    amountText.setVisibility(View.GONE);
                }
            } else {
                amountText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With clearTask, the screen starts in a new task and clears the existing one. The push
     * payload is passed as the "appPushData" extra.
     */
    public static void launchWithPush(Context context, boolean clearTask, String appPushData) {
        Intent intent = new Intent(context, OptionTradeMainAct.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("appPushData", appPushData);
        context.startActivity(intent);
    }

    /**
     * Same as launchWithPush, plus a "linkUrl" extra.
     */
    public static void launchWithPushAndLink(Context context, boolean clearTask, String appPushData, String linkUrl) {
        Intent intent = new Intent(context, OptionTradeMainAct.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("appPushData", appPushData);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }


}

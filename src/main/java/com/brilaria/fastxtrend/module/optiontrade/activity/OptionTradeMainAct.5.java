package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.brilaria.fastxtrend.app.DataCacheCenter;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInStatusObj;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackHome;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContractMsg;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogContent;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.module.optiontrade.event.LossbackEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductDetailEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.NotRechargeTipDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TaskViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.push.entity.PushConfig;
import com.brilaria.fastxtrend.module.tradereward.vm.TradeRewardViewModel;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import de.greenrobot.event.EventBus;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import app.state.ValueListener;
import lottery.LotteryNumModel;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    public TradeProduct tradeProduct;
    public OptionTradeViewModel4 tradeViewModel;
    public LossBackViewModel lossBackViewModel;

    String logTag4 = OptionTradeMainAct.class.getSimpleName();

    public TradeAccountViewModel optionTradeViewModel2;
    OptionTradeViewModel orderViewModel;
    public VipCardViewModel vipCardViewModel;
    private TradeRewardViewModel rewardViewModel;
    private TaskViewModel taskViewModel;
    private NotRechargeTipDialog holdUtil;
    public HashMap<String, List<LeverageTradeProduct>> leverageProductMap = new HashMap<>();
    Context context4 = this;
    /**
     * Kept as a string. "0" makes balance checks treat the balance as zero until it is loaded.
     */
    public String availableBalance = "0";
    /**
     * -1 means no stop level picked. Order placement then sends an empty percent.
     */
    int stopProfitIndex = -1;
    int stopLossIndex = -1;
    // only the first loaded entrance asks for the reward status
    private boolean guideAllowed = true;


    private void observeViewModels() {
        tradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        optionTradeViewModel2 = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        orderViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        vipCardViewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        tradeViewModel.getInfoData().k(this, response -> handleInfoResponse(response));
        tradeViewModel.getListData().k(this, response -> {
            handleListResponse(response);
        });
        tradeViewModel.getDepositRemindData().k(this, response -> {
            handleDepositRemind(response);
        });
        tradeViewModel.getOpenOrderData().k(this, response -> {
            handleOpenOrderResponse(response);
        });
        tradeViewModel.getHoldListData().k(this, response -> {
            refreshHoldList(response);
        });
        tradeViewModel.getRemindListData().k(this, response -> {
            handleRemindList(response);
        });
        tradeViewModel.getNextDialogData().k(this, response -> {
            showNextDialog(response);
        });

        loadRewardStatus();

        tradeViewModel.getUndepositGuideData().k(this, response -> {
            handleUndepositGuide(response);
        });
        tradeViewModel.getOtherBubbleData().k(this, response -> {
            handleOtherBubble(response);
        });
        tradeViewModel.getAuthorityData().k(this, response -> {
            handleAuthority(response);
        });

        tradeViewModel.getProductDetailData().k(this, response -> {
            handleProductDetail(response);
        });

        tradeViewModel.getTradeCheckData().k(this, response -> {
            handleTradeCheck(response);
        });
        optionTradeViewModel2.getUpdateOrderData().k(this, response -> {
            handleUpdateOrder(response);
        });
        optionTradeViewModel2.getOptionalListData().k(this, response -> {
            handleOptionalList(response);
        });
        optionTradeViewModel2.getNotifyListData().k(this, response -> {
            handleNotifyList(response);
        });
        optionTradeViewModel2.getAccountData().k(this, response -> {
            handleAccountData(response);
        });
        optionTradeViewModel2.getAssetInfoData().k(this, response -> {
            applyAssetInfo(response);
        });


        tradeViewModel.getProductAdapterData().k(this, response -> {
            applyProductAdapter(response);
        });
        tradeViewModel.getCreditData().k(this, response -> {
            handleCreditResponse(response);
        });
        tradeViewModel.getDialogData().k(this, response -> {
            handleDialogResponse(response);
        });

        lossBackViewModel.getLossBackTipData().k(this, response -> {
            handleLossBackTip(response);
        });
        lossBackViewModel.entranceLiveData.k(this, new Observer<HttpResponse<LossBackHome>>() {
            @Override
            public void onChanged(HttpResponse<LossBackHome> response) {
                if (response.isSuccess() && response.getData() != null) {
                    lossBackHome = response.getData();
                    if (lossBackHome == null) {
                        return;
                    }
                    List<ActivityEntry> activity = lossBackHome.getActivityList();
                    // The event reaches the activity tab only while that tab is checked.
                    if (activityTabButton.isChecked()) {
                        EventBus.getDefault().post(new LossbackEvent(lossBackHome));
                    }
                    checkInStatus = lossBackHome.getCheckInStatus();
                    lossBackInfo = lossBackHome.getLossBackInfo();
                    updateRedDots(checkInStatus, lossBackInfo, activity, null);
                    // The entrance hides only when check-in, loss-back and the activity list are
                    // all closed or empty. A null item counts as closed.
                    if ((checkInStatus == null || checkInStatus.isClose()) && (lossBackInfo == null || lossBackInfo.isClose())
                            && (lossBackHome.getActivityList() == null || lossBackHome.getActivityList().size() <= 0)) {
                        activityEntranceLayout.setVisibility(View.GONE);
                    } else {
                        activityEntranceLayout.setVisibility(View.VISIBLE);
                        if (UserDao.getInstance().isLoggedIn()) {
                            EventTracker.track(OptionTradeMainAct.this, "activity_icon_show");
                        } else {
                            EventTracker.track(OptionTradeMainAct.this, "visitor_event_icon_show");
                        }
                        // The key holds the user id and today's date, so the sign tip shows at
                        // most once per user per day. It counts as shown only after the delayed
                        // task stores "1".
                        String signatureKey = "key_user_show_first_to_day_signature_indicator" + UserDao.getUserId() + TimeUtils.formatDay(System.currentTimeMillis());
                        String lastShown = SpUtils.getString(MyApplication.appContext, signatureKey);
                        if (checkInStatus != null && StringUtils.isNotEmpty(checkInStatus.getTipText()) && StringUtils.isEmpty(lastShown)) {
                            // The sign tip wins over the lottery tip. The lottery branch runs only
                            // when no sign tip is due.
                            activityEntranceLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String str = getString(com.brilaria.trade211.R.string.s6_381, checkInStatus.getTipText());
                                    activityTipHelper.showSignTip(str, activityEntranceLayout);
                                    SpUtils.putString(MyApplication.appContext, signatureKey, "1");
                                }
                            }, 1000);
                        } else if (StringUtils.isNotEmpty(DataCacheCenter.getInstance().getLuckyDrawTimes()) && !"0".equals(DataCacheCenter.getInstance().getLuckyDrawTimes())) {
                            if (activityTipHelper != null) {
                                Logger.d(logTag4, "每次打开app，有抽奖次数待使用时+" + DataCacheCenter.getInstance().getLuckyDrawTimes());
                                String prizeTimes = DataCacheCenter.getInstance().getLuckyDrawTimes();
                                // Cached draw times are cleared after display, so the same count
                                // is not shown again on the next entrance response.
                                activityEntranceLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activityTipHelper.showLotteryTimes(prizeTimes);
                                        DataCacheCenter.getInstance().setLuckyDrawTimes(null);
                                    }
                                }, 1000);
                            }
                        }
                    }

                    if (guideAllowed) {
                        guideAllowed = false;
                        rewardViewModel.requestRewardStatus(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // Boolean.parseBoolean gives false for anything but "true",
                                // ignoring case. An unexpected value loads the card as for an
                                // existing user.
                                if (msg != null && msg.obj != null) {
                                    boolean newUser = Boolean.parseBoolean(msg.obj.toString());
                                    vipCardViewModel.loadVipCard(0, newUser);
                                }
                                return false;
                            }
                        });
                    }

                    // One entry with show type 1 is enough. The dialog is requested once even if
                    // several entries match.
                    if (ListUtils.isNotEmpty(activity)) {
                        for (ActivityEntry entry : activity) {
                            if (entry.getShowType() == 1) {
                                loadVipCardDialog();
                                break;
                            }
                        }
                    }
                    Logger.d(logTag4, "用户是否已经登陆=" + DataCacheCenter.getInstance().isLuckyDrawEnterForeground()
                            + "= DataCacheCenter.getInstance().isLuckyDrawEnterForeground()=" + DataCacheCenter.getInstance().isLuckyDrawEnterForeground()
                            + "=lotteryDrawVM=" + (taskViewModel != null));
                    if (UserDao.isLogin() && DataCacheCenter.getInstance().isLuckyDrawEnterForeground() && taskViewModel != null) {
                        // The foreground flag is cleared before the request, so each setting of
                        // the flag triggers one lottery count request.
                        DataCacheCenter.getInstance().setLuckyDrawEnterForeground(false);
                        taskViewModel.requestLotteryNum();
                    }

                    // This flag is not reset here, so every entrance response while it is set
                    // switches to the activity tab.
                    if (DataCacheCenter.getInstance().isLuckyDrawProtocolJump()) {
                        Logger.d(logTag4, "抽奖活动协议跳转 88888888");
                        activityTabButton.setChecked(true);
                    }

                    // 更新签到入口宫格状态
                    if (checkInStatus != null && checkInStatus.getSignStatus() != UserCheckInStatusObj.Companion.signedStatus()) {
                        // Stores the close and sign status for other screens to read. This runs
                        // only when the status is not the signed value.
                        SpUtils.putBoolean(OptionTradeMainAct.this, "chink_in_close_status ", checkInStatus.isClose());
                        SpUtils.putInt(MyApplication.appContext, "key_chink_in_sign_status", checkInStatus.getSignStatus());
                        UserInfo userInfo = UserDao.getInstance().getUserInfo();
                        if (userInfo != null && guideInfo != null) {
                            // Auto-opening check-in needs the user to be past the trade guide: any
                            // trade, charge or hold, guide type 1, a stored guide key, a zero
                            // first trade time, or the guide marked done.
                            if (guideInfo.getTradeCount() != 0 || guideInfo.getChargeCount() != 0 || guideInfo.getGuideType() == 1 || guideInfo.getHoldCount() != 0
                                    || SpUtils.getBoolean(context4, OptionTradeGuideUtil.KEY_GUIDE_PREFIX + userInfo.getUserId())
                                    || guideInfo.getFirstTradeTime() == 0L || isGuideDone) {
                                String lastCheckInDate = SpUtils.getString(context4, "key_last_chink_in_date" + userInfo.getUserId());
                                // The date is stored before the check, so check-in opens
                                // automatically at most once per user per day, whether or not the
                                // inner condition holds.
                                if (!checkInStatus.isClose() && !TimeUtils.isToday(lastCheckInDate)) {
                                    SpUtils.putString(context4, "key_last_chink_in_date" + userInfo.getUserId(), TimeUtils.formatDate(new Date()));
                                    if ((checkInStatus.getSignDays() >= 1 && checkInStatus.getSignStatus() == UserCheckInStatusObj.Companion.signedStatus()) ||
                                            (checkInStatus.getSignStatus() == UserCheckInStatusObj.Companion.signableStatus() && !StringUtils.isBlank(checkInStatus.getTipText()))) {
                                        onCheckInIconClick();
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // On a failed or empty response the entrance stays visible. The loaded flag is
                    // reset so the entrance counts as not loaded.
                    activityEntranceLayout.setVisibility(View.VISIBLE);
                    DataCacheCenter.getInstance().setActivityEntranceLoaded(false);
                }
            }
        });


        orderViewModel.getLeverageLockData().k(this, response -> {
            handleLeverageLockState(response);
        });
        orderViewModel.getAccountBalanceData().k(this, response -> handleAccountBalance(response));

        orderViewModel.requestLeverageLock();

        vipCardViewModel.getVipCardData().k(this, response -> {
            handleVipCardResult(response);
        });
        vipCardViewModel.getTradeStatusData().k(this, response -> {
            handleTradeStatusResult(response);
        });
        vipCardViewModel.getVipDialogData().k(this, response -> {
            handleVipDialogResult(response);
        });
        tradeViewModel.getLoginSessionData().k(this, response -> {
            handleLoginSessionResult(response);
        });
        tradeViewModel.getBannerData().k(this, response -> {
            handleBannerResponse(response);
        });
        tradeViewModel.getTradeProductListData().k(this, response -> {
            handleTradeProductList(response);
        });
        tradeViewModel.getAccountInfoData().k(this, response -> {
            saveAccountInfo(response);
        });
        tradeViewModel.getAmountData().k(this, response -> {
            handleAmountResponse(response);
        });

        taskViewModel.getLotteryNumData().k(this, new Observer<HttpResponse<LotteryNumModel>>() {
            @Override
            public void onChanged(HttpResponse<LotteryNumModel> response) {
                if (response.isSuccess() && response.getData() != null) {
                    LotteryNumModel numModel = response.getData();
                    // A lottery count must be non-empty and not "0". A count of "0" leaves the
                    // entrance and tips untouched.
                    if (StringUtils.isNotEmpty(numModel.getNum()) && !"0".equals(response.getData().getNum())) {
                        if (activityEntranceLayout != null) {
                            activityEntranceLayout.setVisibility(View.VISIBLE);
                        }
                        // Shown after 200 ms. The cached draw times are cleared as with the
                        // entrance tip.
                        activityEntranceLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activityTipHelper.showLotteryTimes(numModel.getNum());
                                DataCacheCenter.getInstance().setLuckyDrawTimes(null);
                            }
                        }, 200);
                    }
                }
            }
        });

        tradeViewModel.requestTradeInfo();
        tradeViewModel.requestTradeList();

        // Visitors only. After an explicit logout the cached visitor id is ignored and an empty id
        // is sent.
        if (!UserDao.isLogin()) {
            if (LoginActivity.isLogout) {
                tradeViewModel.requestVisitorInfo("");
            } else if (DataCacheCenter.getInstance().getVisitorParams() != null) {
                tradeViewModel.requestVisitorInfo(DataCacheCenter.getInstance().getVisitorParams().getVisitorId());
            } else {
                tradeViewModel.requestVisitorInfo("");
            }
        }

        orderViewModel.requestAccountBalance();
        refreshChart();

        optionTradeViewModel2.requestAccountInfo();

        // The one-money guide needs both the pushed switch and a per-user stored flag.
        if (PushConfig.Companion.isOneMoneyGuideOpen() && UserDao.isLogin()) {
            if (SpUtils.getBoolean(MyApplication.appContext, "key_one_money_use_guide_dialog_everday" + UserDao.getUserId())) {
                oneMoneyGuideDialog.show();
            }
        }
    }

    private void handleUndepositGuide(HttpResponse response) {
        // Both title and content must be non-blank, or no dialog is shown.
        if (response.isSuccess() && response.getData() != null && !StringUtils.isBlank(((DialogContent) response.getData()).getTitle()) && !StringUtils.isBlank(((DialogContent) response.getData()).getContent())) {
            DialogContent content = (DialogContent) response.getData();
            // A new dialog is made only when none is showing, so repeated responses never stack
            // dialogs.
            if (holdUtil == null || !holdUtil.isShowing()) {
                holdUtil = new NotRechargeTipDialog(this, content);
                holdUtil.show(null);
                EventTracker.track(this, "undeposit_guide2_show");
            }
        }
    }

    private void handleOtherBubble(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            ContractMsg contractMsg = (ContractMsg) response.getData();
            // A blank contract shows no bubble. The tap handler builds a product that carries only
            // the contract.
            if (!StringUtils.isBlank(contractMsg.getContract())) {
                EventTracker.track(this, "e_trade_other_bubble");
                layoutEWalletTradeFirst.setVisibility(View.VISIBLE);
                tvEWalletTradeFirstRecommendedProducts.setText(contractMsg.getMsg());
                tvEWalletTradeFirstToTrade.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        EventTracker.track(context4, "e_trade_other_bubble_click");
                        layoutEWalletTradeFirst.setVisibility(View.GONE);
                        ProductListResult.ProductModel aimProduct = new ProductListResult.ProductModel();
                        aimProduct.setContract(contractMsg.getContract());
                        EventBus.getDefault().post(new ProductDetailEvent().setProductDetail(aimProduct));
                    }
                });
                ivEWalletTradeFirstClose.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        layoutEWalletTradeFirst.setVisibility(View.GONE);
                        EventTracker.track(context4, "e_trade_other_bubble_x");

                    }
                });
            }
        }
    }



    private void placeOrderRequest(String activityId, String type, String selectAmount) {
        // Without a product, a type or the view model, nothing is shown and no loading dialog
        // appears.
        if (tradeProduct == null || StringUtils.isEmpty(type) || tradeViewModel == null) {
            return;
        }
        // The amount list and the stop level view are hidden before the request, so neither stays
        // open over the loading dialog.
        showLoadingDialog(null, true);
        amountListLayout.setVisibility(View.GONE);
        stopProfitLossView.setVisibility(View.GONE);

        boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();


        final List<StopProfitOrLossObj> profits = tradeProduct.getStopProfitLevelModels();
        final List<StopProfitOrLossObj> losses = tradeProduct.getStopLossLevelModels();
        String profitPercent = "";
        String lossPercent = "";
        // An index of -1 or one past the list end sends an empty percent instead of failing. The
        // order is still placed with no stop level.
        if (profits != null && profits.size() > 0 && stopProfitIndex != -1 && profits.size() > stopProfitIndex) {
            profitPercent = profits.get(stopProfitIndex).getPercent();
        }
        if (losses != null && losses.size() > 0 && stopLossIndex != -1 && losses.size() > stopLossIndex) {
            lossPercent = losses.get(stopLossIndex).getPercent();
        }
        tradeViewModel.placeOrder(
                tradeProduct.getContract(),
                selectAmount,
                type,
                profitPercent,
                lossPercent,
                0,
                historyAdapter.getItem(historyAdapter.getSelectPosition()),
                notificationsEnabled ? "0" : "1",
                StringUtils.nullToEmpty(activityId));
    }


    String selectedAmount;
    int currentPosition;

    /**
     * The tag must be the amount as a String, because it is cast directly.
     */
    private void onAmountSelected(Object tag, View v, int position) {
        selectedAmount = (String) tag;

        final List<StopProfitOrLossObj> stopProfitLevelModels = tradeProduct.getStopProfitLevelModels();
        final List<StopProfitOrLossObj> stopLossLevelModels = tradeProduct.getStopLossLevelModels();
        if (stopProfitLevelModels != null && stopLossLevelModels != null && !stopProfitLevelModels.isEmpty()
                && !stopLossLevelModels.isEmpty()) {
            // Both a profit and a loss level must be picked (index not -1). Otherwise the labels
            // keep whatever text they had before.
            if (stopProfitIndex != -1 && stopLossIndex != -1) {
                // Profit shown is the amount times the level percent minus the fee rate as a
                // percent, over 100. For example, amount 100, percent "20" and fee rate 0.02 give
                // 100 × (20 − 2) / 100 = 18. The fee is taken from the profit side only.
                final String totalProfitOrLoss = NumberUtils.formatMoney(NumberUtils.formatTwoDecimal((NumberUtils.parseDoubleSafe(selectedAmount) * (NumberUtils.parseDoubleSafe(stopProfitLevelModels.get(stopProfitIndex).getPercent()) - tradeProduct.getFeeRate() * 100.0)) / 100.0));
                tvStopProfitAmount.setText(DataCacheCenter.getInstance().getCurrencySymbol() + totalProfitOrLoss);
                tvStopProfitAmountBracket.setText("(" + tvStopProfitAmount.getText().toString() + ")");
                // Loss shown is the amount times the loss percent over 100, with no fee. For
                // example, amount 100 and percent "10" give 10.
                final String totalProfitOrLoss2 = NumberUtils.formatMoney(NumberUtils.formatTwoDecimal((NumberUtils.parseDoubleSafe(selectedAmount) * NumberUtils.parseDoubleSafe(stopLossLevelModels.get(stopLossIndex).getPercent())) / 100.0));
                tvStopLossAmount.setText(DataCacheCenter.getInstance().getCurrencySymbol() + totalProfitOrLoss2);
                tvStopLossAmountBracket.setText("(" + tvStopLossAmount.getText().toString() + ")");
                // Combines the two labels as "+<profit>/-<loss>", reusing the texts just set so
                // all three labels agree.
                tvProfitLossAmount.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
            }
        }

        currentPosition = position;
        tvInvestAmount.setText(context4.getString(com.brilaria.trade211.R.string.s2_9, NumberUtils.formatMoney(selectedAmount), DataCacheCenter.getInstance().getCurrencySymbol()));
        // The amount is kept per user, trade type and product name, so each product remembers its
        // own last amount.
        SpUtils.putString(this, "key_option_product_amount" + UserDao.getUserId() + tradeType + tradeProduct.getName(), selectedAmount);
        updateTradeView();
        amountListLayout.setVisibility(View.GONE);

        // Guide step 6 opens the stop level picker with the new amount. Step 16 shows the invest
        // guide.
        if (OptionTradeGuideUtil.currentStep == 6) {
            if (tradeProduct != null) {
                stopProfitLossView.setView_spilt_anchor(spiltAnchorView, tradePanel, tradeType);
                stopProfitLossView.setVisibility(View.VISIBLE);
                stopProfitLossView.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(),
                        stopProfitIndex, stopLossIndex, NumberUtils.parseDoubleSafe(selectedAmount), tradeProduct.getFeeRate(),
                        tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(), tipLayout.getVisibility() == View.VISIBLE);
            }
            if (guideInfo != null) {
                OptionTradeGuideUtil.showStopProfitLossGuide(this, ((ViewGroup) findViewById(com.brilaria.trade211.R.id.rel_optiontrade_guide)),
                        guideInfo.getGuideProduct(), tradePanel, tradeType);
            }
        } else if (OptionTradeGuideUtil.currentStep == 16) {
            Logger.d(logTag4, "B8 流程选择投资金额 current_step=" + OptionTradeGuideUtil.currentStep);
            if (amountListLayout != null) {
                amountListLayout.setVisibility(View.GONE);
            }
            if (guideInfo != null) {
                // The guide variant depends on a positive balance. availableBalance starts as "0",
                // so the no-balance variant shows until a balance arrives.
                if (NumberUtils.parseDoubleSafe(availableBalance) > 0) {
                    OptionTradeGuideUtil.showInvestGuide(this, ((ViewGroup) findViewById(com.brilaria.trade211.R.id.rel_optiontrade_guide)), true,
                            guideAnchor, isGuideDone, guideInfo.getGuideAmount());
                } else {
                    OptionTradeGuideUtil.showInvestGuide(this, ((ViewGroup) findViewById(com.brilaria.trade211.R.id.rel_optiontrade_guide)), false,
                            guideAnchor, isGuideDone, guideInfo.getGuideAmount());
                }
            }
        }
    }

    /**
     * The amount list is hidden even when there is no product and the call ends early.
     */
    private void changeAmount(boolean add) {
        EventTracker.track(context4, "edit_trade");
        if (amountListLayout.getVisibility() == View.VISIBLE) {
            amountListLayout.setVisibility(View.GONE);
        }
        if (tradeProduct == null) {
            return;
        }
        if (add) {
            // Steps stay inside the amount list. With 5 amounts, position 4 cannot go up and
            // position 0 cannot go down.
            if (currentPosition + 1 >= tradeProduct.getAmounts().size()) {
                return;
            }
            currentPosition += 1;
        } else {
            if (currentPosition - 1 < 0) {
                return;
            }
            currentPosition -= 1;
        }
        // Unlike a pick from the list, a stepped amount is not stored in preferences and does not
        // update the stop labels.
        selectedAmount = tradeProduct.getAmounts().get(currentPosition);
        tvInvestAmount.setText(context4.getString(com.brilaria.trade211.R.string.s2_9, NumberUtils.formatMoney(selectedAmount), DataCacheCenter.getInstance().getCurrencySymbol()));
        updateTradeView();
    }
}

package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeManager;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionOrderEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionPcoEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.EntityEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductDetailEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ReloadEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeProductEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeTipEvent;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.refresh.RefreshHelper;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import netty.NettyEvent;
import app.state.ValueListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    public AppConfigInfo leadConfig;
    private String lowAmountLimit;
    private String creditLockAmount = "0";


    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    Context context4 = this;

    String selectedAmount;
    int currentPosition;
    String cycleCode = "11";
    public TradeProduct tradeProduct;
    public OptionTradeViewModel4 tradeViewModel;
    OptionTradeViewModel orderViewModel;
    Optional optional;
    int adapterPosition = 0;

    RefreshHelper refreshHelper;
    boolean dataLoaded = false;

    /**
     * -1 means "not resolved yet". updateStopLevelDisplay replaces it with a valid index whenever
     * both level lists are non-empty.
     */
    int stopProfitIndex = -1;
    int stopLossIndex = -1;

    public int emptyTipResId = R.string.s5_50;
    public OptionTradeManager optionTradeManager;
    public OptionOrder2 currentHoldData;
    public String amountKey = "";

    /**
     * 更新 SPSL 梯度选择器
     */
    @SuppressLint("StringFormatMatches")
    public void updateStopLevelDisplay() {

        // Nothing can be computed until a product and an amount are chosen. The views are left
        // unchanged.
        if (tradeProduct == null || StringUtils.isEmpty(selectedAmount)) {
            return;
        }

        List<StopProfitOrLossObj> deepCopiedProfitList = tradeProduct.getStopProfitLevelModels();
        List<StopProfitOrLossObj> deepCopiedLossList = tradeProduct.getStopLossLevelModels();
        // Indices and texts are only touched when both lists have at least one level. Otherwise
        // the views keep their previous text.
        if (deepCopiedProfitList != null && deepCopiedProfitList.size() > 0 && deepCopiedLossList != null && deepCopiedLossList.size() > 0) {
            float stopProfitLevelValue = SpUtils.getFloat(this, "option_trade_profit_coe");
            // -1 means no level has been resolved on this screen yet. The saved point is then
            // looked up first, and the default level is used only when no level matches it.
            if (stopProfitIndex == -1) {
                boolean notFound = true;
                for (int i = 0; i < deepCopiedProfitList.size(); i++) {
                    if (deepCopiedProfitList.get(i).getPoint() == stopProfitLevelValue) {
                        stopProfitIndex = i;
                        notFound = false;
                        break;
                    }
                }
                if (notFound) {
                    for (int i = 0; i < deepCopiedProfitList.size(); i++) {
                        if (deepCopiedProfitList.get(i).isIsDefault()) {
                            stopProfitIndex = i;
                            SpUtils.putFloat(this, "option_trade_profit_coe", deepCopiedProfitList.get(i).getPoint());
                            break;
                        }
                    }
                }
            } else {
                // The level list can be shorter than on the last pass, for example after switching
                // products. An index past the end restarts at the first level before it is read.
                if (deepCopiedProfitList.size() <= stopProfitIndex) {
                    stopProfitIndex = 0;
                }
                // The saved point is compared with exact float equality. If the level at the
                // remembered index no longer carries it, the default level is taken and its point
                // is saved instead.
                if (deepCopiedProfitList.get(stopProfitIndex).getPoint() != stopProfitLevelValue) {
                    for (int i = 0; i < deepCopiedProfitList.size(); i++) {
                        if (deepCopiedProfitList.get(i).isIsDefault()) {
                            stopProfitIndex = i;
                            SpUtils.putFloat(this, "option_trade_profit_coe", deepCopiedProfitList.get(i).getPoint());
                            break;
                        }
                    }
                }

            }
            // If nothing matched the saved point and no level is flagged default, the first level
            // is used, so the reads below never see -1.
            if (stopProfitIndex == -1) {
                stopProfitIndex = 0;
            }
            // 止盈利率-服务费
            String profitRate = NumberUtils.stripTrailingZeros(NumberUtils.formatSmart(NumberUtils.parseDoubleSafe(deepCopiedProfitList.get(stopProfitIndex).getPercent()) - tradeProduct.getFeeRate() * 100));
            tvStopProfitText.setText(getString(this.emptyTipResId, "+" + profitRate + "%", NumberUtils.formatLocalized(NumberUtils.formatSmart(deepCopiedProfitList.get(stopProfitIndex).getPoint() * tradeProduct.getStopProfitPoint()))));
            // The profit amount uses the same fee-adjusted rate. For example, an amount of "100"
            // at 78% gives 100 * 78 / 100 = 78 before formatting.
            tvStopProfitAmount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.formatSmart(NumberUtils.parseDoubleSafe(selectedAmount) * (NumberUtils.parseDoubleSafe(deepCopiedProfitList.get(stopProfitIndex).getPercent()) - tradeProduct.getFeeRate() * 100) / 100)));
            // The summaries copy the text just set above, so they must stay after those setText
            // calls.
            tvStopProfitSummary.setText(tvStopProfitText.getText().toString());
            tvStopProfitAmountBracket.setText("(" + tvStopProfitAmount.getText().toString() + ")");
            // 取出保留的浮点数值
            float stopLossLevelValue = SpUtils.getFloat(this, "option_trade_loss_coe");
            // 根据保留的值找到对应的档位
            if (stopLossIndex == -1) {
                for (int i = 0; i < deepCopiedLossList.size(); i++) {
                    if (deepCopiedLossList.get(i).getPoint() == stopLossLevelValue) {
                        stopLossIndex = i;
                    }
                }
                for (int i = 0; i < deepCopiedLossList.size(); i++) {
                    if (deepCopiedLossList.get(i).isIsDefault()) {
                        stopLossIndex = i;
                        SpUtils.putFloat(this, "option_trade_loss_coe", deepCopiedLossList.get(i).getPoint());
                        break;
                    }
                }
            } else {
                if (deepCopiedLossList.size() <= stopLossIndex) {
                    stopLossIndex = 0;
                }
                if (deepCopiedLossList.get(stopLossIndex).getPoint() != stopLossLevelValue) {
                    for (int i = 0; i < deepCopiedLossList.size(); i++) {
                        if (deepCopiedLossList.get(i).isIsDefault()) {
                            stopLossIndex = i;
                            SpUtils.putFloat(this, "option_trade_loss_coe", deepCopiedLossList.get(i).getPoint());
                            break;
                        }
                    }
                }
            }
            if (stopLossIndex == -1) {
                stopLossIndex = 0;
            }
            // The loss percent is shown as stored, unlike the profit rate, which is recomputed and
            // stripped of trailing zeros.
            tvStopLossText.setText(this.getString(this.emptyTipResId, "-" + deepCopiedLossList.get(stopLossIndex).getPercent() + "%", NumberUtils.formatLocalized(NumberUtils.formatSmart(deepCopiedLossList.get(stopLossIndex).getPoint() * tradeProduct.getStopLossPoint()))));
            // The loss amount takes no fee off. For example, an amount of "100" at a percent of
            // "50" gives 100 * 50 / 100 = 50 before formatting.
            tvStopLossAmount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.formatSmart(NumberUtils.parseDoubleSafe(selectedAmount) * NumberUtils.parseDoubleSafe(deepCopiedLossList.get(stopLossIndex).getPercent()) / 100)));
            tvStopLossSummary.setText(tvStopLossText.getText().toString());
            tvStopLossAmountBracket.setText("(" + tvStopLossAmount.getText().toString() + ")");
            // The combined summary is built from the two amount views, so it must run after both
            // have been filled.
            tvStopSummary.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
        }

        // The tips show when either list has other than exactly one level, an empty list included.
        // Null lists hide them.
        if (deepCopiedProfitList != null && deepCopiedLossList != null && (deepCopiedProfitList.size() != 1 || deepCopiedLossList.size() != 1)) {
            llStopLevelTips.setVisibility(View.VISIBLE);
            llStopLevelBg.setBackgroundTintList(R.color.color_25304F);
        } else {
            llStopLevelTips.setVisibility(View.GONE);
            llStopLevelBg.setBackgroundTintList(R.color.transparent);
        }
    }

    public void onEvent(final NettyEvent event) {
        // No subscription exists before a product is chosen, so socket events are dropped until
        // then. The rest runs on the UI thread because it touches views.
        if (optional == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event == null) return;  // 防御性检查
                NettyResponse<Optional> response = event.getResponse();
                if (response == null) return;

                if ("connect".equals(response.getType())) {// 连接成功
                    // 发送订阅消息
                    SocketManager.getInstance(context4).sendOptional(optional);
                } else if ("TYPE_NORES_EXTRATIME".equals(response.getType())) { // 没有收到推送
                    // With no push within the expected time, the hold list is loaded directly and
                    // marked as loaded for a logged-in user.
                    if (UserDao.getInstance().hasCurrentUser()) {
                        dataLoaded = true;
                        tradeViewModel.holdTickActive = true;
                        tradeViewModel.loadHoldList();
                    }
                    if (refreshHelper != null)
                        refreshHelper.stopRefresh();
                } else if ("RECIVE_HEART".equals(response.getType())) {//心跳
                } else if ("qp".equals(response.getType())) {//实时报价推送
                    if (refreshHelper != null)
                        refreshHelper.finishRefresh();
                    Optional op = response.getData();
                    if (op == null) return; // 防止空指针

                    //更新持仓实时盈亏
                    if (UserDao.getInstance().hasCurrentUser()) {
                        // Hold profit and loss is updated for every quote, including quotes for
                        // products other than the one on screen.
                        HoldManager.getInstance().updateOrderByOptional(op);
                    }

                    // Only a quote whose type and product code both match the current optional
                    // moves the price, the order filter and the chart.
                    if (optional != null && optional.getType() != null && optional.getProductCode() != null
                            && optional.getType().equals(op.getType())
                            && optional.getProductCode().equals(op.getProductCode())) {
                        // 更新卖价
                        updateSellPrice(op.getSellone());
                        // The optional gets the new sell price before filterClosestOrders reads
                        // it.
                        optional.setSellone(op.getSellone());

                        optionTradeManager.filterClosestOrders(optional);

                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                        if (fragment instanceof OptionTradeChartFragment) {
                            ((OptionTradeChartFragment) fragment).updateRealtimeData(op);
                        }
                    }


                }
            }
        });
    }

    public void onEventMainThread(ProductDetailEvent productDetailEvent) {
        if (!ActivityUtils.isAlive(this))
            return;
        if (null == productDetailEvent.getProductDetail())
            return;
        // A product detail is mapped by contract to a loaded product and re-posted as a
        // TradeProductEvent, so all selection logic stays in one handler. A null contract on a
        // product is treated as empty.
        List<TradeProduct> tradeProducts = OptionTradeManager.getInstance().getProducts();
        if (ListUtils.isNotEmpty(tradeProducts)) {
            for (int i = 0; i < tradeProducts.size(); i++) {
                TradeProduct tradeProduct = tradeProducts.get(i);
                if (null != tradeProduct && StringUtils.nullToEmpty(tradeProduct.getContract()).equals(productDetailEvent.getProductDetail().getContract())) {
                    EventBus.getDefault().post(new TradeProductEvent(tradeProduct));
                    break;
                }
            }
        }
    }

    public void onEvent(OptionPcoEvent optionPcoEvent) {
        if (tradeViewModel != null) {
            tradeViewModel.loadProducts(accountType, amountKey);
        }
    }

    public void onEvent(EntityEvent entityEvent) {
        runOnUiThread(() -> showTradeBubble(entityEvent));
    }

    public void onEvent(OptionTradeResumeEvent optionTradeResumeEvent) {
        submitBuyOrder(0);
    }

    public void onEventMainThread(TradeTipEvent tradeTipEvent) {
        if (!ActivityUtils.isAlive(this))
            return;
        if (tradeTipEvent.getTradeTipModels() == null) return;
        if (!ensureLoggedIn()) // 检查登录
            return;
        String selectAmount = tradeTipEvent.getTradeTipModels().getSelectAmount();
        // Only types 1 and 2 place an order. Other types are ignored.
        if (tradeTipEvent.getType() == 2) {
            placeActivityOrder(tradeTipEvent.getTradeTipModels().getActivityId(), "2", selectAmount);
        } else if (tradeTipEvent.getType() == 1) {
            placeActivityOrder(tradeTipEvent.getTradeTipModels().getActivityId(), "1", selectAmount);
        }
    }

    public void onEventMainThread(ReloadEvent reloadEvent) {
        Logger.debug(logTag4, "从LoginActivity 启动页传递过来的事件=IsShowCashinTabEvent event");
        // The config is taken from ConfigManager only when this screen has none yet.
        if (this.leadConfig == null) {
            this.leadConfig = ConfigManager.getInstance().getAppConfigInfo();
        }
        if (this.leadConfig != null) {
            this.startupProtocolModel = this.leadConfig.getStartupProtocolModel();
            showCashinTab = "1".equals(this.leadConfig.getRechargeTabShowAb());
            showCashoutTab = "1".equals(this.leadConfig.getTradeBalanceLackAb());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showCashinTab) {
                    cashinTabView.setVisibility(View.VISIBLE);
                } else {
                    cashinTabView.setVisibility(View.GONE);
                }
            }
        });
        if (this.leadConfig != null) {
            if (this.leadConfig.getRegisterAfterLead() == 12) {
                String entry = AboutYouAct.sourceRegisterA10;
                AboutYouAct.startWithSourceEntry(this, entry, entry);
                return;
            }
        }
    }

    public void onEventMainThread(ResultEvent resultEvent) {
        // Simulation state is refreshed on every result. The app config is reloaded only for a
        // success that asks for it, with a logged-in user.
        if (tradeViewModel != null)
            tradeViewModel.loadSimulationState();
        if (orderViewModel != null)
            orderViewModel.requestSimulationUser();
        if (resultEvent.isSuccess()) {
            if (resultEvent.isNeedRefreshAllTestType()) {
                if (tradeViewModel != null)
                    tradeViewModel.loadProductTypes();
                if (UserDao.isLoggedIn()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getContext()));
                    HttpHelper.enqueueWithParams("/news/api/startup/common", params, new JsonCallback<AppConfigInfo>() {
                        @Override
                        public void onResult(HttpResponse<AppConfigInfo> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                ConfigManager.getInstance().setAppConfigInfo(response.getData());
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    // The stored user gets the new allTestType so it matches the
                                    // reloaded config.
                                    userInfo.setAllTestType(response.getData().getAllTestType());
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public void onEventMainThread(CardSelectEvent cardSelectEvent) {
        if (!ActivityUtils.isAlive(this))
            return;
        if (!cardSelectEvent.isEnable())
            return;
        if (cardSelectEvent.getType() != 1) {
            refreshChart();
        }
    }

    public void onEventMainThread(final OptionOrderEvent expandOptionTradeOrderChangeEvent) {
        currentHoldData = expandOptionTradeOrderChangeEvent.order;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (fragment instanceof OptionTradeChartFragment) {
            OptionTradeChartFragment expandTradeChartFragment = (OptionTradeChartFragment) fragment;
            // The cross info margin is adjusted only while that view is visible. It gets a top
            // margin when a hold order is shown and none otherwise.
            if (expandTradeChartFragment != null && expandTradeChartFragment.crossInfoView != null && expandTradeChartFragment.crossInfoView.getVisibility() == View.VISIBLE) {
                if (expandOptionTradeOrderChangeEvent.order == null) {
                    expandTradeChartFragment.crossInfoParams.setMargins(0, 0, 0, 0);
                } else {
                    expandTradeChartFragment.crossInfoParams.setMargins(0, expandTradeChartFragment.marginTop, 0, 0);
                }
            }
        }
        if (expandOptionTradeOrderChangeEvent.order == null) {
            holdOrderView.setVisibility(View.GONE);
            spslShowIcon.setVisibility(View.VISIBLE);
        } else {
            holdOrderView.setVisibility(View.VISIBLE);
            spslShowIcon.setVisibility(View.GONE);
            holdOrderView.bindOrder(expandOptionTradeOrderChangeEvent.order);
        }

    }


    public void onEventMainThread(ConnectEvent connectEvent) {
        // A switch to account type 2 happens only for a tab not yet handled.
        if (!homeTabHandled && isHomeTabChecked()) {
            accountType = 2;
            switchAccountType(2);
        } else if (!quickTabHandled && cbSimulationMode.isChecked()) {
            accountType = 2;
            switchAccountType(2);
        }
    }


    public void onEventMainThread(OpenEvent openEvent) {
        switchAccountType(0);
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        switchAccountType(9);
    }

    public void onEventMainThread(TradeProductEvent optionTradeProductEvent) {
        if (null == optionTradeProductEvent.product) return;
        // The guide advances on any product event with a product, even when the product is
        // unchanged.
        if (OptionTradeGuideUtil.currentStep == 2) {
            OptionTradeGuideUtil.showStep6(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));

            guideNextButton.performClick();
        }
        if (OptionTradeGuideUtil.currentStep == 12) {
            OptionTradeGuideUtil.showNewestStep6(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));
            guideNextButton.performClick();
        }
        // Reselecting the current contract stops here, after the guide steps above. Nothing is
        // reset or resubscribed.
        if (tradeProduct != null && tradeProduct.getContract().equals(optionTradeProductEvent.product.getContract()))
            return;
        //切换产品重新连接
        SocketManager.getInstance(context4).resumeClient();
        tradeProduct = optionTradeProductEvent.product;
        optionTradeManager.setSelectedProduct(tradeProduct);
        if (tradeProduct.getShowPoint() == 1) {
            emptyTipResId = R.string.s2_276;
        } else {
            emptyTipResId = R.string.s5_50;
        }

        // The optional is replaced and the manager reset before the new chart and subscription, so
        // old orders and quotes are not applied to the new product.
        optional = tradeProduct.getOptional4OptionTrade();
        optionTradeManager.reset();
        currentHoldData = null;
        holdOrderView.setVisibility(View.GONE);
        spslShowIcon.setVisibility(View.VISIBLE);
        spslShowIcon.setImageResource(R.mipmap.optiontrade_spsl_show);
        isFirstPageVisible = true;
        if (null != historyAdapter)
            historyAdapter.setSelectPos(adapterPosition);
        // 创建新的Fragment
        replaceChartFragment(createChartFragment(cycleCode, true));
        //重新订阅
        SocketManager.getInstance(context4).sendOptional(optional);
        Glide.with(this).load(tradeProduct.getIcon()).into(imgCurrentProduct);
        textCurrentProName.setText(tradeProduct.getName());

        int current = -1;
        // The saved amount is keyed by user id, account type and product name. Each combination
        // restores its own amount.
        selectedAmount = SpUtils.getString(this, "key_option_product_amount" + UserDao.getCurrentUserId() + accountType + tradeProduct.getName());
        if (!StringUtils.isEmpty(selectedAmount)) {
            optionTradeManager.setSelectedAmount(selectedAmount);
        } else {
            selectedAmount = tradeProduct.getDefaultAmount();
        }
        if (!StringUtils.isEmpty(selectedAmount)) {
            if (isLeadMode) {
                if (accountType == 0) {
                    if (cbUseCoupon.isChecked()) {
                        // With a limit set, an amount at or below it takes the manager's amount,
                        // and one above it falls back to the product default. With an empty limit
                        // neither branch runs and the amount is kept.
                        if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(creditLockAmount)) {
                            selectedAmount = optionTradeManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditLockAmount)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    } else {
                        if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                            selectedAmount = optionTradeManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    }
                } else {
                    selectedAmount = optionTradeManager.getSelectedAmount();
                }
            } else {
                if (accountType == 0) {
                    if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                        selectedAmount = optionTradeManager.getSelectedAmount();
                    } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                        selectedAmount = tradeProduct.getDefaultAmount();
                    }
                } else if (accountType == 9) {
                    if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(creditLockAmount)) {
                        selectedAmount = optionTradeManager.getSelectedAmount();
                    } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditLockAmount)) {
                        selectedAmount = tradeProduct.getDefaultAmount();
                    }
                } else {
                    selectedAmount = optionTradeManager.getSelectedAmount();
                }
            }
        } else {
            selectedAmount = tradeProduct.getDefaultAmount();
        }

        for (String item : tradeProduct.getAmounts()) {
            if (selectedAmount.equals(item)) {
                current = tradeProduct.getAmounts().indexOf(item);
                break;
            }
        }
        //未匹配到任何价位，默认价位替之
        if (current < 0) {
            selectedAmount = tradeProduct.getDefaultAmount();
            Iterator<String> iterator = tradeProduct.getAmounts().iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (selectedAmount.equals(item)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(item);
                    break;
                }
            }
        } else {
            currentPosition = current;
        }
        tvOrderAmount.setText(context4.getString(R.string.s2_9, NumberUtils.formatLocalized(selectedAmount), AppConfig.getInstance().getCurrencySymbol()));
        // The final amount is saved under the same key it was read from, so the next selection of
        // this product restores it.
        SpUtils.putString(OptionTradeMainAct.this, "key_option_product_amount" + UserDao.getCurrentUserId() + accountType + tradeProduct.getName(), selectedAmount);
        updateTradeView();
        updateSellPrice(tradeProduct.getSell());
        productLoadingView.setVisibility(View.GONE);
        // The stop levels need the new product and selectedAmount, so this must follow both
        // assignments.
        updateStopLevelDisplay();
        if (null != tradeViewModel) {
            // The loaded flag is cleared before the hold list is reloaded for the new product.
            dataLoaded = false;
            tradeViewModel.loadHoldList();
            tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
        }
        // The selector is refreshed only while visible. It takes the indices resolved by
        // updateStopLevelDisplay, so this must stay after that call.
        if (this.stopLevelSelector.getVisibility() == View.VISIBLE) {
            this.stopLevelSelector.setView_spilt_anchor(stopLevelAnchor, isLeadMode, accountType);
            this.stopLevelSelector.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(),
                    tradeProduct.getStopLossLevelModels(),
                    stopProfitIndex, stopLossIndex, NumberUtils.parseDoubleSafe(selectedAmount),
                    tradeProduct.getFeeRate(),
                    tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(), llSpslContainer.getVisibility() == View.VISIBLE);
        }
    }


}

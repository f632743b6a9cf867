package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import app.chart.ChartOption;
import chartindex.IndexProvider;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.KlineCycle;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.adapter.IndexAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.KlineCycleAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.CheckEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.view.OptionTradeAmoutSelectView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.push.PushNotificationUtil;
import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.module.push.entity.PushPayload;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.JsonUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import constants.CycleConfig;
import de.greenrobot.event.EventBus;
import java.util.List;
import listener.TradeTypeListener;

import org.json.JSONObject;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements TradeTypeListener {

    String selectedAmount;
    int currentPosition;
    public OptionTradeViewModel4 tradeViewModel;
    public TradeProduct tradeProduct;
    Optional optional;
    public OptionTradeDataManager optionTradeManager;
    public boolean isReady = false;
    private int registerGuideType;
    private String defaultAmount;
    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    private String creditLockAmount = "0";
    Context context4 = this;
    public String creditAmount = "0";
    /**
     * Negative means no level yet; the coupon check applies the lock amount rule only at 0 or
     * above.
     */
    public int currentLevel = -2;
    /**
     * Initial chart cycle; the cycle handler tracks this code as the 1 second trade.
     */
    String cycleCode = "11";
    int adapterPosition = 0;
    public int currentChildType = 0;

    @SuppressLint("StringFormatMatches")
    private void setupViews() {
        amountSelectView.setOnItemClick((item, view, position) -> onAmountItemClick(item, view, position));

        lineDefaultAvatar.setOnClickListener(this);
        // Posting defers the bind until the avatar view has been attached and the current
        // main-thread work is done.
        lineDefaultAvatar.post(new Runnable() {
            @Override
            public void run() {
                EChatOnlineHelper.getInstance().requestChatConfig((BaseActivity) context4, false);
            }
        });
        productLayout.setOnClickListener(this);
        ivProductIcon.setOnClickListener(this);
        tvProductName.setOnClickListener(this);
        productArrow.setOnClickListener(this);
        productInfo.setOnClickListener(this);
        ckChooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                Logger.info(logTag4, "ck_choose_type!!!");
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // Each click on the Me page alternates between previousTabCode and defaultTabCode,
                // with isReady recording which one is active.
                if (fragment != null && fragment instanceof MeFragment) {
                    if (!isReady) {
                        isReady = true;
                        ((MeFragment) fragment).onFilterChanged(previousTabCode);

                    } else {
                        isReady = false;
                        ((MeFragment) fragment).onFilterChanged(defaultTabCode);
                    }

                } else if (fragment != null && fragment instanceof OptionTradeHistoryFragment && fragment.isVisible()) {
                    int childType = currentChildType;
                    if (childType == 8) {
                        EventBus.getDefault().post(new CheckEvent().setType(1).setCheck(ckChooseType.isChecked()));
                    } else if (childType == 10) {
                        EventBus.getDefault().post(new CheckEvent().setType(2).setCheck(ckChooseType.isChecked()));
                    }
                }
            }
        });

        rgOptiontrade.setOnCheckedChangeListener((group, checkedId) -> switchTab(group, checkedId));
        chartSettingButton.setOnClickListener(this);
        llAmountSelect.setOnClickListener(this);
        ivAmountMinus.setOnClickListener(this);
        ivAmountPlus.setOnClickListener(this);
        optiontradeBuy.setOnClickListener(clickListener);
        optiontradeSell.setOnClickListener(clickListener);
        tvStopProfitLoss.setOnClickListener(this);
        llTimeSelect.setOnClickListener(this);
        ivTimeMinus.setOnClickListener(this);
        ivTimePlus.setOnClickListener(this);
        tvAllReceive.setOnClickListener(this);

        // K线周期: 配置为空时使用默认周期
        List<KlineCycle> cycles;
        List<KlineCycle> defaultCycles = CycleConfig.OPTION_TRADE_CYCLES;
        // A config with an empty cycle list also falls back to the defaults.
        if (ConfigManager.getInstance().getConfig() != null && !ConfigManager.getInstance().getConfig().getOptionTradeKlineCycle().isEmpty()) {
            cycles = ConfigManager.getInstance().getConfig().getOptionTradeKlineCycle();
        } else {
            cycles = defaultCycles;
        }
        historyAdapter = new KlineCycleAdapter(cycles, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                String cycle = message.obj.toString();
                // Only these cycle codes are tracked; any other code still swaps the chart without
                // an event.
                if ("11".equals(cycle)){
                    EventTracker.track(context4, "1_second_trade");
                } else if ("12".equals(cycle)){
                    EventTracker.track(context4, "5_second_trade");
                } else if ("13".equals(cycle)){
                    EventTracker.track(context4, "15_second_trade");
                } else if ("14".equals(cycle)){
                    EventTracker.track(context4, "30_second_trade");
                } else if ("10".equals(cycle)){
                    EventTracker.track(context4, "1_minute_trade");
                } else if ("2".equals(cycle)) {
                    EventTracker.track(context4, "5_minute_trade");
                }
                // Returning false leaves the message for further handling.
                replaceChartFragment(createChartFragment(cycle, showStopLine));
                return false;
            }
        });
        rvKlineCycle.setAdapter(historyAdapter);

        // With no selected product, no chart is created, no socket subscription is sent and the
        // amount view stays unset; the hold list still loads below.
        tradeProduct = optionTradeManager.getSelectedProduct();
        if (tradeProduct != null) {
            optional = tradeProduct.getOptional4OptionTrade();
            replaceChartFragment(createChartFragment(cycleCode, true));
            historyAdapter.setSelectPos(adapterPosition);

            SocketManager.getInstance(context4).sendOptional(optional);

            Glide.with(this).load(tradeProduct.getIcon()).into(ivProductIcon);
            tvProductName.setText(tradeProduct.getName());

            // The stored amount is keyed by user id, trade mode and product name, so each
            // combination remembers its own last stake.
            String spAmount = SpUtils.getString(this, "key_option_product_amount" + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName());

            if (!StringUtils.isEmpty(spAmount)) {
                optionTradeManager.setSelectedAmount(spAmount);
            } else {
                optionTradeManager.setSelectedAmount(tradeProduct.getDefaultAmount());
            }

            // Falls back to the product default again if the manager still holds an empty amount.
            if (!StringUtils.isEmpty(optionTradeManager.getSelectedAmount())) {
                selectedAmount = optionTradeManager.getSelectedAmount();
            } else {
                selectedAmount = tradeProduct.getDefaultAmount();
            }

            tvAmount.setText(context4.getString(R.string.s2_9, NumberUtils.formatAmount(selectedAmount), AppConfig.getInstance().getCurrency())); //金额

            // indexOf returns the first match, so a duplicate amount maps to its first position.
            // If the amount is not in the list, currentPosition keeps its previous value.
            for (String amount : tradeProduct.getAmounts()) {
                if (selectedAmount.equals(amount)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(amount);
                    break;
                }
            }
            updateTradeView();
            tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
        }

        tradeViewModel.loadHoldList();

        List<ChartOption> indexData = IndexProvider.getIndexList();
        indexAdapter = new IndexAdapter(indexData, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                setChartIndex(message.what);
                return false;
            }
        });
        rvIndex.setAdapter(indexAdapter);
        stopProfitLossView.setOnItemProfitClick((item, view, position) -> onStopProfitLevelSelected(item, view, position));
        stopProfitLossView.setOnItemLossClick((item, view, position) -> onStopLossLevelSelected(item, view, position));
        cbUseCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.jjshome.mobile.datastatistics.d_2.i(buttonView);
                if (isChecked) {
                    EventTracker.track(context4, "qk_real_tab_credit_off_click");
                    EventTracker.track(context4, "qk_real_tab_credit_on");
                    if (tradeProduct == null || tradeProduct.getEwalletAmounts() == null || !tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                        // setChecked(false) changes the box, so the listener fires again with
                        // isChecked false and the else branch rebuilds the amount list and logs
                        // the "off" events before control returns here.
                        cbUseCoupon.setChecked(false);
                    } else if (currentLevel >= 0 && NumberUtils.parseDoubleSafe(creditLockAmount) < NumberUtils.parseDoubleSafe(selectedAmount)) {
                        cbUseCoupon.setChecked(false);
                    } else if (NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditAmount)) {
                        cbUseCoupon.setChecked(false);
                    } else if (tradeProduct != null && tradeProduct.getAmounts() != null && tradeProduct.getAmounts().size() > 0) {
                        // The preset amount goes by precedence: fixed amount, then mode 9, both
                        // use the credit lock amount; mode 0 uses defaultAmount; any other mode
                        // uses "0".
                        String amount = isFixedAmount ? creditLockAmount : tradeMode == 9 ? creditLockAmount : tradeMode == 0 ? defaultAmount : "0";
                        // The guide flag is true only while guide step 6 is active.
                        amountSelectView.setAmountListAndSelectIndex(tradeMode, isFixedAmount, tradeProduct.getAmounts(), NumberUtils.parseDoubleSafe(amount), currentPosition, OptionTradeMainAct.this, tradeProduct.getEwalletAmounts(), (OptionTradeGuideUtil.currentStep == 6), isChecked);
                        updateTradeView();
                        // Returning here skips updateCreditAmount; the rebuilt amount view takes
                        // over.
                        return;
                    }
                    // Reached after any rejection above, or when the product has no amount list;
                    // isChecked here is still the value this call received.
                    updateCreditAmount(isChecked, selectedAmount);
                } else {
                    if (tradeProduct != null && tradeProduct.getAmounts() != null && tradeProduct.getAmounts().size() > 0) {
                        String amount = isFixedAmount ? defaultAmount : tradeMode == 9 ? creditLockAmount : tradeMode == 0 ? defaultAmount : "0";
                        amountSelectView.setAmountListAndSelectIndex(tradeMode, isFixedAmount, tradeProduct.getAmounts(), NumberUtils.parseDoubleSafe(amount), currentPosition, OptionTradeMainAct.this, tradeProduct.getEwalletAmounts(), (OptionTradeGuideUtil.currentStep == 6), isChecked);
                        updateTradeView();
                    }
                    EventTracker.track(context4, "qk_real_tab_credit_on_click");
                    EventTracker.track(context4, "qk_real_tab_credit_off");
                }
            }
        });
        updateTradeSummary(null);
    }

    private void handleNotificationIntent(Intent intent) {
        Logger.debug(logTag4, "后台推送过来的时候走了没!!!!!!!!!");
        String appPushData = intent.getStringExtra("appPushData");
        String linkUrl = intent.getStringExtra("linkUrl");
        // Type 3 only sets a flag; nothing is shown from here.
        if (registerGuideType == 3) {
            pendingCouponGuide = true;
        } else if (registerGuideType == 2) {
            UserInfo userInfo = UserDao.getInstance().getUserInfo();
            if (!SpUtils.getBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE") && userInfo != null) {
                // Turns off the loss gift pack dialog before the register guide opens after the
                // 300 ms delay.
                LossGiftPackController.dialogEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AboutYouAct.start(context4, AboutYouAct.sourceRegistGuide, AboutYouAct.ayRegisterLv);
                        intent.putExtra("registerGuideType", 0);
                        registerGuideType = 0;
                    }
                }, 300L);
            } else if (userInfo != null && userInfo.getRegisterAfterLead() == 2) {
                LossGiftPackController.dialogEnabled = false;
                // The flag is stored before the delayed work, so the first branch above is skipped
                // for this user from now on.
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo iUserInfo = UserDao.getInstance().getUserInfo();
                        if (iUserInfo != null && !StringUtils.isEmpty(iUserInfo.getAllTestType())) {
                            try {
                                String type = new Gson().fromJson(iUserInfo.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc();
                                if ("5".equals(type)) {
                                    CashInNewAct.fetchGiftList(OptionTradeMainAct.this, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            if (msg != null && msg.obj instanceof HttpResponse) {
                                                HttpResponse httpResponse = (HttpResponse) msg.obj;
                                                if (httpResponse.isSuccess()) {
                                                    RechargeGuide rechargeGuide = (RechargeGuide) httpResponse.getData();
                                                    if (rechargeGuide != null) {
                                                        CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                                                        CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                                                        if (rechargeGuide.getIsRechargeGift() == 1) {
                                                            CashInGiftPackVerticalAct.start(OptionTradeMainAct.this, AboutYouAct.sourceRegistGuide);
                                                            return false;
                                                        }
                                                    }
                                                }
                                                // Any failed response, missing data or gift state
                                                // other than 1 falls back to the plain vertical
                                                // cash-in screen; if msg.obj is not an HttpResponse,
                                                // nothing opens.
                                                CashInVerticalAct.start(OptionTradeMainAct.this, AboutYouAct.sourceRegistGuide);
                                            }
                                            return false;
                                        }
                                    }, false);
                                } else {
                                    CashInNewAct.start(context4, AboutYouAct.sourceRegistGuide);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The guide type is cleared on both the intent and the field even when
                        // nothing opened or parsing failed, so handling the same intent again does
                        // not repeat the guide.
                        intent.putExtra("registerGuideType", 0);
                        registerGuideType = 0;
                    }
                }, 300L);
            }
        }
        // Push data wins over linkUrl when both extras are present.
        if (StringUtils.isNotEmpty(appPushData)) {
            PushEnvelope pushMessage = null;
            try {
                JSONObject json = new JSONObject(appPushData);
                int sendType = JsonUtils.optInt(json, "sendType", -1);
                Logger.verbose(logTag4, "sendType = " + sendType);
                // A payload without sendType is dropped before tracking, and linkUrl is not used
                // in its place.
                if (sendType == -1) {
                    return;
                }
                EventTracker.track(context4, "notification_notify_click" + sendType);
                if (sendType == 4) {
                    pushMessage = PushEnvelope.parse(appPushData, RechargeOrder.class);
                } else if (sendType == 6) {
                    pushMessage = PushEnvelope.parse(appPushData, OptionOrder2.class);
                } else {
                    // sendType picks the payload class: 4 is a recharge order, 6 an option order,
                    // anything else the generic payload.
                    pushMessage = PushEnvelope.parse(appPushData, PushPayload.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If parsing threw, pushMessage is still null here and is passed on as is.
            PushNotificationUtil.onNotificationClick(this, pushMessage);
        } else if (StringUtils.isNotEmpty(linkUrl)) {
            Logger.debug(logTag4, "linkUrl=" + linkUrl);
            OpenActivityUtil.open(this, linkUrl, null);
            // The link is blanked on the intent so redelivering the same intent does not open it
            // twice.
            intent.putExtra("linkUrl", "");
        }
    }

    private void clearRegisterAfterData() {
        UserInfo iUserInfo = UserDao.getInstance().getUserInfo();
        if ((iUserInfo == null)) {
            return;
        }
        // Novice progress is cleared only for a user with register-after lead -1 and
        // register-after type B8.
        if ((-1 == iUserInfo.getRegisterAfterLead()) && UserInfo.REGISTER_AFTER_TYPE_B8.equals(iUserInfo.getRegisterAfterType())) {
            // init runs before getInstance so the helper exists when clear is called.
            NoviceProcessUtils.init(MyApplication.getInstance());
            NoviceProcessUtils.getInstance().clear();
        }
    }
}

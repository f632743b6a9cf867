package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import app.state.ValueListener;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.checkin.event.CheckInDismissedEvent;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ViewPosition;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.SimulationProfitCloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHoldFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TaskViewModel;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.netmonitor.NetworkChangeEvent;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DownJsonFileUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import com.common.lib.language.LanguageUtils;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import prefs.SpUtils;
import logging.Logger;
import events.LanguageChangedEvent;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    public TradeProduct tradeProduct;

    public OptionTradeViewModel4 tradeViewModel;
    private TaskViewModel taskViewModel;

    String logTag4 = OptionTradeMainAct.class.getSimpleName();

    public String creditDisclaimer = "";

    Context context4 = this;

    public int currentChildType = 0;

    public LossGiftPackController guideController;

    public boolean showLeverageFingerGuide = false;

    /**
     * Type 3 hides the child area but removes the fragment only if it is the hold fragment. Type 1
     * turns off auto-expand before expanding the given order, and type 2 clears the expanded
     * order. Other types do nothing.
     */
    public void onEventMainThread(OptionTradeEvent optionTradeOrderEvent) {
        if (optionTradeOrderEvent.type == 3) { //关闭-隐藏
            lineChildContentLayout.setVisibility(View.GONE);
            Fragment line_child_content = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (line_child_content != null && line_child_content instanceof OptionTradeHoldFragment) {
                getSupportFragmentManager().beginTransaction().remove(line_child_content).commit();
            }
        } else if (optionTradeOrderEvent.type == 1) { // 持仓订单展开到图表
            Fragment chartFragment_current = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if (chartFragment_current != null && chartFragment_current instanceof OptionTradeChartFragment) {
                OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) chartFragment_current;
                chartFragment.setAutoExpand(false);
                chartFragment.setExpandOrder(optionTradeOrderEvent.order);
            }
        } else if (optionTradeOrderEvent.type == 2) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if (f != null && f instanceof OptionTradeChartFragment) {
                OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) f;
                chartFragment.setExpandOrder(null);
            }
        }
    }

    /**
     * Closing the simulation profit view always switches to account type 0.
     */
    public void onEventMainThread(SimulationProfitCloseEvent optionTradeSimulationProfitCloseEvent) {
        switchAccountType(0);
    }

    public void onEventMainThread(LoginEvent refreshProductTypesEvent) {
        if (tradeViewModel != null)
            tradeViewModel.loadProductTypes();
    }

    @Override
    public void onEventMainThread(NetworkChangeEvent event) {
        Logger.info(logTag4, "NetworkChangeEvent");
        dismissLoading();
        updateNetworkState(false);
    }


    public void onEventMainThread(CheckInDismissedEvent userCheckInDismissEvent) {
        if (tradeViewModel != null)
            tradeViewModel.loadSimulationState();
    }

    /**
     * Dispatches on the gift event type. Every branch touches views or starts activities, so
     * nothing runs once the activity is no longer alive. Unknown types are ignored.
     */
    public void onEventMainThread(GiftEvent event) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        if (1 == event.getType()) {
            Logger.debug(logTag4, "新手引导是这里吗？？？？？===");
            guideController.fetchGiftPack(event.getPackId());
        } else if (2 == event.getType()) {
            Logger.debug(logTag4, "新手引导是这里吗 333333333？？？？？===");
            // Type 2 always fetches pack 4, whatever pack id the event carries.
            guideController.fetchGiftPack(4);
        } else if (event.getType() == 3) {
            if (marketTabRadio.isChecked() || quickTabRadio.isChecked() || activityTabRadio.isChecked()) {
                // The toast shows only when the mode is not already 9. The close event is posted
                // either way.
                if (tradeMode != 9) {
                    showToastResource(R.string.s2_396);
                }
                EventBus.getDefault().post(new CloseEvent());
            } else {
                Logger.debug(logTag4, "不在大盘、快捷页面");
                // The first visible tab wins, in the order market, quick, activity. If none is
                // visible, nothing is checked but the event is still posted.
                if (marketTabLayout.getVisibility() == View.VISIBLE) {
                    marketTabRadio.setChecked(true);
                } else if (quickTabLayout.getVisibility() == View.VISIBLE) {
                    quickTabRadio.setChecked(true);
                } else if (activityTabLayout.getVisibility() == View.VISIBLE) {
                    activityTabRadio.setChecked(true);
                }
                // The tab switch goes first; the trade event follows 80 ms later on the UI thread.
                // This lets the newly selected tab settle before the event reaches it.
                ThreadUtils2.runOnUiThreadDelayed(this::sendPrimaryTradeEvent, 80L);
            }
        } else if (event.getType() == 6) {
            if (marketTabRadio.isChecked() || quickTabRadio.isChecked() || activityTabRadio.isChecked()) {
                // The toast shows only when the mode is not already 0. The open event is posted
                // either way.
                if (tradeMode != 0) {
                    showToastResource(R.string.s2_433);
                }
                EventBus.getDefault().post(new OpenEvent());
            } else {
                Logger.debug(logTag4, "不在大盘、快捷页面");
                if (marketTabLayout.getVisibility() == View.VISIBLE) {
                    marketTabRadio.setChecked(true);
                } else if (quickTabLayout.getVisibility() == View.VISIBLE) {
                    quickTabRadio.setChecked(true);
                } else if (activityTabLayout.getVisibility() == View.VISIBLE) {
                    activityTabRadio.setChecked(true);
                }
                // Same pattern as type 3: switch the tab first, then post the open event 80 ms
                // later.
                ThreadUtils2.runOnUiThreadDelayed(this::sendSecondaryTradeEvent, 80L);
            }
        } else if (event.getType() == 4) {
            UserInfo user = UserDao.getInstance().getCurrentUser();
            if (user != null && tradeProduct != null) {
                // Runs only when both a user and a product are present.
                tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
            }
            boolean isOpenQuickGiftDialog = false;
            // While either novice guide is on screen this event is dropped. The eWallet limit
            // check above has already run by then, because it sits before this return.
            if (((isHomeTabChecked() && OptionTradeGuideUtil.currentStep != -1)) || ((quickTabRadio.isChecked() && OptionTradeGuide.currentStep != -1))) {
                Logger.debug(logTag4, "A10 & B8 新手引导展示中,不做处理 TYPE_PUSH_REWARDS_REMIND");
                return;
            }
            if (user != null && NoviceProcessUtils.isA10Type() && 4 == user.getRegisterAfterLead()) {
                HashMap<String, String> reqMap = new HashMap<>();
                reqMap.put("registerLeadIndex", "4");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", reqMap);
                // Resetting lead and step to -1 and saving the user makes this A10 hand-off run
                // only once per user.
                user.setRegisterAfterLead(-1);
                user.setRegisterAfterStep(-1);
                UserDao.getInstance().saveUser(user);
                if (!user.isFirstRechargeStatus()) {
                    Logger.debug(logTag4, "A10 流程 未充值用户 奖励金用户 !!!!");
                    OptionTradeHelper.rewardsLoaded = true;
                    // Reward flags are keyed by user id, so they apply only to the current user.
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    isOpenQuickGiftDialog = true;
                } else {
                    Logger.debug(logTag4, "A10 流程 为充值用户结束 !!!!");
                    LossGiftPackController.dialogEnabled = false;
                    showLeverageFingerGuide = true;
                    guideController.tryShowGiftDialog();
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    NoviceProcessUtils.setQuickGuideShown(true);
                    NoviceProcessUtils.setLeverageGuideShown(true);
                    if (!(getSupportFragmentManager().findFragmentByTag("leverage") instanceof LeverageTradeFragment)) {
                        Logger.debug(logTag4, "展示快捷小气泡 111111111");
                    }
                }
            }
            // By this point the A10 branch above may have reset registerAfterLead to -1. In that
            // case none of the lead checks below match, and control reaches the final else, where
            // isOpenQuickGiftDialog decides the dialog.
            if (OptionTradeGuide.currentStep == -1 && user != null && 1 == user.getRegisterAfterLead() && NoviceProcessUtils.isB8OrB9Type()) {
                Logger.debug(logTag4, "B8 流程注册流程新手引导结束后，特殊处理, 直接跳转AY页面");
                AboutYouAct.startWithSource(this, AboutYouAct.ayRegister);
            } else if (OptionTradeGuide.currentStep == -1 && user != null && 10 == user.getRegisterAfterLead()) {
                Logger.debug(logTag4, "B8 流程注册流程新手引导结束后，特殊处理, 直接跳转二级充值页面");
                if (!StringUtils.isEmpty(user.getAllTestType())) {
                    try {
                        String tradeType = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc();
                        boolean hasEnter = SpUtils.getBoolean(this, UserDao.getCurrentUserId() + "key_enter_vertical_cashin" + UserDao.getCurrentUserId());
                        // Only AB type "5", for a user who has not yet entered the vertical
                        // cash-in page, goes through the gift-list fetch. Everything else opens
                        // the plain cash-in page.
                        if ("5".equals(tradeType) && !hasEnter) {
                            CashInNewAct.fetchGiftList(this, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    // A response whose gift flag is 1 opens the gift-pack page and
                                    // stops. A failed response or null data falls through to the
                                    // vertical cash-in page. A message whose obj is not an
                                    // HttpResponse opens nothing. The callback returns false in
                                    // every case.
                                    if (null != msg){
                                        if (msg.obj instanceof HttpResponse) {
                                            HttpResponse response = (HttpResponse) msg.obj;
                                            if (response.isSuccess()) {
                                                RechargeGuide data = (RechargeGuide) response.getData();
                                                if (data != null) {
                                                    CashInNewAct.giftPackSource = data.getRechargeNotGiftUiStyle();
                                                    CashInNewAct.giftPackState = data.getIsRechargeGift();
                                                    if (data.getIsRechargeGift() == 1) {
                                                        CashInGiftPackVerticalAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                                                        return false;
                                                    }
                                                }
                                            }
                                            CashInVerticalAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                                        }
                                    }

                                    return false;
                                }
                            }, false);

                        } else {
                            CashInNewAct.start(context4, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (user != null && 13 == user.getRegisterAfterLead()) {
                Logger.debug(logTag4, "A10 流程不展示引导奖励金弹框 GO_QUICK_GUIDE_A10");
                LossGiftPackController.dialogEnabled = true;
            } else if (user != null && 14 == user.getRegisterAfterLead()) {
                Logger.debug(logTag4, "A10 流程不展示引导奖励金弹框 GO_LEVERAGE_GUIDE_A10");
                LossGiftPackController.dialogEnabled = true;
            } else {
                // This is true only for A10 users who have not recharged. Their reward flags were
                // set above.
                if (isOpenQuickGiftDialog) {
                    LossGiftPackController.dialogEnabled = true;
                    Logger.debug(logTag4, "显示奖励金充值弹框 LoginInitObj.GO_REWARD_DIALOG");
                    guideController.tryShowGiftDialog();
                } else if (!activityTabRadio.isChecked() && !marketTabRadio.isChecked() && !quickTabRadio.isChecked()) {
                    LossGiftPackController.dialogEnabled = true;
                    Logger.debug(logTag4, "显示奖励金充值弹框 else else else");
                    guideController.tryShowGiftDialog();

                } else {
                    LossGiftPackController.dialogEnabled = true;
                    // A tab is active, so the type 2 branch of this handler takes over and fetches
                    // pack 4.
                    EventBus.getDefault().post(new GiftEvent().setType(2));
                }
            }
        } else if (event.getType() == 5) {
            // The task tab is selected first, then the activity tab. The activity tab is the one
            // left selected.
            optionTradeConfig.check(R.id.rb_tab_task);
            optionTradeConfig.check(R.id.rb_tab_activity);
        }
    }


    private boolean isPaused = false;

    /**
     * Re-applies every visible string after a language change. showChildType is skipped when no
     * child type is set (-1).
     */
    public void onEventMainThread(LanguageChangedEvent event) {
        isPaused = true;
        if (currentChildType != -1) {
            showChildType(currentChildType);
        }

        tvTabOne.setText(getResources().getString(R.string.s2_149));
        // The second tab label depends on the login type. Only type 1 uses s2_150.
        if (LoginActivity.loginType == 1) {
            tvTabTwo.setText(getResources().getString(R.string.s2_150));
        } else {
            tvTabTwo.setText(getResources().getString(R.string.s8_368));
        }
        tvTabThree.setText(getResources().getString(R.string.s2_164));
        tvTabFour.setText(getResources().getString(R.string.s2_152));
        tvCheckInText.setText(getResources().getString(R.string.s5_1));
        btnLogin.setText(getResources().getString(R.string.s2_6));
        btnRegister.setText(getResources().getString(R.string.s2_5));
        tvTradeHistoryRealOnly.setText(getResources().getString(R.string.s2_183));
        tvTradeHistoryReal.setText(getResources().getString(R.string.s2_183));
        tvTradeHistoryDemo.setText(getResources().getString(R.string.s2_184));

        tvTruthAccountText.setText(getResources().getString(R.string.s2_2));
        tvBalanceHint.setText(getResources().getString(R.string.s3_115));

        tvEquityHint.setText(getResources().getString(R.string.s3_115));
        tvDepositTip.setText(getResources().getString(R.string.s2_54));
        tvHelpText.setText(getResources().getString(R.string.s2_7));
        tvCouponText.setText(getResources().getString(R.string.s10_46));
        tvCanNotCheckCouponText.setText(getResources().getString(R.string.s2_368));
        tvDepositInsufficientFunds.setText(getResources().getString(R.string.s2_23));
        tvAddSimulationInsufficientFunds.setText(getResources().getString(R.string.s2_237));
        tvTabFive.setText(getResources().getString(R.string.s2_280));
        ivGuideGlobalClose.setText(getResources().getString(R.string.s2_141));
        marketTabRadio.setText(getResources().getString(R.string.s2_217));
        activityTabRadio.setText(getResources().getString(R.string.s2_217));
        quickTabRadio.setText(getResources().getString(R.string.s2_146));

        tvBalanceLabel.setText(getResources().getString(R.string.s13_11));
        tvAccountLabel.setText(getResources().getString(R.string.s3_2));
        tvTradeLabel.setText(getResources().getString(R.string.s11_9));
        tvRechargeLabel.setText(getResources().getString(R.string.s2_148));
        tvOrderLabel.setText(getResources().getString(R.string.s6_19));
        tvLoginLabel.setText(getResources().getString(R.string.s2_4));
        tvStopLossTag.setText(getResources().getString(R.string.s2_11));
        tvHistoryTitle.setText(getResources().getString(R.string.s2_12));
        tvHistoryAction.setText(getResources().getString(R.string.s10_46));
        tvInsufficientBalanceBuyCard.setText(getResources().getString(R.string.s2_293));
        tvNoticeText.setText(getResources().getString(R.string.s6_55));
        tvEWalletTradeFirstToTrade.setText(getResources().getString(R.string.s2_1));
        tvTabSix.setText(getResources().getString(R.string.s2_22));
        tvRechargeTextCard.setText(getResources().getString(R.string.s2_237));
        tvEWalletAccountText.setText(getResources().getString(R.string.s10_46));
        textOptionTradeCardBuy.setText(getResources().getString(R.string.s2_372));
        tvTruthTabText.setText(getResources().getString(R.string.s2_21));
        textOptionTradeRecharge.setText(getResources().getString(R.string.s2_23));
        tvRewardsBalance.setText(getResources().getString(R.string.s6_322));
        tvAllReceive.setText(getResources().getString(R.string.s6_251));
        tvRewardsText.setText(getResources().getString(R.string.s6_323));
        tvRewards.setText(getString(R.string.s6_323));
        // This overrides the value set earlier for the same view, so s2_372 is what shows.
        tvInsufficientBalanceBuyCard.setText(getString(R.string.s2_372));
        // The auth text is refreshed only while its layout is visible.
        if (guideAuthTextLayout.getVisibility() == View.VISIBLE) {
            tvGuideAuthenticationOther.setText(getString(R.string.s2_395));
        }

        Fragment chartFragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (chartFragmentCurrent instanceof OptionTradeChartFragment) {
            OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) chartFragmentCurrent;

            chartFragment.updateLabels();
        }

        // 重新绑定正在显示的订单详情
        if (orderInfoLayout != null && orderInfoLayout.getVisibility() == View.VISIBLE) {
            if (orderInfoLayout.orderInfo != null) {
                orderInfoLayout.bindOrder(orderInfoLayout.orderInfo);
            }
        }

        // The disclaimer is re-read from the downloaded file under the app's files directory.
        File resFile = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath(), "/credit_disclaimer/credit_disclaimer.json");

        creditDisclaimer = parseDisclaimer(DownJsonFileUtil.readFileToString(resFile));

        if (optionTradeConfig.viewPositions.containsKey(4)
                || optionTradeConfig.viewPositions.containsKey(5)) {
            // The key combines the user id with the day, so the indicator event fires at most once
            // per stored flag. Clearing it to "" stops a repeat on the next language change.
            String key = "key_user_show_first_to_day_signature_indicator" + UserDao.getCurrentUserId() + TimeUtils.formatDay(System.currentTimeMillis());
            if (!StringUtils.isEmpty(SpUtils.getString(MyApplication.appContext, key))) {
                SpUtils.putString(MyApplication.appContext, key, "");
                EventBus.getDefault().post(new TaskClickEvent().setType(5));
            }
        }
        if (tradeGuideIcon != null && tradeGuideIcon.getVisibility() == View.VISIBLE) {
            if (optionTradeConfig.viewPositions.containsKey(2)) {
                EventBus.getDefault().post(new TaskClickEvent().setType(2).setClickTask(optionTradeEventBus.clickTask));
            }
        }
        if (optionTradeConfig.viewPositions.containsKey(6)) {
            ViewPosition luckDraw = optionTradeConfig.viewPositions.get(6);
            // With no reward text or no lucky-draw view, the feature is switched off and the task
            // list refreshed. Otherwise only the visible description is re-formatted with the
            // reward text.
            if (StringUtils.isEmpty(optionTradeConfig.rewardText) || luckDraw == null || luckDraw.getView() == null) {
                AppConfig.getInstance().setLuckyDrawEnabled(false);
                taskViewModel.refresh();
            } else {
                if (luckDraw.getView().getVisibility() == View.VISIBLE) {
                    TextView tv_luckydraw_desc_rewards = luckDraw.getView().findViewById(R.id.tv_luckydraw_desc_rewards);
                    if (tv_luckydraw_desc_rewards != null)
                        tv_luckydraw_desc_rewards.setText(getString(R.string.s6_465, optionTradeConfig.rewardText));
                }
            }
        }

        View klineView = findViewById(R.id.klineView);
        if (klineView instanceof KLineView) {
            KLineView kLineView = (KLineView) klineView;
            kLineView.setTitleText(context4.getString(R.string.s2_126));
        }
        // The language is applied to the base context and locale last, after all labels have been
        // set.
        LanguageUtils.applyLanguage(getBaseContext());
        LanguageConfig.updateLocale(this);
    }


}

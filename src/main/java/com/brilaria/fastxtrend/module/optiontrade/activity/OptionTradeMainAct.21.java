package com.brilaria.fastxtrend.module.optiontrade.activity;

import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.LoginOutEvent;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.lotterydraw.fragment.LotteryDrawFragment;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.entity.CashoutConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.AmountEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.BlueTipsActEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.DataRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageTradeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.MessageEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.NoviceEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.PauseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.SyncEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.PushJumpUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.entity.CardDialogInfo;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils2;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import events.FbsEvent;
import app.state.ValueListener;
import prefs.SpUtils;
import logging.Logger;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {
    String logTag4 = OptionTradeMainAct.class.getSimpleName();
    Context context4 = this;
    public OptionTradeViewModel4 tradeViewModel;


    public String creditAmount = "0";
    public String lastCreditAmount = "0";


    public TradeAccountViewModel optionTradeViewModel2;
    public VipCardViewModel vipCardViewModel;
    public CashoutConfig loginSession;
    public TradeProduct tradeProduct;
    public LossBackViewModel lossBackViewModel;
    //会员等级
    public int currentLevel = -2;
    public boolean fingerGuideShown = false;
    public boolean showQuickFingerGuide = false;
    public boolean showLeverageFingerGuide = false;

    public void onEventMainThread(MessageEvent event) {
        if (!ActivityUtils.isAlive(this)) return;
        if (getSupportFragmentManager() != null) {
            // The loss-back data is refreshed for every message event. The list fragment's own
            // view model is refreshed below as well.
            refreshLossBack();


            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (currentFragment instanceof OptionActivityListFragment) {
                OptionActivityListFragment optionActivityListFragment = (OptionActivityListFragment) currentFragment;
                if (optionActivityListFragment.isAdded()) {
                    LossBackViewModel lossBackViewModel = optionActivityListFragment.lossBackViewModel;
                    if (lossBackViewModel != null) {
                        lossBackViewModel.g();
                    }
                }
            }
        }
        // Types 5 and 6 show a reward tip and type 11 handles lottery draw chances.
        if (event.getType() == 5 || event.getType() == 6) {
            mainTabGuide.showRewardTip(StringUtils.nullToEmpty(event.getBody()));
        } else if (event.getType() == 11) {
            Logger.d(logTag4, "抽奖任务获得抽奖次数时 获得抽奖次数时 !!!!!=" + event.getBody());
            if (redTabActivity != null && guideAnchor != null) {
                redTabActivity.setVisibility(View.VISIBLE);
                guideAnchor.setVisibility(View.VISIBLE);
            }
            if (guideAnchor != null) {
                // The lucky-draw reward is shown 2 s later, and only when guideAnchor exists.
                guideAnchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainTabGuide.showLuckDrawRewards(StringUtils.nullToEmpty(event.getBody()));
                    }
                }, 2000L);
            }
            if (getSupportFragmentManager() != null) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (currentFragment instanceof OptionActivityListFragment) {
                    OptionActivityListFragment optionActivityListFragment = (OptionActivityListFragment) currentFragment;
                    if (optionActivityListFragment.isAdded()) {
                        // The lottery home is re-queried only when the lottery fragment is the one
                        // shown inside the list fragment.
                        Fragment rinkContentFragment = optionActivityListFragment.getChildFragmentManager().findFragmentById(R.id.rink_content);
                        if (rinkContentFragment instanceof LotteryDrawFragment) {
                            Logger.d(logTag4, "当前展示的是抽奖活动Fragment !!!!!");
                            LotteryDrawFragment lotteryFragment = (LotteryDrawFragment) rinkContentFragment;
                            if (lotteryFragment.lotteryViewModel != null) {
                                Logger.d(logTag4, "当前展示的是抽奖活动Fragment 调用 queryLuckyDrawHome !!!!!");
                                lotteryFragment.lotteryViewModel.queryHome();
                            }
                        }
                    }
                }
            }
        } else if (event.getType() == MessageEvent.CODE_ONE || event.getType() == MessageEvent.CODE_TWO) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (currentFragment instanceof OptionActivityListFragment) {
                OptionActivityListFragment optionActivityListFragment = (OptionActivityListFragment) currentFragment;
                // activityList is a static field on the fragment class, not the instance.
                if (OptionActivityListFragment.activityList != null) {
                    if (event.getType() == MessageEvent.CODE_ONE) {
                        optionActivityListFragment.currentType = 8;
                    } else if (event.getType() == MessageEvent.CODE_TWO) {
                        optionActivityListFragment.currentType = 9;
                    }

                    // 找到第一个可打开的活动（activeType 14）并打开
                    for (int i = 0; i < OptionActivityListFragment.activityList.size(); i++) {
                        ActivityEntry activity = OptionActivityListFragment.activityList.get(i);
                        if (activity.getType() != 1 && !StringUtils.isEmpty(activity.getLink()) && activity.getActiveType() == 14) {
                            optionActivityListFragment.openActivity(activity, i);
                            break;
                        }
                    }
                }
            }
        }
        // This is checked outside the chain above, so type 4 is handled here on its own.
        if (event.getType() == 4) {
            loadVipCardDialog();
        }
    }

    public void onEventMainThread(final DataRefreshEvent event) {
        if (!ActivityUtils.isAlive(this)) return;
        if (event.getType() == 1) {
            if (tradeViewModel != null) {
                tradeViewModel.updateLoginTask();
            }
            // After the login task update, a type 2 event follows, so the toast and error tip are
            // shown.
            EventBus.getDefault().post(new DataRefreshEvent().setType(2));
        } else if (event.getType() == 2) {
            uiHelper.showToast(event.isClickTask());
            if (errorTipView != null) {
                errorTipView.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == 3) {
            // The buy order is submitted even when logged out; the e-wallet limit check needs both
            // a login and a product.
            submitBuyOrder(9);
            if (UserDao.isLoggedIn() && tradeProduct != null) {
                tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
            }
        } else if (event.getType() == 4) {
            Logger.d(logTag4, "MainTabGuideIndicateUtil DataRefreshEvent.TYPE_CHECK_IN");
            if (event.getWhat() == 2) {
                Logger.d(logTag4, "event.getWhat() == DataRefreshEvent.WHAT_OPTION_ACTIVITY");
            }
            // what == 2 anchors the check-in guide to guideAnchor; any other value uses
            // guideAnchorAlt.
            mainTabGuide.showCheckInGuide(event.getBody(), event.getWhat() == 2 ? guideAnchor : guideAnchorAlt);
        } else if (event.getType() == 5) {
            uiHelper.addHandlerCallback(new Handler.Callback() {
                private void postCheckInBanner(double reward, Message message) {
                    // This re-posts as a type 4 event carrying the original message.what, so the
                    // type 4 branch can pick the anchor from it.
                    EventBus.getDefault().post(new DataRefreshEvent().setType(4)
                            .setBody(OptionTradeMainAct.this.getString(R.string.s6_381,
                                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(reward)))
                            .setWhat(message.what));
                }

                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // Once the activity is gone, nothing is posted.
                    if (!ActivityUtils.isAlive(OptionTradeMainAct.this)) return false;
                    if (msg != null && msg.obj instanceof String) {
                        double reward = NumberUtils2.parseDouble(msg.obj, 0.0);
                        // The banner is offered only for a positive reward and only while neither
                        // trade guide is running (both steps at -1). A non-numeric obj parses to
                        // 0.0 and is skipped.
                        if (reward > 0 && OptionTradeGuide.currentStep == -1 && OptionTradeGuideUtil.currentStep == -1) {
                            // 每个用户每天只提示一次
                            String key = "key_user_show_first_to_day_signature_indicator" + UserDao.getCurrentUserId() + TimeUtils.formatDay(System.currentTimeMillis());
                            if (TextUtils.isEmpty(SpUtils.getString(MyApplication.appContext, key))) {
                                Logger.d(logTag4, "MainTabGuideIndicateUtil DataRefreshEvent.TYPE_TODAY_CHECK_IN_BANNER");
                                ThreadUtils2.runOnUiThreadDelayed(() -> postCheckInBanner(reward, msg), 1000L);
                                SpUtils.putString(MyApplication.appContext, key, "1");
                            }
                        }
                    }
                    // Returning false in every case leaves the message to any later callbacks and
                    // the handler's own handling.
                    return false;
                }
            });
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Logout stops polling and clears the guide container and its view list together, so the
        // two stay in step.
        this.optionTradeViewModel2.stopPolling();
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
        if (mainTabGuide.guideContainer != null && mainTabGuide.guideViews != null) {
            mainTabGuide.guideContainer.removeAllViews();
            mainTabGuide.guideViews.clear();
        }
    }

    public void onEventMainThread(final NoviceEvent event) {
        int type = event.getType();
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (type == NoviceEvent.TYPE_TWO) {
            if (userInfo != null) {
                String accountType = userInfo.getRegisterAfterType();
                // Only registration types starting with "A" get the finger guide.
                if (accountType.startsWith("A")) {//注册类型以A开头时展示手指引导
                    Logger.d(logTag4,"OptionTradeMainAct  FingerGuideEvent 注册流程的手指引导动画");
                    Logger.d(logTag4,"展示快捷小气泡 444444444444444");
                    // If the real-account finger animation is already visible, the quick one is
                    // hidden and its per-user flag is stored false, so only one finger animation
                    // shows.
                    if (fingerClickAnimationRealAccount != null&&fingerClickAnimationRealAccount.getVisibility()==View.VISIBLE){
                        SpUtils.putBoolean(context4,"KEY_SHOW_QUICK_FINGER_GUIDE"+UserDao.getCurrentUserId(),false);
                        fingerClickAnimation.setVisibility(View.GONE);
                    }else {
                        fingerClickAnimation.setVisibility(View.VISIBLE);
                    }
                    fingerGuideShown = true;
                    showLeverageFingerGuide = true;
                    showQuickFingerGuide = true;
                    // The leverage guide flag is stored per user id.
                    SpUtils.putBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), true);
                    EventTracker.track(this, "qk_finger_show");
                }
            }
        }
    }

    public void onEventMainThread(LeverageTradeEvent event) {
        // The popup code follows the checked tab; with neither tab checked nothing is loaded.
        if (isHomeTabChecked()) {
            tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_ONE);
        } else if (radioLeverageTrade.isChecked()) {
            tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_TWO);
        }
    }

    public void onEventMainThread(OptionTradeEvent2 pushJumpEvent) {
        Logger.d(logTag4, "抽奖活动协议跳转 4444444=");
        PushJumpUtil.handlePushJump(this, pushJumpEvent);
    }

    private void openVipCardActivity(CardDialogInfo cardDialogInfo) {
        // showType 1 opens with the claim source; any other value uses the buy source.
        VipCardActivity.startVipCardByTabWithSource(this, "TAB_TAG_TO_BE_USED",
                cardDialogInfo.getShowType() == 1 ? "buy_card_open_claim" : "buy_card_open_buy");
    }


    private void trackBlankEvent() {
        EventTracker.track(context4, "");
    }


    public void onEventMainThread(SyncEvent event) {
        if (vipCardViewModel != null) {
            vipCardViewModel.requestGuideContent(1);
        }
    }

    public void onEventMainThread(CurrencyRefreshEvent refreshCurrencyEvent) {
        UserInfo user = UserDao.getInstance().getCurrentUser();
        if (user == null) {
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            optionUiEnabled = false;
        } else {
            // 解析 AB 测试开关
            if (!StringUtils.isEmpty(user.getAllTestType())) {
                // On a parse failure all four flags keep their previous values.
                try {
                    AbTestConfig config = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class);
                    // Only the exact string "1" turns a flag on; null or any other value turns it
                    // off.
                    optionUiEnabled = "1".equals(config.getOptionUiV130());
                    rechargeUiEnabled = "1".equals(config.getRechargeUiV131());
                    rechargeActivityEnabled = "1".equals(config.getRechargeActivityUiV131());
                    rechargeBuyCardEnabled = "1".equals(config.getRechargeBuyCardGuideV132());
                    if (optionUiEnabled) {
                        EventTracker.track(context4, "qk_real_tab_credit_show");
                        EventTracker.track(context4, "qk_real_tab_credit_off");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a config string only optionUiEnabled is reset; the recharge flags keep
                // whatever they were.
                optionUiEnabled = false;
            }
            lineCenterTop.setVisibility(View.VISIBLE);
            // The account line is shown only on the home or leverage tab.
            if (isHomeTabChecked() || radioLeverageTrade.isChecked()) {
                lineAccount.setVisibility(View.VISIBLE);
            } else {
                lineAccount.setVisibility(View.GONE);
            }
            lineNoLogin.setVisibility(View.GONE);
            int vipLevel = user.getVipLevel();
            // currentLevel starts at -2, so the first event with a user always counts as a change.
            // Level -1 clears loginSession and skips loadAuthority.
            if (currentLevel != vipLevel) {//用户等级改变后加载
                currentLevel = vipLevel;
                if (vipLevel == -1) {
                    loginSession = null;
                } else {
                    if (tradeViewModel != null) {
                        tradeViewModel.loadAuthority();
                    }

                }
            }
            // This runs on every refresh, even when the level is unchanged.
            updateAccountLevel(currentLevel);
        }
        if (optionUiEnabled) {
            lineOptionCoupon.setVisibility(View.VISIBLE);
            couponEntry.setVisibility(View.VISIBLE);
            couponHint.setVisibility(View.GONE);
        } else {
            // Unchecking keeps a hidden coupon entry from staying selected.
            cbUseCoupon.setChecked(false);
            lineOptionCoupon.setVisibility(View.GONE);
            couponEntry.setVisibility(View.GONE);
            if (orderType == 9) {
                // The credit tip needs order type 9, a positive credit, an amount different from
                // lastCreditAmount, and non-empty tip text.
                if (NumberUtils.parseDoubleSafe(creditAmount) > 0 && !creditAmount.equals(lastCreditAmount) && !StringUtils.isEmpty(creditTip.getText().toString())) {
                    creditTip.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "qk_open_credit_itd_show");
                } else {
                    creditTip.setVisibility(View.GONE);
                }
            } else {
                creditTip.setVisibility(View.GONE);
            }
        }
        if (lossBackViewModel != null) {
            lossBackViewModel.g();
        }
        if (tradeViewModel != null) {
            tradeViewModel.loadSimulationState();
        }
    }

    public void refreshLossBack() {
        lossBackViewModel.g();
    }

    public void onEventMainThread(final AmountEvent amountTrigger) {
        if (tradeViewModel != null) {
            // Coupon id mapping. With the coupon UI on: a non-zero user type gives "1", type 0
            // with the box unchecked gives "2", and type 0 with it checked keeps "3". With the
            // coupon UI off: type 9 gives "3", other non-zero types give "1", and 0 gives "2".
            String couponId = "3";
            if (optionUiEnabled) {
                if (amountTrigger.getUserType() != 0) {
                    couponId = "1";
                } else if (!cbUseCoupon.isChecked()) {
                    couponId = "2";
                }
            } else {
                if (amountTrigger.getUserType() != 0) {
                    if (amountTrigger.getUserType() == 9) {
                        couponId = "3";
                    } else {
                        couponId = "1";
                    }
                } else {
                    couponId = "2";
                }
            }
            tradeViewModel.checkLimit(couponId, amountTrigger.getAmount());
        }
    }


    public void onEventMainThread(PauseEvent event) {
        if (tradeViewModel != null) {
            tradeViewModel.loadAuthority();
        }

    }



    public void onEvent(FbsEvent event) {
        // A socket "fbs" push carries a point to relay now; the poll relays the rest.
        BuriedPointReporter.reportBuriedPoints(java.util.Collections.singletonList(event.getResponse().getData()));
    }

    public void onEventMainThread(BlueTipsActEvent blueTipsActEvent) {

    }

    public void onEmptyHook() {

    }

    public void reloadWithHomeCheck() {
        checkHomeAccount(true);
    }

    public void openLink(String link) {
        openActivityLink(link, 0);
    }


}

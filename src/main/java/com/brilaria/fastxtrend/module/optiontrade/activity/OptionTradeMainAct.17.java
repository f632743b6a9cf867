package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.Glide;
import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.openim.OpenImManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.PushDataEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeProductEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoviceTaskFrag;
import com.brilaria.fastxtrend.module.optiontrade.fragment.SignInFragment;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldCallback;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeCloseDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.push.entity.PushSettings;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarReminderHelper;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.refresh.RefreshHelper;
import com.brilaria.fastxtrend.view.notification.SwipeNotificationManager;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import events.OptionCloseEvent;
import java.util.Date;
import app.state.ValueListener;
import prefs.SpUtils;
import logging.Logger;

/**
 * 期权交易主页面 Activity
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    public LossBackViewModel lossBackViewModel;
    public VipCardViewModel vipCardViewModel;
    public OptionTradeViewModel4 tradeViewModel;
    public TradeAccountViewModel optionTradeViewModel2;
    RefreshHelper refreshHelper;
    public OptionTradeBuyPanel analysisSwitcher;
    String logTag4 = OptionTradeMainAct.class.getSimpleName();

    private boolean isRefreshing = false;

    Context context4 = this;

    private boolean isFirstDepositCheck = true;

    private boolean dailyCheckEnabled = true;

    public boolean dailyCheckPending = false;

    public LossGiftPackController guideController;

    // ==================== Netty websocket 数据 ====================
    Optional optional;

    OptionTradeCloseDialog closeDialog = null;

    private CountDownHelper countdownTimer;

    public HoldCallback holdCalculator;

    public String amountKey = "";
    public boolean pendingInit;


    /**
     * Teardown releases everything this screen registered with process-wide singletons
     * (HoldManager, the refresh helper, EventBus, the guide controller), so none of them call back
     * into a destroyed Activity.
     */
    @Override
    public void onDestroy() {
        Logger.info(logTag4, "onDestroy");
        super.onDestroy();
        OpenImManager.getInstance().logout();
        // 从持仓计算管理器中移除回调接口
        HoldManager.getInstance().removeCallback(holdCalculator);

        RefreshHelper helper = refreshHelper;
        if (helper != null) {
            helper.stop();
        }
        if (tradeViewModel != null) {
            tradeViewModel.stopTicks();
        }
        // cancel() and unregister() share one try, so an exception thrown by cancel() also skips
        // the EventBus unregister.
        try {
            if (countdownTimer != null) countdownTimer.cancel();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (analysisSwitcher != null) {
            analysisSwitcher.stopBuyCountWatch();
        }
        if (guideController != null) {
            guideController.release();
        }
    }


    /**
     * With this EventBus naming, onEvent runs on whichever thread posted the event, which may be a
     * socket thread; the body is therefore posted to the UI thread before it touches the view
     * model.
     */
    public void onEvent(final OptionCloseEvent event) {
        Runnable fragRun = new Runnable() {
            @Override
            public void run() {
                if (event == null) return;
                NettyResponse<OptionOrder2> response = event.getResponse();
                if (response == null) return;
                // After every (re)connect the stored optional subscription is sent again so the
                // socket resumes pushing the same data.
                if ("connect".equals(response.getType())) {
                    SocketManager.getInstance(context4).sendOptional(optional);
                } else if ("TYPE_NORES_EXTRATIME".equals(response.getType())) {
                } else if ("RECIVE_HEART".equals(response.getType())) {
                } else if ("option_close".equals(response.getType())) {
                    OptionOrder2 optionOrder = response.getData();
                    if (optionOrder == null) return;
                    // Close notifications are acted on only while no close dialog is held and the
                    // guide is not at step 10; then the notify list is reloaded and ticks are
                    // stopped.
                    if (OptionTradeGuideUtil.currentStep != 10) {
                        if (closeDialog == null) {
                            tradeViewModel.loadNotifyList();
                            tradeViewModel.stopTicks();
                        }
                    }
                }
            }
        };
        runOnUiThread(fragRun);
    }

    /**
     * onEventMainThread is delivered on the main thread, so the notification can be shown
     * directly; event.getData() is assumed non-null.
     */
    public void onEventMainThread(PushDataEvent event) {
        SwipeNotificationManager.getInstance().show(
                event.getData().getTitle(), event.getData().getContent(),
                getString(R.string.s2_180),
                v -> onLowMarginDetailsClick(event, v), () -> trackBlankEvent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // setIntent() comes first so any later getIntent() call returns this intent instead of the
        // one that started the Activity.
        setIntent(intent);
        super.onNewIntent(intent);
        if (tradeViewModel != null) {
            // Simulation state is reloaded before products are requested with the current
            // simulationMode and amountKey.
            tradeViewModel.loadSimulationState();
            tradeViewModel.loadProducts(simulationMode, amountKey);
        }
        handleNotificationIntent(intent);
        Logger.info(logTag4, "onNewIntent");
        String pushProductCode = intent.getStringExtra("pushProductCode");
        // A null or empty pushProductCode skips the lookup. Every product whose contract matches
        // posts its own TradeProductEvent, so duplicate contracts post more than one.
        if (StringUtils.isNotEmpty(pushProductCode)) {
            // 根据 pushProductCode 查找对应的产品
            for (TradeProduct product : OptionTradeDataManager.getInstance().getProducts()) {
                if (pushProductCode.equals(product.getContract())) {
                    EventBus.getDefault().post(new TradeProductEvent(product));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 当Activity暂停时，如果当前显示的是"我的"Fragment，调用其刷新方法
        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.line_child_content);
        // The account data on the "Me" page is refreshed whenever the Activity pauses while that
        // fragment fills the content area.
        if (currentFragment != null && currentFragment instanceof MeFragment) {
            ((MeFragment) currentFragment).refreshAccountData();
        }
    }

    /**
     * 权限结果回调
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handled only on API 26 and above; request codes 998 and 999 run
        // identical logic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestCode == 998) {
                // On grant, the prohibition flag is cleared. If the novice task fragment is
                // present it takes precedence over the activity list fragment, and only a sign-in
                // view that is currently VISIBLE is updated.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权同意执行相关操作
                    SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "");
                    FragmentManager fm = getSupportFragmentManager();
                    OptionActivityListFragment fragment = (OptionActivityListFragment) fm.findFragmentByTag("activity");
                    OptionTradeNoviceTaskFrag newFrag = (OptionTradeNoviceTaskFrag) fm.findFragmentByTag("NoviceTask");
                    // The remind preference is stored per user; a non-blank value shows the
                    // sign-in view with the "open" icon, and a blank one hides it with the
                    // "closed" icon.
                    String remind = SpUtils.getString(context4, "key_vip_card_remind" + UserDao.getCurrentUserId());
                    if (newFrag != null) {
                        if (newFrag.signInView != null && newFrag.signInView.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                newFrag.signInView.show();
                                newFrag.signInView.signInIcon.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                newFrag.signInView.hide();
                                newFrag.signInView.signInIcon.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    } else if (fragment != null) {
                        //查找 SignInFragment 并加载对应的图片
                        SignInFragment signInFragment = (SignInFragment) fragment.getChildFragmentManager().findFragmentByTag("activitySignIn");
                        if (signInFragment != null && signInFragment.signInView != null && signInFragment.signInView.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                signInFragment.signInView.show();
                                signInFragment.signInView.signInIcon.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                signInFragment.signInView.hide();
                                signInFragment.signInView.signInIcon.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    }
                } else {
                    //勾选了对话框中”Don’t ask again”的选项时
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_CALENDAR)) {
                        // A non-blank flag is overwritten with "1" and no dialog appears. A blank
                        // flag, as left by a grant or an earlier confirm, shows the dialog, whose
                        // confirm clears the flag again and adds the reminder.
                        if (StringUtils.isNotBlank(SpUtils.getString(this, "key_frist_calendar_permission_permanent_prohibition"))) {
                            SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "1");
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(this, getString(R.string.s6_232), getString(R.string.s6_233), getString(R.string.s6_390), getString(R.string.s6_391), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object extra) {
                                    SpUtils.putString(context4, "key_frist_calendar_permission_permanent_prohibition", "");
                                    CalendarReminderHelper.addReminder(context4);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                }
            } else if (requestCode == 999) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权同意执行相关操作
                    SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "");
                    FragmentManager fm = getSupportFragmentManager();
                    OptionActivityListFragment fragment = (OptionActivityListFragment) fm.findFragmentByTag("activity");
                    OptionTradeNoviceTaskFrag newFrag = (OptionTradeNoviceTaskFrag) fm.findFragmentByTag("NoviceTask");

                    String remind = SpUtils.getString(context4, "key_vip_card_remind" + UserDao.getCurrentUserId());
                    if (newFrag != null) {
                        if (newFrag.signInView != null && newFrag.signInView.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                newFrag.signInView.show();
                                newFrag.signInView.signInIcon.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                newFrag.signInView.hide();
                                newFrag.signInView.signInIcon.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    } else if (fragment != null) {
                        //查找 SignInFragment 并加载对应的图片
                        SignInFragment signInFragment = (SignInFragment) fragment.getChildFragmentManager().findFragmentByTag("activitySignIn");
                        if (signInFragment != null && signInFragment.signInView != null && signInFragment.signInView.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                signInFragment.signInView.show();
                                signInFragment.signInView.signInIcon.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                signInFragment.signInView.hide();
                                signInFragment.signInView.signInIcon.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    }

                } else {
                    //勾选了对话框中”Don’t ask again”的选项时
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_CALENDAR)) {
                        if (StringUtils.isNotBlank(SpUtils.getString(this, "key_frist_calendar_permission_permanent_prohibition"))) {
                            SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "1");
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(this, getString(R.string.s6_232), getString(R.string.s6_233), getString(R.string.s6_390), getString(R.string.s6_391), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object extra) {
                                    SpUtils.putString(context4, "key_frist_calendar_permission_permanent_prohibition", "");
                                    CalendarReminderHelper.addReminder(context4);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flags are set only when the app is in the foreground; onResume consumes isRefreshing
        // exactly once.
        if (MyApplication.appLifecycle.isForeground()) {
            // 设置刷新标志
            isRefreshing = true;
            isFirstDepositCheck = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The locale is applied before anything below resolves strings, so text loaded during this
        // resume uses the current language.
        LanguageUtils.applyLocale(getBaseContext());
        LanguageConfig.updateLocale(this);
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo == null) {
            // 处理未登录状态
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            lineRealAccount.setVisibility(View.GONE);
            lineEWalletAccount.setVisibility(View.GONE);
            lineLoginHint.setVisibility(View.GONE);
            lineDefaultAvatar.setVisibility(View.INVISIBLE);
            // commit() is asynchronous, so lookups later in this method may still return the
            // MeFragment that is being removed here.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (currentFragment != null && currentFragment instanceof MeFragment) {
                imgPersonCircle.setSelected(false);
                optionTradeDefaultAvatar.setSelected(false);
                ((MeFragment) currentFragment).refreshAccountData();
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(currentFragment)
                        .commit();
            }
            if (getSupportFragmentManager().findFragmentById(R.id.line_child_content) instanceof OptionTradeNoviceTaskFrag) {
                luckyDrawContainer.setVisibility(View.VISIBLE);
            } else {
                luckyDrawContainer.setVisibility(View.GONE);
            }
            lossBackViewModel.requestEntrance();
            tvLuckyDrawTip.setVisibility(View.GONE);

            // The no-login row was made visible above; these tabs hide it again.
            if (tabEWalletHold.isChecked() || tabOptionTrade.isChecked() || tabCenter.isChecked()) {
                lineNoLogin.setVisibility(View.GONE);
            }

        } else {
            submitBuyOrder(simulationMode);
            if (tabRealTrade.isChecked() || tabRealTradeHistory.isChecked()) {
                if (UserDao.isLoggedIn()) {
                    if (luckyDrawPopup != null) {
                        // The type-2 gift event is posted only when at least one of these holds:
                        // the user has traded, allClose is 1, or this user has hidden the guide.
                        boolean bool = (luckyDrawPopup.getSimulationTrade() != 0 || luckyDrawPopup.getCashTrade() != 0
                                || luckyDrawPopup.getAllClose() == 1 || luckyDrawPopup.getRealTradeNum() != 0 || SpUtils.getBoolean(MyApplication.appContext, OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId()));
                        if (bool) {
                            Logger.debug(logTag4, "显示奖励金充值弹框 AAAAAAAAAA");
                            LossGiftPackController.dialogEnabled = true;
                            EventBus.getDefault().post(new GiftEvent().setType(2));
                        }
                    }
                }
            } else if (tabEWalletTrade.isChecked() || tabEWalletTradeHistory.isChecked() || tabEWalletHold.isChecked()
                    || tabOptionTrade.isChecked() || tabCenter.isChecked()) {
                // On these tabs the type-2 gift event is posted unconditionally.
                LossGiftPackController.dialogEnabled = true;
                Logger.debug(logTag4, "显示奖励金充值弹框 BBBBBBBBBB");
                EventBus.getDefault().post(new GiftEvent().setType(2));

                try {
                    // 引导进行中时清空引导
                    if (OptionTradeGuideUtil.currentStep != -1 || OptionTradeGuide.currentStep != -1) {
                        View closeView = findViewById(R.id.iv_optiontrade_guide_globalclose);
                        if (closeView != null) {
                            closeView.setVisibility(View.GONE);
                        }
                        if (llSkipGuide != null) {
                            llSkipGuide.setVisibility(View.GONE);
                        }
                        if (tvGuideNext != null) {
                            tvGuideNext.setVisibility(View.GONE);
                        }
                        // 重置
                        OptionTradeGuideUtil.resetGuide();
                        if (guideTipView != null) {
                            guideTipView.setVisibility(View.GONE);
                        }
                        // 重置当前步骤
                        OptionTradeGuideUtil.currentStep = -1;
                        OptionTradeGuide.currentStep = -1;
                        final ViewGroup rootView = findViewById(R.id.rel_optiontrade_guide);
                        // 移除所有子视图
                        rootView.removeAllViews();


                        Fragment contentFragment 	  = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                        Fragment contentFragment2  = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                        if (contentFragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(contentFragment).commit();
                        }
                        if (contentFragment2 != null) {
                            getSupportFragmentManager().beginTransaction().remove(contentFragment2).commit();
                        }
                    }
                } catch (Exception e) {
                    Logger.debug(logTag4, "其他流程或是接口展示了比如奖励金弹框、奖励金类型弹框，通过这些弹框跳转到活动或是一级充值页面，引导消失");
                }

            }
            // The account rows are shown only when no login is pending and the simulation tab
            // applies.
            if (!loginPending && showSimulationTab()) {
                lineCenterTop.setVisibility(View.VISIBLE);
                lineAccount.setVisibility(View.VISIBLE);
            }
            lineNoLogin.setVisibility(View.GONE);
            lineLoginHint.setVisibility(View.GONE);
            lineDefaultAvatar.setVisibility(View.VISIBLE);
            // 加载用户头像
            Logger.debug(logTag4, " 当前头像url:" + userInfo.getAvatar());
            Glide.with(OptionTradeMainAct.this)
                    .load(userInfo.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_app_main_right_top_head)
                    .into(optionTradeDefaultAvatar);

            SocketManager.getInstance(context4).subscribe();
            lossBackViewModel.requestEntrance();
            // The simulation tab requests tip code ONE, the e-wallet tab requests code TWO, and
            // the option trade tab requests only the margin.
            if (showSimulationTab()) {
                tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_ONE);
                optionTradeViewModel2.requestMargin();
            } else if (tabEWallet.isChecked()) {
                tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_TWO);
                optionTradeViewModel2.requestMargin();
            } else if (tabOptionTrade.isChecked()) {
                optionTradeViewModel2.requestMargin();
            }
            // pendingInit is one-shot: the tip is loaded on the first logged-in resume after the
            // flag is set.
            if (pendingInit) {
                tradeViewModel.loadTip();
                pendingInit = false;
            }
            // 检查dailyCheck是否待执行且满足执行条件
            if (dailyCheckPending && dailyCheckEnabled && PushSettings.INSTANCE.isEnabled()) {
                Date createTimeDate = new Date(userInfo.getRegTime());
                Date currentDate = new Date();
                String createTimeDateStr = TimeUtils.formatDate(createTimeDate);
                String currentDateStr = TimeUtils.formatDate(currentDate);
                // Dates are compared as formatted strings, so a user who registered earlier the
                // same day gets no tip. The tip is also skipped while either guide is active.
                if (!currentDateStr.equals(createTimeDateStr) && (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1)) {
                    tradeViewModel.loadDollarTip();
                }
            }
            refreshAccountState();
        }

        updateNetworkState(true);

        ClickTracker.trackPage(this);

        if (isRefreshing) {
            isRefreshing = false;
            vipCardViewModel.requestGuideContent(0);
        }

        // The account type tab index is 2 when the simulation tab is visible and 0 otherwise.
        tradeViewModel.loadAccountTypeTab((simulationTabVisible ? 2 : 0), OptionTradeHistoryFragment.initialPage);

        if (UserDao.isLoggedIn()) {
            optionTradeEventBus.dispatchRewardsEvents();

            UserInfo current = UserDao.getInstance().getCurrentUser();
            if (current != null) {
                Logger.debug(logTag4, "显示奖励金充值弹框 onResume() onResume() getRegisterAfterLead===" + current.getRegisterAfterLead());
            }
        }
        optionTradeEventBus.refreshBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // At most one popup is dismissed on stop, and the credit guide popup takes precedence;
        // neither is touched until rewards have loaded.
        if (OptionTradeHelper.rewardsLoaded && optionTradeEventBus != null && optionTradeEventBus.creditGuidePopup != null && optionTradeEventBus.creditGuidePopup.isShowing()) {
            optionTradeEventBus.creditGuidePopup.dismiss();
        } else if (OptionTradeHelper.rewardsLoaded && optionTradeEventBus != null && optionTradeEventBus.guideDialog != null && optionTradeEventBus.guideDialog.isShowing()) {
            optionTradeEventBus.guideDialog.dismiss();
        }
    }

}

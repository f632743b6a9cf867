/*
 * Drives the gift-pack prompts on the option trading screen: it watches gift-pack responses from
 * the activity's view model, then shows a dialog, an icon with optional countdown, a recharge
 * list, or nothing. Routing uses giftPackType first and styleType second, and icon state is copied
 * into the leverage fragment when that tab is checked. Requests go out through fetchGiftPack, and
 * every answer comes back through the single LiveData observer, so showing and hiding always
 * happen there. The static lastShownTime and dialogEnabled are shared across instances;
 * tryShowGiftDialog closes the dialogEnabled gate, and in this code only onClose reopens it. The
 * constructor needs the activity's layout already inflated, and release stops the timer and drops
 * any open dialog.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.dialog.DepositCreditDialog1;
import com.brilaria.fastxtrend.module.optiontrade.dialog.DepositCreditDialog3;
import com.brilaria.fastxtrend.module.optiontrade.dialog.DepositCreditDialog4;
import com.brilaria.fastxtrend.module.optiontrade.dialog.GiftPackDialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.LimitDepositDialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.LossGiftPack01Dialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.LossGiftPack02Dialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.LossGiftPack04Dialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.TypeSelection;
import com.brilaria.fastxtrend.module.optiontrade.event.CountDownEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.view.RechargeActivityListView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.GiftViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import logging.Logger;

/**
 * 主要处理奖励金相关的弹框展示, 引导层的展示
 * 另外与接口request/response/viewModel相关的邏輯操作也在此处理
 */
public final class LossGiftPackController implements GiftPackDialog.Callback, View.OnClickListener {

    /**
     * Log tag for every Logger call in this controller.
     */
    public static final String TAG = LossGiftPackController.class.getSimpleName();
    //上次弹框的时间
    public static long lastShownTime = 0;
    //是否允许显示弹框 true：是，false：否
    public static boolean dialogEnabled = true;

    /**
     * Quick-mode icon container; it is also the only view registered with onClick.
     */
    private ConstraintLayout giftPackLayout;
    private TextView countdownText;
    private ViewGroup guideContainer;

    private LottieAnimationView animationView;
    private RechargeActivityListView rechargeListView;

    /**
     * Owning screen; its leverageTab, guideView, guideShowing and fragment manager are read
     * directly throughout.
     */
    private OptionTradeMainAct activity;
    private GiftViewModel viewModel;//赠金包数据源

    /**
     * At most one live countdown; it is cancelled before each new icon setup and in release.
     */
    private TextCountDownTimer countDownTimer;
    /**
     * Last successful gift-pack data, kept so onClick can pick the deposit route for the tapped
     * icon.
     */
    private GiftPackInfo giftPack;

    private OptionTradeHelper guideHelper;

    public LossGiftPackController(OptionTradeMainAct optionTradeMainAct) {
        activity = optionTradeMainAct;
        // Reuses the activity's helper when it has one, otherwise creates a new one, so
        // guideHelper is never null after construction.
        guideHelper = activity.optionTradeEventBus == null ? new OptionTradeHelper(activity) : activity.optionTradeEventBus;
        // Views are bound before the observer is attached, because observer callbacks touch these
        // views straight away.
        bindViews();
        bindClickListener();
        observeGiftPack();
    }

    /**
     * 记录最后提示的 旧的奖励金套餐id
     *
     * @param giftPackObj
     */
    private void rememberRechargePackage(GiftPackInfo giftPackObj) {
        // The stored id is keyed per user, e.g. user id "42" writes
        // "key_recharge_current_package_id_42", so each account remembers its own last prompted
        // package; an empty package id is not stored.
        if (giftPackObj != null) {
            String packageId = giftPackObj.getPackageId();
            if (StringUtils.isNotEmpty(packageId)) {
                String currentUserId = UserDao.getCurrentUserId();
                SpUtils.putString(MyApplication.getAppContext(), "key_recharge_current_package_id_" + currentUserId, giftPackObj.getPackageId());
            }
        }
    }

    /**
     * 感应赠金包的变化
     */
    private void observeGiftPack() {
        // Scoped to the activity, so any component asking the same provider for GiftViewModel gets
        // the same instance and LiveData.
        viewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
        // Bound to the activity lifecycle, so responses are only delivered while the activity is
        // at least started.
        viewModel.getGiftData().observe(activity, new Observer<HttpResponse<GiftPackInfo>>() {
            @Override
            public void onChanged(HttpResponse<GiftPackInfo> httpResponse) {
                // Every response, empty or not, ends the loading indicator first.
                activity.dismissLoading();
                // No data means no gift pack: both icons are hidden, and a fallback refresh is
                // attempted unless registerAfterLead is 13, or 4 with type "A10".
                if (httpResponse.getData() == null) {
                    //服务器返回空数据时直接隐藏界面
                    hideGiftPackLayout();
                    hideGuideFragment();

                    UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                    if (userInfo != null && 13 == userInfo.getRegisterAfterLead()) {
                        Logger.debug(TAG, "A10 新手流程不显示引导奖励金交易弹框!!!");
                    } else if (userInfo != null && 4 == userInfo.getRegisterAfterLead() && "A10".equals(userInfo.getRegisterAfterType())) {
                        Logger.debug(TAG, "A10 新手流程不显示引导奖励金交易弹框!!! & 存在接口优先级调用顺序问题，特殊处理下!!!");
                    } else {
                        Logger.debug(TAG, "引导在展示时,不加载奖励金弹框!!!");
                        tryShowGiftDialog();
                    }
                    return;
                }

                // giftPackType 1 shows only the dialog, 2 the icon plus a fallback refresh, 3 both
                // dialog and icon, and 4 the icon plus a dialog once per package id; any other
                // type hides everything and falls back.
                if (httpResponse.isSuccess()) {
                    giftPack = httpResponse.getData();
                    if (1 == giftPack.getGiftPackType()) {//只弹框
                        showGiftDialog(giftPack);
                    } else if (2 == giftPack.getGiftPackType()) {//只显示图标
                        showGiftPackView(giftPack);
                        tryShowGiftDialog();
                    } else if (3 == giftPack.getGiftPackType()) {//两者都展示
                        showGiftDialog(giftPack);
                        showGiftPackView(giftPack);
                    } else if (4 == giftPack.getGiftPackType()) {
                        showGiftPackView(giftPack);
                        //同一套餐id只弹框一次
                        if (StringUtils.isNotEmpty(giftPack.getPackageId()) && !StringUtils.nullToEmpty(giftPack.getPackageId()).equals(SpUtils.getString(MyApplication.getAppContext(), "key_recharge_current_package_id_" + UserDao.getCurrentUserId()))) {
                            // Shows the dialog only for a new, non-empty package id, e.g. stored
                            // "P1" and received "P2" shows it and stores "P2"; a later "P2" goes
                            // to tryShowGiftDialog instead.
                            showGiftDialog(giftPack);
                            rememberRechargePackage(giftPack);
                        } else {
                            tryShowGiftDialog();
                        }
                    } else {
                        // Unknown types clear both icon locations before the fallback refresh.
                        hideGiftPackLayout();
                        hideGuideFragment();
                        tryShowGiftDialog();
                    }
                } else {
                    // Failed responses do not touch the current icons; they only try the fallback
                    // refresh.
                    tryShowGiftDialog();
                }
            }
        });
    }

    private void bindViews() {
        // findViewById needs the activity's content view set before this controller is built.
        giftPackLayout = activity.findViewById(R.id.ll_loss_gift_pack);
        countdownText = activity.findViewById(R.id.tv_loss_gift_pack_count_time);
        guideContainer = activity.findViewById(R.id.rel_optiontrade_guide);

        animationView = activity.findViewById(R.id.anim_gift_pack_animation);
        rechargeListView = activity.findViewById(R.id.view_recharge_activity_list);

        giftPackLayout.setVisibility(View.GONE);
        // Looping keeps the icon animating until hideGiftPackLayout cancels it.
        animationView.loop(true);
    }

    private void bindClickListener() {
        giftPackLayout.setOnClickListener(this);
    }


    /**
     * 显示赠金包view
     *
     * @param giftPackObj
     */
    private void showGiftPackView(final GiftPackInfo giftPackObj) {

        // Everything is cleared first so a change of style never leaves an old icon, list or timer
        // running alongside the new one.
        hideGiftPackLayout();
        hideGuideFragment();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        lastShownTime = 0;
        // Icon path for styleType 1 to 3 or giftType 1; any other input goes to the recharge-list
        // path below.
        if ((1 == giftPackObj.getStyleType() || 2 == giftPackObj.getStyleType() || 3 == giftPackObj.getStyleType() || 1 == giftPackObj.getGiftType())) {

            String msg = StringUtils.nullToEmpty(giftPackObj.getData());
            // The data can hold several texts separated by "|", e.g. "90000|extra" gives "90000";
            // an empty string still splits to one empty element, so split[0] exists.
            String[] split = msg.split("\\|");
            //多文案将其拆解,取第一个
            msg = StringUtils.nullToEmpty(split[0]);

            lastShownTime = System.currentTimeMillis();
            // iconTimeOpen "2" shows fixed text, "1" a countdown, and "0" the icon without text;
            // any other value shows no icon.
            if ("2".equals(giftPackObj.getIconTimeOpen())) {
                giftPackLayout.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(StringUtils.nullToEmpty(msg));
                animationView.playAnimation();
                // The leverage fragment is only updated when its tab is checked and it is the
                // current child fragment.
                if (activity.leverageTab.isChecked()) {
                    //杠杆模式下同步更新fragment中的图标
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Fragment contentFragment = fragmentManager.findFragmentById(R.id.line_child_content);
                    if (contentFragment instanceof LeverageTradeFragment) {
                        LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) contentFragment;
                        leverageTradeFragment.accountStatus = giftPackObj;
                        leverageTradeFragment.giftPackLayout.setVisibility(View.VISIBLE);
                        leverageTradeFragment.giftCountdownText.setVisibility(View.VISIBLE);
                        leverageTradeFragment.giftCountdownText.setText(StringUtils.nullToEmpty(msg));
                        leverageTradeFragment.giftPackAnimation.playAnimation();
                        EventTracker.track(MyApplication.appContext, "lv_icon_deposit_guide");
                    }
                } else {
                    EventTracker.track(MyApplication.appContext, "qk_icon_deposit_guide");
                }
            } else if ("1".equals(giftPackObj.getIconTimeOpen())) {
                // giftType 1 reads its duration from expireTime and other types from the text
                // itself; text that cannot be parsed gives 0.
                long time = 0;
                if (1 == giftPackObj.getGiftType()) {
                    time = NumberUtils2.parseLong(giftPackObj.getExpireTime(), 0L);
                } else {
                    time = NumberUtils2.parseLong(msg, 0L);
                }
                // Anything under one tick shows nothing, e.g. "500" is skipped while "90000"
                // starts a 90-second countdown.
                if (time >= 1000) {

                    EventTracker.track(MyApplication.appContext, "limit_icon_show_2rd");
                    giftPackLayout.setVisibility(View.VISIBLE);
                    countdownText.setVisibility(View.VISIBLE);
                    animationView.playAnimation();
                    // Stays null if the leverage tab is checked but its fragment is not current,
                    // and then no timer starts even though the quick-mode icon is already visible.
                    TextView countDownText = null;
                    if (activity.leverageTab.isChecked()) {
                        //杠杆模式下同步更新fragment中的图标
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Fragment contentFragment = fragmentManager.findFragmentById(R.id.line_child_content);
                        if (contentFragment instanceof LeverageTradeFragment) {
                            LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) contentFragment;
                            leverageTradeFragment.accountStatus = giftPackObj;
                            leverageTradeFragment.giftPackLayout.setVisibility(View.VISIBLE);
                            leverageTradeFragment.giftCountdownText.setVisibility(View.VISIBLE);
                            leverageTradeFragment.giftPackAnimation.setVisibility(View.VISIBLE);
                            leverageTradeFragment.giftPackAnimation.playAnimation();
                            countDownText = leverageTradeFragment.giftCountdownText;
                            EventTracker.track(MyApplication.appContext, "lv_icon_deposit_guide");
                        }
                    } else {
                        countDownText = countdownText;
                        EventTracker.track(MyApplication.appContext, "qk_icon_deposit_guide");
                    }
                    if (countDownText != null) {
                        // Captures the full duration so onTick can work out the elapsed time.
                        final long finalTime = time;
                        //倒计时始终写入快捷模式的文本, 杠杆模式通过事件同步
                        countDownTimer = new TextCountDownTimer(activity, countdownText, time, 1000) {
                                    // The remaining time as hh:mm:ss.
                                    @Override
                                    public String formatTick(int seconds) {
                                        // Splits whole seconds into hours, minutes and seconds,
                                        // e.g. 3725 gives 1, 62 % 60 = 2 and 5, so "01:02:05";
                                        // hours are not wrapped, so 90000 gives "25:00:00", and
                                        // Locale.US keeps ASCII digits.
                                        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
                                    }
                                }.setCallback(new TextCountDownTimer.CountDownListener() {
                                    @Override
                                    public void onFinish() {
                                        // When time runs out both icon locations are hidden, and
                                        // the balance is refreshed only if a guide is showing and
                                        // visible.
                                        hideGuideFragment();
                                        hideGiftPackLayout();
                                        if (activity.guideShowing && activity.guideView.getVisibility() == View.VISIBLE) {
                                            guideHelper.refreshBalance();
                                        }
                                    }

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Records elapsed time on the pack, e.g. a duration of
                                        // 90000 with 60000 left stores 30000, and in leverage mode
                                        // sends the quick-mode text out so the fragment's label
                                        // follows.
                                        if (giftPackObj != null && millisUntilFinished > 0) {
                                            //存储倒计时经过的时间
                                            giftPackObj.setCountDownOut(finalTime - millisUntilFinished);
                                            if (activity.leverageTab.isChecked()) {
                                                EventBus.getDefault().post(new CountDownEvent(countdownText.getText().toString()));
                                            }
                                        }
                                    }
                                });
                        // Both colours are the same resource, so the text colour does not change
                        // when the countdown ends.
                        countDownTimer
                                .setTickColor(R.color.color_794A2D)
                                .setFinishColor(R.color.color_794A2D);
                        countDownTimer.start();
                        // The guide view is made visible only once a countdown has actually
                        // started.
                        activity.guideView.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("0".equals(giftPackObj.getIconTimeOpen())) {
                // Without a countdown, the leverage fragment is updated whenever it is current,
                // whatever the tab state.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Fragment contentFragment = fragmentManager.findFragmentById(R.id.line_child_content);
                if (contentFragment instanceof LeverageTradeFragment) {
                    LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) contentFragment;
                    leverageTradeFragment.giftCountdownText.setVisibility(View.INVISIBLE);
                    leverageTradeFragment.giftPackLayout.setVisibility(View.VISIBLE);
                    leverageTradeFragment.giftPackAnimation.playAnimation();
                    leverageTradeFragment.accountStatus = giftPackObj;
                    EventTracker.track(MyApplication.appContext, "lv_icon_deposit_guide");
                } else {
                    EventTracker.track(MyApplication.appContext, "qk_icon_deposit_guide");
                }

                // INVISIBLE rather than GONE keeps the text's space in the layout while the icon
                // shows alone.
                countdownText.setVisibility(View.INVISIBLE);
                giftPackLayout.setVisibility(View.VISIBLE);
                animationView.playAnimation();
            }
        } else {
            // List styles 4 to 7; the quick-mode list is always filled, while the leverage list is
            // filled only when that tab is checked.
            if (4 == giftPackObj.getStyleType() || 5 == giftPackObj.getStyleType() || 6 == giftPackObj.getStyleType() || 7 == giftPackObj.getStyleType()) {
                lastShownTime = System.currentTimeMillis();
                if (activity.leverageTab.isChecked()) {
                    //杠杆模式下同步更新fragment中的列表
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Fragment contentFragment = fragmentManager.findFragmentById(R.id.line_child_content);
                    if (contentFragment instanceof LeverageTradeFragment) {
                        LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) contentFragment;
                        RechargeActivityListView rechargeActivityList = leverageTradeFragment.rechargeActivityList;
                        leverageTradeFragment.accountStatus = giftPackObj;
                        if (rechargeActivityList != null) {
                            rechargeActivityList.setVisibility(View.VISIBLE);
                            rechargeActivityList.showGiftPack(activity, this, giftPackObj);
                        }
                    }
                }
                //快捷模式(显示提示语状态)
                if (rechargeListView != null) {
                    rechargeListView.showGiftPack(activity, this, giftPackObj);
                    rechargeListView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Analytics follow styleType alone, so styles 1 to 3 are logged even when iconTimeOpen
        // matched no branch and nothing was shown.
        if ((1 == giftPackObj.getStyleType() || 2 == giftPackObj.getStyleType() || 3 == giftPackObj.getStyleType())) {
            EventTracker.track(MyApplication.appContext, "loss_gift_trade_icon_show");
        } else if (4 == giftPackObj.getStyleType()) {
            EventTracker.track(MyApplication.appContext, "trade_deposit_icon1_show");
        } else if (5 == giftPackObj.getStyleType()) {
            EventTracker.track(MyApplication.appContext, "trade_deposit_icon2_show");
        } else if (6 == giftPackObj.getStyleType()) {
            EventTracker.track(MyApplication.appContext, "trade_deposit_icon3_show");
        } else if (7 == giftPackObj.getStyleType()) {
            EventTracker.track(MyApplication.appContext, "trade_deposit_icon4_show");
        }
    }

    /**
     * Holds the single gift dialog, so a new one is not stacked over it and release can dismiss
     * it.
     */
    GiftPackDialog currentDialog = null;

    /**
     * 显示奖励金弹窗
     *
     * @param giftPackObj
     */
    private void showGiftDialog(final GiftPackInfo giftPackObj) {
        // While a dialog is open, a newer pack's dialog is dropped rather than queued.
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }
        currentDialog = null;
        // Maps styleType 1 to 7 to a dialog class; any other style leaves it null, so nothing is
        // shown and lastShownTime is unchanged.
        if (1 == giftPackObj.getStyleType()) {
            currentDialog = new LossGiftPack01Dialog(activity, giftPackObj);
        } else if (2 == giftPackObj.getStyleType()) {
            currentDialog = new LossGiftPack02Dialog(activity, giftPackObj);
        } else if (3 == giftPackObj.getStyleType()) {
            currentDialog = new LossGiftPack04Dialog(activity, giftPackObj);
        } else if (4 == giftPackObj.getStyleType()) {
            currentDialog = new DepositCreditDialog1(activity, giftPackObj);
        } else if (5 == giftPackObj.getStyleType()) {
            currentDialog = new LimitDepositDialog(activity, giftPackObj);
        } else if (6 == giftPackObj.getStyleType()) {
            currentDialog = new DepositCreditDialog3(activity, giftPackObj);
        } else if (7 == giftPackObj.getStyleType()) {
            currentDialog = new DepositCreditDialog4(activity, giftPackObj);
        }
        if (currentDialog != null && !currentDialog.isShowing()) {
            lastShownTime = System.currentTimeMillis();
            // Routes confirm and close back to this controller's onConfirm and onClose.
            currentDialog.setCallback(this);
            currentDialog.show();
        }
    }

    @Override
    public void onConfirm(GiftPackInfo giftPackObj) {
        Logger.info(TAG, "点击充值");
        // The pack's protocol is opened as a URL; an empty protocol makes confirm do nothing.
        if (giftPackObj != null && !TextUtils.isEmpty(giftPackObj.getProtocol())) {
            OpenActivityUtil.openUrl(activity, giftPackObj.getProtocol(), null);
        }
    }

    @Override
    public void onClose(boolean isValidity, GiftPackInfo giftPackObj) {
        Logger.info(TAG, "点击关闭活动");
        // Reopens the gate before requesting type 2, so the response, handled in the observer, may
        // call tryShowGiftDialog again.
        dialogEnabled = true;
        //关闭弹框后重新请求一次赠金包数据
        fetchGiftPack(2);
    }

    /**
     * 隐藏引导界面
     */
    public void hideGuideFragment() {
        // Guards late callbacks, such as the timer's onFinish, from reaching a destroyed activity.
        if (!ActivityUtils.isAlive(activity)) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment contentFragment = fragmentManager.findFragmentById(R.id.line_child_content);
        if (contentFragment instanceof LeverageTradeFragment) {
            LeverageTradeFragment leverageFragment = (LeverageTradeFragment) contentFragment;
            // Clearing the fragment's pack reference keeps it from acting on an expired pack.
            leverageFragment.accountStatus = null;
            if (leverageFragment.giftPackLayout != null) {
                leverageFragment.giftPackLayout.setVisibility(View.GONE);
                leverageFragment.giftPackAnimation.cancelAnimation();
                leverageFragment.rechargeActivityList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏闪点和满赠提示
     */
    public void hideGiftPackLayout() {
        // Same lifecycle guard as hideGuideFragment.
        if (!ActivityUtils.isAlive(activity)) return;
        if (giftPackLayout != null) {
            giftPackLayout.setVisibility(View.GONE);
            animationView.cancelAnimation();
            // The recharge list shares this view area, so it is hidden together with the icon.
            rechargeListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // Only the quick-mode icon container is registered with this listener.
        if (v.getId() == R.id.ll_loss_gift_pack) {
            activity.dismissPopups();
            // A giftType 1 pack opens a deposit. A protocol containing "rechargeTab" sets
            // entrySource and posts event 21 on EventBus; otherwise it starts CashInNewAct with a
            // source tag for the current tab.
            if (giftPack != null && 1 == giftPack.getGiftType()) {
                if (StringUtils.nullToEmpty(giftPack.getProtocol()).contains("rechargeTab")) {
                    if (activity.isHomeTabChecked()) {
                        activity.entrySource = "qk_gift_icon_deposit";
                        EventTracker.track(MyApplication.appContext, "qk_icon_deposit_click");
                    } else {
                        activity.entrySource = "lv_gift_icon_deposit";
                        EventTracker.track(MyApplication.appContext, "lv_icon_deposit_click");
                    }
                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event2);
                } else {
                    if (activity.isHomeTabChecked()) {
                        CashInNewAct.start(activity, "qk_gift_icon_deposit");
                        EventTracker.track(MyApplication.appContext, "qk_icon_deposit_click");
                    } else {
                        CashInNewAct.start(activity, "lv_gift_icon_deposit");
                        EventTracker.track(MyApplication.appContext, "lv_icon_deposit_click");
                    }
                }
            } else {
                // Any other pack, or no pack at all, asks for type 1 data, and the answer is
                // handled by the observer.
                EventTracker.track(MyApplication.appContext, "limit_icon_click_2rd");
                fetchGiftPack(1);
            }
        }
    }

    /**
     * Does nothing before the view model exists; here type 1 is sent on an icon click and type 2
     * after a dialog closes.
     */
    public void fetchGiftPack(int type) {
        if (viewModel != null) {
            viewModel.requestGift(new TypeSelection().setType(type));
        }
    }

    public void tryShowGiftDialog() {
        if (guideHelper != null && dialogEnabled) {
            // The gate is closed before the user checks, so even the early returns below use up
            // this attempt.
            dialogEnabled = false;
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // With no user logged in it returns with the gate already closed.
            if (null == userInfo) return;
            boolean conditionOne = true;
            if ((userInfo.getRegisterAfterLead() == 1 && ("A1".equals(userInfo.getRegisterAfterType()) || "A2".equals(userInfo.getRegisterAfterType())))) {
                conditionOne = false;
                Logger.debug(TAG, "A1或A2 流程 进大盘时，先不要展示 奖励金弹框");
            }

            if (userInfo.getRegisterAfterLead() == 2 && "A3".equals(userInfo.getRegisterAfterType())) {
                conditionOne = false;
                Logger.debug(TAG, "A3 流程 进大盘时，先不要展示 奖励金弹框");
            }

            // A1 to A3 users who passed the checks above still need the main trade activity to be
            // on top.
            if (conditionOne == true && ("A1".equals(userInfo.getRegisterAfterType()) || "A2".equals(userInfo.getRegisterAfterType()) || "A3".equals(userInfo.getRegisterAfterType()))) {
                if (!(BaseActivity.getTopActivity() instanceof OptionTradeMainAct)) {
                    Logger.debug(TAG, "A 1 2 3 流程 进大盘时，先不要展示 奖励金弹框");
                    conditionOne = false;
                }
            }

            Logger.debug(TAG, "A10 流程 & 进快捷带引导时 或是 进大盘时不展示 不展示奖励金弹框 userInfo=" + userInfo.getRegisterAfterLead() + "=userInfo.isFirstRechargeStatus()=" + userInfo.isFirstRechargeStatus());
            // The "1" flag blocks exactly one attempt and resets itself to "0", so the next
            // attempt after the gate reopens can continue.
            if ("1".equals(NoviceProcessUtils.lastTradeType)) {
                NoviceProcessUtils.lastTradeType = "0";
                Logger.debug(TAG, "//A10 流程 & 进快捷带引导时 或是 进大盘时不展示 不展示奖励金弹框\n");
                return;
            }

            //A10 流程 & 进大盘时不展示 不展示奖励金弹框
            if (userInfo.isFirstRechargeStatus() && 14 == userInfo.getRegisterAfterLead()) {
                conditionOne = false;
                Logger.debug(TAG, "A10 流程 & 进大盘时不展示 不展示奖励金弹框");
            }

            //A10 流程 & 进快捷带引导时 不展示奖励金弹框
            if (userInfo.isFirstRechargeStatus() && 13 == userInfo.getRegisterAfterLead()) {
                conditionOne = false;
                Logger.debug(TAG, "A10 流程 & 进快捷带引导时 不展示 不展示奖励金弹框");
            }

            // registerAfterLead 15 or 16 always blocks the request, whatever the first-recharge
            // status.
            if (15 == userInfo.getRegisterAfterLead() || 16 == userInfo.getRegisterAfterLead()) {
                conditionOne = false;
                Logger.debug(TAG, "B8 流程 & 进快捷带引导 或是 进大盘带引导时，不要展示 奖励金弹框");
            }
            //没有正在进行的引导时才请求弹框
            if (OptionTradeGuideUtil.currentStep == -1 && conditionOne) {
                guideHelper.requestRefresh();
            }
        }
    }

    /**
     * Stops the countdown so no further ticks reach the views, then dismisses and drops any
     * dialog.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
    }
}

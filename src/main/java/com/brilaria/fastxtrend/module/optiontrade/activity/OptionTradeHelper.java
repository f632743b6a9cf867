/*
 * Shows and hides the reward, gift and guide hints on the option trade screen, and opens the
 * screens a reward check asks for. The constructor reads per-user preferences, binds views from
 * the host activity and then subscribes to four LiveData streams of the shared
 * OptionTradeViewModel2. Public methods such as placeOrder, requestRefresh, loadTasks and
 * refreshBalance only start ViewModel fetches, and the observers act on the results when they
 * arrive. fetchEntrance chains two HTTP requests and reports through a caller-supplied
 * Handler.Callback. The red-dot methods share the two tab-click flags and the per-user preference
 * key "key_user_select_mode_type".
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.optiontrade.dialog.RewardsRemindDialog;
import com.brilaria.fastxtrend.module.optiontrade.dialog.RewardsRemindDialog2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.NoviceEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel2;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackHome;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInStatusObj;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


import debounce.ClickDebouncer;
import prefs.SpUtils;
import logging.Logger;

public class OptionTradeHelper {

    /**
     * Host screen, whose fields this class reads and writes directly: deferCashInJump,
     * pendingCashInSource, the red dots, the tabs and rewardsTipView.
     */
    private final OptionTradeMainAct activity;
    private OptionTradeViewModel2 optionTradeViewModel;
    /**
     * Loaded from preferences by dispatchRewardsEvents and reset to false by the credit tip
     * observer after it has posted the matching NoviceEvent.
     */
    private boolean registGuideLeverage;
    private boolean registGuideQuick;
    /**
     * Per-user preference that the credit tip observer sets to true on success;
     * dispatchRewardsEvents uses it to decide whether to post both reward events.
     */
    private boolean canRefreshEwalletDialog;
    /**
     * Read once in the constructor; dispatchRewardsEvents compares it with -1 to decide whether a
     * GiftEvent is still posted when no other flag is set.
     */
    private final int lastLoginType;

    RadioButton taskRadioButton;
    XRadioGroup optionTradeRadioGroup;
    TextView cardBuyText;
    LinearLayout rewardsBalanceLayout;

    /**
     * Holds the last non-null successful ewallet jump response and stays null until then;
     * setRewardsVisibility and taskRewardHandler read it, so status 1 keeps the buy hint hidden.
     */
    public EwalletJumpInfo rewardStatus;
    public RewardsRemindDialog2 creditGuidePopup;

    public RewardsRemindDialog guideDialog;

    /**
     * 状态为1时隐藏购买提示
     */
    public final Handler.Callback taskRewardHandler = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The decision uses the field rewardStatus, not the message payload, so the payload
            // only has to be an EwalletJumpInfo; any status other than 1 leaves the visibility
            // unchanged. It returns false, so the message is not marked as handled.
            if (msg != null && msg.obj instanceof EwalletJumpInfo) {
                if (rewardStatus != null && rewardStatus.getEwalletStatus() == 1) {
                    setRewardsVisibility(View.GONE);
                }
            }
            return false;
        }
    };

    /**
     * 根据消息中的状态显示或隐藏购买提示
     */
    public final Handler.Callback taskCardHandler = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Unlike taskRewardHandler, this reads the status from the message itself, so a null
            // payload or any status other than 1 makes the hint visible, unless
            // setRewardsVisibility's own status-1 check overrides it.
            if (msg != null && msg.obj instanceof EwalletJumpInfo) {
                EwalletJumpInfo ewalletJumpInfo = (EwalletJumpInfo) msg.obj;

                if (ewalletJumpInfo != null && ewalletJumpInfo.getEwalletStatus() == 1) {
                    setRewardsVisibility(View.GONE);
                } else {
                    setRewardsVisibility(View.VISIBLE);
                }

            }
            return false;
        }
    };




    public OptionTradeHelper(OptionTradeMainAct activity) {
        this.activity = activity;
        // The key is prefixed with the current user id, so each account keeps its own flag; the
        // value is cached here and is not re-read if the user changes later.
        this.canRefreshEwalletDialog = SpUtils.getBoolean(activity, UserDao.getCurrentUserId() + "key_can_refresh_ewallet_dialog");
        this.lastLoginType = SpUtils.getInt(activity, "key_last_login_type");
        bindViews();
        // Must run after bindViews, because the observers dereference taskRadioButton and
        // cardBuyText.
        observeViewModels();
    }

    private void observeViewModels() {
        // Scoped to the activity, so any other component asking with the same activity gets this
        // same ViewModel instance and its LiveData.
        optionTradeViewModel = ViewModelProviders.of(activity).get(OptionTradeViewModel2.class);

        optionTradeViewModel.ewalletJumpLiveData().observe(activity, new Observer<HttpResponse<EwalletJumpInfo>>() {
            @Override
            public void onChanged(HttpResponse<EwalletJumpInfo> response) {
                if (response.isSuccess()) {
                    rewardStatus = response.getData();
                    if (rewardStatus == null) {
                        return;
                    }

                    Message msg = Message.obtain();
                    msg.obj = rewardStatus;
                    // When isLoadData is false the response drives a navigation; when it is true
                    // only the attached callback runs. For example, status 0 with jumpType 2 and
                    // deferCashInJump true stores the cash-in source and posts
                    // OptionTradeEvent2(21) instead of starting CashInGiftPackAct.
                    if (!rewardStatus.isLoadData()) {
                        if (rewardStatus.getEwalletStatus() == 1) {
                            if (rewardStatus.getEwalletCallBack() != null) {
                                rewardStatus.getEwalletCallBack().handleMessage(msg);
                            }
                        } else {
                            // jumpType 1 selects the task tab only while that tab is visible;
                            // otherwise, and for any jumpType outside 1 to 5, nothing happens.
                            if (rewardStatus.getJumpType() == 1 && taskRadioButton.getVisibility() == View.VISIBLE) {
                                taskRadioButton.setChecked(true);
                            } else if (rewardStatus.getJumpType() == 2) {
                                if (!activity.deferCashInJump) {
                                    CashInGiftPackAct.start(activity, StringUtils.nullToEmpty(rewardStatus.getCashInSource()));
                                } else {
                                    activity.pendingCashInSource = StringUtils.nullToEmpty(rewardStatus.getCashInSource());
                                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                                    EventBus.getDefault().post(event2);
                                }
                            } else if (rewardStatus.getJumpType() == 3) {
                                TradeRewardActivity.start(activity);
                            } else if (rewardStatus.getJumpType() == 4) {
                                OpenActivityUtil.openUrl(activity, "bkfxgo://signPopupV4", "");
                            } else if (rewardStatus.getJumpType() == 5) {
                                OpenActivityUtil.openPath(activity, "bkfxgo://luckyDraw");
                            }
                        }
                    } else {
                        if (rewardStatus.getEwalletCallBack() != null) {
                            rewardStatus.getEwalletCallBack().handleMessage(msg);
                        }
                    }
                } else {
                    // A failed response shows its error text as a toast, with null turned into an
                    // empty string first.
                    activity.showToast(StringUtils.nullToEmpty(response.getErrorInfo()));
                }

            }
        });

        optionTradeViewModel.creditTipLiveData().observe(activity, new Observer<HttpResponse<List<DialogInfo2>>>() {
            @Override
            public void onChanged(HttpResponse<List<DialogInfo2>> response) {
                if (response.isSuccess()) {
                    List<DialogInfo2> data = response.getData();
                    UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                    // If both guide flags are set, only the leverage branch runs for this
                    // response; the quick flag stays true and is handled by the next credit tip
                    // response.
                    if (registGuideLeverage) {
                        Logger.d("MainRewardsHelp", "当前步骤为 isRegistGuideRewardDialog_leverage userInfo.getRegisterAfterLead()= " + new Gson().toJson(userInfo));
                        EventBus.getDefault().post(new NoviceEvent(NoviceEvent.TYPE_ONE));
                        SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", false);
                        registGuideLeverage = false;
                    } else if (registGuideQuick) {
                        Logger.d("MainRewardsHelp", "当前步骤为 isRegistGuideRewardDialog_quick userInfo.getRegisterAfterLead()= " + new Gson().toJson(userInfo));
                        EventBus.getDefault().post(new NoviceEvent(NoviceEvent.TYPE_TWO));
                        SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", false);
                        registGuideQuick = false;
                    }

                    // Every successful response, even one with no dialogs, marks the per-user
                    // refresh flag and the static rewardsLoaded flag.
                    SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "key_can_refresh_ewallet_dialog", true);
                    canRefreshEwalletDialog = true;
                    rewardsLoaded = true;

                    // Only the first dialog in the list is looked at, and a dialog type matching
                    // neither constant shows nothing.
                    if (ListUtils.isNotEmpty(data)) {
                        DialogInfo2 dialogInfo2 = data.get(0);
                        if (dialogInfo2.getDialogType() == DialogInfo2.SHOW_COUNT) {
                            EventTracker.track(activity, "credit_guide_popup_show");
                            creditGuidePopup = new RewardsRemindDialog2(activity, dialogInfo2, activity.hideQuickMode);
                            creditGuidePopup.show();
                        } else if (dialogInfo2.getDialogType() == DialogInfo2.DEFAULT_DIALOG_TYPE) {
                            guideDialog = new RewardsRemindDialog(activity, dialogInfo2);
                            guideDialog.show();
                        }
                    }
                    // The leverage guide preference is cleared again on every successful response,
                    // whichever branch ran above.
                    SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", false);
                }
            }
        });

        optionTradeViewModel.giftListLiveData().observe(activity, new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> response) {
                if (response.isSuccess()) {
                    RechargeGuide rechargeGuide = response.getData();
                    if (rechargeGuide != null) {
                        // 保存礼包信息
                        CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                        CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                        // 礼包状态为1时显示红点
                        if (CashInNewAct.giftPackState == 1) {
                            activity.cashInRedDot.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE, so the dot keeps its layout space when
                            // hidden.
                            activity.cashInRedDot.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });

        optionTradeViewModel.unRewardLiveData().observe(activity, new Observer<HttpResponse<String>>() {
            @Override
            public void onChanged(HttpResponse<String> response) {
                // The response is ignored unless the activity is still alive and the tip view
                // exists, since the call can finish after the screen is gone.
                if (response.isSuccess() && ActivityUtils.isAlive(activity) && activity.rewardsTipView != null) {
                    if (!isClickTask) {
                        // Unparsable or null data counts as 0.0 and hides the tip; for example
                        // "12.5" is above zero and becomes the currency symbol followed by the
                        // formatted amount, inserted into s6_325.
                        if (NumberUtils2.parseDouble(response.getData(), 0.0) > 0.0) {
                            String balance = AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(response.getData());
                            activity.rewardsTipView.showTip(isClickTask, MyApplication.instance.getContext().getString(R.string.s6_325, balance));
                        } else {
                            // every reward claimed: no tip is left above the tabs
                            activity.rewardsTipView.setVisibility(View.GONE);
                        }
                    } else {
                        // In task-click mode a fixed text is shown whatever the amount.
                        activity.rewardsTipView.showTip(true, MyApplication.instance.getContext().getString(R.string.s6_324));
                    }
                }
            }
        });

    }

    private void bindViews() {
        taskRadioButton = activity.findViewById(R.id.rb_tab_task);
        optionTradeRadioGroup = activity.findViewById(R.id.rg_optiontrade);
        cardBuyText = activity.findViewById(R.id.text_optiontrade_card_buy);
        rewardsBalanceLayout = activity.findViewById(R.id.ll_rewards_balance);
    }

    /**
     * Kept per helper instance and never persisted, so both flags start false on each new screen
     * instance.
     */
    public boolean quickTabClicked = false;
    public boolean leverageTabClicked = false;

    /**
     * 关闭杠杆红点，两个红点都点过后清除标志
     */
    public void dismissLeverageRedDot() {
        // The flag is set before the visibility check, so a click while the dot is already hidden
        // still counts toward the pair.
        leverageTabClicked = true;
        if (activity.leverageRedDot.getVisibility() == View.VISIBLE) {
            activity.leverageRedDot.setVisibility(View.INVISIBLE);
            // The preference key is removed, and the click is tracked, only when this dot was
            // visible and the quick tab was clicked earlier in this instance.
            if (quickTabClicked && leverageTabClicked) {
                SpUtils.remove(MyApplication.instance, "key_user_select_mode_type" + UserDao.getCurrentUserId());
                EventTracker.track(MyApplication.instance, "lv_tab_red_click");
            }
        }
    }

    /**
     * 关闭闪电红点，两个红点都点过后清除标志
     */
    public void dismissQuickRedDot() {
        quickTabClicked = true;
        // If either the quick or the credit dot is showing, both are hidden together, matching
        // updateTabRedDots, which shows them as a pair.
        if (activity.creditRedDot.getVisibility() == View.VISIBLE || activity.quickRedDot.getVisibility() == View.VISIBLE) {
            activity.creditRedDot.setVisibility(View.INVISIBLE);
            activity.quickRedDot.setVisibility(View.INVISIBLE);
            if (quickTabClicked && leverageTabClicked) {
                SpUtils.remove(MyApplication.instance, "key_user_select_mode_type" + UserDao.getCurrentUserId());
                EventTracker.track(MyApplication.instance, "qk_tab_red_click");
            }
        }
    }

    /**
     * Reports through the handler with what 2 (sign-in reward amount) or what 3 (novice task
     * reward). At most one message is sent, and none if the handler is null.
     */
    public void fetchEntrance(Handler.Callback handler) {
        Map<String, String> map = new HashMap<>();
        String telCode;
        // Logged-in users send their own telCode; otherwise the static country code held by
        // LoginActivity is used.
        if (UserDao.isLoggedIn()) {
            telCode = UserDao.getInstance().getCurrentUser().getIpTelCode();
        }else {
            telCode = LoginActivity.countryCode;
        }
        map.put("telCode", telCode);

        // 查询首页入口
        HttpHelper.enqueueWithParams("/activity/entrance/v4", map, new JsonCallback<LossBackHome>() {
            @Override
            public void onResult(HttpResponse<LossBackHome> response) {
                // Failures and empty data end the chain silently, so no novice task request is
                // made either.
                if (!response.isSuccess() || response.getData() == null) return;

                LossBackHome lossBackHome = response.getData();
                if (lossBackHome.getSignStatus() == null) {
                    return;
                }

                // 签到
                UserCheckInStatusObj userCheckInInfo = lossBackHome.getSignStatus();
                // Every condition must hold: a valid sign state equal to state 4, a red value of
                // at least 1, sign-in not closed and a non-null handler. Then what=2 is sent and
                // the task query below is skipped.
                if (userCheckInInfo != null && UserCheckInStatusObj.Companion.isValidState(userCheckInInfo.getSignV())
                && userCheckInInfo.getSignV() == UserCheckInStatusObj.Companion.getState4() && userCheckInInfo.isRed() >= 1 && !userCheckInInfo.getCloseSign() && handler != null) {
                    Message msg = Message.obtain();
                    msg.obj = userCheckInInfo.getRewardAmount();
                    msg.what = 2;
                    handler.handleMessage(msg);
                    return;
                }

                // 查询新手任务
                Map<String, String> map = new HashMap<>();
                String telCode;
                if (UserDao.isLoggedIn()) {
                    telCode = UserDao.getInstance().getCurrentUser().getIpTelCode();
                }else {
                    telCode = LoginActivity.countryCode;
                }
                map.put("telCode", telCode);

                HttpHelper.enqueueWithParams("/activity/novice/task/list/v2", map, new JsonCallback<TaskListInfo>() {
                    @Override
                    public void onResult(HttpResponse<TaskListInfo> response) {
                        if (!response.isSuccess() || response.getData() == null) return;

                        TaskListInfo taskListInfo = response.getData();
                        List<TaskListInfo.TaskItem> taskItems = taskListInfo.getTasks();
                        if (ListUtils.isNotEmpty(taskItems)) {
                            for (TaskListInfo.TaskItem item : taskItems) {
                                // Only the first task with type 99 is reported, because the loop
                                // breaks right after sending what=3.
                                if (99 == item.getTaskType() && handler != null) {
                                    Message msg = Message.obtain();
                                    msg.obj = item.getReward();
                                    msg.what = 3;
                                    handler.handleMessage(msg);
                                    break;
                                }
                            }
                        }

                    }
                });

            }
        });
    }





    /**
     * 根据注册引导标记发送奖励相关事件
     */
    public void dispatchRewardsEvents() {
        // Both guide flags are re-read here on every call, and the credit tip observer later
        // clears them.
        registGuideLeverage = SpUtils.getBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE");
        registGuideQuick = SpUtils.getBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK");
        // Three outcomes: any guide flag or the refresh flag posts both events; otherwise a
        // lastLoginType other than -1 posts only the GiftEvent; otherwise nothing is posted.
        if (registGuideLeverage || registGuideQuick) {
            EventBus.getDefault().post(new GiftEvent().setType(4));
            EventBus.getDefault().post(new TaskClickEvent().setType(5));

        } else {
            if (canRefreshEwalletDialog) {
                EventBus.getDefault().post(new GiftEvent().setType(4));
                EventBus.getDefault().post(new TaskClickEvent().setType(5));
            } else {
                if (lastLoginType != -1) {
                    EventBus.getDefault().post(new GiftEvent().setType(4));
                }
            }
        }
    }

    /**
     * 刷新余额
     */
    public void refreshBalance() {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.fetchUnReward();
        }
    }

    /**
     * The jump-table result comes back through the ewallet jump observer, which decides between a
     * callback and a navigation.
     */
    public void placeOrder(EwalletRequest reqObj) {
        // Calls for which ClickDebouncer.isFastClick(1000L) reports true are dropped and send no
        // request.
        if (!ClickDebouncer.isFastClick(1000L)) {
            if (optionTradeViewModel != null) {
                optionTradeViewModel.fetchJumpTable(reqObj);
            }
        }
    }

    /**
     * The result updates CashInNewAct's gift fields and the cash-in red dot in the gift list
     * observer.
     */
    public void requestRefresh() {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.fetchGiftList();
        }
    }

    public void loadTasks(boolean isClickTask) {
        if (optionTradeViewModel != null) {
            // The flag is stored before the fetch because the unreward observer reads it when the
            // response arrives; with overlapping calls, the value from the last call applies to
            // every response.
            this.isClickTask = isClickTask;
            optionTradeViewModel.fetchUnReward();
        }
    }

    public void setRewardsVisibility(int visibility) {
        // 状态为1时始终不显示购买提示
        if (rewardStatus != null && rewardStatus.getEwalletStatus() == 1) {
            cardBuyText.setVisibility(View.GONE);
        } else {
            // Showing the hint also tracks an event for whichever tab is checked, and no event is
            // tracked if none of the three tabs is checked; any value other than VISIBLE or
            // INVISIBLE is treated as GONE.
            if (visibility == View.VISIBLE) {
                cardBuyText.setVisibility(View.VISIBLE);

                if(activity.leverageTab.isChecked()) {
                    EventTracker.track(MyApplication.instance, "lv_tab_earn_show");
                } else if (activity.quickTab.isChecked() || activity.creditTab.isChecked()) {
                    EventTracker.track(MyApplication.instance, "qk_credit_tab_earn_show");
                }

            } else if (visibility == View.INVISIBLE) {
                cardBuyText.setVisibility(View.INVISIBLE);
            } else {
                cardBuyText.setVisibility(View.GONE);
            }
        }

    }

    public boolean isClickTask = false;

    /**
     * Static, so it is shared by all instances and outlives the screen; the credit tip observer
     * sets it to true and this class never resets it.
     */
    public static boolean rewardsLoaded = false;

    /**
     * Preference value "1" shows only the leverage dot, "2" shows the quick and credit dots, and
     * any other value, including a missing one, hides all three; the dismiss methods remove this
     * key once both tabs have been clicked.
     */
    public void updateTabRedDots() {
        String key = "key_user_select_mode_type" + UserDao.getCurrentUserId();
        String userSelectMode = SpUtils.getString(MyApplication.instance, key);
        if ("1".equals(userSelectMode)) {
            activity.leverageRedDot.setVisibility(View.VISIBLE);
            activity.quickRedDot.setVisibility(View.INVISIBLE);
            activity.creditRedDot.setVisibility(View.INVISIBLE);
            EventTracker.track(MyApplication.instance, "lv_tab_red_show");
        } else if ("2".equals(userSelectMode)) {
            activity.leverageRedDot.setVisibility(View.INVISIBLE);
            activity.quickRedDot.setVisibility(View.VISIBLE);
            activity.creditRedDot.setVisibility(View.VISIBLE);
            EventTracker.track(MyApplication.instance, "qk_tab_red_show");
        } else {
            activity.leverageRedDot.setVisibility(View.INVISIBLE);
            activity.quickRedDot.setVisibility(View.INVISIBLE);
            activity.creditRedDot.setVisibility(View.INVISIBLE);
        }
    }
}

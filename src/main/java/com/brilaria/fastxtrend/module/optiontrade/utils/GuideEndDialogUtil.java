/*
 * Builds and shows the end-of-guide dialog on the option trade screen, with up to three routes: a
 * real-account deposit or trade button, a credit button and a practice (demo) button. The
 * constructor builds the dialog only when both guide step counters equal -1. Otherwise the dialog
 * field stays null and show() only logs and returns. setupViews chooses each button's text from
 * the current user, the real-account balance against the configured minimum, and widgets read from
 * the host OptionTradeMainAct, and it wires click handlers that act and then dismiss. Every
 * dismissal posts two EventBus events through the overridden dismiss(), and show() stores a
 * per-user preference flag once the dialog appears.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.language.AppTextView;
import com.jjshome.mobile.datastatistics.JJSClickAgent;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInStatusObj;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.NoviceTradeCheck;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.event.AmountEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.List;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import logging.Logger;

public class GuideEndDialogUtil {
    /**
     * Stays null when the constructor returns early because a guide step is still active; show(),
     * setHideClose and isQuoteGuideShowing all check for that.
     */
    Dialog dialog;
    Activity activity;
    /**
     * When true, the real-account separator and the coin-account row are hidden. Together with
     * hideSimulation it also decides whether the dialog is centered or pinned to the top, and
     * whether the root gets bottom padding.
     */
    boolean hideEWallet;
    boolean hideSimulation;
    /**
     * Read by setupViews while the constructor runs, when it still holds its default false; a
     * value set later reaches the view only through setHideClose.
     */
    boolean hideClose;

    public GuideEndDialogUtil(Activity activity, boolean hideEWallet, boolean hideSimulation) {
        // Both guide counters must be -1, meaning no guide step is in progress. Otherwise
        // construction stops here and every field keeps its default, including a null dialog and
        // activity.
        if (!(OptionTradeGuide.currentStep == -1 && OptionTradeGuideUtil.currentStep == -1)) {
            Logger.debug("OptionTradeGuideEndDialogUtil", "B8 建仓流程被拦截1 ");
            return;
        }
        this.activity = activity;
        this.hideEWallet = hideEWallet;
        this.hideSimulation = hideSimulation;

        // dismiss() is overridden so that every way of closing, including each button handler
        // below, posts a GiftEvent of type 4 and a TaskClickEvent of type 5 after the window is
        // gone.
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle) {
            @Override
            public void dismiss() {
                super.dismiss();
                EventBus.getDefault().post(new GiftEvent().setType(4));
                EventBus.getDefault().post(new TaskClickEvent().setType(5));
            }
        };

        View rootView = View.inflate(activity, R.layout.dialog_option_trade_guide_end, null);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width comes from the margin_400dp dimension resource and the height keeps the
        // window's existing value.
        lp.width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        // With either section hidden, the shorter dialog is centered. With both shown, it is
        // pinned to the top with a verticalMargin of 0.08, which WindowManager reads as a fraction
        // of the screen height.
        if (hideEWallet || hideSimulation) {
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            //E钱包和模拟账户都显示
            lp.verticalMargin = 0.08f;
            dialogWindow.setGravity(Gravity.TOP);
        }
        dialogWindow.setAttributes(lp);
        setupViews(dialog);
        // Back presses and outside taps cannot close it, so the only exits are the buttons and the
        // close icon, each of which calls dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        EventTracker.track(activity, "qk_guide_step7_show");
        EventTracker.track(activity, "qk_guide_step7_real_show");
    }

    @SuppressLint("StringFormatInvalid")
    private void setupViews(Dialog dialog) {
        final View rootLayout = dialog.findViewById(R.id.ll_root);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);
        AppTextView tvDeposit = dialog.findViewById(R.id.tv_deposit);
        final TextView tvBuyCard = dialog.findViewById(R.id.tv_buy_card);
        TextView tvPractice = dialog.findViewById(R.id.tv_practice);
        View viewRealAccount = dialog.findViewById(R.id.view_real_account);
        View llCoinAccount = dialog.findViewById(R.id.ll_coin_account);
        View viewCoinAccount = dialog.findViewById(R.id.view_coin_account);
        View llDemoAccount = dialog.findViewById(R.id.ll_demo_account);
        TextView tvSimulateAmount = dialog.findViewById(R.id.tv_simulate_amount);

        int paddingDp = 20;
        // The 20dp bottom padding is added only when both account sections are shown, matching the
        // top-gravity layout chosen in the constructor.
        if (!(hideEWallet || hideSimulation)) {
            rootLayout.setPadding(0, 0, 0, InputViewUtils.dpToPx(this.activity, paddingDp));
        }

        if (hideEWallet) {
            viewRealAccount.setVisibility(View.GONE);
            llCoinAccount.setVisibility(View.GONE);
        } else {
            EventTracker.track(activity, "qk_guide_step7_ewallet_show");
        }

        if (hideSimulation) {
            viewCoinAccount.setVisibility(View.GONE);
            llDemoAccount.setVisibility(View.GONE);
        } else {
            EventTracker.track(activity, "qk_guide_step7_demo_show");
        }

        tvSimulateAmount.setText(activity.getString(R.string.s7_22,
                OptionTradeMainAct.currentPageId));

        // During construction hideClose is still false, so in practice this branch leaves the icon
        // visible; setHideClose hides it afterwards.
        if (isHideClose()) {
            ivClose.setVisibility(View.INVISIBLE);
        }

        // The user is captured once here and reused by the deposit click handler, so that handler
        // does not see a user change made while the dialog is open.
        final UserInfo user = UserDao.getInstance().getCurrentUser();

        // There are three labels. With no user, or with the first-recharge flag false, the label
        // is s7_18. With the flag true and the balance below the config minimum, it is s2_23; for
        // example, a balance of "50" against a minimum of 100 gives 50 < 100, so s2_23. Otherwise
        // it is s5_54 with a blue tint, which includes the case of a null config.
        if (user != null && user.isFirstRechargeStatus()) {
            AccountInfo accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            AppConfigInfo appConfig = ConfigManager.getInstance().getAppConfigInfo();
            if (appConfig != null && NumberUtils.parseDoubleOrZero(accountInfo.getBalance()) < appConfig.getMinOptionAmount()) {
                //余额不足
                tvDeposit.setText(activity.getString(R.string.s2_23));
                EventTracker.track(activity, "guide_step7_real_deposit");
            } else {
                tvDeposit.setText(activity.getString(R.string.s5_54));
                tvDeposit.setBackgroundTintList(ContextCompat.getColorStateList(tvDeposit.getContext(), R.color.color_527DFF));
                EventTracker.track(activity, "guide_step7_real_trade");
            }
        } else {
            tvDeposit.setText(activity.getString(R.string.s7_18));
            EventTracker.track(activity, "guide_step7_real_deposit1");
        }

        tvDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JJSClickAgent.onEvent(v);
                AccountInfo accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
                AppConfigInfo appConfig = ConfigManager.getInstance().getAppConfigInfo();
                // At click time this routes to deposit when there is no user, the first-recharge
                // flag is false, the config is null, or the re-read balance is under the minimum.
                // Otherwise it switches the host to account type 0 and tracks the trade click.
                if (user == null || !user.isFirstRechargeStatus() || appConfig == null
                        || NumberUtils.parseDoubleOrZero(accountInfo.getBalance()) < appConfig.getMinOptionAmount()) {
                    // When the main screen shows its deposit tab, it is told to switch
                    // tabs (event 21) instead of opening CashInNewAct. The casts here assume the
                    // host is OptionTradeMainAct.
                    if (activity != null && ((OptionTradeMainAct) activity).depositTabEnabled) {
                        ((OptionTradeMainAct) activity).depositSource = "deposit_quick_guide7";
                        OptionTradeEvent2 optionTradeEvent = new OptionTradeEvent2(21);
                        EventBus.getDefault().post(optionTradeEvent);
                    } else {
                        // This runs only when the close icon is hidden and the host has a cash-in
                        // checkbox. The novice check is set to "1", then to "2" if the checkbox is
                        // ticked, before the deposit screen opens.
                        if (isHideClose()&&activity instanceof OptionTradeMainAct &&   ((OptionTradeMainAct) activity).checkBoxCashIn != null) {
                            NoviceTradeCheck noviceTradeCheck=NoviceProcessUtils.getInstance().getNoviceProcess();
                            noviceTradeCheck.setNoviceCheckTrade("1");
                            if ( ((OptionTradeMainAct) activity).checkBoxCashIn.isChecked()) {
                                noviceTradeCheck.setNoviceCheckTrade("2");
                            }
                        }
                        CashInNewAct.start(activity, "deposit_quick_guide7");
                        // The tracked name follows the user state: first-recharge users produce
                        // the _deposit_click event and everyone else the _deposit1_click event.
                        if (user != null && user.isFirstRechargeStatus()) {
                            EventTracker.track(activity, "guide_step7_real_deposit_click");
                        } else {
                            EventTracker.track(activity, "guide_step7_real_deposit1_click");
                        }
                    }
                } else {
                    ((OptionTradeMainAct) activity).switchAccountType(0);
                    EventTracker.track(activity, "guide_step7_real_trade_click");
                }
                // Reached after every branch, so the overridden dismiss() also posts its GiftEvent
                // and TaskClickEvent here.
                dialog.dismiss();

                //埋点
                EventTracker.track(activity, "qk_guide_step7_real_click");

            }
        });

        // 根据模拟账户锁定、礼包状态及签到/任务入口决定信用卡按钮文案
        boolean isEanrCredit = false;
        // The earn label (s7_21) is chosen when the simulation lock is visible or the static
        // giftPackState is 1. Otherwise, when the loss-back entry is visible, it is chosen if
        // either a sign action exists (sign not closed and signV equal to state4) or a task action
        // exists.
        if (((OptionTradeMainAct) activity).llLockSimulation.getVisibility() == View.VISIBLE || CashInNewAct.giftPackState == 1) {
            isEanrCredit = true;
        } else if (((OptionTradeMainAct) activity).llLossBackEntry.getVisibility() == View.VISIBLE) {
            boolean showSignAction = false;
            boolean showTaskAction = false;
            if (((OptionTradeMainAct) activity).lossBackHome != null) {
                UserCheckInStatusObj checkInStatus = ((OptionTradeMainAct) activity).lossBackHome.getSignStatus();
                if (checkInStatus != null) {
                    boolean closeSign = checkInStatus.getCloseSign();
                    if (!closeSign) {
                        if (checkInStatus.getSignV() == UserCheckInStatusObj.Companion.getState4()) {
                            showSignAction = true;
                        }
                    }
                }
                if (((OptionTradeMainAct) activity).lossBackHome.getActivityListModels() != null && ((OptionTradeMainAct) activity).lossBackHome.getActivityListModels().size() > 0) {
                    List<ActivityEntry> listModels = ((OptionTradeMainAct) activity).lossBackHome.getActivityListModels();
                    // Entries of type 1 are skipped. The first remaining entry whose link resolves
                    // to the "tradeReward" action path sets showTaskAction and ends the scan.
                    for (int i = 0; i < listModels.size(); i++) {
                        if (listModels.get(i).getType() == 1) {
                            continue;
                        }
                        String action = OpenActivityUtil.getActionPath(activity, listModels.get(i).getLink());
                        if ("tradeReward".equals(action)) {
                            showTaskAction = true;
                            break;
                        }
                    }
                }
            }

            if (showSignAction || showTaskAction) {
                isEanrCredit = true;
            }
        }
        if (isEanrCredit) {
            tvBuyCard.setText(activity.getString(R.string.s7_21));
            EventTracker.track(activity, "guide_step7_credit_earn");
        } else {
            tvBuyCard.setText(activity.getString(R.string.s5_54));
            EventTracker.track(activity, "guide_step7_credit_trade");
        }
        //有奖励配置时按跳转路径替换文案
        if (activity instanceof OptionTradeMainAct) {
            // A non-null rewardStatus overrides the label chosen above: an empty protocol gives
            // the trade label and a non-empty one the earn label. The tracking event already sent
            // for the earlier choice is not resent.
            if (((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus != null) {
                if (StringUtils.isEmpty(((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus.getProtocol())) {
                    tvBuyCard.setText(activity.getString(R.string.s5_54));
                } else {
                    tvBuyCard.setText(activity.getString(R.string.s7_21));
                }
            }
        }
        // Branches are checked in this order: rewardStatus, simulation lock, gift pack state,
        // loss-back entry. Unlike the label step, a task action wins over a sign action here. For
        // any host other than OptionTradeMainAct, only the dismiss and the final tracking run.
        tvBuyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JJSClickAgent.onEvent(v);

                if (activity instanceof OptionTradeMainAct) {
                    // An empty protocol switches the host to account type 9. A non-empty protocol
                    // is opened as a URL through OpenActivityUtil.
                    if (((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus != null && StringUtils.isEmpty(((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus.getProtocol())) {
                        EventTracker.track(activity, "guide_step7_credit_trade_click");
                        ((OptionTradeMainAct) activity).switchAccountType(9);
                    } else if (((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus != null && !StringUtils.isEmpty(((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus.getProtocol())) {
                        EventTracker.track(activity, "guide_step7_credit_earn_click");
                        OpenActivityUtil.openUrl(activity, ((OptionTradeMainAct) activity).optionTradeEventBus.rewardStatus.getProtocol(), "");
                    } else {
                        // Without a rewardStatus, a visible simulation lock checks the host's
                        // credit tab. A giftPackState of 1 goes to deposit, through tab event 21
                        // when the deposit tab is enabled and through CashInNewAct otherwise, both
                        // with an empty source.
                        if (((OptionTradeMainAct) activity).llLockSimulation.getVisibility() == View.VISIBLE) {
                            ((OptionTradeMainAct) activity).rbCreditTab.setChecked(true);
                            EventTracker.track(activity, "guide_step7_credit_earn_click");
                        } else if (CashInNewAct.giftPackState == 1) {
                            if (activity != null && ((OptionTradeMainAct) activity).depositTabEnabled) {
                                ((OptionTradeMainAct) activity).depositSource = "";
                                OptionTradeEvent2 optionTradeEvent = new OptionTradeEvent2(21);
                                EventBus.getDefault().post(optionTradeEvent);
                            } else {
                                CashInNewAct.start(activity, "");
                            }
                            EventTracker.track(activity, "guide_step7_credit_earn_click");
                        } else if (((OptionTradeMainAct) activity).llLossBackEntry.getVisibility() == View.VISIBLE) {
                            // Repeats the label step's sign and task detection, but from the
                            // host's state at click time.
                            boolean showSignAction = false;
                            boolean showTaskAction = false;
                            if (((OptionTradeMainAct) activity).lossBackHome != null) {
                                UserCheckInStatusObj checkInStatus = ((OptionTradeMainAct) activity).lossBackHome.getSignStatus();
                                if (checkInStatus != null) {
                                    boolean closeSign = checkInStatus.getCloseSign();
                                    if (!closeSign) {
                                        if (checkInStatus.getSignV() == UserCheckInStatusObj.Companion.getState4()) {
                                            showSignAction = true;
                                        }
                                    }
                                }
                                if (((OptionTradeMainAct) activity).lossBackHome.getActivityListModels() != null && ((OptionTradeMainAct) activity).lossBackHome.getActivityListModels().size() > 0) {
                                    List<ActivityEntry> listModels = ((OptionTradeMainAct) activity).lossBackHome.getActivityListModels();
                                    for (int i = 0; i < listModels.size(); i++) {
                                        if (listModels.get(i).getType() == 1) {
                                            continue;
                                        }
                                        String action = OpenActivityUtil.getActionPath(activity, listModels.get(i).getLink());
                                        if ("tradeReward".equals(action)) {
                                            showTaskAction = true;
                                            break;
                                        }
                                    }
                                }
                            }

                            // The task screen takes priority over the sign popup. With neither,
                            // the host falls back to account type 9, the same as the trade path.
                            if (showTaskAction) {
                                EventTracker.track(activity, "guide_step7_credit_earn_click");
                                TradeRewardActivity.start(activity);
                            } else if (showSignAction) {
                                EventTracker.track(activity, "guide_step7_credit_earn_click");
                                OpenActivityUtil.openUrl(activity, "bkfxgo://signPopupV4", "");
                            } else {
                                EventTracker.track(activity, "guide_step7_credit_trade_click");
                                ((OptionTradeMainAct) activity).switchAccountType(9);
                            }
                        } else {
                            EventTracker.track(activity, "guide_step7_credit_trade_click");
                            ((OptionTradeMainAct) activity).switchAccountType(9);
                        }
                    }
                }

                // The dismiss and the click event run whichever branch was taken, including when
                // the host is not OptionTradeMainAct.
                dialog.dismiss();

                //埋点
                EventTracker.track(activity, "qk_guide_step7_ewallet_click");
            }
        });

        tvPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JJSClickAgent.onEvent(v);
                // Dismisses first, then posts AmountEvent with type 2 when the host's demo lock is
                // visible, or a ConnectEvent otherwise. It posts nothing for other hosts.
                dialog.dismiss();
                if (activity instanceof OptionTradeMainAct) {
                    if (((OptionTradeMainAct) activity).llDemoLock.getVisibility() == View.VISIBLE) {
                        //模拟账户未解锁
                        EventBus.getDefault().post(new AmountEvent("", 2));
                    } else {
                        EventBus.getDefault().post(new ConnectEvent());
                    }
                }

                //埋点
                EventTracker.track(activity, "qk_guide_step7_demo_click");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JJSClickAgent.onEvent(view);

                EventTracker.track(activity, "qk_guide_step7_x");

                // Closing through the icon still triggers the GiftEvent and TaskClickEvent posts
                // from the overridden dismiss().
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the flag. When hiding and the dialog exists, it makes the icon INVISIBLE directly,
     * because setupViews has already run. Passing false only updates the flag and does not show an
     * icon that is already hidden.
     */
    public void setHideClose(boolean hide) {
        this.hideClose = hide;
        if (hide && dialog != null) {
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            if (ivClose != null) {
                ivClose.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns with no effect when the dialog was never built or is already showing, so repeated
     * calls show it once. A non-null listener replaces any earlier dismiss listener, and null
     * keeps the previous one.
     */
    public void show(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog == null) {
            Logger.debug("OptionTradeGuideEndDialogUtil", "B8 dialog为null  ");
            return;
        }
        if (dialog.isShowing()) {
            Logger.debug("OptionTradeGuideEndDialogUtil", "B8 dialog已展示 被拦截 ");
            return;
        }
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }

        WindowUtils.beforeShow(dialog.getWindow());

        dialog.show();
        Logger.debug("OptionTradeGuideEndDialogUtil", "B8 dialog已展示  ");
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());

        // After showing, stores true under hideGuideEndDialogKey plus the user id, writing only
        // when the stored value is not already true. Nothing is stored when there is no current
        // user.
        UserInfo user = UserDao.getInstance().getCurrentUser();
        if (user != null) {
            if (!SpUtils.getBoolean(activity, OptionTradeGuideUtil.hideGuideEndDialogKey + user.getUserId())) {
                SpUtils.putBoolean(activity, OptionTradeGuideUtil.hideGuideEndDialogKey + user.getUserId(), true);
            }

        }

    }

    public Dialog getDialog() {
        // Null when the constructor stopped early because a guide step was active.
        return dialog;
    }

    public boolean isHideClose() {
        return hideClose;
    }

    /** The guide dialog is up over the quotes. */
    public boolean isQuoteGuideShowing() {
        // False both when the dialog was never built and after it has been dismissed.
        return dialog != null && dialog.isShowing();
    }
}

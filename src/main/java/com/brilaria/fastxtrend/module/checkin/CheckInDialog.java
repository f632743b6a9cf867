/*
 * Builds and drives a full-screen check-in dialog over an activity. The constructor inflates the
 * layout, looks up every view and calls bind, which fills a horizontal day calendar, the current
 * day's order task and button state, and the weekly task panel from one UserCheckInNewInfo. bind
 * also installs one click listener that routes through handleClick by view ID, so tab switching,
 * claiming, going to trade and closing all read the weekInfo and checkInData captured at bind
 * time. Progress bars are filled as animated integer percentages. The dialog is shown either by
 * the activity's attach listener or by show(), which also stores a per-user shown flag and tracks
 * events.
 */
package com.brilaria.fastxtrend.module.checkin;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.adapter.CalendarAdapter;
import com.brilaria.fastxtrend.module.checkin.entity.DaysInfo;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInNewInfo;
import com.brilaria.fastxtrend.module.checkin.entity.WeekInfo;
import com.brilaria.fastxtrend.module.checkin.event.CheckInEvent;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.List;
import prefs.SpUtils;


/**
 * Wraps a non-cancelable check-in dialog with a daily tab and a weekly tab. When bind rejects the
 * data it sets dialog to null, which makes show, dismiss and isShowing do nothing.
 */
public class CheckInDialog {

    /**
     * Data from the latest bind; show reads its week number for the tracking event name, and it is
     * stored even when bind then rejects the data.
     */
    UserCheckInNewInfo checkInData;
    private View ruleView;
    private TextView dailyCheckInTab, weeklyTaskText,
            cycleText, continuedTimeText,
            completeButton, nextRewardText, theWeekTaskText,
            dailyTaskText, dailyTaskNumText, weekTaskDescText,
            theWeekTaskNumText, weeklyTaskNumText, extraRewardText,
            checkInButton, theWeekTaskTitleText;
    private ImageView closeButton;
    private RecyclerView rewardRecyclerView;
    private LinearLayout weeklyTaskTab, weeklyTaskProgressLayout,
            rightDailyLayout, dailyTaskProgressLayout,
            extraRewardTipsLayout, theWeekTaskProgressLayout;
    private ProgressBar weeklyTaskProgressBar, dailyTaskProgressBar,
            theWeekTaskProgressBar;
    private NestedScrollView rightWeeklyScrollView;
    private RelativeLayout rightWeeklyLayout;

    /**
     * Holds the wrapped dialog, or null after bind has rejected the data; every public method
     * null-checks it before use.
     */
    private Dialog dialog;

    public CheckInDialog(BaseActivity context, UserCheckInNewInfo checkInData) {

        this.dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_check_in);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both dimensions match the parent, so the translucent dialog window covers the whole
        // screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // close button, the check-in button, the complete button or dismiss().
        dialog.setCancelable(false);

        ruleView = dialog.findViewById(R.id.ll_eq);
        dailyCheckInTab = dialog.findViewById(R.id.tv_daily_check_in);
        weeklyTaskTab = dialog.findViewById(R.id.ll_weekly_task);
        weeklyTaskText = dialog.findViewById(R.id.tv_weekly_task);
        weeklyTaskProgressLayout = dialog.findViewById(R.id.ll_weekly_task_progress);
        weeklyTaskProgressBar = dialog.findViewById(R.id.pb_weekly_task);
        weeklyTaskNumText = dialog.findViewById(R.id.tv_weekly_task_num);
        cycleText = dialog.findViewById(R.id.tv_cycle);
        continuedTimeText = dialog.findViewById(R.id.tv_continued_time);
        closeButton = dialog.findViewById(R.id.iv_close);

        rightDailyLayout = dialog.findViewById(R.id.ll_right_daily);
        rewardRecyclerView = dialog.findViewById(R.id.recycler_view);
        extraRewardTipsLayout = dialog.findViewById(R.id.ll_extra_reward_tips);
        extraRewardText = dialog.findViewById(R.id.tv_extra_reward);

        dailyTaskText = dialog.findViewById(R.id.tv_daily_check_in_task);
        dailyTaskProgressLayout = dialog.findViewById(R.id.ll_daily_task_progress);
        dailyTaskProgressBar = dialog.findViewById(R.id.pb_daily_task);
        dailyTaskNumText = dialog.findViewById(R.id.tv_daily_task_num);
        checkInButton = dialog.findViewById(R.id.tv_check_in);

        rightWeeklyScrollView = dialog.findViewById(R.id.sv_right_weekly);
        rightWeeklyLayout = dialog.findViewById(R.id.rl_right_weekly);
        theWeekTaskText = dialog.findViewById(R.id.tv_the_week_task);
        theWeekTaskProgressLayout = dialog.findViewById(R.id.ll_the_week_task_progress);
        theWeekTaskProgressBar = dialog.findViewById(R.id.pb_the_week_task);
        theWeekTaskNumText = dialog.findViewById(R.id.tv_the_week_task_num);
        completeButton = dialog.findViewById(R.id.tv_to_complete);
        theWeekTaskTitleText = dialog.findViewById(R.id.tv_the_week_task_text);
        weekTaskDescText = dialog.findViewById(R.id.tv_week_task_desc);
        nextRewardText = dialog.findViewById(R.id.tv_next_reward);

        // bind runs last because it writes into the views looked up above and may set dialog to
        // null.
        bind(context, checkInData);
    }

    /**
     * Shared click handler for the six views that bind registers; weekInfo is never null here
     * because bind returns before setting listeners when the week is missing.
     */
    private void handleClick(BaseActivity context, WeekInfo weekInfo, UserCheckInNewInfo checkInData, View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                EventTracker.track(context, "close_dlg_new_checkin");
                break;
            case R.id.ll_eq:
                // Opens a CheckInRuleDialog on top of this one without closing it.
                CheckInRuleDialog.show(context).show();
                EventTracker.track(context, "click_rule_new_checkin");
                break;
            case R.id.ll_weekly_task:
                // Switching to the weekly tab moves the highlight background and the 8dp top
                // margin onto the weekly tab and gives the daily tab a 24dp top margin with an 8dp
                // left indent, the reverse of the daily-tab case below.
                weeklyTaskTab.setBackgroundResource(R.mipmap.img_type_check_in_btn_bg);
                dailyCheckInTab.setBackgroundResource(0);
                LinearLayout.LayoutParams weekParams = (LinearLayout.LayoutParams) weeklyTaskTab.getLayoutParams();
                weekParams.setMargins(0, ConvertUtils.dp2px(8.0F), 0, 0);
                weeklyTaskTab.setLayoutParams(weekParams);
                LinearLayout.LayoutParams dailyParams = (LinearLayout.LayoutParams) dailyCheckInTab.getLayoutParams();
                dailyParams.setMargins(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(24.0F), 0, 0);
                dailyCheckInTab.setLayoutParams(dailyParams);
                dailyCheckInTab.setTextColor(context.getResources().getColor(R.color.color_A9C2FF));
                weeklyTaskText.setTextColor(context.getResources().getColor(R.color.white));
                // The small weekly progress summary under the tab is hidden while the weekly panel
                // itself is open, and the daily-tab case makes it visible again.
                weeklyTaskProgressLayout.setVisibility(View.GONE);

                // The weekly panel's bar is replayed from 0 on each switch; for example 3 of 5
                // orders gives 3 * 100 / 5 = 60. The weekly tab is left visible by bind only when
                // the task count is not zero.
                animateProgress(theWeekTaskProgressBar, weekInfo.getCompleteOrderNum() * 100 / weekInfo.getTaskOrderNum());

                rightDailyLayout.setVisibility(View.GONE);
                rightWeeklyLayout.setVisibility(View.VISIBLE);
                rightWeeklyScrollView.setVisibility(View.VISIBLE);
                EventTracker.track(context, "show_weekly_tab_new_checkin");
                EventTracker.track(context, "click_weekly_tab_new_checkin");
                break;
            case R.id.tv_check_in:
                // Enabled and selected is the state bind sets when the day's order task is
                // unfinished, so the click sends the user to trading; the enabled but unselected
                // state posts a CheckInEvent keyed by the current trade date for a claim.
                if (checkInButton.isEnabled() && checkInButton.isSelected()) {
                    if (context instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) context).checkHomeAccount(false);
                        EventTracker.track(context, "go_btn_day" + checkInData.getDayNum() + "_daily_tab_new_checkin");
                    }
                } else {
                    CheckInEvent checkInEvent = new CheckInEvent();
                    checkInEvent.setCheckInId(checkInData.getCurrTradeDate());
                    EventBus.getDefault().post(checkInEvent);
                    // Days 3 and 7 are tracked as claims and other days as plain clicks, with the
                    // day number embedded in the event name.
                    if (checkInData.getDayNum() == 3 || checkInData.getDayNum() == 7) {
                        EventTracker.track(context, "claim_btn_day" + checkInData.getDayNum() + "_daily_tab_new_checkin");
                    } else {
                        EventTracker.track(context, "click_day" + checkInData.getDayNum() + "_daily_tab_new_checkin");
                    }
                }
                // The dialog closes after either branch, so each check-in click is a single
                // action.
                dismiss();
                break;
            case R.id.tv_daily_check_in:
                dailyCheckInTab.setBackgroundResource(R.mipmap.img_type_check_in_btn_bg);
                weeklyTaskTab.setBackgroundResource(0);
                LinearLayout.LayoutParams d2Params = (LinearLayout.LayoutParams) dailyCheckInTab.getLayoutParams();
                d2Params.setMargins(0, ConvertUtils.dp2px(24.0F), 0, 0);
                dailyCheckInTab.setLayoutParams(d2Params);
                LinearLayout.LayoutParams w2Params = (LinearLayout.LayoutParams) weeklyTaskTab.getLayoutParams();
                w2Params.setMargins(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(8.0F), 0, 0);
                weeklyTaskTab.setLayoutParams(w2Params);
                dailyCheckInTab.setTextColor(context.getResources().getColor(R.color.white));
                weeklyTaskText.setTextColor(context.getResources().getColor(R.color.color_A9C2FF));
                weeklyTaskProgressLayout.setVisibility(View.VISIBLE);

                rightDailyLayout.setVisibility(View.VISIBLE);
                rightWeeklyLayout.setVisibility(View.GONE);
                rightWeeklyScrollView.setVisibility(View.GONE);
                // Guards the percentage against a zero task count; with 2 of 3 orders, integer
                // division gives 66.
                if (weekInfo != null && weekInfo.getTaskOrderNum() != 0) {
                    int s2 = weekInfo.getCompleteOrderNum() * 100 / weekInfo.getTaskOrderNum();
                    animateProgress(weeklyTaskProgressBar, s2);
                }

                // Refreshes the tab's count text, for example "2/3", every time the daily tab is
                // reselected.
                weeklyTaskNumText.setText(weekInfo.getCompleteOrderNum() + "/" + weekInfo.getTaskOrderNum());
                EventTracker.track(context, "show_daily_tab_new_checkin");
                EventTracker.track(context, "click_daily_tab_new_checkin");
                break;
            case R.id.tv_to_complete:
                ((OptionTradeMainAct) context).checkHomeAccount(false);
                dismiss();
                EventTracker.track(context, "complete_weekly_tab_new_checkin");
                break;
        }
    }

    /**
     * Starts a new 500 ms animator from 0 up to the given percentage and writes each animated
     * value into the bar; for 60 the bar climbs 0 to 60. Every call starts its own animator, so
     * switching tabs replays the fill.
     */
    private void animateProgress(ProgressBar targetProgressBar, int progress) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress)
                .setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetProgressBar.setProgress((int) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * Closes only a dialog that exists and is currently visible, so it is harmless after a
     * rejected bind or a second call.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Reports false when bind has rejected the data and the dialog was dropped.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Fills every panel from the data and arranges for the dialog to appear when the activity
     * attaches. It rejects the data by nulling dialog when the day list is empty, the day number
     * is 0 or above 7, or the week is missing. Earlier checks return before any later step runs.
     */
    public void bind(BaseActivity context, UserCheckInNewInfo checkInData) {
        this.checkInData = checkInData;
        List<DaysInfo> daysInfoList = checkInData.getDays();
        if (daysInfoList == null || daysInfoList.size() <= 0) {
            dialog = null;
            return;
        }
        // The calendar adapter is attached before the day-number check, so the list is populated
        // even when the data is then rejected.
        CalendarAdapter calendarAdapter = new CalendarAdapter(context, daysInfoList, checkInData.getDayNum());
        rewardRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rewardRecyclerView.setAdapter(calendarAdapter);
        if (checkInData.getDayNum() == 0 || checkInData.getDayNum() > 7) {
            dialog = null;
            return;
        }
        // dayNum is 1-based, so day 1 reads index 0 and day 7 reads index 6; the list must hold at
        // least dayNum entries.
        DaysInfo dayInfo = daysInfoList.get(checkInData.getDayNum() - 1);

        // The extra reward tip shows only on day 7 and only when that day carries a reduce
        // proportion; in every other case it is kept INVISIBLE so it still holds its space.
        if (checkInData.getDayNum() == 7) {
            if (StringUtils.isEmpty(dayInfo.getReduceProportion())) {
                extraRewardTipsLayout.setVisibility(View.INVISIBLE);
            } else {
                extraRewardTipsLayout.setVisibility(View.VISIBLE);
                extraRewardText.setText(context.getString(R.string.s5_68, dayInfo.getReduceProportion()));
            }
        } else {
            extraRewardTipsLayout.setVisibility(View.INVISIBLE);
        }

        // An order task is set and unmet, so the button becomes enabled and selected with the
        // trade label, and the bar shows completed over required, for example 1/4 at 25 percent.
        if (dayInfo.getTaskOrderNum() != 0 && dayInfo.getCompleteOrderNum() < dayInfo.getTaskOrderNum()) {
            checkInButton.setEnabled(true);
            checkInButton.setSelected(true);
            checkInButton.setText(context.getString(R.string.s9_1));
            dailyTaskText.setText(context.getString(R.string.s5_67, String.valueOf(dayInfo.getTaskOrderNum())));
            dailyTaskProgressLayout.setVisibility(View.VISIBLE);
            animateProgress(dailyTaskProgressBar, dayInfo.getCompleteOrderNum() * 100 / dayInfo.getTaskOrderNum());
            dailyTaskNumText.setText(dayInfo.getCompleteOrderNum() + "/" + dayInfo.getTaskOrderNum());

        } else {
            // The task is either met or absent; a positive task count still shows its progress,
            // and a zero count swaps the progress row for an HTML-formatted text.
            if (dayInfo.getTaskOrderNum() > 0) {
                dailyTaskText.setText(context.getString(R.string.s5_67, String.valueOf(dayInfo.getTaskOrderNum())));
                dailyTaskProgressLayout.setVisibility(View.VISIBLE);
                animateProgress(dailyTaskProgressBar, dayInfo.getCompleteOrderNum() * 100 / dayInfo.getTaskOrderNum());
                dailyTaskNumText.setText(dayInfo.getCompleteOrderNum() + "/" + dayInfo.getTaskOrderNum());
            } else {
                dailyTaskText.setText(Html.fromHtml(context.getString(R.string.s5_64)));
                dailyTaskProgressLayout.setVisibility(View.GONE);
            }

            // A completion status equal to the DaysInfo default disables the button outright.
            // Otherwise it stays enabled but unselected, which handleClick treats as a claim, and
            // its label depends on whether a set task has been met.
            if (dayInfo.getCompleteStatus() == DaysInfo.Companion.getDefaultValue()) {
                checkInButton.setEnabled(false);
                checkInButton.setSelected(false);
                checkInButton.setText(context.getString(R.string.s5_52));
            } else {
                if (dayInfo.getTaskOrderNum() != 0 && dayInfo.getCompleteOrderNum() >= dayInfo.getTaskOrderNum()) {
                    checkInButton.setText(context.getString(R.string.s5_75));
                } else {
                    checkInButton.setText(context.getString(R.string.s5_1));
                }
                checkInButton.setEnabled(true);
                checkInButton.setSelected(false);
            }
        }

        WeekInfo weekInfo = checkInData.getWeek();
        if (weekInfo == null) {
            dialog = null;
            return;
        }

        // The cycle text always counts against four weeks, so week 2 reads "2/4", followed by the
        // start and end dates joined with "~".
        cycleText.setText(context.getString(R.string.s5_61, weekInfo.getWeekNum() + "/4"));
        continuedTimeText.setText(weekInfo.getStartDate() + "~" + weekInfo.getEndDate());

        // Weekly panels are filled only outside week 4 and only with a non-zero task count;
        // otherwise the weekly tab is hidden, which leaves the weekly panel unreachable.
        if (weekInfo.getWeekNum() != 4 && weekInfo.getTaskOrderNum() != 0) {
            animateProgress(weeklyTaskProgressBar, weekInfo.getCompleteOrderNum() * 100 / weekInfo.getTaskOrderNum());
            weeklyTaskNumText.setText(weekInfo.getCompleteOrderNum() + "/" + weekInfo.getTaskOrderNum());
            // The tab summary and the weekly panel show the same percentage and count, for example
            // 5 of 10 orders as 50 percent and "5/10".
            animateProgress(theWeekTaskProgressBar, weekInfo.getCompleteOrderNum() * 100 / weekInfo.getTaskOrderNum());
            theWeekTaskNumText.setText(weekInfo.getCompleteOrderNum() + "/" + weekInfo.getTaskOrderNum());
            theWeekTaskText.setText(context.getString(R.string.s5_69, String.valueOf(weekInfo.getTaskOrderNum())));

            // A met weekly target switches to the completed title and description and disables the
            // complete button; an unmet target keeps it enabled so it can send the user to
            // trading.
            if (weekInfo.getCompleteOrderNum() >= weekInfo.getTaskOrderNum()) {
                theWeekTaskTitleText.setText(context.getString(R.string.s5_80));
                weekTaskDescText.setText(context.getString(R.string.s5_81, weekInfo.getNextRewardAmt()));
                completeButton.setText(context.getString(R.string.s5_74));
                completeButton.setEnabled(false);
                completeButton.setSelected(false);
            } else {
                theWeekTaskTitleText.setText(context.getString(R.string.s5_63));
                weekTaskDescText.setText(context.getString(R.string.s5_70));
                completeButton.setText(context.getString(R.string.s5_73));
                completeButton.setSelected(false);
                completeButton.setEnabled(true);
            }

            // The next-reward line always prefixes the currency symbol to the formatted amount,
            // and it adds the next reduce proportion as a second argument only when one is
            // present.
            if (StringUtils.isEmpty(weekInfo.getNextReduceProportion())){
                nextRewardText.setText(context.getString(R.string.s5_82, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(weekInfo.getNextRewardAmt())));
            }else {
                nextRewardText.setText(context.getString(R.string.s5_72, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(weekInfo.getNextRewardAmt()), weekInfo.getNextReduceProportion()));
            }
        } else {
            weeklyTaskTab.setVisibility(View.INVISIBLE);
        }


        // One listener serves all six clickable views and passes the weekInfo and checkInData of
        // this bind into handleClick.
        View.OnClickListener onClickListener = view -> handleClick(context, weekInfo, checkInData, view);
        ruleView.setOnClickListener(onClickListener);
        closeButton.setOnClickListener(onClickListener);
        dailyCheckInTab.setOnClickListener(onClickListener);
        weeklyTaskTab.setOnClickListener(onClickListener);
        checkInButton.setOnClickListener(onClickListener);
        completeButton.setOnClickListener(onClickListener);
        // Showing is deferred until the activity reports it is attached to a window. This path
        // calls dialog.show() directly, so it neither stores the shown flag nor tracks the events
        // that show() does.
        BaseActivity.OnAttachedToWindowListener onAttachedToWindowListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        (InputViewUtils.getBaseActivity(context)).addAttachListener(onAttachedToWindowListener);
    }

    /**
     * Marks the dialog as shown for the current user in preferences under the shown key plus the
     * user ID, even when it is already visible, then shows it only if it is hidden. It tracks the
     * daily-tab event plus a per-week event whose name ends with the week number.
     */
    public void show() {
        if (dialog != null) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                SpUtils.putBoolean(dialog.getContext(), CheckInDialog2.Companion.getAlreadyShowKey() + userInfo.getUserId(), true);
            }
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            EventTracker.track(dialog.getContext(), "show_daily_tab_new_checkin");
            if (checkInData != null && checkInData.getWeek() != null) {
                EventTracker.track(dialog.getContext(), "show_dlg_new_checkin_" + checkInData.getWeek().getWeekNum());
            }
        }
    }
}

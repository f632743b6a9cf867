/*
 * Shows a two-tab dialog of reward tasks for extra draw chances, taken from a ChanceModel: a daily
 * list, and an advanced list with a summary holding an end time and a total trade amount. One
 * LuckyDrawMoreChanceAdapter serves both tabs. showTab swaps the adapter's items, highlights the
 * chosen tab, toggles the right-hand summary panel and recomputes the red points that mark tasks
 * with status "1". Item clicks are tagged with the current tab and forwarded to the
 * OnChanceOperateListener as an operation code. refresh() replaces the lists from a new model and
 * redraws whichever tab is current.
 */
package com.brilaria.fastxtrend.module.lotterydraw.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.module.lotterydraw.adapter.LuckyDrawMoreChanceAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnChanceOperateListener;
import listener.OnItemClickListener;
import s2.ChanceModel;
import s2.ChanceSummaryModel;
import s2.TaskRewardModel;
import listener.ViewClickListener;

public class MoreChanceDialog {
    /**
     * Tab ids stored in currentType and passed to the adapter along with each list.
     */
    public static int DAILY_TYPE = 0;
    public static int ADVANCED_TYPE = 1;
    private Activity activity;
    private Dialog dialog;
    private BaseActivity baseActivity;

    RelativeLayout dailyLayout;
    View dailyCheck;
    AppCompatTextView dailyText;

    RelativeLayout otherTaskLayout;
    View otherCheck;
    AppCompatTextView otherText;

    private LinearLayout rightLayout;
    private AppCompatTextView rightTips;
    private AppCompatTextView rightContent;
    private AppCompatTextView rightValue;

    /**
     * Defaults to 0, the daily tab, and is set by every showTab call, so item clicks and refresh()
     * know which list is shown.
     */
    private int currentType;

    ImageView dailyRedPoint;
    ImageView otherRedPoint;

    /**
     * These three may stay null when the model or its summary is missing, and the red-point loops
     * and the summary text check for that.
     */
    private List<TaskRewardModel> dailyTasks;
    private ChanceSummaryModel chanceInfo;
    private List<TaskRewardModel> advancedTasks;

    private ChanceModel moreChance;
    private OnChanceOperateListener chanceListener;

    private LuckyDrawMoreChanceAdapter bonusAdapter;

    public MoreChanceDialog(Activity activity, ChanceModel chanceModel, OnChanceOperateListener listener) {
        this.activity = activity;
        moreChance = chanceModel;
        chanceListener = listener;
        // A null model leaves all three data fields null, and advancedTasks is read only when the
        // summary exists.
        if (moreChance!=null){
            dailyTasks = moreChance.getToDayChanceListModels();
            chanceInfo = moreChance.getOtherChanceModel();
        }

        if (chanceInfo != null) {
            advancedTasks = chanceInfo.getOtherChanceListModels();
        }

        dialog = new Dialog(activity, R.style.dialog_trade);
        View contentView = View.inflate(activity, R.layout.dialog_lucky_draw_more_chance, null);
        dialog.setContentView(contentView);
        // Width is the 532dp dimension unless that reaches 90% of the screen, in which case 75% of
        // the screen is used: on a 1080 px screen where 532dp is 1400 px, 1400 ≥ 972, so the width
        // becomes 810 px. Height is always 80% of the screen, so a 1920 px screen gives 1536 px.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        int width = (int) activity.getResources().getDimension(R.dimen.margin_532dp);
        if (width >= screenWidth * 0.9) {
            float widthPercent = 0.75f;
            attributes.width = (int) (screenWidth * widthPercent);
        } else {
            attributes.width = width;
        }
        attributes.height = (int) (screenHeight * 0.8);
        dialog.setCancelable(false);
        // baseActivity must be bound before initViews, because showTab and the layout manager use
        // it as their Context.
        bindBaseActivity();
        initViews(contentView);
    }
    /**
     * The selected tab's red point is hidden first and then shown again by the loops below if its
     * list still holds a task with status "1". As a result, the open tab's red point stays visible
     * while such a task remains.
     */
    private void showTab(int type) {
        currentType = type;
        if (type == DAILY_TYPE) {
            dailyCheck.setVisibility(View.VISIBLE);
            otherCheck.setVisibility(View.GONE);
            dailyRedPoint.setVisibility(View.GONE);
            dailyLayout.setBackgroundColor(ContextCompat.getColor(baseActivity,R.color.color_25304F));
            otherTaskLayout.setBackgroundColor(ContextCompat.getColor(baseActivity,R.color.color_182039));

            rightTips.setText(activity.getResources().getString(R.string.s6_435));

            rightLayout.setVisibility(View.GONE);

            bonusAdapter.setItems(dailyTasks, type);
        } else if (type == ADVANCED_TYPE) {
            dailyCheck.setVisibility(View.GONE);
            otherCheck.setVisibility(View.VISIBLE);
            otherRedPoint.setVisibility(View.GONE);
            dailyLayout.setBackgroundColor(ContextCompat.getColor(baseActivity,R.color.color_182039));
            otherTaskLayout.setBackgroundColor(ContextCompat.getColor(baseActivity,R.color.color_25304F));

            // Without a summary, the end-time argument of s6_442 is empty text and the
            // trade-amount value is cleared.
            String hour = chanceInfo != null ? TimeUtils.formatRemainTime(activity, chanceInfo.getEndTime()) : "";
            rightTips.setText(activity.getResources().getString(R.string.s6_442, hour));

            rightLayout.setVisibility(View.VISIBLE);
            rightContent.setText(activity.getResources().getString(R.string.s6_443));
            if (chanceInfo != null) {
                rightValue.setText(chanceInfo.getTotalTradeAmt());
            } else {
                rightValue.setText("");
            }

            bonusAdapter.setItems(advancedTasks, type);
        }

        // Each loop stops at the first task with status "1". Neither loop hides a red point, so
        // once shown it stays until that tab is selected again.
        if (ListUtils.isNotEmpty(dailyTasks)){
            for (int i = 0; i < dailyTasks.size();i++){
                if ("1".equals(dailyTasks.get(i).getStatus())){
                    dailyRedPoint.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        if (ListUtils.isNotEmpty(advancedTasks)){
            for (int i = 0; i < advancedTasks.size();i++){
                if ("1".equals(advancedTasks.get(i).getStatus())){
                    otherRedPoint.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
    }

    private void bindBaseActivity() {
        if (activity instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) activity;
        }
    }

    private void initViews(View dialogView) {

        TextView textDetails = dialogView.findViewById(R.id.text_details);
        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tv_title);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        dailyLayout = dialogView.findViewById(R.id.ll_left_daily);
        dailyCheck = dialogView.findViewById(R.id.v_daily_check);
        dailyText = dialogView.findViewById(R.id.tv_daily);

        rightLayout = dialogView.findViewById(R.id.ll_right);
        rightTips = dialogView.findViewById(R.id.tv_right_tips);
        rightContent = dialogView.findViewById(R.id.tv_right_content);
        rightValue = dialogView.findViewById(R.id.tv_right_value);

        dailyRedPoint = dialogView.findViewById(R.id.red_point_continue);



        otherTaskLayout = dialogView.findViewById(R.id.ll_other_task);
        otherCheck = dialogView.findViewById(R.id.v_other_check);
        otherText = dialogView.findViewById(R.id.tv_other);
        otherRedPoint = dialogView.findViewById(R.id.red_point_other);

        RecyclerView rvDrawBonus = dialogView.findViewById(R.id.rv_draw_bonus);

        ViewClickListener viewClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.iv_close) {
                    EventTracker.track(activity, "more_times_popup_x");
                    dismiss();
                } else if (view.getId() == R.id.ll_left_daily) {
                    EventTracker.track(activity, "more_times_popup_day");
                    showTab(DAILY_TYPE);
                } else if (view.getId() == R.id.ll_other_task) {
                    EventTracker.track(activity, "more_times_popup_advanced");
                    showTab(ADVANCED_TYPE);
                }
            }
        };
        dailyLayout.setOnClickListener(viewClickListener);
        otherTaskLayout.setOnClickListener(viewClickListener);
        ivClose.setOnClickListener(viewClickListener);

        // The adapter starts empty, and showTab(DAILY_TYPE) below fills it.
        bonusAdapter = new LuckyDrawMoreChanceAdapter(activity, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDrawBonus.setLayoutManager(layoutManager);
        rvDrawBonus.setAdapter(bonusAdapter);
        bonusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The clicked task is stamped with the current tab, checkType "1" for daily and
                // "2" for advanced, before being forwarded.
                TaskRewardModel taskRewardModel = (TaskRewardModel) o;
                if (currentType == DAILY_TYPE) {
                    taskRewardModel.setCheckType("1");
                } else if (currentType == ADVANCED_TYPE) {
                    taskRewardModel.setCheckType("2");
                }

                // Status "0" with a credit value sends operation 2, status "0" without one sends
                // 3, status "1" sends 1, and any other status sends nothing.
                if ("0".equals(taskRewardModel.getStatus())) {
                    if (StringUtils.isNotEmpty(taskRewardModel.getCredit())) {
                        //信用金兑换
                        EventTracker.track(activity, "day_exchange_button_click");
                        EventTracker.track(activity, "exchange_confirm_show");
                        chanceListener.onOperate(2, taskRewardModel);
                    } else {
                        chanceListener.onOperate(3, taskRewardModel);
                    }
                } else if ("1".equals(taskRewardModel.getStatus())) {
                    chanceListener.onOperate(1, taskRewardModel);
                }
            }
        });

        // The dialog opens on the daily tab and is tracked with the same event as a tap on that
        // tab.
        EventTracker.track(activity, "more_times_popup_day");
        showTab(DAILY_TYPE);


        // Repeats the red-point scan that showTab has just run.
        if (ListUtils.isNotEmpty(dailyTasks)){
            for (int i = 0; i < dailyTasks.size();i++){
                if ("1".equals(dailyTasks.get(i).getStatus())){
                    dailyRedPoint.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        if (ListUtils.isNotEmpty(advancedTasks)){
            for (int i = 0; i < advancedTasks.size();i++){
                if ("1".equals(advancedTasks.get(i).getStatus())){
                    otherRedPoint.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }
        LanguageUtils.applyLanguage(activity);
        LanguageConfig.updateLocale(activity);
    }

    /**
     * Closes only the dialog and keeps the adapter and the task lists in their fields.
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * A null argument keeps the current lists. advancedTasks is replaced only when a summary is
     * present, so a new model without a summary sets chanceInfo to null but keeps the previous
     * advanced list.
     */
    public void refresh(ChanceModel chanceModelData){
        if (chanceModelData!=null){
            dailyTasks = chanceModelData.getToDayChanceListModels();
            chanceInfo = chanceModelData.getOtherChanceModel();
        }

        if (chanceInfo != null) {
            advancedTasks = chanceInfo.getOtherChanceListModels();
        }

        showTab(currentType);

    }

    public void show() {
        if (null != dialog) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    /**
     * Reports false instead of failing when no dialog exists.
     */
    public boolean isShowing() {
        if (null != dialog) {
            return dialog.isShowing();
        }
        return false;
    }
}

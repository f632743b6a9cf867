/*
 * Shows a modal that can't be cancelled and lists the consecutive lucky-draw tasks of a
 * LuckyDrawModel. Its title is formatted from the total reward, and a content line colors the
 * total-day figure. The constructor sizes the window, then resolves the optional BaseActivity
 * before binding views, so the layout manager is built from that activity. Tapping a task row
 * whose status equals TaskModel.VALUE_1 calls the OnChanceOperateListener with code 1 and that
 * task. Callers can replace the rows through setItems, then use show, isShowing and dismiss.
 */
package com.brilaria.fastxtrend.module.lotterydraw.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.module.lotterydraw.adapter.LuckyDrawBonusAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnChanceOperateListener;
import listener.OnItemClickListener;
import s2.LuckyDrawModel;
import s2.TaskModel;
import listener.ViewClickListener;

public class LuckyDrawBonusDialog {
    private Dialog dialog;
    private Activity activity;
    private OnChanceOperateListener listener;
    private LuckyDrawModel continuous;
    private BaseActivity baseActivity;
    private LuckyDrawBonusAdapter bonusAdapter;
    private List<TaskModel> items;



    public LuckyDrawBonusDialog(Activity activity , LuckyDrawModel mContinuousObj , OnChanceOperateListener mOperateChanceTaskListener){
        this.activity = activity;
        this.continuous = mContinuousObj;
        this.listener = mOperateChanceTaskListener;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_lucky_draw_bonus, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Example: 400dp at density 3 is 1200px; on a 1080px-wide screen 1200 >= 972, so the width
        // becomes 810px. At density 2 on a 1440px screen, 800 < 1296, so the width stays 800px.
        int dialogWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        // Fall back to 75% of the screen width when the preferred width would take 90% or more
        if(dialogWidth >= screenWidth * 0.9){
            params.width = (int) (screenWidth * 0.75);
        }else{
            params.width = dialogWidth;
        }
        // Height is always 80% of the screen height, whatever the width branch chose; a
        // 2400px-high screen gives 1920px.
        params.height = (int)(screenHeight *0.8);
        // With cancelable off, the back key and outside taps don't close the dialog, so only the
        // close icon or a caller's dismiss() does.
        dialog.setCancelable(false);
        // Must run before bindViews, because the LinearLayoutManager there is created from
        // baseActivity.
        resolveBaseActivity();
        bindViews(view);
    }

    private void resolveBaseActivity() {
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
    }
    private void bindViews(View view) {
        TextView dismiss =  view.findViewById(R.id.text_details);
        AppCompatTextView item_title = view.findViewById(R.id.tv_title);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        AppCompatTextView tv_content = view.findViewById(R.id.tv_content);
        RecyclerView recyclerView = view.findViewById(R.id.rv_draw_bonus);
        // Logs the close event before dismissing, so the event is recorded even though the window
        // goes away.
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(v.getId() == R.id.iv_close){
                    EventTracker.track(activity, "days_gift_popup_x");
                    dismiss();
                }
            }
        });

        // The adapter starts empty and is filled below or by setItems, so it exists before any
        // rows arrive.
        bonusAdapter = new LuckyDrawBonusAdapter(activity, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(bonusAdapter);
        item_title.setText(activity.getResources().getString(R.string.s6_428 ,continuous.getTotalReward()));
        String string = activity.getResources().getString(R.string.s6_429 , continuous.getTotalDay());
        SpannableString style = new SpannableString(string);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_F5A623));
        // The formatted text must contain getTotalDay(), since a -1 start index would make setSpan
        // throw. Example: in a text like "Sign in 7 days" with day "7", start is 8 and end is 9,
        // and only the first occurrence is colored.
        int startIndex = string.indexOf(continuous.getTotalDay());
        int endIndex = startIndex + continuous.getTotalDay().length();
        style.setSpan(foregroundSpan , startIndex , endIndex , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(style);
        // The click listener is attached even when the model has no tasks at construction, so
        // rows later passed to setItems forward their taps too.
        if(ListUtils.isNotEmpty(continuous.getContinuousLuckyDrawListModelList())){
            bonusAdapter.updateItems(continuous.getContinuousLuckyDrawListModelList());
        }
            bonusAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int pos) {
                    if(o instanceof TaskModel){
                        TaskModel model = (TaskModel) o;
                        // Only tasks in the VALUE_1 status reach the caller; taps on any other
                        // status, or on non-TaskModel rows, do nothing.
                        if(TaskModel.VALUE_1.equals(model.getStatus())){
                            listener.onOperate(1 , model);
                        }
                    }
                }
            });

        LanguageUtils.applyLanguage(activity);
        LanguageConfig.updateLocale(activity);
    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }
    /**
     * Keeps the list and hands it to the adapter, which was created in bindViews during
     * construction, so rows can be replaced at any time after the constructor.
     */
    public void setItems(List<TaskModel> taskModels){
        this.items = taskModels;
        if(bonusAdapter != null){
            bonusAdapter.updateItems(taskModels);
        }
    }

    public void show(){
        if(dialog != null){
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    public boolean isShowing() {
        // False when the dialog is missing or has been dismissed.
        return dialog != null && dialog.isShowing();
    }




}

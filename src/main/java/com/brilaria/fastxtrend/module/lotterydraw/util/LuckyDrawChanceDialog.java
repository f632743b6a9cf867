/*
 * Shows a modal that can't be cancelled and lists chance records (RecordModel) in a
 * pull-to-refresh list, with an empty-state view for a null or empty list. Pulling down calls the
 * OperatePullOrDownListener with code 2 and pulling up calls it with code 1, each passing the
 * refresh view so the caller can load data. The caller then either replaces the rows with
 * setRecords or adds a page with appendRecords. Both push the records field to the adapter and
 * recompute the empty state from it.
 */
package com.brilaria.fastxtrend.module.lotterydraw.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.module.lotterydraw.adapter.LuckyDrawChanceAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import listener.OperatePullOrDownListener;
import s2.RecordModel;
import listener.ViewClickListener;

public class LuckyDrawChanceDialog {
    private Activity activity;
    private Dialog dialog;
    private LuckyDrawChanceAdapter adapter;
    private OperatePullOrDownListener listener;
    private BaseActivity baseActivity;
    /**
     * Public as well as returned by getRecyclerView, so callers can drive the refresh widget
     * directly.
     */
    public PullToRefreshRecyclerView recyclerView;
    private List<RecordModel>  records;
    private LinearLayout ll_empty_history;




    public LuckyDrawChanceDialog(Activity activity , List<RecordModel> mChanceRecords , OperatePullOrDownListener operatePullOrDownListener){
        this.activity = activity;
        // Held by reference, so appendRecords adds rows into the caller's own list when one was
        // passed.
        this.records = mChanceRecords;
        this.listener = operatePullOrDownListener;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_lucky_get_chance, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Example: 400dp at density 3 is 1200px, which on a 1080px screen exceeds 972, giving
        // 810px; smaller dimensions or wider screens keep the 400dp width.
        int dialogWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        // Fall back to 75% of the screen width when the preferred width would take 90% or more
        if(dialogWidth >= screenWidth * 0.9){
            params.width = (int) (screenWidth * 0.75);
        }else{
            params.width = dialogWidth;
        }
        params.height = (int)(screenHeight *0.8);
        // The back key and outside taps can't close it; the close icon or a caller's dismiss()
        // must.
        dialog.setCancelable(false);
        resolveBaseActivity();
        bindViews(view);
    }

    private void resolveBaseActivity() {
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
    }
    private void bindViews(View view) {
        TextView  btn_confirm= view.findViewById(R.id.text_details);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.rv_draw_get_chance);
        // The wrapper only hosts the list, so the layout manager and adapter go on the inner
        // RecyclerView returned here.
        RecyclerView mRecyclerView = recyclerView.getRefreshableView();
        ll_empty_history = view.findViewById(R.id.ll_empty_history);
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(v.getId() == R.id.iv_close){
                    EventTracker.track(activity, "get_times_popup_x");
                    dismiss();
                }else if(v.getId() == R.id.text_confirm){
                    dismiss();
                }
            }
        });

        adapter = new LuckyDrawChanceAdapter(activity, new ArrayList<>());
        // Relies on resolveBaseActivity having run first in the constructor.
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        recyclerView.setLastUpdatedLabel();
        // Both directions are on: pull-down for reloading and pull-up for the next page.
        recyclerView.setPullLoadEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setLastUpdatedLabel();
            // Code 2 means pull down and code 1 means pull up; the caller tells the two requests
            // apart by this number.
            listener.onOperate(2 , refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setLastUpdatedLabel();
                listener.onOperate(1 , refreshView);

            }
        });

        // Empty-state visibility is set here from the constructor list; setRecords and
        // appendRecords update it.
        if(ListUtils.isEmpty(records)){
            ll_empty_history.setVisibility(View.VISIBLE);
        }else{
            ll_empty_history.setVisibility(View.GONE);
        }
        // The adapter receives the same list object as the records field, so the two stay in step.
        adapter.setItems(records);

        LanguageUtils.applyLanguage(activity);
        LanguageConfig.updateLocale(activity);
    }


    public void appendRecords(List<RecordModel> recordModels){
        if(records == null){
            records = new ArrayList<>();
        }
        records.addAll(recordModels);
        // The adapter may hold this same list (setItems), so it is handed the whole list again
        // instead of having the new rows added a second time.
        adapter.setItems(records);
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Reads the field, so it reflects whichever list setRecords or appendRecords left there.
        ll_empty_history.setVisibility(ListUtils.isEmpty(records) ? View.VISIBLE : View.GONE);
    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Replaces the list reference; null is accepted and shows the empty view. Example:
     * setRecords(null) then appendRecords of 10 rows creates a new list of 10 and hides the empty
     * view.
     */
    public void setRecords(List<RecordModel> records) {
        this.records = records;
        adapter.setItems(records);
        updateEmptyState();
    }

    public void show(){
        if(dialog != null){
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }

    public PullToRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isShowing() {
        // False when the dialog is missing or already dismissed.
        return dialog != null && dialog.isShowing();
    }




}

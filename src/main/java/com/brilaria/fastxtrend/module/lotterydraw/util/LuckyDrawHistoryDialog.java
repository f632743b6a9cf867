/*
 * Shows a modal that can't be cancelled and lists reward records (RewardRecordModel) in a
 * pull-to-refresh list, with an empty-state view for a null or empty list. Each row tap is
 * forwarded to the caller's OnItemClickListener and then tracked by the record's type. Pulling
 * down calls the OperatePullOrDownListener with code 2 and pulling up with code 1, passing the
 * refresh view so the caller can load and finish the refresh. Results come back through
 * setRecords, which replaces the rows, or appendRecords, which adds a page; both refresh the
 * adapter and the empty state.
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
import com.brilaria.fastxtrend.module.lotterydraw.adapter.LuckyDrawHistoryAdapter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;
import listener.OperatePullOrDownListener;
import s2.RewardRecordModel;
import listener.ViewClickListener;

public class LuckyDrawHistoryDialog {
    private Activity activity;
    private OperatePullOrDownListener listener;
    private BaseActivity baseActivity;
    private Dialog dialog;
    /**
     * Package-private like the adapter below, and also returned by getRecyclerView.
     */
    PullToRefreshRecyclerView recyclerView;
    LuckyDrawHistoryAdapter adapter;
    private List<RewardRecordModel>  records;
    /**
     * Receives every row tap before any tracking, so the caller sees taps of all record types.
     */
    private OnItemClickListener itemClickListener;
    private LinearLayout ll_empty_history;


    public LuckyDrawHistoryDialog(Activity activity , List<RewardRecordModel> mList ,  OperatePullOrDownListener operatePullOrDownListener ,OnItemClickListener mItemOnClickListener){
        this.activity = activity;
        // Held by reference, so appendRecords adds rows into the caller's list when one was
        // passed.
        this.records = mList;
        this.listener = operatePullOrDownListener;
        this.itemClickListener = mItemOnClickListener;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_lucky_draw_his, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Example: 1200px (400dp at density 3) on a 1080px screen crosses the 972px limit, so the
        // width becomes 810px.
        int dialogWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        // Fall back to 75% of the screen width when the preferred width would take 90% or more
        if(dialogWidth >= screenWidth * 0.9){
            params.width = (int) (screenWidth * 0.75);
        }else{
            params.width = dialogWidth;
        }
        params.height = (int)(screenHeight *0.8);
        // The back key and outside taps can't close it; only the close icon or dismiss() can.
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
        recyclerView = view.findViewById(R.id.rv_draw_his);
        // Layout manager and adapter go on the inner RecyclerView, not on the pull-to-refresh
        // wrapper.
        RecyclerView mRecyclerView = recyclerView.getRefreshableView();
        ll_empty_history = view.findViewById(R.id.ll_empty_history);
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(v.getId() == R.id.iv_close){
                    EventTracker.track(activity, "draw_date_popup_x");
                    dismiss();
                }else if(v.getId() == R.id.text_confirm){
                    dismiss();
                }
            }
        });

        adapter = new LuckyDrawHistoryAdapter(activity, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int pos) {
                // The cast assumes every row is a RewardRecordModel; any other row type would
                // throw here.
                RewardRecordModel model = (RewardRecordModel) o;
                itemClickListener.onItemClick(o, pos);
                // Type "1" and type "2" each log their own event; any other type is only
                // forwarded, with nothing logged.
                if("1".equals(model.getType())){
                    EventTracker.track(activity, "draw_date_popup_view_click");
                }else if("2".equals(model.getType())){
                    EventTracker.track(activity, "draw_date_popup_deposit_click");
                }
            }
        });
        recyclerView.setLastUpdatedLabel();
        recyclerView.setPullLoadEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setLastUpdatedLabel();
               // Code 2 stands for pull down and code 1 for pull up, matching the other
               // pull-to-refresh dialogs.
               listener.onOperate(2 , refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                recyclerView.setLastUpdatedLabel();
            listener.onOperate(1 , refreshView);

            }
        });
        // Empty-state visibility is set here from the constructor list and updated by
        // setRecords and appendRecords.
        if(ListUtils.isEmpty(records)){
            ll_empty_history.setVisibility(View.VISIBLE);
        }else{
            ll_empty_history.setVisibility(View.GONE);
        }
        // The adapter gets the same list object as records.
        adapter.setItems(records);
        LanguageUtils.applyLanguage(activity);
        LanguageConfig.updateLocale(activity);
    }

    /**
     * The adapter shares records (setItems), so after records grows the whole list is handed to
     * it again rather than the new rows being added twice. If records is the caller's list it
     * must be mutable, and a null mlist throws at addAll.
     */
    public void appendRecords(List<RewardRecordModel> mlist){
        if(records == null){
            records = new ArrayList<>();
        }
        records.addAll(mlist);
        adapter.setItems(records);
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Computed from the field, so it matches whatever setRecords or appendRecords stored.
        ll_empty_history.setVisibility(ListUtils.isEmpty(records) ? View.VISIBLE : View.GONE);
    }

    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Returns the Dialog built in the constructor, which is never replaced afterwards.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public PullToRefreshRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Replaces the list reference; null is accepted, shows the empty view, and makes a later
     * appendRecords start a fresh list.
     */
    public void setRecords(List<RewardRecordModel> records) {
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

    public boolean isShowing() {
        // False if the dialog is missing or has been dismissed.
        return dialog != null && dialog.isShowing();
    }
}
